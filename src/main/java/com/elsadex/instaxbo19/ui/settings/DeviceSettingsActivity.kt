/*
 * Runs a Bluetooth device-selection screen. It lists the devices held by
 * InstaxApplication.btcService, lets the user connect to or disconnect from a row, and reflects
 * connection state in a label, a searching indicator, the search button and a camera icon. The
 * activity registers itself as the service's listener in onCreate, so scanning, connection and
 * error callbacks arrive here and update currentDeviceStatus, deviceToConnect and the shared
 * device list behind the adapter. After a connection, it initialises the camera through
 * InstaxBo19Service and then fetches the camera log, at most once a day per device unless a
 * preference forces it, writing it to a file, the database and analytics. Counters in logCounts
 * grow during the visit and are reported once when the screen is left by cancel or back.
 */
package com.elsadex.instaxbo19.ui.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.BTDataService
import com.elsadex.bluetooth.IBtcConnectionServiceListener
import com.elsadex.bluetooth.IInstaxCameraLogCallback
import com.elsadex.bluetooth.IInstaxServiceObjectCallback
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.DateLogInfo
import com.elsadex.bluetooth.models.FilterLogInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.SubTotalLogInfo
import com.elsadex.bluetooth.models.SubTotalLogInfoBo19
import com.elsadex.bluetooth.task.InstaxInfoTask
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.CameraLogFilterType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.ConnectMode
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.PreviousScreen
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.api.util.CameraLogAnalyticsHelper
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.databinding.ActivityDeviceSettingsBinding
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.ui.BaseActivity
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.ConnectionStatus
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StorageManager
import com.elsadex.instaxbo19.util.extensions.DateExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.logGA4.GA4LogEventUtil
import java.io.IOException
import java.util.Date
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import org.json.JSONArray

class DeviceSettingsActivity : BaseActivity(), IBtcConnectionServiceListener {
    val TAG = "DeviceSettingsActivity,"
    /**
     * Built in onCreate over the service's own devices list, so adding to that list and calling
     * notifyDataSetChanged is what makes a row appear; every call site uses ?. because it is null
     * before then.
     */
    var adapter : BaseAdapter<BluetoothDevice> ?= null
    /**
     * Set to the row the user last tapped; its row label follows currentDeviceStatus, and
     * onCancelled reconnects to it.
     */
    var deviceToConnect : BluetoothDevice?= null
    /**
     * True from a user-started search until onConnected; while true, onScanningStarted keeps the
     * indicator visible even when a device is already connected.
     */
    private var isSearchClicked = false
    private lateinit var binding: ActivityDeviceSettingsBinding
    /**
     * Describes only deviceToConnect's row: CONNECTING on tap, CONNECTED in onConnected,
     * NOT_CONNECTED after a disconnect, an error, or Bluetooth going off.
     */
    var currentDeviceStatus = ConnectionStatus.NOT_CONNECTED
    private val FAIL_TO_CONNECT = "FAIL_TO_CONNECT"
    /**
     * Overwritten in onCreate from the launching intent and sent with the settings event.
     */
    private var previousScreen = PreviousScreen.OTHERS.value

    /**
     * Each holds an "A..B.." code built by favoriteFilter from the subtotal log; all three stay
     * null until a subtotal log arrives and are passed to logCameraFilter.
     */
    var favorite1Filter: String? = null
    var favorite2Filter: String? = null
    var favorite3Filter: String? = null

    /**
     * Counters addressed by these exact string keys; incrementCount and clearCount write by key,
     * so a key spelled differently creates an entry that logBluetoothSettingEvents never reads.
     */
    val logCounts = mutableMapOf(
        "SEARCH_COUNT" to 0,
        "SEARCH_FOUND_COUNT" to 0,
        "SEARCH_TIMEOUT_COUNT" to 0,
        "CONNECT_ATTEMPT_COUNT" to 0,
        "CONNECT_SUCCESS_COUNT" to 0,
        "CONNECT_FAILURE_COUNT" to 0,
        "DISCONNECT_COUNT" to 0,
        "VIEW_HELP_COUNT" to 0,
        "VIEW_FAQ_COUNT" to 0
    )

