/*
 * Keeps one TCP socket to a device server: it opens the socket with up to two delayed retries,
 * reports connects and disconnects through the listener, and closes the socket through a
 * main-looper timer. Outgoing byte arrays are queued on a single-thread executor. receiveResponse
 * reads one length-prefixed message and hands its bytes to the callback given to
 * setDataServiceCallback. Connect, send, receive and close all share the socket field, so
 * connectToAndroidServer must succeed first; receiveResponse does nothing while the socket is
 * null.
 */
package com.elsadex.wifi.service

import android.os.Handler
import android.os.Looper
import com.elsadex.wifi.IWIFIDataServiceCallback
import com.elsadex.wifi.WifiConnectionServiceListener
import com.elsadex.wifi.utils.logger.WIFILog
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WifiService(@JvmField internal val callback: WifiConnectionServiceListener) {
    @JvmField internal var socket: Socket? = null
    private var dataCallback: IWIFIDataServiceCallback? = null
    /**
     * With a single thread, queued requests run one at a time in the order they were submitted.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField internal val wifiIdleHandler = Handler(Looper.getMainLooper())
    /**
     * Counts failed attempts in a row and returns to zero on success or after giving up.
     */
    private var retryCount = 0

    /**
     * Closes with the flag set, so cancelConnection skips callback.disconnected() for this
     * timeout.
     */
    private val inactivityRunnable = Runnable {
        WIFILog.i("WiFi connection timed out due to inactivity.")
        closeSocket(true)
    }

    fun closeSocket(doNotNotifyDisconnection: Boolean = false) {
        // Clears the pending inactivity close so it cannot fire after a manual close; retries are
        // posted on other Handler instances and are not removed here.
        wifiIdleHandler.removeCallbacksAndMessages(null)
        cancelConnection(doNotNotifyDisconnection)
    }

    fun cancelConnection(isTimeOut: Boolean = false) {
        try {
            // With no socket, nothing is closed and no disconnect is reported; only the log line
            // runs.
            socket?.run {
                close()
                socket = null
                if (!isTimeOut) callback.disconnected()
            }
            WIFILog.i("Connection canceled and socket closed.")
        } catch (e: Exception) {
            WIFILog.i("Error closing socket: ${e.message}")
        }
    }

    fun connectToAndroidServer(ipAddress: String, port: Int = 55740) {
        try {
            // The local copy lets the null and closed check and the smart cast use a single read
            // of the field.
            val socket: Socket? = socket
            if (socket == null || socket.isClosed) {
                // The Socket constructor blocks until it connects or throws, which is why retries
                // run on a new Thread and not on the main looper.
                this.socket = Socket(ipAddress, port)

                if (this.socket?.isConnected == true) {
                    retryCount = 0
                    WIFILog.i("socket connected: ")
                    callback.connected(this)
                    // Schedules the inactivity close 30000 ms after a successful connect.
                    wifiIdleHandler.postDelayed(inactivityRunnable, 30000)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        Thread { retryConnection(ipAddress) }.start()
                    }, 1_000)
                    WIFILog.i("Connection failed:")
                    this.socket?.close()
                }
            }
        }catch (exception: Exception){
            WIFILog.i("Connection failed with error: ${exception.message}")
            // Waits 1 s on the main looper, then retries on a fresh thread, because blocking
            // connects are not allowed on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                Thread { retryConnection(ipAddress) }.start()
            }, 1_000)
        }
    }

    fun retryConnection(ipAddress: String) {
        retryCount++
        if (retryCount < 3) {
            connectToAndroidServer(ipAddress)
        } else {
            retryCount = 0
            callback.disconnected()
        }
    }

    fun sendRequest(message: ByteArray) {
        executor.execute(SendMessageTask(this, message))
    }

    /**
     * Reads one response from the device. The first chunk carries a header
     * (one skipped byte followed by the total length as an int); chunks are
     * collected until that length is reached and then passed to the data callback.
     */
    fun receiveResponse() {
        try {
            socket?.getInputStream()?.let { inputStream ->
                var buffer = ByteArray(4000)
                var byteCount: Int
                val totalData = ByteArrayOutputStream()
                var readSizeJsonPayload = 0
                var headerInfoRead = false

                // read returns -1 at end of stream, which ends the loop without calling onRead.
                while (inputStream.read(buffer).also { byteCount = it } > 0) {
                    var resultBuffer = buffer.sliceArray(0 until byteCount)
                    if (headerInfoRead) {
                        // Example: with a length of 10000 and 4000-byte reads, the second chunk
                        // gives 8000 and is buffered, and the third would give 12000, so it takes
                        // the last branch.
                        if (resultBuffer.size + totalData.size() < readSizeJsonPayload) {
                            totalData.write(resultBuffer)
                        } else if (resultBuffer.size + totalData.size() == readSizeJsonPayload) {
                            totalData.write(resultBuffer)
                            dataCallback?.onRead(totalData.toByteArray())
                            totalData.reset()
                            return
                        } else {
                            // Writes only the bytes still missing and drops the rest of the chunk.
                            totalData.write(resultBuffer, 0, readSizeJsonPayload - totalData.size())
                            dataCallback?.onRead(totalData.toByteArray())
                            totalData.reset()
                            return
                        }
                    } else {
                        val headerInputStream = DataInputStream(resultBuffer.inputStream())
                        // Skips one byte and reads a big-endian int, so a first chunk shorter than
                        // 5 bytes throws EOFException into the catch.
                        headerInputStream.read(ByteArray(1), 0, 1)
                        readSizeJsonPayload = headerInputStream.readInt()
                        headerInfoRead = true
                        // The length is compared with the size of the first chunk, so it counts
                        // the header bytes as well.
                        if (readSizeJsonPayload < byteCount) {
                            throw IOException("Invalid payload length: $readSizeJsonPayload")
                        }
                        if (readSizeJsonPayload == byteCount) {
                            // The header stays in the delivered bytes, just as the first chunk
                            // written whole at 130 keeps it in the multi-chunk case.
                            dataCallback?.onRead(resultBuffer)
                            return
                        } else {
                            totalData.reset()
                            totalData.write(resultBuffer)
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            WIFILog.i("Error receiving data: ${exception.message},${exception.stackTrace.toList().toString()}")
            // Passing true stops cancelConnection from reporting, so the next line reports the
            // disconnect exactly once.
            cancelConnection(true)
            callback.disconnected()
        }
    }

    fun setDataServiceCallback(callback: IWIFIDataServiceCallback) {
        dataCallback = callback // Set the callback for receiving data
    }

}
