/*
 * Turns a failed Wi-Fi operation into a message string for the user, and reports each case to
 * AppEventHandler.logNonFatalEvent as a code with a fixed English text. getErrorString switches on
 * the InstaxWifiServiceStatus. For every status except INSTAX_ERROR, it logs and returns a string
 * resource with the status code appended in parentheses. INSTAX_ERROR is handed to getDeviceError,
 * which switches on the device-reported WifiResultCode and usually appends that code's value
 * instead. The object keeps no state, so calls need no order; each call only needs a Context that
 * can resolve the string resources.
 */
package com.elsadex.instaxbo19.evocinema.wifi

import android.content.Context

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode

/**
 * Holds no fields, so both methods depend only on their arguments, apart from the side effect of
 * logging.
 */
object WifiStringConstants {

    /**
     * deviceErrorCode is read only when instaxErrorCode is INSTAX_ERROR; for any other status it
     * is ignored and may be null. The log call always happens before the string is built, so a
     * call whose result is discarded still leaves a log entry.
     */
    fun getErrorString(
        context: Context,
        instaxErrorCode: InstaxWifiServiceStatus,
        deviceErrorCode: WifiResultCode?
    ): String {
        // Used as an expression, so each branch's last value is the result; the else branch makes
        // the match exhaustive for any status not named here.
        return when (instaxErrorCode) {
            InstaxWifiServiceStatus.NOT_INITIALIZE -> {
                val logString = "Instax Information missing"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                // The suffix is joined with no space, so a message M and a code c give "M(c)";
                // every non-delegating branch follows this format.
                context.getString(2132017883) + "(${instaxErrorCode.errorCode})"
            }
            InstaxWifiServiceStatus.CONCURRENT_REQUEST -> {
                val logString = "Task execution is serial,wait for completion of current task"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                context.getString(2132017276) + "(${instaxErrorCode.errorCode})"
            }
            InstaxWifiServiceStatus.CANCELLED -> {
                val logString = "Communication with the device failed"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                context.getString(2132017248) + "(${instaxErrorCode.errorCode})"
            }
            InstaxWifiServiceStatus.CONNECTION_LOSE -> {
                val logString = "Connection lose during execution"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                // Reads the code from the constant rather than the parameter, but this branch only
                // matches that constant, so the appended value is the same as
                // instaxErrorCode.errorCode.
                context.getString(2132017359) + "(${InstaxWifiServiceStatus.CONNECTION_LOSE.errorCode})"
            }
            InstaxWifiServiceStatus.INVALID_CHECKSUM -> {
                val logString = "Checksum validation failed"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                context.getString(2132017746) + "(${instaxErrorCode.errorCode})"
            }
            InstaxWifiServiceStatus.INVALID_RESPONSE -> {
                val logString = "Invalid response received during execution"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                context.getString(2132017747) + "(${instaxErrorCode.errorCode})"
            }
            InstaxWifiServiceStatus.NOT_SUPPORTED -> {
                val logString = "Function does not support by Printer"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                context.getString(2132017884) + "(${instaxErrorCode.errorCode})"
            }
            InstaxWifiServiceStatus.OPERATION_TIMEOUT -> {
                val logString = "Device not responding"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                // As with CONNECTION_LOSE, the constant's code equals the matched parameter's
                // code, so the output format matches the other branches.
                context.getString(2132017888) + "(${InstaxWifiServiceStatus.OPERATION_TIMEOUT.errorCode})"
            }
            InstaxWifiServiceStatus.INSTAX_ERROR -> {
                // The only branch that uses deviceErrorCode; the suffix then carries the device's
                // value, while getDeviceError's log calls still pass this status's errorCode.
                getDeviceError(deviceErrorCode, instaxErrorCode, context)
            }
            else -> {
                val logString = "Communication with the device failed"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                context.getString(R.string.WIFI_ERROR) + "(${instaxErrorCode.errorCode})"
            }
        }
    }

