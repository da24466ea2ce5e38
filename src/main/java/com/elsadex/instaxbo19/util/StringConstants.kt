/*
 * Turns a service status, plus an optional device result code, into a localized error message for
 * the user. The single method first branches on the status. Only the INSTAX_ERROR status looks at
 * the device code, through a nested branch. Each other status ignores the device code. Most
 * messages are the resource text followed by a numeric code in parentheses, so the user sees both.
 * The object keeps no state and uses the Context only to resolve string resources.
 */
package com.elsadex.instaxbo19.util

import android.content.Context
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.R

object StringConstants {

    /**
     * The result is the resource text plus "(" + code + ")". For example, CONNECTION_LOSE yields
     * the err_disconnected text followed by that status's errorCode in parentheses.
     * deviceErrorCode may be null. It is read only in the INSTAX_ERROR branch, so callers
     * reporting other statuses can pass null.
     */
    fun getErrorString(
        context: Context,
        instaxErrorCode: InstaxServiceStatus,
        deviceErrorCode: ResultCode?
    ): String =
        when (instaxErrorCode) {
            // Status-level branches append instaxErrorCode.errorCode, the code of the status
            // itself, not the device result code.
            InstaxServiceStatus.CANCELLED -> {
                context.getString(R.string.err_canceled_by_user) + "(" + instaxErrorCode.errorCode + ")"
            }
            InstaxServiceStatus.CONNECTION_LOSE -> {
                context.getString(R.string.err_disconnected) + "(" + instaxErrorCode.errorCode + ")"
            }
            InstaxServiceStatus.CONCURRENT_REQUEST -> {
                context.getString(R.string.err_concurrent_request) + "(" + instaxErrorCode.errorCode + ")"
            }
            // Device-level branch: the message depends on deviceErrorCode, and the suffix is
            // deviceErrorCode.value rather than the status code. Inside each matched constant the
            // value is known to be non-null, so .value is read without a null check.
            InstaxServiceStatus.INSTAX_ERROR -> {
                when (deviceErrorCode) {
                    ResultCode.PRINTER_BUSY -> {
                        context.getString(R.string.err_printer_busy) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.CAMERA_BUSY -> {
                        context.getString(R.string.err_camera_busy) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.PENDING_RESPONSE -> {
                        context.getString(R.string.err_pending_response) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.SID_NOT_SUPPORTED -> {
                        context.getString(R.string.err_device_not_supported) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.PARAMETER_ERROR -> {
                        context.getString(R.string.err_parameter_setting) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.SEQUENCE_ERROR -> {
                        context.getString(R.string.err_sequence_error) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.OTHER_USED_ERROR -> {
                        context.getString(R.string.err_original_requesting) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.SECURITY_CODE_ERROR -> {
                        context.getString(R.string.err_security_check) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.TIME_OUT_ERROR -> {
                        // The time-out result code is shown with the pairing time-out text, which
                        // differs from the OPERATION_TIMEOUT status message further down.
                        context.getString(R.string.err_pairing_timeout) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.LOW_POWER_ERROR -> {
                        context.getString(R.string.err_battery_low) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.BATTERY_NO_MOUNT_ERROR -> {
                        context.getString(R.string.err_battery_disconnected) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.BATTERY_OVERHEAT_ERROR -> {
                        context.getString(R.string.err_battery_overheated) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.BATTERY_CHARGE_FAULT_ERROR -> {
                        context.getString(R.string.err_battery_automatic_shutdown) + "(" + deviceErrorCode.value + ")"
                    }
                    // These three firmware codes share one message. Only the numeric suffix tells
                    // them apart for the user.
                    ResultCode.FIRMWARE_NO_UPDATE_DATA_ERROR -> {
                        context.getString(R.string.err_firmware_update_not_supported) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.FIRMWARE_UPDATE_DATA_ERROR -> {
                        context.getString(R.string.err_firmware_update_not_supported) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.FIRMWARE_UPDATE_DATA_FAILURE_ERROR -> {
                        context.getString(R.string.err_firmware_update_not_supported) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.CAMERA_COVER_OPEN_ERROR -> {
                        context.getString(R.string.err_camera_cover) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.CAMERA_NO_FILM_ERROR -> {
                        context.getString(R.string.err_no_film) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.CAMERA_NO_PAPER_ERROR -> {
                        context.getString(R.string.err_no_pack) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.CAMERA_IMAGE_ERROR -> {
                        context.getString(R.string.err_decompression) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.CAMERA_JAMMED_ERROR -> {
                        context.getString(R.string.err_jammed) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.CAMERA_PRINT_FAULT_ERROR -> {
                        context.getString(R.string.err_printer_trouble) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.MEMORY_FULL_ERROR -> {
                        context.getString(R.string.err_out_of_memory) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.POST_VIEW_PRINT_ERROR -> {
                        // The post-view print code maps to the taking-picture text, not to a
                        // printing message.
                        context.getString(R.string.err_taking_picture) + "(" + deviceErrorCode.value + ")"
                    }
                    // This is the only listed device code whose message has no numeric suffix.
                    ResultCode.NOW_PRINTING_ERROR -> {
                        context.getString(R.string.err_printing)
                    }
                    ResultCode.SW_ABNORMALITY_ERROR -> {
                        context.getString(R.string.err_software_init_fail) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.HW_ABNORMALITY_ERROR -> {
                        context.getString(R.string.err_hardware_init_fail) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.MECHA_ABNORMALITY_ERROR -> {
                        context.getString(R.string.err_mechanism_init_fail) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.FIRMWARE_UPDATE_SDCARD_ERROR -> {
                        context.getString(R.string.err_firmware_sd_user_error) + "(" + deviceErrorCode.value + ")"
                    }
                    ResultCode.UNKNOWN -> {
                        // UNKNOWN gets the generic text but still shows its code, unlike the
                        // fallback below.
                        context.getString(R.string.err_default) + "(" + deviceErrorCode.value + ")"
                    }
                    else -> {
                        // This branch is reached when deviceErrorCode is null or is any constant
                        // not listed above. No suffix is added, because there may be no code to
                        // print.
                        context.getString(R.string.err_default)
                    }
                }
            }
            InstaxServiceStatus.NOT_INITIALIZE -> {
                context.getString(R.string.err_not_initialized) + "(" + instaxErrorCode.errorCode + ")"
            }
            InstaxServiceStatus.NOT_SUPPORTED -> {
                context.getString(R.string.err_not_supported) + "(" + instaxErrorCode.errorCode + ")"
            }
            InstaxServiceStatus.OPERATION_TIMEOUT -> {
                context.getString(R.string.err_operation_timeout) + "(" + instaxErrorCode.errorCode + ")"
            }
            InstaxServiceStatus.INVALID_CHECKSUM -> {
                // A checksum failure is reported as a local-device error.
                context.getString(R.string.err_local_device) + "(" + instaxErrorCode.errorCode + ")"
            }
            InstaxServiceStatus.INVALID_RESPONSE -> {
                // An invalid response is reported as a remote-device error.
                context.getString(R.string.err_remote_device) + "(" + instaxErrorCode.errorCode + ")"
            }
            else -> {
                // Any status not listed above gets the generic text with that status's own code.
                context.getString(R.string.err_default) + "(" + instaxErrorCode.errorCode + ")"
            }
        }
}
