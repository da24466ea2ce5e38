/*
 * Low-level data channel events: connection errors, write start and end markers, and received
 * bytes. Handling the bytes may throw I/O or interruption exceptions.
 */
package com.elsadex.wifi

import com.elsadex.wifi.enums.WIFIConnectionError

import java.io.IOException

interface IWIFIDataServiceCallback {

    fun onDataServiceError(error: WIFIConnectionError)
    fun onStartWrite()
    fun onEndWrite()

    @Throws(IOException::class, InterruptedException::class)
    fun onRead(byteArray: ByteArray)
}
