/*
 * Two transfer kinds, BLE and Wi-Fi, carrying no data beyond their names.
 */
package com.elsadex.instaxbo19.util

enum class TRANSFER_TYPE{
    BLE_TRANSFER,
    WIFI_TRANSFER
}
