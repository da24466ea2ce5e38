/*
 * A completion callback with Wi-Fi shutdown and start-failure hooks that do nothing by default.
 */
package com.elsadex.bluetooth

interface IInstaxWIFIShutDownCallback<T> : IInstaxServiceCallback {
    fun onWifiShutDownCompleted() {}
    fun onWifiStartFailed() {}
}