    /**
     * Sends every counter in one analytics event; called from the cancel button and onBackPressed,
     * and a missing key is reported as 0.
     */
    private fun logBluetoothSettingEvents(){
        // The found count is taken from the current device list at logging time
        logCounts["SEARCH_FOUND_COUNT"] = InstaxApplication.btcService.devices.size

        InstaxAnalytics.shared.logBTSettings(
            previousScreen,
            logCounts["SEARCH_COUNT"]?:0,
            logCounts["SEARCH_FOUND_COUNT"]?:0,
            logCounts["SEARCH_TIMEOUT_COUNT"]?:0,
            logCounts["CONNECT_ATTEMPT_COUNT"]?:0,
            logCounts["CONNECT_SUCCESS_COUNT"]?:0,
            logCounts["CONNECT_FAILURE_COUNT"]?:0,
            logCounts["DISCONNECT_COUNT"]?:0,
            logCounts["VIEW_HELP_COUNT"]?:0,
            logCounts["VIEW_FAQ_COUNT"]?:0
        )
    }

    /**
     * getOrDefault lets an unknown key start from 0; for example, a help screen reporting 3 FAQ
     * visits takes VIEW_FAQ_COUNT from 0 to 3 in one call.
     */
    private fun incrementCount(option: String, count: Int = 1) {
        logCounts[option] = logCounts.getOrDefault(option, 0) + count
    }
    private fun clearCount(option: String) {
        logCounts[option] = 0
    }

    /**
     * Glide shows the static placeholder until the animated drawable loads; showing and hiding the
     * indicator is done elsewhere.
     */
    private fun animateGifUi() {
        Glide.with(this)
            .load(R.drawable.loader_rotate_anim)
            .placeholder(R.drawable.ic_loading_rotate)
            .into(binding.searchingIndicator)
    }

    /**
     * REQUEST is the code a caller receives in its own onActivityResult; BT_HELP_REQUEST is
     * matched by this activity's onActivityResult.
     */
    companion object {
        const val REQUEST = 1002
        val BT_HELP_REQUEST = 1003

        /**
         * The previous screen travels as its string value under the PREVIOUS_SCREEN extra, which
         * onCreate reads back.
         */
        fun startForResult(context: Activity, previousScreen : PreviousScreen = PreviousScreen.OTHERS) {
            val intent = Intent(context, DeviceSettingsActivity::class.java)
            intent.putExtra(Parameters.PREVIOUS_SCREEN.paramName, previousScreen.value)
            context.startActivityForResult(intent, REQUEST)
        }
    }

