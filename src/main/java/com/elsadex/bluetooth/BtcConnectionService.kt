/*
 * Discovers, filters, pairs and connects Bluetooth devices whose names match the chosen
 * DeviceType, and reports progress to one IBtcConnectionServiceListener. One BroadcastReceiver,
 * registered at construction, drives the flow: discovery broadcasts restart scanning for a set
 * number of rounds, found devices feed the devices list and any pending auto-connect address, and
 * bond broadcasts resume connect after pairing. connect either hands a bonded device to
 * ConnectionRequest or pairs it first. ConnectionRequest answers through onConnected or
 * onConnectionError, which retries the connection, and throwError, onConnected and onDisconnected
 * each reset the shared target and retry state.
 */
package com.elsadex.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

import com.elsadex.bluetooth.connection.ConnectionRequest
import com.elsadex.bluetooth.connection.IConnectionRequestListener
import com.elsadex.bluetooth.util.logger.BTLog

import java.lang.reflect.InvocationTargetException

/**
 * Responsible to run bluetooth scanning service
 * and pair/connect with the selected device
 *
 * Note: isConnecting Variable should be enabled while bluetooth Pairing/Connecting process is running
 *
 * @param context: Screen Context
 * @param deviceType: Selected Device type
 */
class BtcConnectionService(val context: Context, val deviceType: DeviceType) : IConnectionRequestListener {
    /**
     * Prefix put before every log message from this class.
     */
    @JvmField internal val TAG="BtcConnectionService,"
    /**
     * Used both as the number of discovery rounds that one startScanning call runs and as the
     * number of connection attempts before an error is reported.
     */
    private val DEFAULT_RETRY_COUNT = 3
    private var callback: IBtcConnectionServiceListener? = null
    private var dataService: BTDataService? = null
    /**
     * Counts down the discovery rounds left. startScanning decrements it, and the
     * DISCOVERY_FINISHED handler restarts discovery while it is above zero.
     */
    private var scanRetryCount = DEFAULT_RETRY_COUNT
    private var isScannig = false
    /**
     * Set while a pairing request is in progress, and cleared when pairing fails or a BOND_BONDED
     * broadcast arrives.
     */
    @JvmField internal var isBonding = false
    /**
     * Set by stopConnecting and read by the next connect call, which then reports onCancelled
     * instead of connecting.
     */
    private var isCancelled = false
    var isConnecting = false
    /**
     * Connection attempts left for deviceToConnect. Only the bonded path of connect decrements it.
     */
    private var connectRetry = DEFAULT_RETRY_COUNT
    /**
     * Address waiting for auto-connect. When ACTION_FOUND reports this address, the device is
     * connected, and while the address is set, scanning restarts after the last round.
     */
    private var deviceAddressToAcoonect: String? = null
    /**
     * Device that the current connect or retry targets. The bond broadcast and onConnectionError
     * use it to continue the attempt.
     */
    private var deviceToConnect: BluetoothDevice? = null
    var isAutoConnectionEnabled = false
    var devices: ArrayList<BluetoothDevice> = arrayListOf()

    /**
     * Accepts a device only if it has a name. NONE accepts every named device. Any other type
     * needs the name to contain "instax" and "android" (both case-sensitive), plus a type-specific
     * substring matched without regard to case. For example, a name containing "instax", "android"
     * and "instax-4" passes for BO23 and BOD_AND_BO23 but not for BOD.
     */
    private fun checkValidDevice(device: BluetoothDevice): Boolean {
        val deviceName = device.name ?: return false
        if (deviceType == DeviceType.NONE) return true
        val nameMatches: (String) -> Boolean = { name -> with(deviceName) { contains(name, true) } }
        return if (deviceName.contains("instax") && deviceName.contains("android")) {
            when (deviceType) {
                DeviceType.DM1_CHINA -> nameMatches("cn")
                // DM1_GLOBAL accepts every instax/android name that lacks "cn" in any case.
                DeviceType.DM1_GLOBAL -> !nameMatches("cn")
                DeviceType.BOD -> with(deviceName) { contains("instax-1", true) || contains("instax-0", true) }
                DeviceType.WIDE -> nameMatches("instax-2")
                DeviceType.BO19 -> with(deviceName) { contains("instax-3", true) || contains("instax-cn-3", true) }
                DeviceType.BO23 -> nameMatches("instax-4")
                DeviceType.BO17 -> nameMatches("instax-5")
                DeviceType.BOD_AND_BO23 -> with(deviceName) { contains("instax-1", true) || contains("instax-0", true) || contains("instax-4", true) }
                DeviceType.BO33 -> nameMatches("instax-7")
                DeviceType.BO28 -> nameMatches("instax-9")
                DeviceType.BO41 -> nameMatches("instax-A1")
                // The early return above already handles NONE, so this branch only makes the when
                // expression exhaustive.
                DeviceType.NONE -> true
            }
        } else false
    }