    /**
     * Called only from the INSTAX_ERROR branch of getErrorString, so instaxErrorCode.errorCode in
     * each log call is that status's code, not the device value.
     */
    private fun getDeviceError(
        deviceErrorCode: WifiResultCode?,
        instaxErrorCode: InstaxWifiServiceStatus,
        context: Context): String {
        // Used as a statement with a return in every branch. Because an else branch is present,
        // every path returns and no trailing return is needed. Matching a constant smart-casts the
        // nullable subject to non-null, which lets the branches read deviceErrorCode.value.
        when (deviceErrorCode) {
            // Example: INSTAX_ERROR with PRINTER_BUSY logs the status code with "Printer is busy"
            // and returns the resource text followed by PRINTER_BUSY's value in parentheses.
            WifiResultCode.PRINTER_BUSY -> {
                val logString = "Printer is busy"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017921) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.CAMERA_BUSY -> {
                val logString = "Printer is busy"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017233) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.PENDING_RESPONSE -> {
                val logString = "Device not responding"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017899) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.SID_NOT_SUPPORTED -> {
                val logString = "Server id error"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017748) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.PARAMETER_ERROR -> {
                val logString = "Invalid parameter"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017893) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.SEQUENCE_ERROR -> {
                val logString = "Invalid sequence"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017946) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.OTHER_USED_ERROR -> {
                val logString = "Printer already in use"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017890) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.SECURITY_CODE_ERROR -> {
                val logString = "Security code error"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017943) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.TIME_OUT_ERROR -> {
                val logString = "Device not responding"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017982) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.LOW_POWER_ERROR -> {
                val logString = "Battery low power warning"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017761) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.BATTERY_NO_MOUNT_ERROR -> {
                val logString = "Battery not mounted"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017201) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.BATTERY_OVERHEAT_ERROR -> {
                val logString = "Battery overheated"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017202) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.BATTERY_CHARGE_FAULT_ERROR -> {
                val logString = "Battery charge fault"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017200) + "(${deviceErrorCode.value})"
            }
            // This branch and the next two return the same string resource, so the user can tell
            // the three firmware cases apart only by the appended value; the log texts also
            // differ.
            WifiResultCode.FIRMWARE_NO_UPDATE_DATA_ERROR -> {
                val logString = "Firmware update data missing error"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017723) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.FIRMWARE_UPDATE_DATA_ERROR -> {
                val logString = "Firmware update data corrupted"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017723) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.FIRMWARE_UPDATE_DATA_FAILURE_ERROR -> {
                val logString = "Firmware update data failure"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017723) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.CAMERA_COVER_OPEN_ERROR -> {
                val logString = "Device Cover opened"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017234) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.CAMERA_NO_FILM_ERROR -> {
                val logString = "Device has no film pack"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017241) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.CAMERA_NO_PAPER_ERROR -> {
                val logString = "Device Cover opened"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                // Returns the bare message with no code suffix, unlike most branches;
                // NOW_PRINTING_ERROR and AUTO_TRANSFER_CANCEL do the same.
                return context.getString(2132017357)
            }
            WifiResultCode.CAMERA_IMAGE_ERROR -> {
                val logString = "Image error"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017238) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.CAMERA_JAMMED_ERROR -> {
                val logString = "Print jammed"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017239) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.CAMERA_PRINT_FAULT_ERROR -> {
                val logString = "Printing error"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017243) + "(${deviceErrorCode.value})"
            }
            // This branch and the next two share the log text "Camera error", so their log entries
            // carry the same text and the same status code; only the returned message and suffix
            // differ.
            WifiResultCode.MEMORY_FULL_ERROR -> {
                val logString = "Camera error"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017391) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.POST_VIEW_PRINT_ERROR -> {
                val logString = "Camera error"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017237) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.NOW_PRINTING_ERROR -> {
                val logString = "Camera error"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017236)
            }
            WifiResultCode.SW_ABNORMALITY_ERROR -> {
                val logString = "Software abnormality"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017974) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.HW_ABNORMALITY_ERROR -> {
                val logString = "Hardware abnormality"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017736) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.MECHA_ABNORMALITY_ERROR -> {
                val logString = "Some mechanical error occured at device"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017800) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.FIRMWARE_UPDATE_SDCARD_ERROR -> {
                val logString = "Default ApiErrorCodes"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017724) + "(${deviceErrorCode.value})"
            }
            WifiResultCode.AUTO_TRANSFER_CANCEL -> {
                val logString = "Transfer cancelled by Camera"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(2132017356)
            }
            // An explicit UNKNOWN gets the generic message with its value appended, whereas the
            // else branch returns the same message with no suffix.
            WifiResultCode.UNKNOWN -> {
                val logString = "Default ApiErrorCodes"
                AppEventHandler.logNonFatalEvent(instaxErrorCode.errorCode, logString)
                return context.getString(R.string.WIFI_ERROR) + "(${deviceErrorCode.value})"
            }
            else -> {
                AppEventHandler.logNonFatalEvent(WifiResultCode.UNKNOWN.value, "Default ApiErrorCodes")
                return context.getString(R.string.WIFI_ERROR)
            }
        }
    }
}
