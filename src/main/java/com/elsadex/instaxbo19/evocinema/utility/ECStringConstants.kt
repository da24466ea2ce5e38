/*
 * Turns a connection status from the Bluetooth layer, plus an optional device result code, into a
 * localized error message for display. The single function first branches on the status, and only
 * INSTAX_ERROR looks at the device result code, in a nested branch. Nearly every branch passes the
 * status, AppEventHandler, a fixed English description and a string resource to
 * EncoderHelpers.logStatusAndGetString, then appends a numeric code in parentheses so the message
 * carries both text and code. The unknown and unmatched device codes skip that helper: they report
 * through AppEventHandler.logNonFatalEvent and read general_error directly.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.EncoderHelpers
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler

object ECStringConstants {
    /**
     * deviceErrorCode is read only when instaxErrorCode is INSTAX_ERROR. For every other status it
     * may be null or any value and is ignored. Every path ends in a return.
     */
    fun getErrorString(context: Context, instaxErrorCode: InstaxServiceStatus, deviceErrorCode: ResultCode?): String {
        // Each listed status appends its own errorCode. For example, CONCURRENT_REQUEST with
        // errorCode N yields the concurrent_request text followed by "(N)". Statuses not listed
        // fall to the final else, which uses general_error with the status code.
        when (instaxErrorCode) {
            // NOT_INITIALIZE reuses the server_error resource, so that is the text the user sees.
            // The English description goes only to the helper.
            InstaxServiceStatus.NOT_INITIALIZE -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Instax Information missing", context, R.string.server_error) + "(" + instaxErrorCode.errorCode + ")"
            InstaxServiceStatus.CONCURRENT_REQUEST -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Task execution is serial, wait for completion of current task", context, R.string.concurrent_request) + "(" + instaxErrorCode.errorCode + ")"
            // This branch reads errorCode from the constant rather than the parameter. Inside this
            // branch both are the same value, so the suffix matches the other status branches.
            InstaxServiceStatus.CONNECTION_LOSE -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Connection loss during execution", context, R.string.connection_lose) + "(" + InstaxServiceStatus.CONNECTION_LOSE.errorCode + ")"
            InstaxServiceStatus.OPERATION_TIMEOUT -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Device not responding", context, R.string.operation_timeout) + "(" + InstaxServiceStatus.OPERATION_TIMEOUT.errorCode + ")"
            InstaxServiceStatus.CANCELLED -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Communication with the device failed", context, R.string.cancelled) + "(" + instaxErrorCode.errorCode + ")"
            InstaxServiceStatus.INVALID_CHECKSUM -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Checksum validation failed", context, R.string.invalid_checksum) + "(" + instaxErrorCode.errorCode + ")"
            InstaxServiceStatus.INVALID_RESPONSE -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Invalid response received during execution", context, R.string.invalid_response) + "(" + instaxErrorCode.errorCode + ")"
            InstaxServiceStatus.NOT_SUPPORTED -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Function does not support by Printer", context, R.string.instax_not_supported) + "(" + instaxErrorCode.errorCode + ")"
            // Only this status depends on the device result. The suffix here is the ResultCode
            // value, not the status errorCode.
            InstaxServiceStatus.INSTAX_ERROR -> {
                // A null deviceErrorCode matches no constant and lands in the final else, which
                // gives general_error with no code. In the constant branches the subject equals a
                // constant, so .value is read from a non-null code.
                when (deviceErrorCode) {
                    // Each device code follows the same pattern: its own description and resource,
                    // with "(value)" of the device code appended. For example, TIME_OUT_ERROR with
                    // value V yields the time_out_error text followed by "(V)".
                    ResultCode.TIME_OUT_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Device not responding", context, R.string.time_out_error) + "(" + deviceErrorCode.value + ")"
                    ResultCode.OTHER_USED_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Printer already in use", context, R.string.error_printer_in_use) + "(" + deviceErrorCode.value + ")"
                    ResultCode.PARAMETER_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Invalid parameter", context, R.string.error_invalid_parameter) + "(" + deviceErrorCode.value + ")"
                    ResultCode.PRINTER_BUSY -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Printer is busy", context, R.string.printer_device_busy) + "(" + deviceErrorCode.value + ")"
                    ResultCode.SID_NOT_SUPPORTED -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Server id error", context, R.string.server_id_error) + "(" + deviceErrorCode.value + ")"
                    ResultCode.SEQUENCE_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Invalid sequence", context, R.string.sequence_error) + "(" + deviceErrorCode.value + ")"
                    ResultCode.SECURITY_CODE_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Security code error", context, R.string.error_security_code) + "(" + deviceErrorCode.value + ")"
                    // CAMERA_BUSY shares the English description with PRINTER_BUSY but shows its
                    // own camera_device_busy resource, so the two differ on screen.
                    ResultCode.CAMERA_BUSY -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Printer is busy", context, R.string.camera_device_busy) + "(" + deviceErrorCode.value + ")"
                    // This branch returns the helper's text with no code suffix, as do
                    // NOW_PRINTING_ERROR and AUTO_TRANSFER_CANCEL below. Adding or removing a
                    // suffix changes what the user sees.
                    ResultCode.CAMERA_NO_PAPER_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Device Cover opened", context, R.string.error_no_paper)
                    ResultCode.CAMERA_NO_FILM_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Device has no film pack", context, R.string.error_no_film) + "(" + deviceErrorCode.value + ")"
                    ResultCode.CAMERA_JAMMED_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Print jammed", context, R.string.error_print_jammed) + "(" + deviceErrorCode.value + ")"
                    ResultCode.CAMERA_COVER_OPEN_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Device Cover opened", context, R.string.error_cover_open) + "(" + deviceErrorCode.value + ")"
                    ResultCode.CAMERA_PRINT_FAULT_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Printing error", context, R.string.error_print_fault) + "(" + deviceErrorCode.value + ")"
                    ResultCode.CAMERA_IMAGE_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Image error", context, R.string.error_image) + "(" + deviceErrorCode.value + ")"
                    // MEMORY_FULL_ERROR, POST_VIEW_PRINT_ERROR and NOW_PRINTING_ERROR pass the
                    // same description, so only the resource and the suffix tell them apart.
                    ResultCode.MEMORY_FULL_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Camera error", context, R.string.error_memory_full) + "(" + deviceErrorCode.value + ")"
                    ResultCode.POST_VIEW_PRINT_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Camera error", context, R.string.error_post_view_print) + "(" + deviceErrorCode.value + ")"
                    ResultCode.NOW_PRINTING_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Camera error", context, R.string.error_now_printing)
                    ResultCode.AUTO_TRANSFER_CANCEL -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Transfer cancelled by Camera", context, R.string.auto_transfer_cancel)
                    ResultCode.LOW_POWER_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Battery low power warning", context, R.string.low_power_error) + "(" + deviceErrorCode.value + ")"
                    ResultCode.PENDING_RESPONSE -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Device not responding", context, R.string.pending_response) + "(" + deviceErrorCode.value + ")"
                    ResultCode.MECHA_ABNORMALITY_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Some mechanical error occured at device", context, R.string.mecha_abnormality_error) + "(" + deviceErrorCode.value + ")"
                    ResultCode.HW_ABNORMALITY_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Hardware abnormality", context, R.string.hw_abnormality_error) + "(" + deviceErrorCode.value + ")"
                    ResultCode.SW_ABNORMALITY_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Software abnormality", context, R.string.sw_abnormality_error) + "(" + deviceErrorCode.value + ")"
                    ResultCode.BATTERY_OVERHEAT_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Battery overheated", context, R.string.error_battery_overhect) + "(" + deviceErrorCode.value + ")"
                    ResultCode.BATTERY_CHARGE_FAULT_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Battery charge fault", context, R.string.error_battery_charge_fault) + "(" + deviceErrorCode.value + ")"
                    ResultCode.BATTERY_NO_MOUNT_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Battery not mounted", context, R.string.error_battery_no_mount) + "(" + deviceErrorCode.value + ")"
                    // The three firmware data errors share error_firmware_update, so the appended
                    // value is what distinguishes them on screen. The SD card case has its own
                    // resource.
                    ResultCode.FIRMWARE_UPDATE_DATA_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Firmware update data corrupted", context, R.string.error_firmware_update) + "(" + deviceErrorCode.value + ")"
                    ResultCode.FIRMWARE_NO_UPDATE_DATA_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Firmware update data missing error", context, R.string.error_firmware_update) + "(" + deviceErrorCode.value + ")"
                    ResultCode.FIRMWARE_UPDATE_DATA_FAILURE_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Firmware update data failure", context, R.string.error_firmware_update) + "(" + deviceErrorCode.value + ")"
                    ResultCode.FIRMWARE_UPDATE_SDCARD_ERROR -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Default ApiErrorCodes", context, R.string.error_firmware_update_sdcard) + "(" + deviceErrorCode.value + ")"
                    // UNKNOWN bypasses the helper. It reports the device value as a non-fatal
                    // event and builds the message straight from general_error, keeping the
                    // "(value)" suffix.
                    ResultCode.UNKNOWN -> {
                        AppEventHandler.logNonFatalEvent(deviceErrorCode.value, "Default ApiErrorCodes")
                        return context.getString(R.string.general_error) + "(" + deviceErrorCode.value + ")"
                    }
                    else -> {
                        // This branch is reached by null or by any ResultCode without its own
                        // branch. It reports ResultCode.UNKNOWN's value rather than the received
                        // code, and the returned general_error text has no suffix.
                        AppEventHandler.logNonFatalEvent(ResultCode.UNKNOWN.value, "Default ApiErrorCodes")
                        return context.getString(R.string.general_error)
                    }
                }
            }
            else -> return EncoderHelpers.logStatusAndGetString(instaxErrorCode, AppEventHandler, "Communication with the device failed", context, R.string.general_error) + "(" + instaxErrorCode.errorCode + ")"
        }
    }
}
