/*
 * Keeps the last decoded printer status and reduces it to one WifiResultCode. setFilmData,
 * setStatusData, setResultData and setErrorData each unpack one received value into private
 * fields, and isPrinterGood reads them together. Until setFilmData runs, batteryRemain stays null
 * and isPrinterGood reports LOW_POWER_ERROR.
 */
package com.elsadex.wifi.models

import com.elsadex.wifi.enums.PrinterErrorTypes
import com.elsadex.wifi.enums.PrinterResults
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.utils.Helper

class InstaxPrinterInfo {
    private var backCoverState = false
    var chargeFlg = false
        private set
    var filmRemain = 0
        private set
    var batteryRemain: Int? = null
        private set

    var printWaitTime = 0
    var printerOperationFlg = false
        private set
    var resultPrintRequest: PrinterResults? = null
        private set
    private var printerOperationInfo: Int? = null
    private var printerErrFlg = false
    private var printerErrType = 0
    var totalPrintNum = 0
    var totalEjectFCNum = 0
    var batteryPercent = 0
        set(value) {
            field = if (value >= 95) 100 else value
        }

    private fun checkPrinterError(): WifiResultCode {
        return PrinterErrorTypes.parse(printerErrType).resultCode
    }

    /**
     * Determines if printer is not in error and in good condition.
     *
     * @param isPrinting true while printing; an empty film pack is then not reported
     * @return [WifiResultCode]
     */
    fun isPrinterGood(isPrinting: Boolean): WifiResultCode {
        // Only levels 1 to 3 reach the status checks; 0, levels 4 to 7 and null all give
        // LOW_POWER_ERROR.
        if (batteryRemain == 0) {
            return WifiResultCode.LOW_POWER_ERROR
        }
        if (batteryRemain == 1 || batteryRemain == 2 || batteryRemain == 3) {
            // With the error flag set, the print result decides the code, and ERROR_FLAG or any
            // unlisted result falls back to the stored error type.
            return if (printerErrFlg) {
                when (resultPrintRequest) {
                    PrinterResults.NO_FILM_ERROR -> WifiResultCode.CAMERA_NO_PAPER_ERROR
                    PrinterResults.CAMERA_BACK_DOOR_OPEN -> WifiResultCode.CAMERA_COVER_OPEN_ERROR
                    PrinterResults.PRINTER_PROCESSING -> WifiResultCode.PENDING_RESPONSE
                    PrinterResults.ERROR_FLAG -> {
                        checkPrinterError()
                    }
                    else -> {
                        checkPrinterError()
                    }
                }
            } else when {
                // Checked in order, so a busy printer is reported before an open cover, and an
                // open cover before an empty pack.
                printerOperationFlg -> {
                    WifiResultCode.PRINTER_BUSY
                }
                backCoverState -> {
                    WifiResultCode.CAMERA_COVER_OPEN_ERROR
                }
                filmRemain == 0 &&
                    !isPrinting -> {
                    WifiResultCode.CAMERA_NO_PAPER_ERROR
                }

                else -> {
                    WifiResultCode.OK
                }
            }
        }
        return WifiResultCode.LOW_POWER_ERROR
    }

    fun setErrorData(data: Int) {
        printerErrType = data
    }

    fun setFilmData(b: Byte) {
        // toInt sign-extends, so the masks trim the value: byte 0xB2 gives film 2 from the low
        // four bits and battery 3 from bits 4 to 6.
        filmRemain = b.toInt() and 0x0f
        batteryRemain = (b.toInt() shr 4) and 0x07
        chargeFlg = Helper.isKthBitSet(b, 7)
    }

    fun setResultData(b: Byte) {
        resultPrintRequest = PrinterResults.parse(b.toInt())
    }

    fun setStatusData(b: Byte) {
        backCoverState = Helper.isKthBitSet(b, 0)
        printerOperationFlg = Helper.isKthBitSet(b, 1)
        printerErrFlg = Helper.isKthBitSet(b, 2)
        printerOperationInfo = (b.toInt() shr 4) and 0x0F
    }
}
