package com.elsadex.bluetooth.task;

/**
 * A subset of the shooting stats constants, with UNSUPPORTED_COMMAND after COMPLETED.
 */
public enum ECCameraLogCommand {
    INSTAX_INFO_CHECK,
    GET_SUBTOTAL_START,
    GET_SUBTOTAL_DATA,
    GET_SUBTOTAL_CLEAR,
    GET_SHOOTING_DATE_START,
    GET_SHOOTING_DATE_DATA,
    GET_SHOOTING_DATE_CLEAR,
    GET_PRINT_DATE_START,
    GET_PRINT_DATE_DATA,
    GET_PRINT_DATE_CLEAR,
    COMPLETED,
    UNSUPPORTED_COMMAND
}