    /**
     * Ends the connection attempt: clears the targets, restores the retry count and reports the
     * error. isBonding and isCancelled are left unchanged.
     */
    fun throwError(error: BTConnectionError) {
       BTLog.i("$TAG connection error : $error")
        isConnecting = false
        connectRetry = DEFAULT_RETRY_COUNT
        deviceAddressToAcoonect = null
        deviceToConnect = null
        callback?.onError(error)
    }

    /**
     * Must be declared above init, because Kotlin runs property initializers and init blocks in
     * textual order, and registerReceiver reads this property.
     */
    private val btcReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            BTLog.i("$TAG BroadcastReceiver action: ${intent?.action}")
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                    if (state == BluetoothAdapter.STATE_ON) {
                        BTLog.i("$TAG Bluetooth state changed: enabled")
                        callback?.onEnabled()
                    } else if (state == BluetoothAdapter.STATE_OFF) {
                        BTLog.i("$TAG Bluetooth state changed: disabled")
                        callback?.onDisabled()
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    isScannig = true
                    callback?.onScanningStarted()
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    // Each finished round starts another while rounds remain, so one startScanning
                    // call gives three discovery rounds in a row (counts 2, 1, 0).
                    if (scanRetryCount > 0) {
                        startScanning()
                    } else {
                        isScannig = false
                        // Restores the round budget so that the next startScanning again gets
                        // three rounds.
                        scanRetryCount = DEFAULT_RETRY_COUNT
                        callback?.onScanningStopped()
                        // Keeps searching indefinitely for a pending auto-connect target, as long
                        // as auto connection is still enabled.
                        if (deviceAddressToAcoonect != null && isAutoConnectionEnabled) {
                            startScanning()
                        }
                    }
                }
                BluetoothDevice.ACTION_FOUND -> {
                    val btDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                            ?: throw NullPointerException()
                    if (checkValidDevice(btDevice)) {
                        // The contains check keeps a device reported by several rounds from being
                        // listed twice.
                        if (!devices.contains(btDevice)) {
                            devices.add(btDevice)
                            callback?.onDevicesListUpdated()
                        }
                        if (deviceAddressToAcoonect != null && deviceAddressToAcoonect == btDevice.address && isAutoConnectionEnabled) {
                            // Cleared before stopScanning so that the resulting DISCOVERY_FINISHED
                            // broadcast does not restart scanning for this address.
                            deviceAddressToAcoonect = null
                            stopScanning()
                            connect(btDevice)
                        }
                    }
                }
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    val btDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                            ?: throw NullPointerException()
                    BTLog.i("$TAG Bluetooth device bond state changed: ${btDevice.bondState}, ${btDevice.address}")
                    // Only the bonded state is acted on. Here pairing started by connect finishes,
                    // and connect is called again, this time on its bonded path.
                    if (btDevice.bondState == BluetoothDevice.BOND_BONDED) {
                        isBonding = false
                        if (deviceToConnect != null && deviceToConnect!!.address == btDevice.address) {
                            stopScanning()
                            connect(btDevice)
                        }
                    }
                }
            }
        }
    }

    init {
        registerReceiver()
    }

    /**
     * Receives this service as its listener, so connection results come back through onConnected
     * and onConnectionError.
     */
    private var connectionRequest: ConnectionRequest = ConnectionRequest(context, this)

    /**
     * Disable the bluetooth adapter
     */
    fun disable() {
        // When the adapter is already off, no disable is requested and onDisabled is reported at
        // once.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
            BluetoothAdapter.getDefaultAdapter().disable()
        } else {
            callback?.onDisabled()
        }
    }

    /**
     * Enable the bluetooth adapter
     */
    fun enable() {
        // When the adapter is already on, no enable is requested and onEnabled is reported at
        // once.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            BluetoothAdapter.getDefaultAdapter().enable()
        } else {
            callback?.onEnabled()
        }
    }

    /**
     * @see getBondedDevices()
     */
    fun clearDevices() {
        // Resets the list to the filtered bonded devices rather than to empty, so paired devices
        // stay visible before a scan finds anything.
        devices.clear()
        devices.addAll(getBondedDevices())
        callback?.onDevicesListUpdated()
    }

    /**
     * trigger bluetooth connection scanning
     */
    fun startScanning() {
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering) {
            // Discovery is already running, so the current round counts as the first. Two more
            // rounds follow, and onScanningStarted is reported directly.
            scanRetryCount = DEFAULT_RETRY_COUNT - 1
            callback?.onScanningStarted()
        } else {
            scanRetryCount -= 1
            val startDiscovery = BluetoothAdapter.getDefaultAdapter().startDiscovery()
            print(startDiscovery)
            BluetoothAdapter.getDefaultAdapter().startDiscovery()
        }
    }

    /**
     * Stop bluetooth scanning
     */
    fun stopScanning() {
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering) {
            // A count of zero makes the DISCOVERY_FINISHED broadcast from cancelDiscovery end
            // scanning instead of starting another round.
            scanRetryCount = 0
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery()
        } else {
            // No discovery is running, so no finished broadcast will come and the stop is reported
            // directly.
            isScannig = false
            callback?.onScanningStopped()
        }
    }

    /**
     * Stop current connecting process
     */
    fun stopConnecting() {
        // isConnecting is set only on the bonded path of connect. While a device is only pairing,
        // this reports onCancelled at once; otherwise the flag is picked up by the next connect
        // call.
        if (isConnecting) {
            isCancelled = true
        } else {
            callback?.onCancelled()
        }
    }

    /**
     * this method will call onDisconnected() method
     */
    fun disconnect() {
        BTLog.i("$TAG disconnecting")
        // Cleared first so that scan-finished handling no longer restarts scanning for an
        // auto-connect target.
        isAutoConnectionEnabled = false
        dataService?.run {
            close()
            // onDisconnected runs whether or not a data service exists, so listeners always get
            // the disconnect and the connection state is reset.
            onDisconnected()
        }?: onDisconnected()
    }

    /**
     * remove the pairing with all the devices except the mentioned devices
     *
     * @param devToExclude: Device which should not removed
     * @param devToDisconnect: Device which should not removed
     */
    fun removePairingExcept(devToExclude: String?, devToDisconnect: String?) {
        // Only devices that pass checkValidDevice are candidates. removeBond is called via
        // reflection, and only InvocationTargetException is caught.
        getBondedDevices()
                .filter {
                    it.address != devToExclude
                            && it.address != devToDisconnect
                            && it.bondState == BluetoothDevice.BOND_BONDED
                }
                .forEach {
                    try {
                        Class.forName("android.bluetooth.BluetoothDevice")
                                .getMethod("removeBond")
                                .invoke(it) as Boolean
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }
                }
    }

    /**
     * Connects to the paired device with the given address, or scans for it if it is not paired
     *
     * @param address: address of the device to connect
     */
    fun autoConnect(address: String) {
        isAutoConnectionEnabled = true
        // A bonded match connects at once. Otherwise the address is stored, and the ACTION_FOUND
        // handler connects when discovery reports it.
        val device: BluetoothDevice? = getBondedDevices().firstOrNull { it.address == address }
        if (device != null) {
            BTLog.i("$TAG auto connect connecting: $address")
            connect(device)
        } else {
            BTLog.i("$TAG auto connect device not paired: $address")
            deviceAddressToAcoonect = address
            startScanning()
        }
    }

    /**
     * Requests pairing through reflection on createBond. While the device still reports BOND_NONE,
     * it reposts itself every 500 ms, and each run calls createBond again. Completion is detected
     * by the bond broadcast, not here. A false result or any reflection failure ends the attempt
     * with PAIRING_ERROR.
     */
    inner class PairDeviceRunnable(val device: BluetoothDevice) : Runnable {
        override fun run() {
            try {
                if (
                        Class.forName("android.bluetooth.BluetoothDevice")
                                .getMethod("createBond")
                                .invoke(device) as Boolean
                ) {
                    if (device.bondState == BluetoothDevice.BOND_NONE) {
                        isBonding = true
                        Handler(Looper.getMainLooper()).postDelayed(this, 500)
                    }
                } else {
                    isBonding = false
                    throwError(BTConnectionError.PAIRING_ERROR)
                }
            } catch (e: ClassNotFoundException) {
                throwError(BTConnectionError.PAIRING_ERROR)
            } catch (e: NoSuchMethodException) {
                throwError(BTConnectionError.PAIRING_ERROR)
            } catch (e: IllegalAccessException) {
                throwError(BTConnectionError.PAIRING_ERROR)
            } catch (e: InvocationTargetException) {
                throwError(BTConnectionError.PAIRING_ERROR)
            }
        }
    }

    /**
     * Call this method to start connecting process
     *
     * @param device: selected Bluetooth Device instance
     */
    @Synchronized
    fun connect(device: BluetoothDevice) {
        // A pending cancel is consumed here, so a cancel requested during an attempt takes effect
        // when the retry or the post-pairing connect arrives.
        if (isCancelled) {
            isCancelled = false
            isConnecting = false
            connectRetry = DEFAULT_RETRY_COUNT
            callback?.onCancelled()
            return
        }
        // Discovery is stopped before connecting or pairing.
        stopScanning()
        deviceToConnect = device
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            // With three attempts, the counts before each attempt are 3, 2 and 1. After that,
            // onConnectionError sees 0 and reports the error.
            connectRetry--
            isConnecting = true
            BTLog.i("$TAG Connecting to device: ${device.address}")
            connectionRequest.connect(device)
        } else {
            isBonding = true
            // Pairing runs on the main looper, and the bond broadcast calls connect again once the
            // device is bonded.
            Handler(Looper.getMainLooper()).post(PairDeviceRunnable(device))
        }
    }

    /**
     * @return ArrayList of Bonded Devices
     * @see clearDevices()
     */
    fun getBondedDevices(): java.util.ArrayList<BluetoothDevice> {
        // Returns a new list each call, holding only the bonded devices that pass checkValidDevice
        // for this deviceType.
        val bondedDevices: List<BluetoothDevice> = BluetoothAdapter.getDefaultAdapter().bondedDevices.toList()
        val pairedDevices: java.util.ArrayList<BluetoothDevice> = java.util.ArrayList()
        for (device in bondedDevices) {
            if (checkValidDevice(device)) {
                pairedDevices.add(device)
            }
        }
        return pairedDevices
    }

    /**
     * Register receiver which listens all bluetooth action states
     */
    fun registerReceiver() {
        // The same receiver is registered once per action. A single unregisterReceiver call
        // removes all five registrations.
        context.registerReceiver(btcReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        context.registerReceiver(btcReceiver, IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
        context.registerReceiver(btcReceiver, IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        context.registerReceiver(btcReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
        context.registerReceiver(btcReceiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
    }

    /**
     * Unregister receiver which listens all bluetooth action states
     */
    fun unregisterReceiver() {
        // unregisterReceiver throws if the receiver is not registered, for example on a second
        // call, so failures are only logged.
        try {
            context.unregisterReceiver(btcReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set the device connection state changes callback functionality
     *
     * @param callback: IBtcConnectionServiceListener
     */
    fun setBtcConnectionServiceCallback(callback: IBtcConnectionServiceListener) {
        this.callback = callback
    }

    override fun onConnecting() {
    }

    /**
     * Resets the attempt state and keeps one BTDataService per service instance. On later
     * connections the new socket is set on the existing instance instead of creating another.
     */
    override fun onConnected(device: BluetoothDevice, socket: BluetoothSocket) {
        BTLog.i("$TAG connected to device : ${device.address}")
        deviceAddressToAcoonect = null
        deviceToConnect = null
        connectRetry = DEFAULT_RETRY_COUNT
        if (dataService == null) {
            dataService = BTDataService(socket)
        } else {
            dataService?.setBluetoothSocket(socket)
        }
        isConnecting = false
        dataService?.let { callback?.onConnected(device, it) }
    }

    /**
     * Retries while attempts remain. Before the last attempt (connectRetry 1) without auto
     * connection, the bond is removed through reflection, so that attempt can go through pairing
     * again.
     */
    override fun onConnectionError(error: BTConnectionError) {
        if (connectRetry > 0 && deviceToConnect != null) {
            if(connectRetry==1 && !isAutoConnectionEnabled) {
                BTLog.i("$TAG remove pairing : ${deviceToConnect?.address}")
                Class.forName("android.bluetooth.BluetoothDevice").getMethod("removeBond").let { method ->
                    deviceToConnect?.run { method.invoke(this) as Boolean }
                }
            }
            BTLog.i("$TAG retry connection : ${deviceToConnect?.address?:null}")
            deviceToConnect?.run { connect(this) }
        } else {
            throwError(error)
        }
    }

    /**
     * Resets the target and retry state, and also serves as the end step of disconnect.
     */
    override fun onDisconnected() {
        BTLog.i("$TAG disconnected")
        isConnecting = false
        connectRetry = DEFAULT_RETRY_COUNT
        deviceAddressToAcoonect = null
        deviceToConnect = null
        callback?.onDisconnected()
    }

}
