/*
 * A completion callback whose Wi-Fi start hooks deliver WifiInfo on success and default to empty
 * bodies.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.task.WifiStartUpTask

interface IInstaxWIFIStartUpCallback<T> : IInstaxServiceCallback {
    fun onWifiStartCompleted(model: WifiStartUpTask.WifiInfo) {}
    fun onWifiStartFailed() {}
}
