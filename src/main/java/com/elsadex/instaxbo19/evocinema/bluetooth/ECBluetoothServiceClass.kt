/*
 * Keeps one shared controller for the camera's Bluetooth LE link and drives polling through
 * doAction, a step machine keyed on the action field. Connection events from BleConnectionService
 * arrive through the listener overrides. They update the shared Camera object and the companion
 * fields, then pass the event on to connectionCallBack. Each step first checks Camera.isConnected
 * and falls back to AUTO_CONNECT when the camera is gone, and many steps reschedule themselves on
 * the main looper with postDelayed. initService must run before anything else because context,
 * bleConnectionService and bluetoothManager are lateinit. Printing and activity-log reads pause
 * polling through isPollingStopped while they talk to the camera.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import kotlin.jvm.internal.Ref
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.core.content.ContextCompat

import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.BTDataService
import com.elsadex.bluetooth.DeviceType
import com.elsadex.bluetooth.IConnectionServiceListener
import com.elsadex.bluetooth.IInstaxActivityLogCallback
import com.elsadex.bluetooth.IInstaxServiceCallback
import com.elsadex.bluetooth.IInstaxServicePrintProgressCallbacks
import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.IInstaxWIFIShutDownCallback
import com.elsadex.bluetooth.IInstaxWIFIStartUpCallback
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.ble.BleConnectionService
import com.elsadex.bluetooth.ble.BleDataService
import com.elsadex.bluetooth.models.ActivityLogInfo
import com.elsadex.bluetooth.models.InstaxCamera41Info
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.task.AutoImageDownloadTask
import com.elsadex.bluetooth.task.AutoQrPrintDownloadTask
import com.elsadex.bluetooth.task.Camera41InfoTask
import com.elsadex.bluetooth.task.ECPrintTask
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.task.WifiShutDownTask
import com.elsadex.bluetooth.task.WifiStartUpTask
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.PrintOption
import com.elsadex.bluetooth.util.PrintingStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.bluetooth.util.logger.DebugLogger
import com.elsadex.bluetooth.util.logger.FileLogger
import com.elsadex.instaxbo19.BuildConfig
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.ConnectMode
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.evocinema.data.model.AutoTransferInfo
import com.elsadex.instaxbo19.evocinema.data.model.LastTransferDetailInfo
import com.elsadex.instaxbo19.evocinema.permissions.PermissionManager
import com.elsadex.instaxbo19.evocinema.wifi.ECWifiServiceClass
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.CameraColorForLog
import com.elsadex.instaxbo19.util.ConnectionStatus
import com.elsadex.instaxbo19.util.ECFirmwareAppUpdateStatus
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.ECUpdateType
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.DateExtensions

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered on bleConnectionService in initService, so every connection, scan and adapter event
 * reaches the listener overrides below, which pass most of them on to connectionCallBack.
 */
class ECBluetoothServiceClass : IConnectionServiceListener {

    companion object {
        const val TAG = "ECBluetoothServiceClass"
        // singleton instance
        val shared: ECBluetoothServiceClass by lazy { ECBluetoothServiceClass() }

        /**
         * This class only reads these two task references, to cancel them in cancelAutoTransfer
         * and cancelTransferAndContinueOnWifi; a null reference is skipped.
         */
        var autoImageDownloadTask: AutoImageDownloadTask? = null
        var autoQrPrintDownloadTask: AutoQrPrintDownloadTask? = null
        /**
         * onConnected resets this to DEFAULT only when a different camera connects, and
         * checkForCameraFWUpdate compares versions only while it is DEFAULT, so an equal version
         * stops further checks for the same camera.
         */
        var cameraAppFWUpdateStatus : ECFirmwareAppUpdateStatus = ECFirmwareAppUpdateStatus.DEFAULT
        var isOnTopScreen = false
        /**
         * onConnected compares this with the new (name, address) pair to detect a change of
         * camera; onConnectionLossOccurred clears only Camera.connectedDevice, so this value
         * survives disconnects.
         */
        var lastConnectedDevice: Pair<String, String>? = Pair("", "")

        // QR print wins over the printing status. Example: a video with PRINTED gives
        // VIDEO_PRINT, an image gives IMAGE_PRINT, and not printed gives DEFAULT.
        fun getPrintType(isQrPrint: Boolean, printingStatus: Byte?, isVideo: Boolean): Int {
            if (isQrPrint) return ECPrintType.VIDEO_QR_PRINT.value
            // A null printingStatus never equals the PRINTED byte, so it falls through to DEFAULT
            // just like any other non-printed status.
            return if (printingStatus == PrintingStatus.PRINTED.value) {
                if (isVideo) ECPrintType.VIDEO_PRINT.value else ECPrintType.IMAGE_PRINT.value
            } else {
                ECPrintType.DEFAULT.value
            }
        }
    }

    // Bluetooth media transfer progress callback
    interface AutoImageTransferCallBack {
        fun onMediaReceived(insertedRowId: Long, ecGalleryItem: ECGalleryItem)
        fun onTaskStarted()
        fun onProgress(progress: Int, time: Long)
        fun onCompleted(transferFinished: Boolean, transferredCount: Int = 0, totalSize: Int = 0, isCancelled: Boolean = false, isDeviceCancelled: Boolean = false)
        fun onImageReceivingStarted(totalImageCount: Int)
    }

    interface AutoTransferCommonErrorCallBack {
        fun onComplete()
        fun onError(status: InstaxServiceStatus, instaxError: ResultCode?)
        fun onStarted()
        fun onStorageFull()
    }

