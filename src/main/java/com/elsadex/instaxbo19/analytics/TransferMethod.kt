package com.elsadex.instaxbo19.analytics

/**
 * Maps the Bluetooth and Wi-Fi transfer methods to lowercase strings in value.
 */
enum class TransferMethod(val value: String) {
    BLUETOOTH("bluetooth"),
    WIFI("wifi")
}
