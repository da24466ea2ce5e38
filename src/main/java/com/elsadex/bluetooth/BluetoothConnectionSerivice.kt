/*
 * Base for Bluetooth connection services: it enables, disables and lists bonded devices through
 * the lazily built bluetoothAdapter, while subclasses supply scanning and device filtering via
 * startScanning, stopScanning and checkValidDevice. Every notification goes through the nullable
 * callback and is skipped until setConnectionServiceCallback sets it. Connection state sits in
 * public mutable fields.
 */
package com.elsadex.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import java.lang.reflect.InvocationTargetException

abstract class BluetoothConnectionSerivice(val context: Context, val deviceType: DeviceType) {

    // PUBLIC

    /** 自動接続 */
    var isAutoConnectionEnabled = false
    /** Devices */
    var devices = ArrayList<BluetoothDevice>()

    /**
     * Bluetooth無効
     */
    @SuppressLint("MissingPermission")
    fun disable() {
        bluetoothAdapter.apply {
            // Inside apply the adapter is the receiver, so disable() calls
            // BluetoothAdapter.disable() rather than this method; if the adapter is already off,
            // onDisabled fires at once instead.
            if (isEnabled) {
                disable()
            } else {
                callback?.onDisabled()
            }
        }
    }

    /**
     * Bluetooth有効
     */
    @SuppressLint("MissingPermission")
    fun enable() {
        bluetoothAdapter.apply {
            // Same pattern as disable: enable() reaches the adapter, and onEnabled is sent
            // directly only when the adapter is already on.
            if (!isEnabled) {
                enable()
            } else {
                callback?.onEnabled()
            }
        }
    }

    /**
     * デバイス取得
     */
    @SuppressLint("MissingPermission")
    fun getBondedDevices(): ArrayList<BluetoothDevice> {
        // Copies the adapter's bonded set, then keeps only the devices that checkValidDevice
        // accepts; an empty set yields an empty list.
        val bondedDeviceList = bluetoothAdapter.bondedDevices.toList()
        val validDeviceList = ArrayList<BluetoothDevice>()

        bondedDeviceList.forEach {
            if (checkValidDevice(it)) {
                validDeviceList.add(it)
            }
        }
        return validDeviceList
    }

    fun getRemoteDevice(address: String): BluetoothDevice? = bluetoothAdapter.getRemoteDevice(address)

    /**
     * デバイスリストクリア
     * 1. リストをクリア
     * 2. ペアリング済リストを追加
     * 3. 'IConnectionServiceListener::onDevicesListUpdated'
     */
    fun clearDevices() {
        // Despite the name, the list ends up refilled with valid bonded devices rather than left
        // empty.
        devices.clear()
        devices.addAll(getBondedDevices())
        callback?.onDevicesListUpdated()
    }

    /**
     * ペアリング解除
     * @param address1 対象アドレス-1 (ペアリング解除対象外)
     * @param address2 対象アドレス-2 (同上)
     */
    @SuppressLint("MissingPermission")
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun removePairingExcept(address1: String?, address2: String?) {
        val first = address1
        val other = address2
        // A null address matches no device, so passing null excludes nothing, and only devices
        // still bonded are unpaired.
        getBondedDevices().filter {
            (it.address != first) && (it.address != other) && (it.bondState == BluetoothDevice.BOND_BONDED)
        }.forEach {
            try {
                // removeBond is reached by reflection and its result is discarded; only
                // InvocationTargetException is caught, so lookup failures propagate as declared.
                Class.forName("android.bluetooth.BluetoothDevice").getMethod("removeBond").invoke(it) as Boolean
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }

    fun setConnectionServiceCallback(callback: IConnectionServiceListener) {
        this.callback = callback
    }

    abstract fun startScanning(isForAutoConnect: Boolean = false)

    abstract fun stopScanning(isForceStop: Boolean = false)

    /**
     * 接続中断
     */
    fun stopConnecting() {
        // While a connection is in progress this only raises isCancelled, and onCancelled is sent
        // immediately only when nothing is connecting.
        if (isConnecting) {
            isCancelled = true
        } else {
            callback?.onCancelled()
        }
    }

    /** callback */
    var callback: IConnectionServiceListener? = null
    /** 接続中 */
    var isConnecting = false
    /** 接続ストップ */
    var isCancelled = false
    /** 接続ターゲットデバイス */
    var deviceToConnect: BluetoothDevice? = null
    /** 接続ターゲットデバイスアドレス */
    var deviceAddressToAcoonect: String? = null
    /** 接続リトライ回数 */
    val DEFAULT_RETRY_COUNT = 3
    var connectRetry = DEFAULT_RETRY_COUNT

    /** Bluetoothアダプター */
    val bluetoothAdapter: BluetoothAdapter by lazy(BluetoothAdapterInitializer(this))

    abstract fun checkValidDevice(device: BluetoothDevice): Boolean
}
