/*
 * Callbacks reporting socket connect, connect failure and disconnect, plus the Wi-Fi enabled,
 * disabled and idle-error states.
 */
package com.elsadex.wifi

import com.elsadex.wifi.service.WifiService

interface WifiConnectionServiceListener {
    // Service Socket Status
    fun connected(wifiService: WifiService)

    fun failedToConnect()

    fun disconnected()

    fun wifiIdleError()

    fun enabled()

    fun disabled()
}
