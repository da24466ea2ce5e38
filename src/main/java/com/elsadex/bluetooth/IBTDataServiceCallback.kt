/*
 * Callbacks for received bytes, write start and end, and data errors; onRead may throw
 * IOException.
 */
package com.elsadex.bluetooth

import java.io.IOException

interface IBTDataServiceCallback {
    @Throws(IOException::class)
    fun onRead(byteArray: ByteArray)
    fun onStartWrite()
    fun onEndWrite()
    fun onDataServiceError(error: BTConnectionError)
}
