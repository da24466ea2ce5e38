/*
 * Names Bluetooth codes, with 100 as a request code next to the error values.
 */
package com.elsadex.instaxbo19.util

enum class BluetoothErrorCodes(val value:Int) {
    //    ------------------BLE RELATED-------------------
    BLUETOOTH_REQUEST_CODE(100),
    INVALID_IMAGE_RECEIVED(1018),
    FAILED_TO_CONNECT(1010),
    REQUESTED_DEVICE_NOT_PAIRED(1011),
}