    /**
     * The listener is registered before the adapter and list are built, and the first scan starts
     * only after the adapter exists, so early callbacks have rows to rebind.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.DEVICE_SETTINGS_ACTIVITY)
        binding = ActivityDeviceSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        binding.root.applyEdgeToEdgePadding()

        previousScreen = intent.getStringExtra(Parameters.PREVIOUS_SCREEN.paramName).toString()

        InstaxApplication.btcService.setBtcConnectionServiceCallback(this)
        animateGifUi()

        adapter = BaseAdapter(
            InstaxApplication.btcService.devices,
            R.layout.list_item,
            object : BaseAdapter.BaseAdapterCallback<BluetoothDevice> {
                override fun onBindModel(
                    itemView: View,
                    model: BluetoothDevice,
                    position: Int
                ) {
                    val txtDeviceName = itemView.findViewById<TextView>(R.id.deviceName)
                    val btnAction = itemView.findViewById<Button>(R.id.btnAction)
                    val deviceName = model.name
                    // A null or empty name falls back to the MAC address; otherwise the
                    // "(ANDROID)" suffix is stripped, so "CAM(ANDROID)" shows as "CAM".
                    val deviceDisplayname = when {
                        deviceName == null || deviceName == "" -> {
                            model.address
                        }
                        else -> deviceName.replace("(ANDROID)", "")
                    }

                    txtDeviceName.text = deviceDisplayname
                    btnAction.isEnabled = true
                    // Label priority: the globally connected device always gets
                    // lb_81_crn_csm_0009; the tapped device follows currentDeviceStatus; every
                    // other row gets wh_01_dvc_map_0012. In CONNECTING the button is disabled so
                    // repeated taps are ignored.
                    if(InstaxApplication.isConnected == true && model.address == InstaxApplication.connectedDevice?.second) {
                        btnAction.text = this@DeviceSettingsActivity.getString(R.string.lb_81_crn_csm_0009)
                    } else if(deviceToConnect?.address == model.address) {
                        when(currentDeviceStatus) {
                            ConnectionStatus.NOT_CONNECTED -> {
                                btnAction.text = this@DeviceSettingsActivity.getString(R.string.wh_01_dvc_map_0012)
                            }
                            ConnectionStatus.CONNECTING -> {
                                btnAction.isEnabled = false
                                btnAction.text = this@DeviceSettingsActivity.getString(R.string.lb_81_crn_csm_0007)
                            }
                            ConnectionStatus.CONNECTED -> {
                                btnAction.text = this@DeviceSettingsActivity.getString(R.string.lb_81_crn_csm_0009)
                            }
                            else -> { }
                        }
                    } else {
                        btnAction.text = this@DeviceSettingsActivity.getString(R.string.wh_01_dvc_map_0012)
                    }

                    // The action is chosen by comparing the button's current text with the two
                    // labels, so it depends on the labels set just above. deviceToConnect is set
                    // before branching, so a disconnect tap also marks this row.
                    btnAction.setOnClickListener {
                        deviceToConnect = model
                        if (btnAction.text == this@DeviceSettingsActivity.getString(R.string.wh_01_dvc_map_0012)) {
                            incrementCount("CONNECT_ATTEMPT_COUNT")
                            currentDeviceStatus = ConnectionStatus.CONNECTING
                            // If a connection is already in progress, this tap only stops it;
                            // onCancelled, when it arrives, connects deviceToConnect, which now
                            // holds this row's device.
                            if (InstaxApplication.btcService.isConnecting) {
                                BTLog.i("${TAG}, Request for stop connection issued")
                                InstaxApplication.btcService.stopConnecting()
                            } else {
                                BTLog.i("${TAG}, Request for connection started : ${model.address}")
                                InstaxApplication.btcService.connect(model)
                            }
                        }
                        else if (btnAction.text == this@DeviceSettingsActivity.getString(R.string.lb_81_crn_csm_0009)) {
                            BTLog.i("${TAG}, Request for disconnection started : ${model.address}")
                            InstaxApplication.btcService.disconnect()
                            InstaxAnalytics.shared.logBtDisconnect(Cause.APP_DISCONNECT)
                        }
                        // Any tap switches the connection mode to MANUAL, and the rebind makes the
                        // CONNECTING label and disabled button appear at once.
                        InstaxApplication.currentConnectionMode = ConnectMode.MANUAL
                        adapter?.notifyDataSetChanged()
                    }
                }

                override fun onClickedAt(position: Int) { }
            }
        )

        binding.deviceList.layoutManager = LinearLayoutManager(this)
        binding.deviceList.adapter = adapter

        updateConnectionStatus()

        // Cancel stops scanning and logs before finishing; leaving with back logs through
        // onBackPressed instead.
        binding.btnCancel.setOnClickListener {
            InstaxApplication.btcService.stopScanning()
            logBluetoothSettingEvents()
            finish()
        }
        // SEARCH_COUNT rises when the dialog is shown, before the user answers it; what follows is
        // left to DismissAndSearchLambda.
        binding.btnSearch.setOnClickListener {
            incrementCount("SEARCH_COUNT")
            DialogHelper.showBluetoothConnectionErrorPopUp(
                this
                , R.string.wh_01_dvc_map_0008
                , R.string.wh_01_dvc_map_0023
                , onButtonClick = DismissAndSearchLambda(this)).show()
        }
        // This view is enabled only while Bluetooth is off, as set by updateConnectionStatus. On
        // API 33 and above it asks through the system enable intent; below that it calls the
        // service's enable directly.
        binding.txtContent.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value
                )
            } else {
                InstaxApplication.btcService.enable()
            }
        }
        // Both hint views share one handler; avoidMultipleClick(1000) filters repeated taps before
        // the help screen opens and VIEW_HELP_COUNT rises.
        listOf(binding.hintIcon, binding.hintText).forEach { view ->
            view.setOnClickListener {
                if (avoidMultipleClick(1000)) {
                    runOnUiThread {
                        incrementCount("VIEW_HELP_COUNT")
                        BtConnectionHelpActivity.start(this, BT_HELP_REQUEST)
                    }
                }
            }
        }
        // With Bluetooth on, scanning starts at once. If a device is already connected, it is
        // taken from the bonded list by matching its address against connectedDevice.second, and
        // added only if absent, so its row is listed without waiting on the scan.
        if(BluetoothAdapter.getDefaultAdapter().isEnabled) {
            searchDevice()
            if(InstaxApplication.isConnected) {
                InstaxApplication.btcService.getBondedDevices().forEach {
                    pairedDevice ->
                    if(pairedDevice.address == InstaxApplication.connectedDevice?.second) {
                        if(!InstaxApplication.btcService.devices.contains(pairedDevice)) {
                            InstaxApplication.btcService.devices.add(pairedDevice)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * The help screen reports how many FAQ pages it opened; with no data or no extra, 0 is added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BT_HELP_REQUEST) {
            if (resultCode == BtConnectionHelpActivity.RESULT_OK) {
                incrementCount("VIEW_FAQ_COUNT", data?.getIntExtra(BtConnectionHelpActivity.FAQVISITCOUNT, 0) ?: 0)
            }
        }
    }

    /**
     * Counters are logged after super.onBackPressed, so the event is still sent as the screen
     * closes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        logBluetoothSettingEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Order matters: isSearchClicked is set before the status refresh and scan, so
     * onScanningStarted keeps the indicator visible even when connected. Pairings and the list are
     * cleared before scanning, so the list only holds results from this search.
     */
    internal fun startBluetoothDeviceSearch() {
        BTLog.i("${TAG}, search button clicked")

        isSearchClicked = true
        updateConnectionStatus()
        // remove pairings other than the last connected device and the device to connect
        InstaxApplication.btcService.removePairingExcept(InstaxPreferences.shared.lastConnectedDevice?.second, deviceToConnect?.address)
        InstaxApplication.btcService.clearDevices()
        searchDevice()
        binding.searchingIndicator.show()
        binding.btnSearch.disable()
        // Log the number of devices found after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            InstaxAnalytics.shared.logBtSearch(InstaxApplication.btcService.devices.size)
        }, 1000)
    }

    /**
     * Bluetooth turning on refreshes the prompt and list visibility, then restarts scanning.
     */
    override fun onEnabled() {
        updateConnectionStatus()
        searchDevice()
    }

    override fun onDisabled() {
        updateConnectionStatus()
    }
    /**
     * CONNECTING hides the indicator and enables search; connected without a user search does the
     * same; every other case, including a user search while connected, shows the indicator and
     * disables search.
     */
    override fun onScanningStarted() {
        runOnUiThread {
            if(currentDeviceStatus == ConnectionStatus.CONNECTING) {
                binding.searchingIndicator.hide()
                binding.btnSearch.enable()
            } else if(!isSearchClicked && currentDeviceStatus == ConnectionStatus.CONNECTED) {
                binding.searchingIndicator.hide()
                binding.btnSearch.enable()
            } else {
                binding.searchingIndicator.show()
                binding.btnSearch.disable()
            }
        }
    }

    /**
     * A timeout is counted only when the scan ended with an empty list while the adapter is still
     * on, so a scan stopped by Bluetooth going off is not counted.
     */
    override fun onScanningStopped() {
        runOnUiThread {
            binding.searchingIndicator.hide()
            updateSearchBtn(true)
        }
        if(InstaxApplication.btcService.devices.isEmpty() && BluetoothAdapter.getDefaultAdapter().isEnabled) {
            incrementCount("SEARCH_TIMEOUT_COUNT")
        }
    }

    /**
     * Rebinds rows to the shared list the service just changed and resets the found counter.
     */
    override fun onDevicesListUpdated() {
        adapter?.notifyDataSetChanged()
        clearCount("SEARCH_FOUND_COUNT")
    }

    /**
     * UI state is changed on the main thread; camera initialisation then runs, and only its
     * onCompleted stores the camera id and calls getCameraLog, so the log fetch waits for init to
     * finish, whatever status init reports.
     */
    override fun onConnected(
        device: BluetoothDevice,
        dataService: BTDataService
    ) {
        super.onConnected(device, dataService)
        BTLog.i("$TAG, onConnected : ${device.address}")
        runOnUiThread {
            incrementCount("CONNECT_SUCCESS_COUNT")
            this.currentDeviceStatus = ConnectionStatus.CONNECTED
            isSearchClicked = false

            InstaxPreferences.shared.isDeviceConnectedOnce = true
            val devices = InstaxApplication.btcService.devices
            // The connected device is added when missing, so its row exists to show the connected
            // label.
            if(!devices.contains(device)) {
                InstaxApplication.btcService.devices.add(device)
            }
            adapter?.notifyDataSetChanged()
            updateConnectionStatus()
        }
        InstaxAnalytics.shared.logBtConnectSuccess()
        InstaxBo19Service.instance.initInstax(object : IInstaxServiceObjectCallback<InstaxInfo, InstaxInfoTask> {
            override fun onTaskStarted(task: InstaxInfoTask) { }

            override fun onObjectReceived(model: InstaxInfo) {
                detectCameraColorAndLogOnAnalytics(model)
            }

            override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                runOnUiThread {
                    InstaxPreferences.shared.lastConnectedCameraId = InstaxBo19Service.instance.instaxInfo?.deviceId
                    BTLog.i("${TAG}, initInstax completed : $status , $instaxError")
                    val logUtil = GA4LogEventUtil()
                    logUtil.bluetoothConnectionSuccessEvents(InstaxPreferences.shared.lastConnectedCameraId)
                    getCameraLog()
                }
            }

            override fun onProcessingErrorOccured() { }
        })
    }

    /**
     * Resets the label and row state, counts the disconnect, and redraws the icon from the global
     * isConnected flag.
     */
    override fun onDisconnected() {
        super.onDisconnected()
        BTLog.i("$TAG, onDisconnected :  ${binding.txtConnectedDevice.text}")
        binding.txtConnectedDevice.text =
            this.getString(R.string.wh_01_gmp_bgp_0029)
        this.currentDeviceStatus = ConnectionStatus.NOT_CONNECTED

        incrementCount("DISCONNECT_COUNT")
        adapter?.notifyDataSetChanged()
        updateCameraIcon()
    }

    /**
     * A not-paired error shows a popup and restarts scanning; any other error records a non-fatal
     * event and shows an alert whose callback refreshes the status. Both paths reset the row to
     * NOT_CONNECTED and count a failure.
     */
    override fun onError(error: BTConnectionError) {
        BTLog.i("$TAG, onError :  $error")
        runOnUiThread {
            if(error == BTConnectionError.REQUESTED_DEVICE_NOT_PAIRED) {
                showErrorDialog()
                InstaxApplication.btcService.startScanning()
                InstaxAnalytics.shared.logBtConnectFailure(BluetoothErrorCodes.REQUESTED_DEVICE_NOT_PAIRED.value.toString())
            } else {
                AppEventHandler.logNonFatalEvent(BluetoothErrorCodes.FAILED_TO_CONNECT.value, FAIL_TO_CONNECT)
                createAlertDialog { updateConnectionStatus() }
                InstaxAnalytics.shared.logBtConnectFailure(BluetoothErrorCodes.FAILED_TO_CONNECT.value.toString())
            }
            this.currentDeviceStatus = ConnectionStatus.NOT_CONNECTED
            incrementCount("CONNECT_FAILURE_COUNT")
            adapter?.notifyDataSetChanged()
        }
    }

    private fun showErrorDialog() {
        DialogHelper.showBluetoothConnectionErrorPopUp(
            this
            ,R.string.wh_01_dvc_map_0005
            ,R.string.wh_01_dvc_map_0023
            , onButtonClick = { }).show()
    }

    private fun searchDevice() {
        InstaxApplication.btcService.startScanning()
    }

    /**
     * The icon follows only InstaxApplication.isConnected, not currentDeviceStatus.
     */
    private fun updateCameraIcon() {
        runOnUiThread {
            if(InstaxApplication.isConnected) {
                binding.cameraImg.setImageResource(R.drawable.ic_camera_connected)
            }
            else {
                binding.cameraImg.setImageResource(R.drawable.ic_camera)
            }
        }
    }

    /**
     * If the app believes it is connected but the adapter is off, this clears the global
     * isConnected flag as a side effect and hides the indicator. The second block switches between
     * the device list and a clickable, underlined Bluetooth-off prompt.
     */
    private fun updateConnectionStatus() {
        runOnUiThread {
            binding.txtConnectedDevice.text =
                if (InstaxApplication.isConnected) {
                    if(BluetoothAdapter.getDefaultAdapter().isEnabled) {
                        InstaxApplication.connectedDevice?.first?.replace("(ANDROID)", "")
                    } else {
                        InstaxApplication.isConnected = false
                        this.currentDeviceStatus = ConnectionStatus.NOT_CONNECTED
                        binding.searchingIndicator.hide()
                        binding.btnSearch.disable()
                        adapter?.notifyDataSetChanged()
                        resources.getString(R.string.wh_01_gmp_bgp_0029)
                    }
                }
                else {
                    resources.getString(R.string.wh_01_gmp_bgp_0029)
                }

            if(BluetoothAdapter.getDefaultAdapter().isEnabled) {
                binding.txtContent.text = ""
                binding.txtContent.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // ANDing with the inverted flag clears only the underline bit and keeps the other
                // paint flags.
                binding.txtContent.paintFlags =
                    binding.txtContent.paintFlags.and(android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv())
                binding.txtContent.isEnabled = false
                binding.btnSearch.isEnabled = true

                binding.deviceList.show()
            } else {
                val bluetoothOffMessage = getString(R.string.wh_01_dvc_map_0007)
                val text = SpannableString(bluetoothOffMessage)
                // The underline spans the whole message, from 0 to its length.
                text.setSpan(UnderlineSpan(), 0, bluetoothOffMessage.length, 0)
                binding.txtContent.setTextColor(ContextCompat.getColor(this, R.color.colorBackground))
                binding.txtContent.text = text
                binding.txtContent.isEnabled = true
                binding.btnSearch.isEnabled = false

                binding.deviceList.hide()
                binding.searchingIndicator.hide()
            }

            updateCameraIcon()
        }
    }

    /**
     * Only true enables; false or null disables.
     */
    private fun updateSearchBtn(isToEnable : Boolean? = false) {
        if(isToEnable == true) {
            binding.btnSearch.enable()
        } else {
            binding.btnSearch.disable()
        }
    }

    /**
     * Pairs with the row tap that stops an ongoing connection: once cancellation is reported, a
     * new manual connection to deviceToConnect starts, if one is set.
     */
    override fun onCancelled() {
        super.onCancelled()
        deviceToConnect?.let {
            BTLog.i("${TAG}, Request for connection started : ${it.address}")
            InstaxApplication.currentConnectionMode = ConnectMode.MANUAL
            InstaxApplication.btcService.connect(it)
        }
    }

    /**
     * The local variables and StringBuilder below are fresh on each call and are shared by the
     * nested functions and the log callback through closure, so each fetch builds its own text
     * dump.
     */
    fun getCameraLog() {
        val handler = Handler(Looper.getMainLooper())


        var printDateLogInfo: DateLogInfo? = null
        var fcReleaseDateLogInfo: DateLogInfo? = null
        var shootingDateLogInfo: DateLogInfo? = null
        var totalLogInfo: SubTotalLogInfo? = null
        var _profileInfo = 0
        var hexData: String? = null

        val cameraLogData = StringBuilder()

        // Returns true when no acquisition date is stored, when the always-fetch preference is
        // set, or when the stored date is not today. Any exception, including a null instaxInfo
        // hitting !!, also yields true; for example, a date stored yesterday gives true and one
        // stored today gives false.
        fun isCameraLogShouldGet(): Boolean {
            try {
                val todayLogDate: Date? = InstaxDatabaseClient.shared.getCameraLogAcquisitionDateForDeviceId(InstaxBo19Service.instance.instaxInfo!!.deviceId)
                return todayLogDate == null || InstaxPreferences.shared.shouldGetCameraLogOnEveryTime || !with(DateExtensions) { todayLogDate.isToday() }
            } catch (e : Exception) {
                BTLog.i("$TAG isCameraLogShouldGet${e.localizedMessage}")
            }
            return true
        }

        // The same timestamp feeds both the metadata header and the file name; _profileInfo comes
        // from the subtotal callback, so it is 0 if that never arrived. An IOException from saving
        // propagates and skips completion.
        @Throws(IOException::class)
        fun saveCameraLog(logData: String, completion: () -> Unit) {
            BTLog.i(TAG, "Save CameraLog")
            val cameraLogDateTime = Date()
            val dataToWrite: String = Helper.addCameraLogMetaData(logData, cameraLogDateTime, _profileInfo)
            StorageManager.saveCameraLog(this, dataToWrite, Helper.getLogFileName(cameraLogDateTime))
            completion()
        }

        fun getLog() {
            // Only one device-log request runs at a time. While isLoading stays true, this retries
            // every 1500 ms until this screen is destroyed.
            if(!InstaxBo19Service.instance.isLoading) {
                // This callback object keeps the date arrays and favourite flag across the several
                // log callbacks until onCompleted reads them.
                InstaxBo19Service.instance.startDeviceLog(object : IInstaxCameraLogCallback {
                    var isFavouriteExperienced = false
                    val fcExitDates = JSONArray()
                    val printDates = JSONArray()
                    val shootingDates = JSONArray()

                    // On OK, today's acquisition date is stored first, so isCameraLogShouldGet
                    // returns false for the rest of the day; the text dump is then saved, and
                    // server analytics are queued. Any other status only goes through
                    // checkAndUpdateConnectionLose. The date and filter analytics below run for
                    // every status and read what the database holds.
                    override fun onCompleted(status: InstaxServiceStatus, instaxError : ResultCode?) {
                        runOnUiThread {
                            if (status == InstaxServiceStatus.OK) {
                                val instaxInfo = InstaxBo19Service.instance.instaxInfo!!
                                InstaxDatabaseClient.shared.insertCameraLogAcquisitionDateForDeviceId(instaxInfo.deviceId)
                                saveCameraLog(cameraLogData.toString()) { }
                                val fcExitDatesObj = fcExitDates
                                val printDatesObj = printDates
                                val shootingDatesObj = shootingDates
                                // A server row is added only if some dates arrived or the
                                // favourite flag is set; for example, three empty arrays and false
                                // add nothing.
                                if (fcExitDatesObj.length() > 0 || printDatesObj.length() > 0 || shootingDatesObj.length() > 0 || isFavouriteExperienced) {
                                    val cameraLogObj = Helper.getJsonFromCameraLogs(fcExitDatesObj, printDatesObj, shootingDatesObj, isFavouriteExperienced)
                                    InstaxDatabaseClient.shared.addCameraAnalyticsLogForServer(
                                        instaxInfo.deviceId,
                                        cameraLogObj
                                    )
                                }

                                InstaxAnalytics.shared.doCameraLogEvents()
                                CameraLogAnalyticsHelper(this@DeviceSettingsActivity).sendCameraEventsToServer { }
                            } else {
                                checkAndUpdateConnectionLose(status)
                            }
                        }

                        InstaxAnalytics.shared.logCameraDate(
                            InstaxDatabaseClient.shared.readDateLog(CameraLogDateType.SHOOTING_DATE),
                            InstaxDatabaseClient.shared.readDateLog(CameraLogDateType.FC_RELEASE_DATE),
                            InstaxDatabaseClient.shared.readDateLog(CameraLogDateType.PRINT_DATE)
                        )
                        InstaxAnalytics.shared.logCameraFilter(
                            InstaxDatabaseClient.shared.readFilterLog(CameraLogFilterType.SHOOTING_FILTER),
                            InstaxDatabaseClient.shared.readFilterLog(CameraLogFilterType.PRINTING_FILTER),
                            favorite1Filter,
                            favorite2Filter,
                            favorite3Filter
                        )
                    }

                    // Each known type appends a header and copies its dates into the matching JSON
                    // array. Any other type still gets the separator, the toString dump and a
                    // database write.
                    override fun onDateLogReceived(dateLogInfo: DateLogInfo, type: CameraLogDateType) {
                        BTLog.i(TAG, "onDateLogReceived $type")
                        cameraLogData.append("\n\n")
                        when (type) {
                            CameraLogDateType.PRINT_DATE -> {
                                cameraLogData.append("Print Date Log")
                                printDateLogInfo = dateLogInfo
                                dateLogInfo.dates.forEach {
                                    date -> printDates.put(date)
                                }
                            }

                            CameraLogDateType.FC_RELEASE_DATE -> {
                                cameraLogData.append("FC Exit Date Log")
                                fcReleaseDateLogInfo = dateLogInfo
                                dateLogInfo.dates.forEach {
                                    date -> fcExitDates.put(date)
                                }
                            }

                            CameraLogDateType.SHOOTING_DATE -> {
                                cameraLogData.append("Record Date Log")
                                shootingDateLogInfo = dateLogInfo
                                dateLogInfo.dates.forEach {
                                    date -> shootingDates.put(date)
                                }
                            }

                            else -> { }
                        }
                        cameraLogData.append("\n-----------------------------------")
                        cameraLogData.append(dateLogInfo.toString())
                        InstaxDatabaseClient.shared.addDateLogs(dateLogInfo, type)
                    }

                    // Filter logs only add a header and dump here; their content reaches analytics
                    // through the database reads in onCompleted.
                    override fun onFilterLogReceived(filterLogInfo: FilterLogInfo, type: CameraLogFilterType) {
                        BTLog.i(TAG, "onFilterLogReceived $type")
                        cameraLogData.append("\n\n")
                        when (type) {
                            CameraLogFilterType.PRINTING_FILTER -> {
                                cameraLogData.append("Printing Filter Log")
                            }

                            CameraLogFilterType.SHOOTING_FILTER -> {
                                cameraLogData.append("Shooting Filter Log")
                            }

                            CameraLogFilterType.UNDEFINED -> {
                                cameraLogData.append("Undefined Filter Log")
                            }

                            else -> { }
                        }
                        cameraLogData.append("\n-----------------------------------")
                        cameraLogData.append(filterLogInfo.toString())
                        InstaxDatabaseClient.shared.addFilterLog(filterLogInfo, type)
                    }

                    // The raw response is kept in hexData and appended under a HEX DATA header in
                    // the dump.
                    override fun onRequestResponseData(log: String) {
                        hexData = log
                        BTLog.i(TAG, "onRequestResponseData")
                        cameraLogData.append("\n\nHEX DATA")
                        cameraLogData.append("\n-----------------------------------")
                        cameraLogData.append(log)
                    }

                    // profileInfo is kept for saveCameraLog's metadata. Only the
                    // SubTotalLogInfoBo19 subtype is sent to analytics and the database and sets
                    // the favourite flag; other subtypes are only logged.
                    override fun onSubTotalLogReceived(subTotalLogInfo: SubTotalLogInfo, profileInfo: Int) {
                        BTLog.i(TAG, "onSubTotalLogReceived")
                        val instaxInfo = InstaxBo19Service.instance.instaxInfo
                        if (instaxInfo != null) {
                            cameraLogData.append(instaxInfo.toString())
                        }
                        cameraLogData.append("\n")
                        _profileInfo = profileInfo
                        totalLogInfo = subTotalLogInfo
                        (subTotalLogInfo as? SubTotalLogInfoBo19)?.let { totalLogInfoBo19 ->
                            InstaxAnalytics.shared.logCameraSubTotal1(totalLogInfoBo19)
                            InstaxAnalytics.shared.logCameraSubTotal2(totalLogInfoBo19)
                            InstaxDatabaseClient.shared.addSubtotalLog(totalLogInfoBo19)
                            cameraLogData.append(subTotalLogInfo.toString())
                            subTotalLogInfo.settingsLog?.let { settingsLog ->
                                isFavouriteExperienced = settingsLog.isFavoriteExperienceEvenOnce
                            }
                        } ?: run {
                            BTLog.i("${TAG} Error type casting subtotal info ")
                        }

                        // The favourite codes are built for any subtype. With a null settingsLog,
                        // each toString yields "null", so the code becomes "AllBll".
                        favorite1Filter = favoriteFilter(
                            subTotalLogInfo.settingsLog?.favorite1A.toString(),
                            subTotalLogInfo.settingsLog?.favorite1B.toString()
                        )
                        favorite2Filter = favoriteFilter(
                            subTotalLogInfo.settingsLog?.favorite2A.toString(),
                            subTotalLogInfo.settingsLog?.favorite2B.toString()
                        )
                        favorite3Filter = favoriteFilter(
                            subTotalLogInfo.settingsLog?.favorite3A.toString(),
                            subTotalLogInfo.settingsLog?.favorite3B.toString()
                        )
                    }
                })
            } else {
                // Retry once the service has finished its current task
                handler.postDelayed({ if (!isDestroyed) getLog() }, 1500)
            }
        }

        // The fetch runs only while connected and when today's log has not yet been taken or
        // fetching is forced.
        if(InstaxApplication.isConnected && isCameraLogShouldGet()) {
            BTLog.i("$TAG Get Camera Log")
            getLog()
        }
    }

    /**
     * Only CONNECTION_LOSE clears the global flag and logs a lost connection; other failure
     * statuses leave the state unchanged.
     */
    fun checkAndUpdateConnectionLose(status : InstaxServiceStatus) {
        if (status == InstaxServiceStatus.CONNECTION_LOSE) {
            InstaxApplication.isConnected = false
            InstaxAnalytics.shared.logBtDisconnect(Cause.CONNECTION_LOST)
            updateCameraIcon()
        }
    }

    /**
     * Keeps the last two characters of each part; for example, "103" and "7" give "A03B7", since
     * takeLast returns a shorter string whole.
     */
    fun favoriteFilter(favA: String, favB: String): String {
        val fd = favA.takeLast(2)
        val md = favB.takeLast(2)
        return "A${fd}B$md"
    }
}
