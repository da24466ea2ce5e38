/*
 * Wraps a Bluetooth socket with a BtDataThread that is started for each socket. Writes go through
 * that thread and are bracketed by onStartWrite and onEndWrite, and an unconnected socket is
 * reported as SOCKET_NOT_CONNECTED.
 */
package com.elsadex.bluetooth

import android.bluetooth.BluetoothSocket

class BTDataService(private var socket: BluetoothSocket) {

    private var callback: IBTDataServiceCallback? = null
    private var readThread: BtDataThread? = null

    init {
        setBluetoothSocket(socket)
    }

    // PUBLIC

    fun close() {
        readThread?.cancel()
        socket.close()
    }

    fun sendMessage(byteArray: ByteArray) {
        if (socket.isConnected) {
            callback?.onStartWrite()
            // onEndWrite fires only when write returns true, and no error is reported on false.
            if (readThread!!.write(byteArray)) {
                callback?.onEndWrite()
            }
        } else {
            callback?.onDataServiceError(BTConnectionError.SOCKET_NOT_CONNECTED)
        }
    }

    fun setBluetoothSocket(socket: BluetoothSocket) {
        this.socket = socket

        readThread?.cancel()

        readThread = BtDataThread(this.socket, callback).also { it.start() }
    }

    // CALLBACK

    fun setDataServiceCallback(callback: IBTDataServiceCallback) {
        this.callback = callback
        // The running thread received the callback as it was at creation, so the new listener must
        // be pushed into it.
        readThread?.eventListener = this.callback
    }
}
