/*
 * Posts a FirmwareStatusRunnable holding this notifier, the status and any error to the main
 * looper, so it runs on the main thread.
 */
package com.elsadex.bluetooth.util.firmware

import android.os.Handler
import android.os.Looper

class CompletionNotifier(val firmware: FirmwareData, val completion: (Boolean) -> Unit) {
    fun invoke(status: Boolean, error: String? = null) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(FirmwareStatusRunnable(this, error, status))
    }
}
