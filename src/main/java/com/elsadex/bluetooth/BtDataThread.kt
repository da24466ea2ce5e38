package com.elsadex.bluetooth

import android.bluetooth.BluetoothSocket

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.util.ArrayList

/**
 * Bluetooth socket waiting for sending and receiving data
 * through instax bluetooth device. Data received is read
 * in a separate bluetooth socket thread while sending happen
 * in the same thread where it is called.
 */
class BtDataThread(val socket : BluetoothSocket, var eventListener: IBTDataServiceCallback?) : Thread() {

    /**
     * Both streams are null if opening the socket streams threw; run then reports
     * SOCKET_NOT_CONNECTED.
     */
    val inputStream : BufferedInputStream?
    val outputStream : BufferedOutputStream?

    init {
        var tmpIn : BufferedInputStream? = null
        var tmpOut : BufferedOutputStream? = null

        // If the input stream throws, the output stream is never opened and stays null too.
        try {
            tmpIn =  BufferedInputStream(socket.inputStream)
            tmpOut = BufferedOutputStream(socket.outputStream)
        } catch (e: IOException){
            e.printStackTrace()
        }
        inputStream = tmpIn
        outputStream = tmpOut
    }

    /**
     * Closes Bluetooth socket.
     */
    fun cancel(){
        socket.close()
    }

    /**
     * Passes each complete packet at the start of buffer to the listener and removes it.
     * Returns the length of the next packet, or 0 while its header is incomplete.
     */
    private fun dispatchPackets(buffer: ArrayList<Byte>): Int {
        while (buffer.size >= 4) {
            val length = ((buffer[2].toInt() and 0xFF) shl 8) or (buffer[3].toInt() and 0xFF)
            if (length !in 1..buffer.size) return length
            eventListener?.onRead(buffer.subList(0, length).toByteArray())
            buffer.subList(0, length).clear()
        }
        return 0
    }

    /**
     * Longer messages arrive in several reads of up to 4000 bytes; they are
     * collected until the length given in the message header is reached.
     */
    override fun run() {
        if(inputStream != null && outputStream != null){
            try {
                var isBuffering = false
                var totalRead = 0
                var packetLength = 0
                val handleArray = ArrayList<Byte>()
                var inputArray = ByteArray(4000)


                while(true){
                    // read blocks until data arrives; results of 0 or -1 are skipped by the check
                    // below.
                    totalRead = inputStream.read(inputArray)
                    if(totalRead > 0){
                        // Only the bytes filled by this read are kept, since the array is reused
                        // across reads.
                        val hnwBuffer = inputArray.sliceArray(0..(totalRead - 1))
                        if(!isBuffering) {
                            val dataInputStream = DataInputStream(ByteArrayInputStream(hnwBuffer))
                            // The first two bytes are skipped. Bytes 2-3 hold the full packet
                            // length as a big-endian unsigned short, e.g. 0x17 0x70 gives 6000.
                            val header = ByteArray(2)
                            dataInputStream.read(header, 0, header.size)
                            packetLength = if (hnwBuffer.size >= 4) dataInputStream.readUnsignedShort() else 0
                            // The length includes the header. A 6000-byte packet read as 4000 then
                            // 2000 bytes is buffered first and dispatched on the second read.
                            if(packetLength == hnwBuffer.size) {
                                eventListener?.onRead(hnwBuffer)
                            } else {
                                handleArray.clear()
                                handleArray.addAll(hnwBuffer.toList())
                                packetLength = dispatchPackets(handleArray)
                                isBuffering = handleArray.isNotEmpty()
                            }
                        } else if ((handleArray.size + hnwBuffer.size) < packetLength){
                            handleArray.addAll(hnwBuffer.toList())
                        } else if ((handleArray.size + hnwBuffer.size) == packetLength){
                            handleArray.addAll(hnwBuffer.toList())
                            eventListener?.onRead(handleArray.toByteArray())
                            isBuffering = false
                        } else {
                            handleArray.addAll(hnwBuffer.toList())
                            packetLength = dispatchPackets(handleArray)
                            isBuffering = handleArray.isNotEmpty()
                        }
                    }
                }
            } catch (e: IOException){
                e.printStackTrace()
                eventListener?.onDataServiceError(BTConnectionError.STREAM_CLOSED)
            }
        } else {
            eventListener?.onDataServiceError(BTConnectionError.SOCKET_NOT_CONNECTED)
        }
    }

    /**
     * Method used to send data to bluetooth output stream.
     */
    fun write(byteArray: ByteArray) : Boolean{
        try {
            // A null stream throws NullPointerException, which the IOException catch does not
            // handle, so it reaches the caller.
            val tmpOutputStream = outputStream ?: throw NullPointerException()

            tmpOutputStream.write(byteArray)
            // Flush pushes the buffered bytes to the socket right away rather than when the buffer
            // fills.
            tmpOutputStream.flush()

            return true
        } catch (e: IOException){
            e.printStackTrace()
            eventListener?.onDataServiceError(BTConnectionError.STREAM_CLOSED)
            return false
        }
    }
}
