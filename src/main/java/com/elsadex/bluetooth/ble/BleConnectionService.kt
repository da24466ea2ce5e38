/*
 * Manages one Bluetooth LE link: it filters scan results by advertised name for the configured
 * device type, connects through BleGattServiceManager and tracks connection and bond state. Scan
 * hits pass through checkValidDevice into the inherited devices list. connect() arms a timeout,
 * and the GATT manager then reports back through onDeviceConnectedToGhatt, onConnected,
 * onDisconnected or onConnectionError, each of which resets the shared target fields
 * (connectedDevice, deviceToConnect, deviceAddressToAcoonect, connectRetry, dataService) before
 * notifying callback. A receiver registered in init watches adapter power and bond changes, and
 * the timeouts run as runnables on a main-looper Handler.
 */
package com.elsadex.bluetooth.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.annotation.RequiresApi

import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.BluetoothConnectionSerivice
import com.elsadex.bluetooth.DeviceType
import com.elsadex.bluetooth.util.logger.BTLog

@SuppressLint("MissingPermission")
class BleConnectionService(context: Context, deviceType: DeviceType, isChineseBuild: Boolean = false) : BluetoothConnectionSerivice(context, deviceType), BleConnectionRequestListener {

    @JvmField internal val TAG = "BleConnectionService,"
    private val bleGattServiceManager = BleGattServiceManager(context, this)
    private var dataService: BleDataService? = null

    /**
     * Lazy, so the scanner is first read from the adapter when a scan starts or stops, not at
     * construction.
     */
    internal val bleScanner by lazy {
        bluetoothAdapter.bluetoothLeScanner
    }

    /**
     * Durations in milliseconds: 30 s scan window, 30 s to finish pairing after the GATT link is
     * up, and 10 s to establish the link.
     */
    internal val SCAN_PERIOD: Long = 30000
    private val pairingRequestTimeout: Long = 30000
    private val connectionTimeoutPeriod: Long = 10000

    internal var countDownTimer: CountDownTimer? = null
    internal var isScanning: Boolean = false
    @JvmField internal var isPairingTimeout = false

