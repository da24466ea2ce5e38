package com.elsadex.bluetooth

enum class InstaxServiceStatus(val errorCode : Int) {
    OK(0),                  // Successfully finished
    CANCELLED(1),           // Task is cancelled
    NOT_INITIALIZE(1000),   // Data not initialized, InstaxInfo should be initialized first
    CONCURRENT_REQUEST(1001), // Task is already running
    CONNECTION_LOSE(1003),  // Connection lose
    INVALID_CHECKSUM(1004), // Checksum verification failed
    INVALID_RESPONSE(1005), // Response not supported by Instax SDK library
    NOT_SUPPORTED(1006),     // Task is not supported by connected printer.

    /**
     * App update required to use connected model with current installed app version.
     */
    APP_UPDATE_REQUIRED(1007),
    INSTAX_ERROR(1100), // Error reported by the Instax device
    /**
     * Declared after INSTAX_ERROR (1100), so declaration order does not follow errorCode. Compare
     * errorCode, not ordinal.
     */
    OPERATION_TIMEOUT(1009)  // Operation Timeout
}
