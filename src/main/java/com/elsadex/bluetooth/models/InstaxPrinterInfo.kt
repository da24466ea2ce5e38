/*
 * Holds the printer state decoded from response bytes and reduces it to one readiness verdict.
 * setFilmData, setStatusData, setResultData and setErrorData each unpack a byte or int into
 * fields, and isPrinterGood reads only those fields. The setters must therefore run before
 * isPrinterGood for the verdict to match the latest response. Battery level gates every other
 * check.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.util.Helper
import com.elsadex.bluetooth.util.PrinterErrorTypes
import com.elsadex.bluetooth.util.PrinterResults
import com.elsadex.bluetooth.util.ResultCode

class InstaxPrinterInfo {

    /**
     * INSTAx printer result commands
     */
    var resultPrintRequest: PrinterResults? = null
        private set

    // Response1
    private var printerOperationInfo: Int? = null
    private var backCoverState = false
    var printerOperationFlg = false
        private set
    private var printerErrFlg = false
    var batteryRemain: Int? = null
        private set
    var chargeFlg = false
        private set
    var filmRemain = 0
        private set
    private var printerErrType = 0

    var totalPrintNum = 0
    var totalEjectFCNum = 0
    var printWaitTime = 0

    /**
     * Values of 95 or more are stored as 100, and lower values are stored unchanged; for example,
     * 96 becomes 100 and 94 stays 94.
     */
    var batteryPercent = 0
        set(value) {
            field = if (value >= 95) 100 else value
        }

    /**
     * Check if the printer is in error
     */
    private fun checkPrinterError(): ResultCode {
        return PrinterErrorTypes.parse(printerErrType).resultCode
    }

    /**
     * Checks run in this order: battery, then the error flag, then busy, cover open and empty
     * film. When the error flag is set, the last print result picks the code; a null result, or
     * one not listed here, falls back to the code mapped from printerErrType. Empty film only
     * counts when isPrinting is false.
     */
    fun isPrinterGood(isPrinting: Boolean): ResultCode {

        // A null battery level fails both tests and also ends in LOW_POWER_ERROR, as do 0 and any
        // value from 4 to 7.
        return if (batteryRemain != null && batteryRemain == 0) ResultCode.LOW_POWER_ERROR
        else if (batteryRemain == 1 || batteryRemain == 2 || batteryRemain == 3) {
            if (printerErrFlg) {
                if (resultPrintRequest == null) {
                    checkPrinterError()
                } else {
                    when (resultPrintRequest) {
                        PrinterResults.ERROR_FLAG -> checkPrinterError()
                        PrinterResults.PRINTER_PROCESSING -> ResultCode.PENDING_RESPONSE
                        PrinterResults.CAMERA_BACK_DOOR_OPEN -> ResultCode.CAMERA_COVER_OPEN_ERROR
                        PrinterResults.NO_FILM_ERROR -> ResultCode.CAMERA_NO_PAPER_ERROR
                        else -> checkPrinterError()
                    }
                }
            } else {
                when {
                    printerOperationFlg -> ResultCode.PRINTER_BUSY
                    backCoverState -> ResultCode.CAMERA_COVER_OPEN_ERROR
                    filmRemain == 0 && !isPrinting -> ResultCode.CAMERA_NO_PAPER_ERROR
                    else -> ResultCode.OK
                }
            }
        } else ResultCode.LOW_POWER_ERROR
    }

    fun setErrorData(data: Int) {
        printerErrType = data
    }

    fun setFilmData(b: Byte) {
        // The low nibble is the film count, and bits 4 to 6 give the battery level from 0 to 7.
        // For example, 0xA5 gives film 5 and battery 2.
        filmRemain = (b.toInt() and 0x0F) // set data
        batteryRemain = ((b.toInt() shr 4) and 0x07) // move data
        chargeFlg = Helper.isKthBitSet(b.toInt(), 7)
    }

    fun setResultData(b: Byte) {
        resultPrintRequest = PrinterResults.parse(b.toInt())
    }

    fun setStatusData(b: Byte) {
        backCoverState = Helper.isKthBitSet(b.toInt(), 0)
        printerOperationFlg = Helper.isKthBitSet(b.toInt(), 1)
        printerErrFlg = Helper.isKthBitSet(b.toInt(), 2)
        // Keeps the upper nibble (0 to 15); the three flags come from Helper.isKthBitSet with k
        // set to 0, 1 and 2.
        printerOperationInfo = (b.toInt() shr 4) and 0x0F
    }
}
