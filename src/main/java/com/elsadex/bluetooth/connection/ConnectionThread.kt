/*
 * Opens an RFCOMM socket to one device on its own thread and hands the connected socket to the
 * listener. run() calls connectSocket(), which first tries the public factory for the secure or
 * insecure mode. After an IOException it closes that socket and retries through reflection;
 * success ends in onConnected and a failure of both tries ends in onConnectionError. Listener
 * callbacks therefore run on this worker thread, not the caller's, and cancel() may be called from
 * another thread to close whichever socket is current.
 */
package com.elsadex.bluetooth.connection

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.util.logger.BTLog
import java.io.IOException
import java.util.UUID

class ConnectionThread(val device: BluetoothDevice, val eventListener: IConnectionRequestListener, val secure: Boolean = true): Thread() {

    var socket: BluetoothSocket? = null
    var uuid: java.util.UUID? = null

    init {
        try {
            if (device.uuids != null && device.uuids.isNotEmpty()) {
                uuid = MY_UUID
            } else {
                uuid = MY_UUID
            }
        } catch (e: IOException) {
            e.printStackTrace()
            BTLog.i("Error on thread constructor")
            eventListener.onConnectionError(BTConnectionError.SOCKET_CONNECT_FAILED)
        }
    }

    fun cancel() {
        socket?.let {
            it.close()
        }
    }

    override fun run() {
        super.run()
        if (connectSocket()) {
            BTLog.e("eventListener success")
            socket?.let { eventListener.onConnected(device, it) }
        } else {
            BTLog.e("eventListener failed")
            eventListener.onConnectionError(BTConnectionError.SOCKET_CONNECT_FAILED)
        }
    }

    /**
     * Returns true only after connect() returned without throwing. Only an IOException from the
     * first attempt leads to the fallback; any other exception propagates out of run().
     */
    private fun connectSocket(): Boolean {
        try {
            if (secure) {
                socket = device.createRfcommSocketToServiceRecord(uuid)
            } else {
                socket = device.createInsecureRfcommSocketToServiceRecord(uuid)
            }
            if (socket == null) {
                return false
            }
            socket?.let { it.connect() }
        } catch (e: IOException) {
            // Releases the failed socket before the fallback replaces the field; close errors are
            // ignored because the socket is discarded anyway.
            try { socket?.close() } catch (closeError: IOException) { }
            // Fall back to creating the socket through hidden BluetoothDevice methods
            try {
                if (secure) {
                    socket = device.javaClass.getMethod("createRfcommSocket", Int::class.javaPrimitiveType!!).invoke(device, 1) as BluetoothSocket
                } else {
                    socket = device.javaClass.getMethod("createInsecureRfcommSocketToServiceRecord", UUID::class.java).invoke(device, uuid!!) as BluetoothSocket
                }
                socket?.let { it.connect() }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }
}
