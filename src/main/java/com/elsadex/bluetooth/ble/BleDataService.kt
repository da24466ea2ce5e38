package com.elsadex.bluetooth.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.IBTDataServiceCallback
import com.elsadex.bluetooth.util.Constants

import java.io.ByteArrayInputStream
import java.io.DataInputStream

import kotlin.math.min

/**
 * Splits outgoing messages into MTU-sized packets sent one at a time, and rebuilds incoming data
 * into whole messages using their length header.
 */
class BleDataService(gatt: BluetoothGatt?, mtuSize: Int) {

    private val TAG = "BleDataService,"

    private var gatt: BluetoothGatt? = null
    private var mtuSize = 0

    private var message = mutableListOf<Byte>()
    private var messageLength = 0
    private var isDataMissingDitected = false

    private var writePackets = mutableListOf<ByteArray>()

    private var callback: IBTDataServiceCallback? = null

    init {
        setBluetoothGatt(gatt, mtuSize)
    }

    /**
     * Splits the ByteArray into smaller Arrays of the provided packetsize.
     * If packetsize is not positive, data is returned as the only Element
     * of the returned List.
     */
    private fun split(data: ByteArray, packetsize: Int): List<ByteArray> {
        val result = mutableListOf<ByteArray>()

        if(packetsize <= 0) {
            result.add(data)
        } else {
            // A 10-byte array with packetsize 4 gives parts of 4, 4 and 2 bytes.
            for (i in data.indices step packetsize) {
                val end = min(i + packetsize, data.size)
                val part = data.copyOfRange(i, end)
                result.add(part)
            }
        }
        return result
    }

    /**
     * Writes a single packet to the printer characteristic of the Bluetooth Device.
     */
    @SuppressLint("MissingPermission")
    private fun writePackets(byteArray: ByteArray) {
        val bluetoothGattService = gatt?.getService(Constants.INSTAX_PRINTER_SERVICE_FF)
        val bluetoothGattCharacteristic =
            bluetoothGattService?.getCharacteristic(Constants.OPTX_FF)
        var isWriting : Boolean? = null

        if (bluetoothGattCharacteristic != null) {
            // Packets are written without response; the next packet is sent from onReadyForWrite.
            bluetoothGattCharacteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            bluetoothGattCharacteristic.value = byteArray
            isWriting = gatt?.writeCharacteristic(bluetoothGattCharacteristic)
        }

        // Null here means the gatt, service or characteristic was missing; false means the write
        // was not started.
        if(isWriting != true){
            setDataServiceError(BTConnectionError.GATT_ERROR)
        }
    }

    fun onRead(byteArray: ByteArray) {
        if (isDataMissingDitected) {
            if (message.size + byteArray.size < messageLength) {
                // full message has not arrived yet.
                message.addAll(byteArray.toList())
            }
            else if (message.size + byteArray.size == messageLength) {
                // full message has arrived now.
                message.addAll(byteArray.toList())
                isDataMissingDitected = false
                callback?.onRead(message.toByteArray())
            }
            else {
                // Bytes past the expected length start the next message, which is read from its
                // own header.
                val rest = messageLength - message.size
                message.addAll(byteArray.copyOfRange(0, rest).toList())
                isDataMissingDitected = false
                callback?.onRead(message.toByteArray())
                onRead(byteArray.copyOfRange(rest, byteArray.size))
            }
        }
        else {
            // Bytes 2-3 hold the big-endian total length, header included: 0x00 0x20 means 32
            // bytes. Fewer than four bytes makes readUnsignedShort throw EOFException.
            val iStream = DataInputStream(ByteArrayInputStream(byteArray))
            // skip 2 bytes
            iStream.read(ByteArray(2), 0, 2)
            messageLength = iStream.readUnsignedShort()
            if (messageLength == byteArray.size) {
                callback?.onRead(byteArray)
            } else if (messageLength in 1 until byteArray.size) {
                callback?.onRead(byteArray.copyOfRange(0, messageLength))
                onRead(byteArray.copyOfRange(messageLength, byteArray.size))
            } else {
                isDataMissingDitected = true
                message.clear()
                message.addAll(byteArray.toList())
            }
        }
    }

    /**
     * Writes the next queued packet, or reports the end of writing when none is left.
     */
    fun onReadyForWrite() {
        if(writePackets.isEmpty()){
            callback?.onEndWrite()
        }else{
            // Each ready signal sends exactly one queued packet, so packets leave in order.
            writePackets(writePackets.removeAt(0))
        }
    }


    /**
     * Request the MTU Size.
     */
    @SuppressLint("MissingPermission")
    fun requestMtu() {
        gatt?.requestMtu(512)
    }

    /**
     * Gets a Message (=ByteArray) and splits it into packets
     * @param byteArray
     */
    fun sendMessage(byteArray: ByteArray) {
        // nothing is sent without a valid MTU size.
        if(mtuSize <= 0) return

        callback?.onStartWrite()

        if (byteArray.size <= mtuSize) {
            writePackets.add(byteArray)
        }else{
            writePackets.addAll(split(byteArray,mtuSize))
        }
        // Only the first packet is written here; the rest are sent one per onReadyForWrite, ending
        // with onEndWrite.
        if(writePackets.isNotEmpty()){
            writePackets(writePackets.removeAt(0))
        }
    }

    /**
     * Sets BluetoothGatt and MTU size.
     */
    fun setBluetoothGatt(gatt: BluetoothGatt?, mtuSize: Int) {

        this.gatt = gatt
        this.mtuSize = mtuSize

        // Drops any half-received message and queued packets so they never mix into a new
        // connection.
        message.clear()
        messageLength = 0
        isDataMissingDitected = false

        writePackets.clear()
    }

    /**
     * Sets the Callback to forward Data.
     * @param callback Callback
     */
    fun setDataServiceCallback(callback: IBTDataServiceCallback) {
        this.callback = callback
    }

    /**
     * Forwards a Dataservice Error to the callback.
     * @param error BTConnectionError
     */
    fun setDataServiceError(error: BTConnectionError) {
        callback?.onDataServiceError(error)
    }
}
