/*
 * Connection callback whose success and failure hooks default to no-ops, so implementers override
 * only the ones they use.
 */
package com.elsadex.wifi

interface IInstaxWIFIConnectCallback<T> : IInstaxServiceCallback {

    fun onWifiConnectCompleted() {}

    fun onWifiConnectFailed() {}


}
