/*
 * Contract for requests that attach a receiver when they start and release it when they end.
 */
package com.elsadex.bluetooth.connection

internal abstract class BaseRequest {

    abstract fun registerReceiver()
    abstract fun unregisterReceiver()

}
