/*
 * Starts a background ConnectionThread for a device and reports progress through the listener. The
 * socket's outcome arrives later from that thread, not from connect(). Nothing is registered here;
 * unregistering closes the current thread's socket and reports a disconnect.
 */
package com.elsadex.bluetooth.connection

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.elsadex.bluetooth.BTConnectionError
import java.util.UUID

internal val MY_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

internal class ConnectionRequest(private val context: Context, private var eventListener: IConnectionRequestListener) : BaseRequest() {

    private var connectionThread: ConnectionThread? = null

    fun connect(device: BluetoothDevice) {
        eventListener.onConnecting()
        try {
            connectionThread = ConnectionThread(device, eventListener)
            connectionThread?.start()
        } catch (e: Exception) {
            eventListener.onConnectionError(BTConnectionError.SOCKET_NOT_CONNECTED)
        }
    }

    private fun disConnect() {
        if (connectionThread != null) {
            connectionThread?.let {
                it.cancel()
            }
        }
        // Reported even when connect was never called and no thread exists.
        eventListener.onDisconnected()
    }

    override fun registerReceiver() {

    }

    override fun unregisterReceiver() {
        disConnect()
    }

}
