package com.elsadex.wifi.enums

/**
 * The Wifi commands return a status indicating related to the function.
 *
 * @property errorCode The numeric value of the status.
 */
enum class InstaxWifiServiceStatus(val errorCode: Int) {
    /**
     * Declaration order differs from numeric order: OPERATION_TIMEOUT (0x3F1) follows INSTAX_ERROR
     * (0x44C), so ordinals do not track errorCode.
     */
    OK(0x00),
    CANCELLED(0x01),
    NOT_INITIALIZE(0x3E8),
    CONCURRENT_REQUEST(0x3E9),
    CONNECTION_LOSE(0x3EB),
    INVALID_CHECKSUM(0x3EC),
    INVALID_RESPONSE(0x3ED),
    NOT_SUPPORTED(0x3EE),
    APP_UPDATE_REQUIRED(0x3EF),
    INSTAX_ERROR(0x44C),
    OPERATION_TIMEOUT(0x3F1)
}