    /**
     * onConnected and onDisconnected are posted to the main looper, while onError, onEnabled,
     * onDisabled and the scanning events are called directly on the thread that delivered the BLE
     * event.
     */
    interface BluetoothConnectionCallback {
        fun onConnected(device: BluetoothDevice, dataService: BleDataService, connectedDevice: Pair<String, String>)
        fun onInitializeCompleted(deviceId: String)
        fun onDisconnected()
        fun onError(error: BTConnectionError)
        fun onDevicesListUpdated()
        fun onScanningStarted()
        fun onScanningStopped()
        fun onCancelled()
        fun onEnabled()
        fun onDisabled()
    }

    interface QRTransferCallback {
        fun onTransferCompleted()
        fun onTransferError(error: String)
        fun onTransferStarted()
    }

    /**
     * takeQrPrint reports every outcome through this interface; onCompleted returns the caller's
     * original byteData and isQrPrint flag for success and failure alike.
     */
    interface VideoPrintInfoProgressCallback {
        fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?, byteData: ByteArray, isQrPrint: Boolean)
        fun onError()
        fun onPrintingImageStarted()
        fun onProgress(percent: Int)
        fun onSendImageStarted(task: SendPrintImageTask)
        fun onUrlAddressReceived(urlAddress: String)
    }

    var connectionCallBack: BluetoothConnectionCallback? = null
    var autoImageTransferCallback: AutoImageTransferCallBack? = null
    var autoTransferCommonCallback: AutoTransferCommonErrorCallBack? = null
    /**
     * Master switch set through enableAutoTransfer and checked by checkQRPrintAndUpdate,
     * startAutoImageTransfer and checkTransferConditions.
     */
    private var isAutoTransferEnabled: Boolean = false
    var isChineseCamera: Boolean = false

    internal var qrTransferCallback: QRTransferCallback? = null
    internal lateinit var context: Context
    /**
     * checkTransferConditions combines this with the enabled flag and remoteTransferWaiting; it is
     * cleared whenever the transfer step finds nothing to do or finds auto-transfer disabled.
     */
    internal var isAutoTransferAllowed: Boolean = false
    private var currentDeviceStatus: ConnectionStatus = ConnectionStatus.NOT_CONNECTED
    private var remoteTransferWaiting: Boolean = false
    /**
     * Both counters are passed unchanged into the connect-success analytics event in
     * logBluetoothConnectSuccessEvent.
     */
    internal var appVersionUpCount: Int = 0
    internal var cardVersionUpCount: Int = 0
    /**
     * IO-dispatcher scope for insertMediaDataToDataBase, so the list update and the media save run
     * off the calling thread.
     */
    private val defaultScope = CoroutineScope(Dispatchers.IO)
    val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)

    /**** Bluetooth part ****/
    internal var action: ActionType = ActionType.AUTO_CONNECT
    /**
     * Blocks a second autoConnect while one is pending; cleared by disconnect, error, adapter-off
     * and the INIT_INSTAX step.
     */
    internal var isConnecting: Boolean = false
    /**
     * startService skips auto-connect while this or isConnecting is set.
     */
    internal var isPolling: Boolean = false
    /**
     * Pause flag. While it is true, the info and transfer steps reschedule themselves after 500 ms
     * instead of sending commands; printing and activity-data reads set it for as long as they
     * run.
     */
    internal var isPollingStopped = false
    /**
     * When shutDownWifi completes with this set, auto-transfer is allowed again and the flag is
     * cleared.
     */
    var isWifiSwitchedFromAutoTransfer: Boolean = false
    var isTransferCancelledForRedirecting: Boolean = false
    var isTransferFinished: Boolean = true
    internal var hasLoggedBtConnectSuccess = false
    /**
     * Reloaded from the transferHistory preference on every successful connect.
     */
    var lastTransferInfo = LastTransferDetailInfo()
    /**
     * Appended from IO coroutines while holding the list's own monitor; getTransferredGalleryItems
     * hands out this same list object.
     */
    internal val transferredGalleryItems = arrayListOf<ECGalleryItem>()
    lateinit var bleConnectionService: BleConnectionService
    private lateinit var bluetoothManager: BluetoothManager
    /**
     * onMtuSizeChanged starts the init step only while this is set and clears it at once, so each
     * request leads to at most one init.
     */
    internal var isMtuRequestedFromAppSide = false
    /**
     * Which link is wanted. Before each camera-info poll, checkAndSwitchConnection compares it
     * with the live Wi-Fi state. Connection loss and Wi-Fi shutdown reset it to false.
     */
    var transferOnWifi = false
    // Bluetooth connection callback implementation

    /**
     * Replaces the placeholder minimum date "99999999" of each still and video date range
     * with the range's maximum date.
     */
    private fun assignMinimumDateForNullItems(activityLogInfo: ActivityLogInfo): ActivityLogInfo {

        // Mutates the given object in place and returns the same instance; a range whose minDate
        // is any other value is left unchanged.
        activityLogInfo.activityDataList.forEach {

            it.stillDateRange.apply {
                if (minDate == "99999999") minDate = maxDate
            }

            it.videoDateRange.apply {
                if (minDate == "99999999") minDate = maxDate
            }
        }
        return activityLogInfo
    }

    /**
     * Steps run by doAction. Each one falls back to AUTO_CONNECT when the camera is not connected.
     */
    internal enum class ActionType {
        AUTO_CONNECT,
        INIT_INSTAX,
        CAMERA_INFO,
        SEND_DEVICE_NAME,
        PRINTER_INFO,
        ADDITIONAL_CAMERA_INFO,

        AUTO_IMAGE_TRANSFER,
        CAMERA_LOG
    }

    /**
     * Process-wide record of the current camera. Most setters are internal, so code outside the
     * module can only read them. Connection loss clears most fields, and onDisconnected also
     * clears cameraInfo and activityInfo.
     */
    object Camera {

        var connectedDevice: Pair<String, String>? = null
            internal set
        /**
         * Built on every read from the connected name. For a camera named "X" the key is "profile
         * X"; with no device, the template renders "profile null".
         */
        val CAMERA_NAME_PREFS_KEY get() = "profile ${connectedDevice?.first}"


        var isVerified: Boolean = false
            internal set
        var isConnected: Boolean = false
            internal set
        /**
         * Unlike the other fields, its setter is public, and no disconnect path in this class
         * resets it.
         */
        var flashType: FlashOption? = null
        var instaxInfo: InstaxInfo? = null
            internal set
        var cameraInfo: InstaxCamera41Info? = null
            internal set
        var deviceInfo: InstaxPrinterInfo? = null
            internal set
        var activityInfo: ActivityLogInfo? = null
            internal set
        var autoTransferInfo: AutoTransferInfo? = null
            internal set
        var cameraColour: CameraColorForLog? = null
            internal set
        var languageInfo: String? = null
            internal set
        var languageProfileInfo = 0
            internal set
    }


    override fun onDevicesListUpdated() {
        connectionCallBack?.onDevicesListUpdated()
    }

    override fun onConnected(device: BluetoothDevice, dataService: BTDataService) {

    }

    /**
     * The data service is handed to InstaxBo41Service before anything else, so the commands sent
     * later in this method use the new link.
     */
    override fun onConnected(device: BluetoothDevice, dataService: BleDataService?) {
        InstaxBo41Service.instance.setBLeDataService(dataService!!, Helper.getInstaxClientInfo())
        // The device name is the profile key and part of the saved pair, so an unnamed device is
        // dropped at once.
        if (device.name.isNullOrEmpty()) {
            bleConnectionService.disconnect()
            return
        }
        val connectedDevice = Pair(device.name, device.address)
        Camera.connectedDevice = connectedDevice
        // Pair equality compares both name and address. Reconnecting the same camera keeps
        // instaxInfo and the firmware-check status, so the version check is not repeated.
        if (lastConnectedDevice != connectedDevice) {
            cameraAppFWUpdateStatus = ECFirmwareAppUpdateStatus.DEFAULT
            Camera.instaxInfo = null
            Camera.isVerified = true
        }
        isChineseCamera = device.name.contains("-CN")
        lastConnectedDevice = connectedDevice
        //To add a profile support.
        if (!InstaxPreferences.shared.checkDeviceConnected(connectedDevice.first)) {
            InstaxPreferences.shared.addConnectedDevice(connectedDevice.first)
        }
        InstaxPreferences.shared.ecLastConnectedDevice = connectedDevice
        InstaxPreferences.shared.lastConnectedDeviceProfile = connectedDevice
        Camera.isConnected = true
        Camera.isVerified = true
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            connectionCallBack?.onConnected(device, dataService!!, connectedDevice)
        }
        // Blocks the calling thread for 300 ms before the connection event and the device-name
        // command go out; the main-looper post above may run during this pause.
        Thread.sleep(300)
        EventBus.postCameraConnectionEvent(true)

        /** to send the device name to camera*/
        callSendDeviceName()
        lastTransferInfo = InstaxPreferences.shared.transferHistory
    }

    /**
     * Runs the shared loss handling and then also clears cameraInfo and activityInfo. Listeners
     * get onDisconnected both directly inside onConnectionLossOccurred and again from the
     * main-looper post.
     */
    override fun onDisconnected() {

        onConnectionLossOccurred()
        isPolling = false
        isConnecting = false
        isChineseCamera = false
        Camera.run {
            deviceInfo = null
            cameraInfo = null
            activityInfo = null
        }
        hasLoggedBtConnectSuccess = false
        EventBus.postCameraInfoUpdateEvent()
        Handler(Looper.getMainLooper()).post {
            connectionCallBack?.onDisconnected()
        }
    }

    override fun onError(error: BTConnectionError) {

        // The not-paired case and all other errors are logged as separate non-fatal event codes;
        // after that the listener is told and the link state is cleared.
        if (error == BTConnectionError.REQUESTED_DEVICE_NOT_PAIRED) {
            AppEventHandler.logNonFatalEvent(1003, "")
        } else {
            AppEventHandler.logNonFatalEvent(1009, "Device not responding")
        }
        connectionCallBack?.onError(error)
        onConnectionLossOccurred()
    }

    override fun onCancelled() {
    }

    /**
     * Turning the adapter on goes straight back into startService, which re-enables
     * auto-connection and, when permitted, attempts auto-connect.
     */
    override fun onEnabled() {

        connectionCallBack?.onEnabled()
        startService()
    }

    /**
     * Clears the flags and notifies listeners; onConnectionLossOccurred then reads the adapter as
     * off and disables auto-connection.
     */
    override fun onDisabled() {

        isConnecting = false
        isPolling = false
        Camera.deviceInfo = null
        hasLoggedBtConnectSuccess = false
        connectionCallBack?.onDisabled()
        onConnectionLossOccurred()

        Handler(Looper.getMainLooper()).post {
            connectionCallBack?.onDisconnected()
        }
    }

    override fun onScanningStarted() {
        connectionCallBack?.onScanningStarted()
    }

    override fun onScanningStopped() {
        connectionCallBack?.onScanningStopped()
    }

    override fun onMtuSizeChanged() {

        if (isMtuRequestedFromAppSide) {
            isMtuRequestedFromAppSide = false
            callInit()
        }
    }

    /**
     * Shared reset for every loss path. autoConnect also calls it first to clear stale state
     * before a new attempt. Inside the apply block, hasLoggedBtConnectSuccess refers to this
     * class's field, because Camera has no member of that name.
     */
    internal fun onConnectionLossOccurred() {

        Camera.apply {
            isConnected = false
            isVerified = false
            connectedDevice = null
            instaxInfo = null
            deviceInfo = null
            hasLoggedBtConnectSuccess = false
            autoTransferInfo = null
        }
        isConnecting = false
        isPolling = false

        EventBus.postCameraConnectionEvent(false)
        connectionCallBack?.onDisconnected()

        transferOnWifi = false
        ECWifiServiceClass.shared.closeSocket()//close socket in any case
        // Re-reads the adapter state, so auto-connection stays enabled only while Bluetooth is on.
        checkAndUpdateAutoConnection()
    }

    /**
     * Must run before any other method. Debug and file loggers are added only in non-production
     * builds.
     */
    fun initService(context: Context) {
        this.context = context
        bleConnectionService = BleConnectionService(InstaxApplication.getInstance(), DeviceType.BO41, Helper.isChineseRegion)
        bleConnectionService.setConnectionServiceCallback(this)
        bluetoothManager = InstaxApplication.getInstance().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        if (!BuildConfig.isProduction) {
            BTLog.addLogger(DebugLogger())
            BTLog.addLogger(FileLogger(FileLogger.getLogDir(context), FileLogger.getLogFileName()))
        }
    }

    private fun checkAndUpdateAutoConnection() {
        bleConnectionService.isAutoConnectionEnabled = bluetoothManager.adapter.isEnabled
    }

    // commands
    fun startService() {

        checkAndUpdateAutoConnection()

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PermissionManager.checkPermissions(
                InstaxApplication.getInstance(),
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                , AutoConnectCallback(this)
            )
        } else {
            bleConnectionService.setConnectionServiceCallback(this)
            if (!isConnecting && !isPolling) {
                action = ActionType.AUTO_CONNECT
                doAction()
            }
        }
    }

    /**
     * Only autoConnect calls this, when no camera has been saved. Before Android 12 it disables
     * auto-connection and pauses polling; later versions go through the permission check with
     * AutoConnectDisabler.
     */
    private fun stopService() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PermissionManager.checkPermissions(
                InstaxApplication.getInstance(),
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                , AutoConnectDisabler(this)
            )
        } else {
            bleConnectionService.isAutoConnectionEnabled = false
            isPollingStopped = true
        }

    }

    /**
     * Resumes polling from CAMERA_INFO and clears the pause flag. The Wi-Fi callbacks call it
     * after a failed start, after a shutdown, or when Wi-Fi came up but is no longer wanted.
     */
    fun startPolling(){
        isPolling = true
        isPollingStopped = false
        action = ActionType.CAMERA_INFO
        doAction()
    }

    /**
     * Does nothing while the adapter is off; otherwise it clears the old device list before
     * scanning again.
     */
    fun startScanning() {
        if (bluetoothManager.adapter.isEnabled) {
            bleConnectionService.clearDevices()
            bleConnectionService.startScanning()
        }
    }

    // try to connect with last connected device
    private fun autoConnect() {

        val connectedDevice = InstaxPreferences.shared.ecLastConnectedDevice
        // With no saved camera, auto-connection is turned off instead of attempted.
        if (connectedDevice == null) {
            stopService()
        } else {

            if (isConnecting) return

            onConnectionLossOccurred()
            // The reset above has just re-read the adapter state, so this returns whenever
            // Bluetooth is off.
            if (!bleConnectionService.isAutoConnectionEnabled) return

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PermissionManager.checkPermissions(
                    InstaxApplication.getInstance(),
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    )
                    , AutoConnectAction(this, connectedDevice)
                )
            } else {
                // Set before the 200 ms delay, so another autoConnect call during the delay
                // returns early. The connect uses the saved address, the second element of the
                // pair.
                isConnecting = true
                Handler(Looper.getMainLooper()).postDelayed({
                    InstaxApplication.currentConnectionMode = ConnectMode.AUTO
                    bleConnectionService.autoConnect(connectedDevice.second)
                }, 200)
            }
        }
    }

    /**
     * Tries three sources in order: the adapter name, the global device-name setting, then the
     * build manufacturer and model. With manufacturer "Maker" and model "Maker Z5" it returns
     * "Maker Z5"; with model "Z5" it returns "Maker Z5".
     */
    private fun getManufacturerAndModelName(): String {
        val bleName = getBluetoothDeviceName(context)
        if (bleName != null) return bleName

        val connectedDeviceName = Settings.Global.getString(context.contentResolver,
                Settings.Global.DEVICE_NAME)
        if (connectedDeviceName.isNullOrEmpty()) {
            val manufacturer = Build.MANUFACTURER
            val modelName = Build.MODEL

            return if (modelName.contains(manufacturer)) {
                modelName
            } else {
                "$manufacturer $modelName"
            }
        } else {
            return connectedDeviceName
        }
    }

    /**
     * Returns null without the connect permission on Android 12 and later, when there is no
     * adapter, or when the adapter is off.
     */
    private fun getBluetoothDeviceName(context: Context): String? {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
        }

        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager.adapter
        return if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) null else bluetoothAdapter.name
    }

    internal fun doAction() {
        // With auto-connection off, the flags are cleared but the requested step still runs.
        if (!bleConnectionService.isAutoConnectionEnabled) {
            isConnecting = false
            isPolling = false
        }
        when (action) {

            // A connected camera jumps to SEND_DEVICE_NAME, which sends the name because the
            // camera is connected. So this recursion goes at most one level deep. For example,
            // PRINTER_INFO while disconnected becomes AUTO_CONNECT, which then calls autoConnect.
            ActionType.AUTO_CONNECT -> {
                if (Camera.isConnected) {
                    action = ActionType.SEND_DEVICE_NAME
                    doAction()
                } else {
                    isPolling = false
                    autoConnect()
                }
            }

            ActionType.SEND_DEVICE_NAME -> {
                if (Camera.isConnected) {
                    sendDeviceName()
                } else {
                    action = ActionType.AUTO_CONNECT
                    doAction()
                }
            }

            ActionType.INIT_INSTAX -> {
                // Reaching init means the link is up, so connecting ends and polling begins.
                isConnecting = false
                if (Camera.isConnected) {
                    isPolling = true
                    initInstax()
                } else {
                    action = ActionType.AUTO_CONNECT
                    doAction()
                }
            }

            ActionType.CAMERA_LOG -> {
                if (Camera.isConnected) {
                    if (checkCameraLogAcquisitionRequired()) {
                        getCameraLog()
                    } else {
                        // The log is not due, so polling is resumed and the chain moves on to
                        // printer info.
                        isPollingStopped = false
                        action = ActionType.PRINTER_INFO
                        doAction()
                    }
                } else {
                    action = ActionType.AUTO_CONNECT
                    doAction()
                }
            }

            ActionType.CAMERA_INFO -> {
                if (Camera.isConnected) {
                    getCameraInfo()
                } else {
                    action = ActionType.AUTO_CONNECT
                    doAction()
                }
            }

            ActionType.PRINTER_INFO -> {
                if (Camera.isConnected) {
                    getPrinterInfo()
                } else {
                    action = ActionType.AUTO_CONNECT
                    doAction()
                }
            }

            ActionType.ADDITIONAL_CAMERA_INFO -> {
                if (Camera.isConnected) {
                    getAdditionalCameraInfo()
                } else {
                    action = ActionType.AUTO_CONNECT
                    doAction()
                }
            }

            ActionType.AUTO_IMAGE_TRANSFER -> {
                if (Camera.isConnected) {
                    // A transfer already in progress schedules nothing further from this step.
                    if (Camera.autoTransferInfo?.isTransferInProgress != true) {
                        checkQRPrintAndUpdate()
                    }
                } else {
                    action = ActionType.AUTO_CONNECT
                    doAction()
                }

            }
        }
    }

    /**
     * The camera log is acquired at most once a day per device.
     */
    private fun checkCameraLogAcquisitionRequired(): Boolean {

        // Any exception makes this return true, including the NullPointerException from a missing
        // instaxInfo, so the log is fetched rather than skipped.
        return try {
            val lastAcquisitionDate = InstaxDatabaseClient.shared.getCameraLogAcquisitionDateForDeviceId(InstaxBo41Service.instance.instaxInfo!!.deviceId)
            (lastAcquisitionDate == null || !with(DateExtensions) { lastAcquisitionDate.isToday() })
        }
        catch (e: Exception) {
            BTLog.i("ECBluetoothServiceClass checkCameraLogAcquisitionRequired" + e.localizedMessage)
            true
        }

    }

    private fun getCameraLog() {
        // Both conditions must hold; otherwise it tries again every 1500 ms until they do.
        if (!InstaxBo41Service.instance.isLoading && Camera.instaxInfo != null) {
            InstaxBo41Service.instance.startDeviceLog(CameraLogCallback(this))
        } else {
            // Retry once the service is free and the device info is known
            Handler(Looper.getMainLooper()).postDelayed({ getCameraLog() }, 1500)
        }
    }

    private fun getCameraInfo() {
        // While the link is being switched, polling restarts from the Wi-Fi callbacks through
        // startPolling, not from here.
        if (!checkAndSwitchConnection()) return
        if (!isPollingStopped) {
            // An empty holder shared with CameraInfoCallback.
            val camera41InfoTask = Ref.ObjectRef<Camera41InfoTask>()
            InstaxBo41Service.instance.getCamera41Info(CameraInfoCallback(camera41InfoTask, this))
        } else {
            // While paused, camera info is skipped and the chain moves to the printer-info step
            // after 500 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                action = ActionType.PRINTER_INFO
                doAction()
            }, 500)
        }
    }

    private fun getPrinterInfo() {
        // While paused, the step re-queues itself every 500 ms until polling resumes.
        if (!isPollingStopped) {
            InstaxBo41Service.instance.getPrinterInfo(PrinterInfoCallback(this))
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                action = ActionType.PRINTER_INFO
                doAction()
            }, 500)
        }
    }

    private fun getAdditionalCameraInfo() {
        InstaxBo41Service.instance.getAdditionalCameraInfo(AdditionalCameraInfoCallback(this))
    }

    fun callAdditionalCameraInfo() {
        action = ActionType.ADDITIONAL_CAMERA_INFO
        doAction()
    }

    // Brings the active link (Wi-Fi or Bluetooth) in line with transferOnWifi; false while switching
    private fun checkAndSwitchConnection(): Boolean {
        // Example: transferOnWifi true with no active Wi-Fi starts Wi-Fi and returns false; if
        // both agree, it returns true and polling goes on over Bluetooth.
        if (transferOnWifi && !ECWifiServiceClass.shared.isWifiConnectionActive) {
            startWifi()
            return false
        }
        if (!transferOnWifi && ECWifiServiceClass.shared.isWifiConnectionActive) {
            shutDownWifi()
            return false
        }
        return true
    }

    private fun startWifi() {
        InstaxBo41Service.instance.startWifi(object : IInstaxWIFIStartUpCallback<WifiStartUpTask> {
            override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
            }

            override fun onWifiStartCompleted(model: WifiStartUpTask.WifiInfo) {
                super.onWifiStartCompleted(model)
                // If Wi-Fi is no longer wanted by the time it is up, Bluetooth polling resumes
                // instead of joining the network.
                if (!transferOnWifi) {
                    startPolling()
                    return
                }
                val ssid = model.ssid
                var passPhrase = model.passPhrase
                val ipAddress: String
                // The pass phrase carries "<pass phrase>;<ip address>" for these networks
                if (ssid.startsWith("Android")) {
                    // For "pass;addr", ipAddress becomes "addr" and passPhrase becomes "pass".
                    // Other SSIDs use a fixed address.
                    ipAddress = passPhrase.split(";")[1]
                    passPhrase = passPhrase.split(";")[0]
                } else {
                    ipAddress = "192.168.0.251"
                }
                ECWifiServiceClass.shared.connectWifiService(ssid, passPhrase, ipAddress)
            }

            override fun onWifiStartFailed() {
                super.onWifiStartFailed()
                startPolling()
            }
        })
    }

    /**
     * On completion it clears both Wi-Fi flags, notifies both Wi-Fi listeners, re-allows
     * auto-transfer when the switch came from auto-transfer, and resumes polling. On failure it
     * restarts from AUTO_CONNECT.
     */
    fun shutDownWifi() {
        InstaxBo41Service.instance.shutDownWifi(object : IInstaxWIFIShutDownCallback<WifiShutDownTask> {
            override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
            }

            override fun onWifiShutDownCompleted() {
                super.onWifiShutDownCompleted()
                transferOnWifi = false
                ECWifiServiceClass.shared.isWifiConnectionActive = false
                ECWifiServiceClass.shared.wifiConnectionCallback?.onDisconnected()
                ECWifiServiceClass.shared.wifiConnectionCallbackSelectiveTransfer?.onDisconnected()
                if (isWifiSwitchedFromAutoTransfer) {
                    allowAutoTransfer(true)
                    isWifiSwitchedFromAutoTransfer = false
                }
                startPolling()
            }

            override fun onWifiStartFailed() {
                super.onWifiStartFailed()
                action = ActionType.AUTO_CONNECT
                doAction()
            }
        })
    }

    /**
     * Values that are missing default to 0. A null colour renders as "null" through toString. The
     * firmware/app key is "1" or "0" depending on the camera auto-transfer preference.
     */
    internal fun logBluetoothConnectSuccessEvent() {

        val connectMode = InstaxApplication.currentConnectionMode.value
        val deviceVersion = InstaxBo41Service.instance.instaxInfo?.fwRevision
        val cameraColorKey = Camera.cameraColour?.key.toString()
        val cameraColor = cameraColorKey
        val firmwareAppVersionUpKey = if (InstaxPreferences.shared.isAutoTransferEnabledInCamera) "1" else "0"
        val totalShootNum = Camera.cameraInfo?.totalShootNum ?: 0
        val totalPrintNum = Camera.deviceInfo?.totalPrintNum ?: 0
        val totalEjectFCNum = Camera.deviceInfo?.totalEjectFCNum ?: 0
        InstaxAnalytics.shared.logBtConnectSuccessEvent( connectMode, deviceVersion, cameraColor, firmwareAppVersionUpKey, totalShootNum, totalPrintNum, totalEjectFCNum, cardVersionUpCount, appVersionUpCount)
    }

    fun connect(device: BluetoothDevice, isAutoConnected: Boolean) {
        // With the adapter off, nothing happens. Otherwise any pending connect is stopped before
        // the new one, and the mode is recorded as AUTO or MANUAL.
        if (bluetoothManager.adapter.isEnabled) {
            if (bleConnectionService.isConnecting) bleConnectionService.stopConnecting()
            bleConnectionService.connect(device)
            InstaxApplication.currentConnectionMode =
                    if(isAutoConnected) ConnectMode.AUTO else ConnectMode.MANUAL
        }
    }

    fun disconnect(cause: Cause = Cause.CONNECTION_LOST) {

        bleConnectionService.disconnect()

        // Only an app-initiated disconnect forgets the saved camera, so a later autoConnect finds
        // none and stops the service; other causes keep it for reconnecting.
        if (cause == Cause.APP_DISCONNECT) {
            InstaxPreferences.shared.ecLastConnectedDevice = null
        }
        AnalyticsHelperClass.logBtDisconnectEvent( cause)
    }

    fun checkForCameraFWUpdate(version: String) {
        when (cameraAppFWUpdateStatus) {
            ECFirmwareAppUpdateStatus.DEFAULT -> {
                // Both versions are read as hexadecimal. The file name "FW_0101.DAT" gives "0101",
                // which is 257. Camera "0100" (256) posts a FIRMWARE update, "0102" (258) posts an
                // APP update, and "0101" marks the check complete. A non-hex version throws
                // NumberFormatException.
                val cameraVersion = version.toLong(16)
                val bundledVersion = File("EC_Firmware/FW_0101.DAT").nameWithoutExtension.split("_")[1].uppercase().toLong(16)
                if (cameraVersion < bundledVersion) {
                    EventBus.postECFWUpdateCheck(ECUpdateType.FIRMWARE, version)
                    return
                }
                if (cameraVersion > bundledVersion) {
                    EventBus.postECFWUpdateCheck(ECUpdateType.APP, version)
                    return
                }
                cameraAppFWUpdateStatus = ECFirmwareAppUpdateStatus.FIRMWARE_CHECK_COMPLETED
            }
            else -> {
            }
        }
    }

    /**** set transfer logic ****/
    fun allowAutoTransfer(value: Boolean) {
        isAutoTransferAllowed = value
    }

    fun enableAutoTransfer(value: Boolean) {
        isAutoTransferEnabled = value
    }

    /**
     * Lets checkTransferConditions pass while auto-transfer is enabled but not yet allowed.
     */
    fun setWaitingForRemoteTransfer(value: Boolean) {
        remoteTransferWaiting = value
    }

    fun setPollingStop(value: Boolean) {
        isPollingStopped = value
    }

    fun getPollingStopStatus(): Boolean {
        return isPollingStopped
    }

    fun setQRTransferCallback(callback: QRTransferCallback) {
        qrTransferCallback = callback
    }

    fun getTransferredGalleryItems(): List<ECGalleryItem> {
        return transferredGalleryItems
    }

    /**
     * Example: enabled true, allowed false, remote waiting true gives true. With enabled false,
     * the result is always false.
     */
    internal fun checkTransferConditions(): Boolean {
        return isAutoTransferEnabled && (isAutoTransferAllowed || remoteTransferWaiting)
    }

    /**
     * With no cameraInfo both counts are 0, so the result is false. Two images plus zero QR items
     * gives true.
     */
    internal fun checkUnTransferCount(): Boolean {
        Log.d(TAG, "autoImageTransferCount ${Camera.cameraInfo?.autoImageTransferCount}")
        return (Camera.cameraInfo?.autoImageTransferCount ?: 0) + (Camera.cameraInfo?.numOfQRPrintData ?: 0) > 0
    }

    /**
     * Always goes through the main looper with a 500 ms delay, so callers never run the transfer
     * step directly.
     */
    internal fun autoTransfer() {
        Handler(Looper.getMainLooper()).postDelayed({
            action = ActionType.AUTO_IMAGE_TRANSFER
            doAction()
        }, 500)
    }

    /**
     * Runs the auto-transfer step again when the camera still holds items to transfer.
     */
    fun handleAutoTransferDetails() {
        if (checkUnTransferCount()) autoTransfer()
    }

    fun cancelAutoTransfer() {
        autoImageDownloadTask?.cancel()
        autoQrPrintDownloadTask?.cancel()
    }

    /**
     * Marks Wi-Fi as wanted before cancelling, so the next camera-info poll's
     * checkAndSwitchConnection starts Wi-Fi; auto-transfer is re-allowed for when transfer
     * resumes.
     */
    fun cancelTransferAndContinueOnWifi() {
        transferOnWifi = true
        autoImageDownloadTask?.cancel()
        autoQrPrintDownloadTask?.cancel()
        allowAutoTransfer(true)
    }

    // QR print data is downloaded first, auto images afterwards
    private fun checkQRPrintAndUpdate() {
        if (isAutoTransferEnabled) {
            if (!isPollingStopped) {
                // A fresh progress record for each run. Requires Camera.cameraInfo, because the
                // counts are read with !!. For example, 3 images plus 2 QR items gives a total of
                // 5.
                Camera.autoTransferInfo = AutoTransferInfo()
                Camera.autoTransferInfo?.autoTransferProgress = 0
                Camera.autoTransferInfo?.transferringItemCount = 0
                Camera.autoTransferInfo?.totalTransferCount =
                        Camera.cameraInfo?.autoImageTransferCount!! + Camera.cameraInfo?.numOfQRPrintData!!
                if (!InstaxBo41Service.instance.isLoading) {
                    if (Camera.cameraInfo?.numOfQRPrintData!! == 0) {
                        startAutoImageTransfer()
                        return
                    }
                    // Each run gets new holders: an int counter, an empty object holder and an
                    // empty video list.
                    InstaxBo41Service.instance.startQrPrintDownload(AutoQrPrintDownloadCallback(this, Ref.IntRef(), Ref.ObjectRef(), Ref.ObjectRef<ArrayList<ECVideoInfo>>().apply { element = ArrayList() }))
                } else {
                    // The service is busy, so the whole step is retried after 500 ms.
                    Handler(Looper.getMainLooper()).postDelayed({
                        action = ActionType.AUTO_IMAGE_TRANSFER
                        doAction()
                    }, 500)
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    action = ActionType.AUTO_IMAGE_TRANSFER
                    doAction()
                }, 500)
            }
        } else {
            // Auto-transfer is off, so the progress record is dropped, polling returns to camera
            // info, and transfer is disallowed.
            Camera.autoTransferInfo = null
            Handler(Looper.getMainLooper()).postDelayed({
                action = ActionType.CAMERA_INFO
                doAction()
            }, 500)
            allowAutoTransfer(false)
        }
    }

    /**
     * onCompleted is handed unchanged to AutoImageTransferListener. When disabled, this waits 1000
     * ms before camera info, compared with 500 ms in the other branches.
     */
    internal fun startAutoImageTransfer(onCompleted: (() -> Unit)? = null) {
        if (isAutoTransferEnabled) {
            if (Camera.cameraInfo?.autoImageTransferCount!! > 0) {
                if (!isPollingStopped) {
                    if (!InstaxBo41Service.instance.isLoading) {
                        InstaxBo41Service.instance.startAutoImageDownload(AutoImageTransferListener(this, Ref.ObjectRef(), Ref.ObjectRef<ArrayList<ECVideoInfo>>().apply { element = ArrayList() }, onCompleted, Ref.IntRef()))
                    }
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        action = ActionType.AUTO_IMAGE_TRANSFER
                        doAction()
                    }, 500)
                }
            } else {
                Camera.autoTransferInfo = null
                Handler(Looper.getMainLooper()).postDelayed({
                    action = ActionType.CAMERA_INFO
                    doAction()
                }, 500)
                allowAutoTransfer(false)
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                action = ActionType.CAMERA_INFO
                doAction()
            }, 1000)
        }
    }

    /**
     * Returns right away. The item is added to transferredGalleryItems first, then
     * TransferredMediaSaver stores the media on the IO scope.
     */
    internal fun insertMediaDataToDataBase(fileType: Byte, printingStatus: Byte, bitmap: Bitmap?, isQrPrint: Boolean = false,
                                          ecGalleryItem: ECGalleryItem, shootingDateTime: String) {
        defaultScope.launch {
            synchronized(transferredGalleryItems) { transferredGalleryItems.add(ecGalleryItem) }
            TransferredMediaSaver(fileType, isQrPrint, bitmap, ecGalleryItem, printingStatus, this@ECBluetoothServiceClass, shootingDateTime).save()
        }
    }

    fun toggleAutoTransfer(isTransferEnabled: Boolean, onCompletion: () -> Unit) {
        // The toggle result and onCompletion are handled by ToggleAutoTransferCallback, which also
        // gets this instance.
        InstaxBo41Service.instance.setAutoTransferParameterSetting(isTransferEnabled, ToggleAutoTransferCallback(isTransferEnabled, this, onCompletion))
    }

    fun getOrClearActivityData(shouldClearData: Boolean, onCompletion: () -> Unit,
                               onError: (ResultCode?, InstaxServiceStatus) -> Unit) {
        // Polling stays paused for the whole request and resumes in onCompleted whatever the
        // status.
        setPollingStop(true)
        InstaxBo41Service.instance.getOrClearActivityData(object : IInstaxActivityLogCallback {
            override fun onActivityDataReceived(activityLogInfo: ActivityLogInfo) {
                // The list of the previous object is emptied before the new, normalized data
                // replaces it, so anyone still holding the old object sees an empty list.
                Camera.activityInfo?.activityDataList?.clear()
                Camera.activityInfo = assignMinimumDateForNullItems(activityLogInfo)
            }

            override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                setPollingStop(false)
                Log.i("ACTIVITY DATA", "status=$status instaxError=$instaxError")
                when (status) {
                    InstaxServiceStatus.OK -> onCompletion()
                    // On connection loss, the state is reset, onError is called, and only then
                    // does the chain restart from AUTO_CONNECT.
                    InstaxServiceStatus.CONNECTION_LOSE -> {
                        AnalyticsHelperClass.logBtDisconnectEvent(Cause.CONNECTION_LOST)
                        onConnectionLossOccurred()
                        isConnecting = false
                        isPolling = false
                        action = ActionType.AUTO_CONNECT
                        onError(instaxError, status)
                        doAction()
                    }
                    else -> onError(instaxError, status)
                }
            }
        }, shouldClearData)
    }

    /**** print ****/
    fun takeQrPrint(qrxPosition: Int = 0, qryPosition: Int = 0, urlAddress: String? = null, qrColor: Int = 0,
                    byteData: ByteArray, printCallBacks: VideoPrintInfoProgressCallback, isQrPrint: Boolean = true) {
        setPollingStop(true)
        if (isQrPrint) {
            InstaxBo41Service.instance.setQrInformation(qrxPosition, qryPosition, qrColor, urlChar = urlAddress,
                    callback = object : IInstaxServiceCallback {
                override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                    if (status == InstaxServiceStatus.OK) {
                        // Uses the default isQrPrint of true, matching this branch.
                        sendImageToPrint(byteData, printCallBacks)
                    } else {
                        setPollingStop(false)
                        printCallBacks.onCompleted(status, instaxError, byteData, isQrPrint)
                    }
                }
            })
        } else {
            sendImageToPrint(byteData, printCallBacks, isQrPrint)
        }
    }

    private fun sendImageToPrint(byteData: ByteArray, printCallBacks: VideoPrintInfoProgressCallback, isQrPrint: Boolean = true) {
        // Rich print mode is chosen when the stored 3D LUT status is on.
        sendImage(byteData,
                InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value,
                object : IInstaxServiceProgressCallback<SendPrintImageTask> {
            override fun onTaskStarted(task: SendPrintImageTask) {
                printCallBacks.onSendImageStarted(task)
            }

            override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                if (status == InstaxServiceStatus.OK) {
                    printQRImage(printCallBacks, byteData, isQrPrint)
                } else {
                    // Only a cancellation is logged as a print-cancel event; every non-OK status
                    // still ends the pipeline here.
                    if (status == InstaxServiceStatus.CANCELLED) {
                        AnalyticsHelperClass.logPrintCancel(Function.GALLERY)
                    }
                    setPollingStop(false)
                    printCallBacks.onCompleted(status, instaxError, byteData, isQrPrint)
                }
            }

            override fun onProcessingErrorOccured() {
                printCallBacks.onError()
            }

            override fun onProgress(percent: Int) {
                printCallBacks.onProgress(percent)
            }
        })
    }

    private fun printQRImage(printCallBacks: VideoPrintInfoProgressCallback, byteData: ByteArray, isQrPrint: Boolean) {
        printImage(object : IInstaxServicePrintProgressCallbacks<ECPrintTask> {
            override fun onTaskStarted(task: ECPrintTask) {
                printCallBacks.onPrintingImageStarted()
            }

            override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                // The final stage, so polling resumes for every status, success or failure.
                setPollingStop(false)
                printCallBacks.onCompleted(status, instaxError, byteData, isQrPrint)
            }

            override fun onProcessingErrorOccured() {
                printCallBacks.onError()
            }

            override fun onProgress(percent: Int) {
                printCallBacks.onProgress(percent)
            }

            override fun onUrlAddressReceived(currentUrlNum: Int, totalUrlNum: Int, urlAddress: String) {
                printCallBacks.onUrlAddressReceived(urlAddress)
            }
        }, isQrPrint)
    }

    fun printImage(printImageCallBack: IInstaxServicePrintProgressCallbacks<ECPrintTask>, isQrPrint: Boolean = false) {
        InstaxBo41Service.instance.startEcPrint(printImageCallBack, isQrPrint)
    }

    /**
     * printModeRich true maps to PrintOption.RICH_MODE and false to NONE.
     */
    fun sendImage(byteArray: ByteArray, printModeRich: Boolean, sendImageCallback: IInstaxServiceProgressCallback<SendPrintImageTask>) {
        val option = if (printModeRich) PrintOption.RICH_MODE else PrintOption.NONE
        InstaxBo41Service.instance.sendPrintImage(byteArray, option, sendImageCallback)
    }

    /**** BLE commands ****/
    private fun callInit() {
        action = ActionType.INIT_INSTAX
        doAction()
    }

    private fun callSendDeviceName() {
        action = ActionType.SEND_DEVICE_NAME
        doAction()
    }

    private fun sendDeviceName() {
        val manufacturerAndModelName = getManufacturerAndModelName()
        // An empty name sends no command, and nothing else moves the chain on from here.
        if (manufacturerAndModelName.isNotEmpty()) {
            InstaxBo41Service.instance.sendDeviceName(manufacturerAndModelName, SendDeviceNameCallback(this))
        }
    }

    private fun initInstax() {

        InstaxBo41Service.instance.initInstax(InitInstaxCallback(this))
    }

}
