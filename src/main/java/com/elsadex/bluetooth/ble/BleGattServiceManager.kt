/*
 * Manages one GATT link to a peripheral and reports each stage to eventListener. connect() opens
 * the link with btleGattCallback, and the setup then runs in this order: a connected state posts
 * DiscoverServicesRunnable, onServicesDiscovered requires the INSTAX_PRINTER_SERVICE_FF service
 * with its OPRX_FF and OPTX_FF characteristics and enables notification on OPRX_FF, and
 * onDescriptorWrite reports onConnected once the MTU is known. If the MTU is not yet known, it
 * first requests one and lets GattConnectionNotifier decide 1500 ms later. The callbacks and the
 * public methods share bluetoothGatt, isConnected, retryCount, mtuSize and
 * isRetryConnectionEnabled. A failure status either posts a delayed retry or maps the status to a
 * BTConnectionError.
 */
package com.elsadex.bluetooth.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.util.Constants
import com.elsadex.bluetooth.util.logger.BTLog

import java.util.UUID

/**
 * Handles the connection, disconnection and communication with the peripheral.
 * @property eventListener to listen the communication related callbacks.
 */
class BleGattServiceManager(
    val context: Context,
    var eventListener: BleConnectionRequestListener
) {
    companion object {
        private const val TAG = "BleGattServiceManager,"
    }

    /**
     * Caps the retries in the error branch: with 3, three retries are posted before
     * onConnectionError is sent, and retryCount is then reset to 0.
     */
    val MAX_RETRY_COUNT = 3

    /**
     * Instance of bluetooth gatt for the request made.
     */
    var bluetoothGatt: BluetoothGatt? = null
    /**
     * Used for receiving the result of connect request and store as required for other purpose.
     */
    var deviceToConnect: BluetoothDevice? = null
        /**
         * Only connect() assigns it; the callbacks read its bond state to choose the lost-link
         * path.
         */
        private set

    /**
     * Instance to maintain the connection state of the request.
     */
    var isConnected = false

    /**
     * Configure whether automatic reconnection be retried or not.
     */
    var isRetryConnectionEnabled: Boolean = false

    /**
     * Used to count the retry connection to keep count until auto re connection can be attempted.
     */
    var retryCount: Int = 0

    /**
     * Zero means no MTU has been negotiated yet. It is set from onMtuChanged and reset to zero by
     * disconnect() and on each new connection.
     */
    var mtuSize: Int = 0

    /**
     * Passed to connectGatt in connect(). Later setup steps are posted to the main looper through
     * a Handler instead of running inside the callback.
     */
    private val btleGattCallback = object : BluetoothGattCallback() {

        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            BTLog.i(
                TAG + " onConnectionStateChange: " + "isConnected:" + isConnected + " , " +
                        "newState:" + newState + " status=" + status
            )
            // The status is checked before newState, so any non-success status takes the error
            // branch whatever the new state is.
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> {
                    when (newState) {
                        BluetoothProfile.STATE_CONNECTED -> {

                            BTLog.i(TAG + "  device requested:" + deviceToConnect?.address + " , " +
                                    "" + "device connected:" + gatt.device?.address)
                            // A fresh link starts with no retries and no MTU. Clearing the retry
                            // flag means a later failure on this link reports an error instead of
                            // reconnecting.
                            isConnected = true
                            retryCount = 0
                            mtuSize = 0
                            isRetryConnectionEnabled = false
                            eventListener.onDeviceConnectedToGhatt()
                            // Service discovery is deferred by posting DiscoverServicesRunnable
                            // for this gatt onto the main looper.
                            Handler(Looper.getMainLooper()).post(DiscoverServicesRunnable(gatt))
                        }
                        BluetoothProfile.STATE_CONNECTING -> {
                            eventListener.onConnecting()
                        }
                        BluetoothProfile.STATE_DISCONNECTED -> {
                            // A clean drop counts as a lost link only if the device was connected
                            // and the requested device is bonded. That path reports through
                            // sendConnectionLoseCallback and does not call onDisconnected; every
                            // other drop calls onDisconnected.
                            if (isConnected && deviceToConnect != null && deviceToConnect?.bondState == BluetoothDevice.BOND_BONDED) {
                                sendConnectionLoseCallback()
                                gatt.disconnect()
                                gatt.close()
                                bluetoothGatt = null
                                isConnected = false
                            } else {
                                // The gatt is closed and the field cleared, so the next connect()
                                // builds a new client.
                                gatt.close()
                                bluetoothGatt = null
                                isConnected = false
                                eventListener.onDisconnected()
                            }
                        }
                    }
                }
                else -> {
                    // 19: terminated by the peer, 8: connection timeout
                    if (status == 19 || status == 8) {
                        // For status 19 or 8 with a bonded device, the link is reported lost and
                        // torn down, and the return skips the retry logic.
                        if (deviceToConnect != null && deviceToConnect?.bondState == BluetoothDevice.BOND_BONDED) {
                            BTLog.i(TAG + " GATT_DISCONNECTED_BY_DEVICE")
                            sendConnectionLoseCallback()
                            // setNotification works through the bluetoothGatt field, not this gatt
                            // parameter, and does nothing once the field is null.
                            if (bluetoothGatt != null)
                                setNotification(false)
                            gatt.disconnect()
                            gatt.close()
                            bluetoothGatt = null
                            isConnected = false
                            return
                        }
                    }
                    BTLog.i(TAG + " is AutoConnect Enabled : " + isRetryConnectionEnabled + " Retry count=" + retryCount)
                    // The failed gatt is closed before any retry or report, so it is never reused.
                    gatt.close()
                    bluetoothGatt = null
                    isConnected = false
                    // Example: a failure with retryCount 2 raises it to 3 and retries; the next
                    // failure finds 3 < 3 false and reports an error.
                    if (isRetryConnectionEnabled && retryCount < MAX_RETRY_COUNT) {
                        retryCount++
                        BTLog.i(TAG + " retry connection : " + deviceToConnect?.address)
                        // RetryConnectRunnable gets this manager and runs after 1000 ms on the
                        // main looper.
                        Handler(Looper.getMainLooper()).postDelayed(RetryConnectRunnable(this@BleGattServiceManager), 1000)
                    } else {
                        retryCount = 0
                        eventListener.onConnectionError(
                            when (status) {
                                5 -> BTConnectionError.GATT_PAIRING_TIMEOUT
                                8 -> BTConnectionError.GATT_PAIRING_TIMEOUT
                                22 -> BTConnectionError.GATT_ISSUE_WITH_BOND
                                else -> BTConnectionError.GATT_ERROR
                            }
                        )
                    }
                }
            }
        }

        /**
         * Checks that the printer service and its RX/TX characteristics were discovered,
         * otherwise disconnects and reports an error.
         */
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // These record what was found. The link is kept only if all three end up non-null.
            var instaxPrinterService: UUID? = null
            var OPRXChara: UUID? = null
            var OPTXChara: UUID? = null
            // On a failed discovery the loop is skipped, so all three stay null and the check
            // below disconnects.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                /* We now have services and characteristics to work with */
                for (service in gatt.services) {
                    if (service.uuid == Constants.INSTAX_PRINTER_SERVICE_FF) {
                        BTLog.i("onServicesDiscovered: INSTAX_PRINTER_SERVICE_FF Discovered")
                        instaxPrinterService = service.uuid
                        for (characteristic in service.characteristics) {
                            when (characteristic.uuid) {
                                Constants.OPRX_FF -> {
                                    BTLog.i("onServicesDiscovered: OPRX_FF Discovered")
                                    OPRXChara = characteristic.uuid
                                    // Notification is enabled as soon as OPRX_FF is found, before
                                    // OPTX_FF may have been seen; the descriptor write is
                                    // confirmed in onDescriptorWrite.
                                    setNotification(true)
                                }
                                Constants.OPTX_FF -> {
                                    BTLog.i("onServicesDiscovered: OPTX_FF Discovered")
                                    OPTXChara = characteristic.uuid
                                }
                                else -> {
                                    BTLog.i("onServicesDiscovered: Unknown Chara ${characteristic.uuid} Discovered")
                                }
                            }
                        }
                    }
                }
            }
            // disconnect() itself calls onDisconnected, so the listener gets onDisconnected and
            // then onConnectionError.
            if (instaxPrinterService == null || OPRXChara == null || OPTXChara == null) {
                disconnect()
                eventListener.onConnectionError(BTConnectionError.GATT_ERROR)
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            /* Called once gatt tells us that a characteristic has changed its value. */
            if (characteristic.uuid == Constants.OPRX_FF) {
                // Only OPRX_FF changes are forwarded; empty values are logged and dropped.
                val value = characteristic.value
                if (value.isNotEmpty()) {
                    eventListener.onRead(value)
                } else {
                    BTLog.i("onCharacteristicChanged empty value")
                }
            }
        }

        // A successful write to any characteristic signals onReadyForWrite; a failed write sends
        // no callback.
        override fun onCharacteristicWrite(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                eventListener.onReadyForWrite()
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt?, descriptor: BluetoothGattDescriptor?, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            // This is null if the service or characteristic is missing. Together with the value
            // check, it lets only an enable-notification write on OPRX_FF pass, so the disable
            // writes from setNotification(false) fall through.
            val charaUUID = gatt?.getService(Constants.INSTAX_PRINTER_SERVICE_FF)?.getCharacteristic(Constants.OPRX_FF)?.uuid
            BTLog.i("onDescriptorWrite: " + descriptor?.uuid + ", " + descriptor?.value)
            if (charaUUID == descriptor?.characteristic?.uuid && BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE.contentEquals(descriptor?.value ?: byteArrayOf())
            ) {
                // onConnected is sent from here when an MTU is already known. Otherwise MTU 512 is
                // requested, and GattConnectionNotifier checks mtuSize 1500 ms later. onMtuChanged
                // never sends onConnected itself.
                if (mtuSize > 0) {
                    eventListener.onConnected(gatt!!.device, gatt, mtuSize)
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                } else {
                    gatt?.requestMtu(512)
                    Handler(Looper.getMainLooper()).postDelayed(GattConnectionNotifier(this@BleGattServiceManager, gatt), 1500)
                }
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
            super.onMtuChanged(gatt, mtu, status)
            BTLog.i("$TAG SUPPORTED MTU : $mtu")
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Example: an MTU of 512 stores 507. A failed negotiation leaves mtuSize at 0, so
                // GattConnectionNotifier reports GATT_ERROR.
                mtuSize = mtu - 5
                eventListener.onMtuSizeChanged()
            }
        }
    }

    /**
     * Sends two callbacks in this order, both with GATT_DISCONNECTED_BY_DEVICE.
     */
    private fun sendConnectionLoseCallback() {
        eventListener.onDataServiceError(BTConnectionError.GATT_DISCONNECTED_BY_DEVICE)
        eventListener.onConnectionError(BTConnectionError.GATT_DISCONNECTED_BY_DEVICE)
    }

    /**
     * Start GATT connection with the selected peripheral.
     * @param model to start connection sequence with the selected device.
     * @param isAutoConnectionEnabled will dictate automatic reconnection if set to true.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun connect(model: BluetoothDevice, isAutoConnectionEnabled: Boolean = false) {
        // The fields are set before connectGatt so that callbacks see the device and the retry
        // flag. The same flag is also passed as connectGatt's autoConnect argument. retryCount is
        // not reset here.
        deviceToConnect = model
        this.isRetryConnectionEnabled = isAutoConnectionEnabled
        bluetoothGatt = model.connectGatt(context, isAutoConnectionEnabled, btleGattCallback)
    }

    /**
     * Ensures GATT is disconnected from the peripheral and notifies the listener when complete.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun disconnect() {
        // Notification is disabled first, while bluetoothGatt is still set, because
        // setNotification does nothing after the field is nulled.
        setNotification(false)
        bluetoothGatt?.disconnect()
        bluetoothGatt?.close()
        mtuSize = 0
        bluetoothGatt = null
        isConnected = false
        retryCount = 0
        // Clearing the flag stops a later failure status from posting a retry. onDisconnected is
        // sent even if there was no gatt.
        isRetryConnectionEnabled = false
        eventListener.onDisconnected()
    }

    /**
     * Called to handle unexpected disconnection from the peripheral.
     */
    @SuppressLint("MissingPermission")
    fun onUnexpectedDisconnection() {
        // Only reports the loss; it does not close the gatt or change any state.
        sendConnectionLoseCallback()
    }

    /**
     * Method called to request the MTU to the BLE peripheral.
     */
    @SuppressLint("MissingPermission")
    fun requestMtu() {
        // Does nothing without a gatt; the result arrives in onMtuChanged.
        bluetoothGatt?.requestMtu(512)
    }

    /**
     * Change the app notified status on the Gatt.
     * @param isEnabled to receive future notification.
     */
    @SuppressLint("MissingPermission")
    fun setNotification(isEnabled: Boolean) {
        // Each step does nothing if the gatt, service, characteristic or descriptor is missing.
        // setCharacteristicNotification still runs when only the descriptor is missing.
        bluetoothGatt?.apply {
            getService(Constants.INSTAX_PRINTER_SERVICE_FF)?.apply {
                getCharacteristic(Constants.OPRX_FF)?.also {
                    setCharacteristicNotification(it, isEnabled)
                    it.getDescriptor(Constants.OPRX_DESC)?.also { descriptor ->
                        BTLog.i("setNotification: enabling notification on descriptor ${descriptor.uuid}")
                        descriptor.value =
                            if (isEnabled) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                        // An enable write is picked up in onDescriptorWrite, which continues the
                        // connection setup.
                        writeDescriptor(descriptor)
                    }
                }
            }
        }
    }
}
