package com.elsadex.wifi.utils.logger

import android.util.Log

/**
 * Writes the Wi-Fi library's log to logcat (the twin of the Bluetooth library's DebugLogger).
 */
class DebugLogger : Logger() {
    override fun log(priority: Int, message: String?, t: Throwable?) {
        message?.let { msg -> Log.println(priority, "InstaxWIFISDK", msg) }
    }
}
