/*
 * Shows a screen that scans for nearby Bluetooth cameras, lists them and lets the user connect to
 * one. onCreate builds two reusable error dialogs, puts a callback on the shared
 * ECBluetoothServiceClass, binds the list adapter, refreshes the status and starts a scan. After
 * that, service events drive updateConnectionStatus and updateList, which rebuild deviceList from
 * the service's device cache and redraw the rows. Each row's button text comes from the Camera
 * connected and verified flags, deviceToConnect and currentDeviceStatus. onDestroy clears the
 * callback and stops any scan that is still running.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.ble.BleDataService
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.databinding.ActivityEcbluetoothSettingsBinding
import com.elsadex.instaxbo19.databinding.FragmentBluetoothHelpBottomSheetListDialogBinding
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.Camera
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.bluetooth.adapter.BluetoothAdapter
import com.elsadex.instaxbo19.evocinema.ui.startup.ECBluetoothGuidanceActivity
import com.elsadex.instaxbo19.evocinema.utility.ApngAnimationHandler
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ECStringConstants
import com.elsadex.instaxbo19.util.ApngAnimationType
import com.elsadex.instaxbo19.util.ConnectionStatus
import com.elsadex.instaxbo19.util.StartupScreen
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECBluetoothSettingsActivity : ECBaseActivity() {
    internal val REQUEST_CODE = 101
    lateinit var binding: ActivityEcbluetoothSettingsBinding
    /**
     * Null until showDeviceList runs, so the adapter?. calls before that do nothing; onDisabled
     * replaces it with a new adapter over the same deviceList.
     */
    private var adapter: BluetoothAdapter<BluetoothDevice>? = null
    /**
     * Built once in onCreate and kept for onError, which shows it after a pairing timeout.
     */
    private var pairingDialog: Dialog? = null
    private var connectionErrorDialog: Dialog? = null
    /**
     * Set by the scan-started, scan-stopped and Bluetooth-disabled callbacks; onDestroy reads it
     * to decide whether a scan must be stopped.
     */
    private var isScanning = false
    /**
     * Row state for deviceToConnect: a tap sets CONNECTING, initialization sets CONNECTED, and a
     * disconnect or Bluetooth turning off sets NOT_CONNECTED.
     */
    internal var currentDeviceStatus = ConnectionStatus.NOT_CONNECTED
    /**
     * The adapter holds this same list instance, so updateList clears and refills it in place
     * rather than replacing it.
     */
    var deviceList = ArrayList<BluetoothDevice>()
    /**
     * The device the user last tapped; only its row uses currentDeviceStatus and the service's
     * isConnecting flag.
     */
    internal var deviceToConnect: BluetoothDevice? = null
    /**
     * Reads the system adapter state on every call, so each refresh sees the current on/off state
     * with no cached value.
     */
    private fun isBluetoothEnabled(): Boolean {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        return bluetoothAdapter.isEnabled
    }

    /**
     * Opened by the turn-on prompt to reach system Bluetooth settings; only a RESULT_OK return
     * triggers a status refresh, and any other result is ignored.
     */
    internal val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == RESULT_OK) {
                updateConnectionStatus()
            }
        }

    private fun registerConnectionCallback() {
        // The service holds one callback, so this replaces whatever was registered before;
        // onDestroy sets it back to null.
        ECBluetoothServiceClass.shared.connectionCallBack = (object : ECBluetoothServiceClass.BluetoothConnectionCallback {
            override fun onConnected(device: BluetoothDevice, dataService: BleDataService, connectedDevice: Pair<String, String>) {
                updateConnectionStatus()
                // Outside the TOP startup screen, a connection moves on to the guidance screen,
                // and finishAffinity closes this activity and the ones below it in the task; on
                // TOP the screen stays open.
                if (StartupScreen.current != StartupScreen.TOP) {
                    runOnUiThread {
                        ECBluetoothGuidanceActivity.start(this@ECBluetoothSettingsActivity, true)
                        finishAffinity()
                    }
                }
            }

            override fun onInitializeCompleted(deviceId: String) {
                // Any exception from the status update or list refresh is swallowed here, so the
                // callback never throws back into the service.
                try {
                    currentDeviceStatus = ConnectionStatus.CONNECTED
                    updateConnectionStatus()
                    runOnUiThread {
                        adapter?.notifyDataSetChanged()
                    }
                } catch (exception: Exception) {
                }
            }

            override fun onScanningStarted() {
                runOnUiThread {
                    val binding = binding
                    isScanning = true
                    binding.btnSearchFor.disableWithAlpha(0.2f)
                    // A visible turn-on panel means Bluetooth is off, so the list and the
                    // empty-state panel stay hidden during a scan.
                    if (binding.clTurnOnBluetooth.visibility == View.VISIBLE) {
                        binding.clNoDeviceFound.hide()
                        binding.rvAvailableDevices.hide()
                    } else {
                        binding.rvAvailableDevices.show()
                        binding.searchingIndicator.show()
                        binding.clNoDeviceFound.hide()
                    }
                }
            }

            override fun onScanningStopped() {
                isScanning = false
                binding.btnSearchFor.enable()
                runOnUiThread {
                    val binding = binding
                    binding.searchingIndicator.hide()
                    // The result view is picked from deviceList as it stands when the scan stops:
                    // an empty list shows the no-device panel, otherwise the list.
                    if (deviceList.size == 0) {
                        binding.rvAvailableDevices.gone()
                        binding.clNoDeviceFound.show()
                    } else {
                        binding.clNoDeviceFound.hide()
                        binding.rvAvailableDevices.show()
                    }
                }
            }

            // Turning Bluetooth on refreshes the status and starts a new scan at once.
            override fun onEnabled() {
                updateConnectionStatus()
                searchDevice()
            }

            override fun onDevicesListUpdated() {
                updateList()
            }

            override fun onDisconnected() {
                runOnUiThread {
                    // The flags are cleared first, so updateConnectionStatus falls back to the
                    // placeholder name.
                    Camera.isConnected = false
                    Camera.isVerified = false
                    updateConnectionStatus()
                    currentDeviceStatus = ConnectionStatus.NOT_CONNECTED
                    binding.txtConnectedDevice.text = DEVICE_NAME_PLACEHOLDER
                    updateList()
                }
            }

            override fun onDisabled() {
                runOnUiThread {
                    isScanning = false
                    // Stops the scan and empties the service's device cache, so devices seen
                    // before Bluetooth went off are not listed again.
                    ECBluetoothServiceClass.shared.bleConnectionService.stopScanning()
                    binding.btnSearchFor.disableWithAlpha(0.2f)
                    ECBluetoothServiceClass
                        .shared
                        .bleConnectionService
                        .devices
                        .clear()
                    updateConnectionStatus()
                    showDeviceList()
                }
            }

            override fun onCancelled() {
            }

            override fun onError(error: BTConnectionError) {
                runOnUiThread {
                    when (error) {
                        BTConnectionError.GATT_PAIRING_TIMEOUT -> {
                            // Each branch shows its dialog only when neither dialog is already
                            // showing, so at most one of the two is on screen.
                            if (pairingDialog?.isShowing != true &&
                                connectionErrorDialog?.isShowing != true
                            ) {
                                pairingDialog?.show()
                            }
                            // Restarts the scan with an emptied cache, so the list starts fresh
                            // after the failure.
                            resetDeviceList()
                        }

                        BTConnectionError.REQUESTED_DEVICE_NOT_PAIRED,
                        BTConnectionError.GATT_DISCONNECTED_BY_DEVICE,
                        BTConnectionError.GATT_ERROR,
                        -> {
                            if (connectionErrorDialog?.isShowing != true &&
                                pairingDialog?.isShowing != true
                            ) {
                                connectionErrorDialog?.show()
                            }
                            resetDeviceList()
                        }

                        else -> {}
                    }
                }
                // Logging runs on the calling thread, outside the UI block, for every error,
                // including those that show no dialog. For example, GATT_ERROR logs "1010".
                when (error) {
                    BTConnectionError.GATT_PAIRING_TIMEOUT ->
                        InstaxAnalytics.shared.logBtConnectFailure("1009")
                    BTConnectionError.REQUESTED_DEVICE_NOT_PAIRED ->
                        InstaxAnalytics.shared.logBtConnectFailure("1003")
                    else ->
                        InstaxAnalytics.shared.logBtConnectFailure("1010")
                }
            }
        })
    }

    /**
     * Starts a scan, then empties the cached devices and redraws, so the list stays empty until
     * new results arrive through onDevicesListUpdated.
     */
    private fun resetDeviceList() {
        searchDevice()
        ECBluetoothServiceClass.shared.bleConnectionService.devices.clear()
        updateList()
    }

    internal fun searchDevice() {
        ECBluetoothServiceClass.shared.startScanning()
    }

    private fun setClickListeners(binding: ActivityEcbluetoothSettingsBinding) {
        binding.btnClose.setSafeOnClickListener { finish() }
        binding.btnSearchFor.setSafeOnClickListener {
            searchDevice()
        }
        // The settings screen opens only if some activity resolves the intent; otherwise the tap
        // does nothing.
        binding.txtBtSettingsTurnOnPrompt.setSafeOnClickListener {
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            if (intent.resolveActivity(packageManager) != null) {
                resultLauncher.launch(intent)
            }
        }
        binding.helpBlock.setSafeOnClickListener {
            showBluetoothHelpDialog().show()
        }
    }

    /**
     * Builds a new bottom sheet on every call; the caller must show it.
     */
    internal fun showBluetoothHelpDialog(): BottomSheetDialog {
        val dialog =
            BottomSheetDialog(
                this,
                R.style.BottomSheetDialogTheme,
            )
        val binding =
            FragmentBluetoothHelpBottomSheetListDialogBinding
                .inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        binding.cancelButton.setSafeOnClickListener {
            dialog.dismiss()
        }
        // Help opens the product support page in the browser.
        binding.btnHelp.setSafeOnClickListener {
            OpenLinkClickListener(this).invoke(it)
        }
        // window can be null, in which case the navigation bar colour is left unchanged.
        dialog.window?.navigationBarColor =
            ContextCompat.getColor(
                this,
                R.color.instax_ec_white,
            )
        return dialog
    }

    private fun showDeviceList() {
        adapter =
            BluetoothAdapter(
                deviceList,
                R.layout.item_ec_bluetooth_device,
                object : BluetoothAdapter.BaseAdapterCallback<BluetoothDevice> {
                    @SuppressLint("MissingPermission")
                    override fun onBindModel(
                        itemView: View,
                        model: BluetoothDevice,
                        position: Int,
                    ) {
                        val txtDeviceName = itemView.findViewById<TextView>(R.id.txt_device_name)
                        val txtConnect = itemView.findViewById<TextView>(R.id.txt_connect)
                        // updateList admits only devices with a non-empty name, so name is present
                        // here. The "(ANDROID)" and "(BLE)" markers and all whitespace are
                        // removed.
                        val deviceName =
                            model.name
                                .replace("(ANDROID)", "")
                                .replace("(BLE)", "")
                                .replace("\\s".toRegex(), "")
                        // Hide characters 9 to 12 of the shown device name
                        val maskedDeviceName = StringBuilder(deviceName)
                        // Indices are zero-based, and the range is empty for names of 9 characters
                        // or fewer. An 11-character name has lastIndex 10, so indices 9 and 10
                        // become '*'. A 20-character name has indices 9 to 12 masked.
                        for (i in 9..maskedDeviceName.lastIndex.coerceAtMost(12)) {
                            maskedDeviceName.setCharAt(i, '*')
                        }
                        txtDeviceName.text = maskedDeviceName.toString()
                        txtConnect.isEnabled = true
                        // Order matters: the connected camera's row wins, then the pending
                        // device's row, and every other row shows the plain connect text.
                        when {
                            (
                                Camera.isConnected &&
                                    model.address == Camera.connectedDevice?.second
                            ) -> {
                                txtConnect.text =
                                    if (Camera.isVerified) {
                                        getString(R.string.hover_over_connected_title)
                                    } else {
                                        getString(R.string.connect_title)
                                    }
                            }

                            deviceToConnect?.address == model.address -> {
                                if (ECBluetoothServiceClass
                                        .shared
                                        .bleConnectionService.isConnecting
                                ) {
                                    // While a connection is in progress, the pending device's row
                                    // shows the connecting text and is disabled.
                                    txtConnect.isEnabled = false
                                    txtConnect.text =
                                        getString(
                                            R.string.hover_over_connecting_title,
                                        )
                                } else when (currentDeviceStatus) {
                                    ConnectionStatus.NOT_CONNECTED ->
                                        txtConnect.text =
                                            getString(R.string.connect_title)

                                    ConnectionStatus.CONNECTING -> {
                                        txtConnect.isEnabled = false
                                        txtConnect.text =
                                            getString(
                                                R.string.hover_over_connecting_title,
                                            )
                                    }

                                    ConnectionStatus.CONNECTED ->
                                        txtConnect.text =
                                            getString(
                                                R.string.hover_over_connected_title,
                                            )

                                    else -> {}
                                }
                            }

                            else -> {
                                txtConnect.text =
                                    getString(R.string.connect_title)
                            }
                        }

                        // The 1500 argument is passed to the project's setSafeOnClickListener.
                        txtConnect.setSafeOnClickListener(1500) {
                            // Tapping the verified, connected camera only redraws the list; it
                            // does not reconnect.
                            if (Camera.isVerified && Camera.connectedDevice?.second == model.address) {
                                updateList()
                            } else {
                                // Any existing connection is dropped before connecting to the
                                // tapped device.
                                if (ECBluetoothServiceClass.shared.bleConnectionService.isDeviceConnected()) {
                                    ECBluetoothServiceClass.shared.disconnect(Cause.APP_DISCONNECT)
                                    updateList()
                                }
                                deviceToConnect = model
                                // The status and pending device are set before connect is called,
                                // so the redraw already shows the row as connecting.
                                currentDeviceStatus = ConnectionStatus.CONNECTING
                                updateList()
                                // The service bonds an unbonded device while it connects.
                                ECBluetoothServiceClass.shared.connect(model, false)
                            }
                        }
                    }

                    override fun onClickedAt(position: Int) {
                    }
                },
            )
        // The adapter is attached here; updateList then fills deviceList from the current cache.
        binding.rvAvailableDevices.layoutManager = LinearLayoutManager(this)
        binding.rvAvailableDevices.adapter = adapter
        updateList()
    }

    private fun showTurnOnBluetooth() {
        binding.clTurnOnBluetooth.show()
        binding.txtBtSettingsTurnOnPrompt.text = getString(R.string.enable_bluetooth_text)
        // Assigning paintFlags replaces every existing paint flag with underline alone.
        binding.txtBtSettingsTurnOnPrompt.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    private fun startLoaderAnimation() {
        ApngAnimationHandler
            .startApngAnimation(
                this,
                ApngAnimationType.BLE_SEARCH_LOADER,
                binding.searchingIndicator,
            )
    }

    /**
     * Works out the connected-device label, resets the connection state when Bluetooth is off,
     * switches between the list and the turn-on panel, then rebuilds the list. It is called from
     * callbacks on any thread, so the view changes are posted to the UI thread.
     */
    private fun updateConnectionStatus() {
        val isBluetoothEnabled = isBluetoothEnabled()
        val connectedDeviceName =
            when {
                Camera.isVerified && isBluetoothEnabled -> {
                    // The label shows only for a verified camera with Bluetooth on. For example,
                    // deviceId "FI041-1234" becomes "INSTAX-1234", and on a Chinese camera
                    // "INSTAX-CN-1234", since every hyphen is replaced. An empty result, or a null
                    // id, gives the placeholder.
                    Camera.instaxInfo?.deviceId?.let { deviceId ->
                        deviceId.replace("FI041", "INSTAX").takeIf { it.isNotEmpty() }?.let {
                            if (ECBluetoothServiceClass.shared.isChineseCamera) {
                                it.replace("-", "-CN-")
                            } else {
                                it
                            }
                        }
                    } ?: DEVICE_NAME_PLACEHOLDER
                }

                else -> {
                    DEVICE_NAME_PLACEHOLDER
                }
            }
        // With Bluetooth off, the Camera flags and row status reset, so no row keeps a connected
        // or connecting state.
        if (!isBluetoothEnabled) {
            Camera.isConnected = false
            Camera.isVerified = false
            currentDeviceStatus = ConnectionStatus.NOT_CONNECTED
        }
        runOnUiThread {
            val binding = binding
            binding.txtConnectedDevice.text = connectedDeviceName
            binding.clNoDeviceFound.hide()
            if (isBluetoothEnabled) {
                binding.clTurnOnBluetooth.gone()
                binding.rvAvailableDevices.show()
            } else {
                binding.btnSearchFor.disableWithAlpha(0.2f)
                binding.searchingIndicator.gone()
                showTurnOnBluetooth()
            }
        }
        updateList()
    }

    @SuppressLint("MissingPermission")
    fun updateList() {
        runOnUiThread {
            deviceList.clear()
            if (isBluetoothEnabled()) {
                deviceList.addAll(
                    ECBluetoothServiceClass.shared.bleConnectionService.devices.filter { it.name.isNullOrEmpty().not() },
                )
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcbluetoothSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.parentView.setBackgroundColor(Color.TRANSPARENT)
        // Both dialogs are created once here and kept; onError shows them when the matching errors
        // occur.
        pairingDialog =
            ECDialogUtil().showCustomDialog(
                this,
                message =
                    ECStringConstants.getErrorString(
                        this,
                        InstaxServiceStatus.OPERATION_TIMEOUT,
                        ResultCode.UNKNOWN,
                    ),
                positiveText = getString(R.string.okay_title),
                positiveCallback = {},
            )
        connectionErrorDialog =
            ECDialogUtil().showCustomDialog(
                this,
                message =
                    ECStringConstants.getErrorString(
                        this,
                        InstaxServiceStatus.CONNECTION_LOSE,
                        ResultCode.UNKNOWN,
                    ),
                positiveText = getString(R.string.okay_title),
                positiveCallback = {},
            )
        // The callback is registered before the first scan, and the adapter exists before
        // updateConnectionStatus redraws the list.
        setClickListeners(binding)
        registerConnectionCallback()
        showDeviceList()
        startLoaderAnimation()
        updateConnectionStatus()
        searchDevice()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callback stops service events from reaching this finished activity and its
        // views.
        ECBluetoothServiceClass.shared.connectionCallBack = null
        // A scan is stopped only if the callbacks last reported one running.
        if (isScanning) {
            ECBluetoothServiceClass.shared.bleConnectionService.stopScanning()
        }
    }

    companion object {
        /**
         * Shown in the connected-device field whenever no verified camera name is available.
         */
        const val DEVICE_NAME_PLACEHOLDER = "---"
        /**
         * Starts the screen from any Context; no extras are needed.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ECBluetoothSettingsActivity::class.java))
        }
    }
}