    /**
     * Adds each matching device once and notifies only when the list actually grows; contains()
     * relies on BluetoothDevice equality, which compares addresses.
     */
    internal val leScanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (checkValidDevice(result.device) && !devices.contains(result.device)) {
                devices.add(result.device)
                callback?.onDevicesListUpdated()
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
        }
    }

    private var connectedDevice: BluetoothDevice? = null
    private var isDeviceConnected: Boolean = false
    private var isDevicePaired: Boolean = false
    private var isBonding = false
    private var isPrinterInfoRetrieved = false
    private val timeOutHandler = Handler(Looper.getMainLooper())
    private val timeOutRunnable = ConnectTimeoutRunnable(this)
    private val noActionTimeoutRunnable = PairingTimeoutCheckRunnable(this)
    private var isCNBuild = isChineseBuild

    private val bleReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // Falls back to ERROR when the extra is missing, so a missing extra never
                    // counts as off.
                    val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                            ?: BluetoothAdapter.ERROR
                    // The branch follows isEnabled rather than the broadcast state. During
                    // STATE_TURNING_ON isEnabled is still false, and because that state is neither
                    // OFF nor TURNING_OFF, nothing is reported.
                    if (bluetoothAdapter.isEnabled) {
                        BTLog.i("$TAG Bluetooth state changed: enabled")
                        callback?.onEnabled()
                    } else {
                        BTLog.i("$TAG Bluetooth state changed: disabled isDeviceConnected=$isDeviceConnected state=$state")
                        if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                            if (isDeviceConnected()) {
                                disconnectDevice()
                            }
                            callback?.onDisabled()
                        }
                    }
                }

                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val device: BluetoothDevice? =
                            intent?.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    device?.let {
                        BTLog.i(TAG + " Bluetooth device bond state changed: " + it.bondState + ", " + it.address)
                        // checkDevicePairedAndConnected runs before isDevicePaired is cleared, so
                        // it sees the old value. A bond that never formed (still false) raises an
                        // error, while losing an earlier bond does not.
                        if (it.bondState == BluetoothDevice.BOND_NONE) {
                            if (connectedDevice?.address == it.address) {
                                checkDevicePairedAndConnected()
                                isDevicePaired = false
                            }
                        }
                        // Applies to a bond with any device, not only the one being connected, and
                        // clears a pending pairing-timeout flag.
                        if (it.bondState == BluetoothDevice.BOND_BONDED) {
                            isDevicePaired = true
                            isPairingTimeout = false
                        }
                    }
                }
            }
        }
    }

    /**
     * The same receiver is registered once for each action, so onReceive handles both
     * adapter-state and bond-state broadcasts.
     */
    init {
        context.registerReceiver(this.bleReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        context.registerReceiver(this.bleReceiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))

    }

    /**
     * Acts only when the GATT link is up but no bond has formed; isPairingTimeout selects which of
     * the two errors is reported.
     */
    private fun checkDevicePairedAndConnected() {
        if (isDeviceConnected && !isDevicePaired) {
            disconnect()
            if(isPairingTimeout) {
                throwError(BTConnectionError.GATT_PAIRING_TIMEOUT)
                isPairingTimeout = false
            }else{
                throwError(BTConnectionError.REQUESTED_DEVICE_NOT_PAIRED)
            }
        }
    }

    /**
     * Re-adds the connected device after clearing, so a fresh scan still lists it.
     */
    private fun clearDeviceList() {
        devices.clear()

        if (connectedDevice != null) {
            devices.add(connectedDevice as BluetoothDevice)
        }

        callback?.onDevicesListUpdated()
    }

    /**
     * Resets every connection field and the MTU and detaches the data service before reporting. It
     * does not close the GATT link, so callers that need the link dropped also call disconnect().
     */
    fun throwError(error: BTConnectionError) {
        BTLog.i("$TAG connection error : $error")
        isConnecting = false
        isDeviceConnected = false

        connectRetry = DEFAULT_RETRY_COUNT
        deviceAddressToAcoonect = null
        deviceToConnect = null
        connectedDevice = null
        bleGattServiceManager.mtuSize = 0
        dataService?.setBluetoothGatt(null, 0)
        dataService = null
        callback?.onError(error)
    }

    /**
     * Only stores the address while a connect is in progress; this method starts an attempt only
     * when none is running.
     */
    fun autoConnect(address: String) {
        isAutoConnectionEnabled = true
        deviceAddressToAcoonect = address

        if (!isConnecting)
            autoConnectToRemoteDevice()
    }

    /**
     * Devices whose cached name is null or empty are skipped. Otherwise the connect runs on the
     * main looper after 500 ms with autoconnect set.
     */
    fun autoConnectToRemoteDevice() {
        val device = deviceAddressToAcoonect?.let { getRemoteDevice(it) }
        Log.d(TAG, "autoConnectToRemoteDevice:${device}")
        Log.d(TAG, "autoConnectToRemoteDevice:" + device?.name)

        if (device != null && !device.name.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).postDelayed({
                connect(device, true)
            }, 500)
        }
    }

    /**
     * Unnamed devices never match, and DeviceType.NONE accepts any named device. For other types
     * the name must pass both the "instax" and "BLE" keys before the per-type key is checked, and
     * types without a branch return false.
     */
    override fun checkValidDevice(device: BluetoothDevice): Boolean {
        val name = device.name ?: return false

        if (deviceType == DeviceType.NONE)
            return true

        val nameKeyWordVerifier = StringKeyMatcher(name)
        if (nameKeyWordVerifier("instax") && nameKeyWordVerifier("BLE")) {
            when (deviceType) {
                DeviceType.BOD -> {
                    return nameKeyWordVerifier("instax-1") || nameKeyWordVerifier("instax-0")
                }
                DeviceType.BO23 -> {
                    return nameKeyWordVerifier("instax-4")
                }

                DeviceType.BOD_AND_BO23 -> {
                    return nameKeyWordVerifier("instax-1") || nameKeyWordVerifier("instax-0") || nameKeyWordVerifier("instax-4")
                }
                DeviceType.BO19 -> {
                    return nameKeyWordVerifier("instax-3") || nameKeyWordVerifier("instax-cn-3")
                }
                DeviceType.BO17 -> {
                    return nameKeyWordVerifier("instax-5")
                }
				// Both DM1 types test only the "cn" key, so between them they split all instax BLE
				// names.
				DeviceType.DM1_CHINA -> {
                    return nameKeyWordVerifier("cn")
                }
                DeviceType.DM1_GLOBAL -> {
                    return !nameKeyWordVerifier("cn")
                }
                DeviceType.BO33 -> {
                    return nameKeyWordVerifier("instax-7")
                }

                DeviceType.WIDE -> {
                    return nameKeyWordVerifier("instax-2")
                }

                // A CN build needs "instax-CN-A1". Other builds need "instax-A1" and reject any
                // name that also matches "-CN".
                DeviceType.BO41 -> {
                    return if (isCNBuild) {
                        nameKeyWordVerifier("instax-CN-A1")
                    } else {
                        nameKeyWordVerifier("instax-A1") && (!nameKeyWordVerifier("-CN"))
                    }
                }

                DeviceType.BO28 -> {
                    return nameKeyWordVerifier("instax-9")
                }

                else -> {
                    // none
                }
            }
        }

        return false
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun startScanning(isForAutoConnect: Boolean) {
        if (!isForAutoConnect) {
            clearDeviceList()
        }
        // setLegacy(false) needs API 26, which is why the method requires O.
        val scanSettings: ScanSettings =
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .setLegacy(false).build()

        val bluetoothAdapter: BluetoothAdapter = bluetoothAdapter

        if (!isScanning) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post() {
                countDownTimer?.cancel()
                // Only onFinish matters: after SCAN_PERIOD the scan stops, provided the adapter is
                // still on, and that end is reported only for user scans.
                countDownTimer = object : CountDownTimer(SCAN_PERIOD, 1000) {
                    override fun onTick(l: Long) {
                        //do nothing
                    }

                    override fun onFinish() {
                        isScanning = false
                        if (bluetoothAdapter.isEnabled) {
                            bleScanner.stopScan(leScanCallback)
                            if (!isForAutoConnect)
                                callback?.onScanningStopped()
                        }
                    }

                }
                // No filters are passed, so every advertisement reaches leScanCallback and all
                // filtering happens in checkValidDevice.
                bleScanner.startScan(null, scanSettings, leScanCallback)
                if (!isForAutoConnect)
                    callback?.onScanningStarted()
                countDownTimer!!.start()
                isScanning = true


            }
        } else {
            isScanning = false
            stopScanning(false)
        }
    }

    /**
     * isForceStop suppresses onScanningStopped. The BLE scan and its timer are touched only while
     * the adapter is enabled, and classic discovery is cancelled as well.
     */
    override fun stopScanning(isForceStop: Boolean) {
        if (bluetoothAdapter.isEnabled) {
            bleScanner.stopScan(leScanCallback)
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            if (!isForceStop)
                callback?.onScanningStopped()
        }

        if (bluetoothAdapter.isDiscovering) {
            bluetoothAdapter.cancelDiscovery()
        }

        isScanning = false
    }

    @SuppressLint("MissingPermission")
    override fun onConnected(device: BluetoothDevice, gatt: BluetoothGatt, mtuSize: Int) {
        BTLog.i("$TAG connected to device : " + device.address + " MTU=" + mtuSize)
        isDeviceConnected = true
        isConnecting = false
        connectedDevice = device
        dataService?.let {
            it.setBluetoothGatt(gatt, mtuSize)
        } ?: run {
            dataService = BleDataService(gatt, mtuSize)
        }

        callback?.onConnected(device, dataService)
        deviceAddressToAcoonect = null
        deviceToConnect = null
        connectRetry = DEFAULT_RETRY_COUNT
        timeOutHandler.removeCallbacks(timeOutRunnable)
        timeOutHandler.removeCallbacks(noActionTimeoutRunnable)
    }

    /**
     * Detaches the GATT from the data service before dropping it, so the service keeps no stale
     * handle.
     */
    override fun onDisconnected() {
        BTLog.i("$TAG disconnected")
        isConnecting = false
        isDeviceConnected = false
        connectedDevice = null
        connectRetry = DEFAULT_RETRY_COUNT
        deviceAddressToAcoonect = null
        deviceToConnect = null
        dataService?.setBluetoothGatt(null, 0)
        dataService = null
        callback?.onDisconnected()
    }

    override fun onConnecting() {
        // do nothing
    }

    /**
     * Disconnects by the device only report the error. Pairing, bond and GATT errors report and
     * then close the link. Every other error removes the bond with the target and forgets it
     * without notifying callback.
     */
    override fun onConnectionError(error: BTConnectionError) {

        when (error) {
            BTConnectionError.GATT_DISCONNECTED_BY_DEVICE -> {
                throwError(error)
            }
            BTConnectionError.GATT_PAIRING_TIMEOUT, BTConnectionError.GATT_ISSUE_WITH_BOND, BTConnectionError.GATT_ERROR -> {
                throwError(error)
                // Runs after throwError, so the reported state is already reset when disconnect()
                // also turns off auto-connect and closes the manager.
                disconnect()
            }
            else -> {
                BTLog.i("$TAG remove pairing : ${deviceToConnect?.address}")
                // removeBond is looked up by reflection. Nothing is invoked when deviceToConnect
                // is null, and any reflection exception propagates out of this method.
                val m: java.lang.reflect.Method = Class.forName("android.bluetooth.BluetoothDevice").getMethod("removeBond")
                deviceToConnect?.let { m.invoke(it) as Boolean }
                deviceAddressToAcoonect = null
                deviceToConnect = null
            }
        }
        isConnecting = false
    }

    /**
     * Incoming data and write readiness are dropped when no data service exists.
     */
    override fun onRead(byteArray: ByteArray) {
        dataService?.onRead(byteArray)
    }

    override fun onReadyForWrite() {
        dataService?.onReadyForWrite()
    }

    override fun onMtuSizeChanged() {
        callback?.onMtuSizeChanged()
    }

    /**
     * Marks the link down and passes the error to the data service without notifying callback.
     */
    override fun onDataServiceError(error: BTConnectionError) {
        connectedDevice = null
        isDeviceConnected = false
        dataService?.setDataServiceError(error)
    }

    /**
     * The GATT link is up before bonding, so the connected device is taken from the pending
     * target. The 30 s pairing timer started here is cancelled by onConnected, disconnect() or a
     * new connect().
     */
    override fun onDeviceConnectedToGhatt() {
        isDeviceConnected = true
        connectedDevice = deviceToConnect
        BTLog.i("Pairing Timer Started")
        timeOutHandler.postDelayed(noActionTimeoutRunnable, pairingRequestTimeout);
    }


    /**
     * Clears the target and auto-connect and cancels both timeouts. deviceToConnect and
     * dataService are left for onDisconnected or throwError to reset.
     */
    fun disconnect() {
        BTLog.i("$TAG disconnecting")
        connectedDevice = null
        deviceAddressToAcoonect = null
        isAutoConnectionEnabled = false
        isDeviceConnected = false
        isConnecting = false
        bleGattServiceManager.disconnect()
        timeOutHandler.removeCallbacks(timeOutRunnable)
        timeOutHandler.removeCallbacks(noActionTimeoutRunnable)

    }

    fun isDeviceConnected(): Boolean {
        return isDeviceConnected
    }

    @SuppressLint("MissingPermission")
    fun connect(model: BluetoothDevice, isAutoConnectionEnabled: Boolean = false) {
        BTLog.i("$TAG onConnect Called Started Timer")
        timeOutHandler.removeCallbacks(timeOutRunnable)

        timeOutHandler.removeCallbacks(noActionTimeoutRunnable)
        isPairingTimeout = false
        stopScanning()
        deviceToConnect = model
        isConnecting = true
        timeOutHandler.postDelayed(timeOutRunnable, connectionTimeoutPeriod);

        bleGattServiceManager.connect(model, isAutoConnectionEnabled)
    }

    /**
     * Overwrites only the flag, without touching connectedDevice or the GATT link.
     */
    fun setDeviceConnected(isDeviceConnected: Boolean) {
        this.isDeviceConnected = isDeviceConnected
    }

    /**
     * Used by the adapter-off path in bleReceiver; teardown goes through the manager's
     * unexpected-disconnection handling.
     */
    fun disconnectDevice() {
        bleGattServiceManager.onUnexpectedDisconnection()
    }


    /**
     * The negotiated size arrives later through onMtuSizeChanged.
     */
    fun requestMtuSizeChange() {
        bleGattServiceManager.requestMtu()
    }

    /**
     * Stored for callers only; nothing in this class reads or sets it.
     */
    fun isPrinterInfoRetrieved(): Boolean {
        return isPrinterInfoRetrieved
    }

    fun setPrinterInfoRetrieved(isPrinterInfoRetrieved: Boolean) {
        this.isPrinterInfoRetrieved = isPrinterInfoRetrieved
    }
}
