/*
 * Writes each non-null message to Android's Log under a fixed tag; the throwable is ignored
 * because prepareLog already embeds its trace.
 */
package com.elsadex.bluetooth.util.logger

import android.util.Log

internal class DebugLogger : Logger() {
    override fun log(priority: Int, message: String?, t: Throwable?) {
        message?.let { msg -> Log.println(priority, "InstaxBTSDK", msg) }
    }
}
