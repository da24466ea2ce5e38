/*
 * Hosts the app's main tabbed screen and keeps the printer status bar, Bluetooth auto-connection
 * and post-connection camera work in step. Tab selection goes through onMenuSelected and
 * changeMenu, which create each fragment once and swap it into one container. A connection runs
 * from checkAndAutoConnectDevice through the service callbacks. It then continues as a chain:
 * status refresh via checkAndUpdateStatusBar, the camera log via getCameraLog and getLog, then the
 * URL upload check via doUrlUpload. Each step retries on a main-looper Handler while
 * InstaxBo19Service is busy. Mutable Ref holders are shared between those callbacks, and the
 * binding, the connected-device binding and the receiving dialog must all exist before any status
 * or upload step runs.
 */
package com.elsadex.instaxbo19.ui

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elsadex.bluetooth.BTConnectionError
import com.elsadex.bluetooth.BTDataService
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.DateLogInfo
import com.elsadex.bluetooth.models.InstaxPrinterInfo
import com.elsadex.bluetooth.models.SubTotalLogInfo
import com.elsadex.bluetooth.task.PrinterInfoTask
import com.elsadex.bluetooth.task.URLUploadTask
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.AnalyticsScreen
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.ConnectMode
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.PreviousScreen
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.StartType
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.api.util.CameraRegistrationHelper
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.databinding.ActivityMainBinding
import com.elsadex.instaxbo19.databinding.LayoutDeviceInfoConnectedBinding
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.event.EventBus
import com.elsadex.instaxbo19.event.Events
import com.elsadex.instaxbo19.evocinema.data.model.MiniEvoInfo
import com.elsadex.instaxbo19.evocinema.utility.remoteconfig.RemoteConfigUtil
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.share.ShareActivity
import com.elsadex.instaxbo19.ui.notification.NotificationFragment
import com.elsadex.instaxbo19.ui.notification.NotificationRepository
import com.elsadex.instaxbo19.ui.printgallery.PrintGalleryFragment
import com.elsadex.instaxbo19.ui.remotemode.RemoteModeFragment
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity
import com.elsadex.instaxbo19.ui.settings.NotificationViewActivity
import com.elsadex.instaxbo19.ui.settings.SettingsFragment
import com.elsadex.instaxbo19.ui.smartprint.SmartPrintFragment
import com.elsadex.instaxbo19.ui.viewmodel.NotificationListViewModelFactory
import com.elsadex.instaxbo19.ui.viewmodel.NotificationViewModel
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.BO19AppConstants
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.MenuItem
import com.elsadex.instaxbo19.util.StorageManager
import com.elsadex.instaxbo19.util.extensions.DateExtensions.isToday
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.jvm.internal.Ref
import java.util.Locale
import kotlin.system.exitProcess

class MainActivity : BaseActivity(), BaseFragment.BaseFragmentListener, SettingsFragment.SettingsFragmentListener,  PrintGalleryFragment.PrintGalleryFragmentListener,RemoteConfigUtil.ForceUpdateCallback{

    /**
     * Each tab fragment is created on first selection in changeMenu and then reused, so a fragment
     * keeps its state across tab switches for the life of this activity.
     */
    private var smartPrintFragment: SmartPrintFragment?=null
    private var remoteModeFragment: RemoteModeFragment?=null
    private var printGalleryFragment: PrintGalleryFragment?=null
    private var settingsFragment: SettingsFragment?=null
    private var notificationFragment:NotificationFragment?=null
    /**
     * Built from the shared database client's notification DAO and handed to viewModelFactory,
     * which sharedViewModel uses.
     */
    private val repository: NotificationRepository = NotificationRepository.getInstance(
        InstaxDatabaseClient.shared.getNotificationDaoInstance()
    )
    //  view model
    var viewModelFactory: NotificationListViewModelFactory = NotificationListViewModelFactory(repository)

    /**
     * Subscription to EventBus polling-state events, set in initPollingState and disposed in
     * onDestroy.
     */
    private var pollingStateDisposable: Disposable? = null

    // Tracks whether image receiving has started
    var isImageReceivingStarted = false

    /**
     * Read from the launch intent's kShowSettingsScreen extra; when true, the settings tab and
     * device settings screen are opened.
     */
    private var showSettingsScreen = false

    /**
     * Guards checkAndAutoConnectDevice against starting a second attempt; cleared by onConnected,
     * by onError and when a connection is already present.
     */
    private var isConnecting: Boolean = false

    /**
     * Assigned in onCreate; updateTitle checks isInitialized because it can be called before that.
     */
    lateinit var binding: ActivityMainBinding
    
    /**
     * Milliseconds passed to avoidMultipleClick in showNotificationLog, so repeated taps inside
     * that window log the news view only once.
     */
    private var menuBtnClickDelay = 100
    /**
     * Passed to DeviceSettingsActivity.startForResult so that screen knows which screen opened it;
     * changeMenu updates it on each tab change.
     */
    private var currentScreen = PreviousScreen.OTHERS
    /**
     * Lets only the first settings selection after a settings launch report INITIAL_SETTINGS;
     * changeMenu clears it on that first use.
     */
    private var isInitialSettings = true

    /**
     * Created lazily by the activity's ViewModelProvider using viewModelFactory, so it survives
     * configuration changes.
     */
    val sharedViewModel: NotificationViewModel by viewModels { viewModelFactory }

    /**
     * Both counts are kept in step by observeNewNotifications and read when logging the news view
     * and choosing the bell icon.
     */
    var notificationReadCount = 0
    var unreadNotificationCount = 0
    /**
     * True when the image arrived through ShareActivity's stored file info; onBackPressed then
     * finishes only this task instead of killing the process.
     */
    private var isSharedFromGallery = false

    /**
     * Shows a format error when no extension can be read from the URI. Otherwise it copies the
     * image to the app temp directory as imageToEdit.jpg, then copies that result again as
     * userSelectedOriginal.png, and passes both URIs plus the EXIF data to the smart print
     * fragment. The share error alert runs when the outer let yields null. That happens when the
     * temp copy fails, the second copy returns null, or smartPrintFragment is null, because a null
     * safe-call result reaches the elvis operator.
     */
    private fun handleImageFromShareExtension(sharedUri: Uri) {
        val extrectedExtension = ImageUtil.getExtensionFromUri(this, sharedUri)
        val exifData = Helper.getExifData(sharedUri, contentResolver)
        if (extrectedExtension != null) {

            val normalizedUri = ImagePickerUtil.sharedInstance
                .copyImageToAppTempDirectory(this, sharedUri, "imageToEdit.jpg", true)

            normalizedUri?.let { normalized ->

                if (InstaxPreferences.shared.showPrintTutorial)
                    checkAndShowTutorial(MenuItem.SMART_PRINT) { }

                val copiedUri = FileSaveUtil.copyUserSelectedImageToNewPath(
                    this,
                    normalized,
                    "userSelectedOriginal.png"
                )

                copiedUri?.let {
                    this.smartPrintFragment?.setImageFromShareExtension(
                        normalized,
                        exifData,
                        it
                    )

                }
            } ?: 
            DialogHelper.showAlertDialog(this@MainActivity) {
                setTitle(R.string.share_extension_error_alert_title)
                setMessage(R.string.share_extension_error_alert_message)
            }

        } else {
            DialogHelper.showAlertDialog(this@MainActivity) {
                setTitle(R.string.image_format_error_alert_title)
                setMessage(R.string.image_format_error_alert_message)
            }
        }
    }
    /**
     * Rejects videos with an alert. For images, it forwards only when both imageUri and
     * resizedImageUri are present; if either is missing, nothing is shown.
     */
    private fun handleImageFromShareExtension(miniEvoInfo: MiniEvoInfo) {
        if(miniEvoInfo.isVideo){
            DialogHelper.showAlertDialog(this@MainActivity) {
                setTitle(R.string.image_format_error_alert_title)
                setMessage(R.string.video_format_error_alert_message)
            }
        }else {
            miniEvoInfo.imageUri?.let { imageUri ->
                miniEvoInfo.resizedImageUri?.let { uriForFileSelectedImage ->
                    this.smartPrintFragment?.setImageFromShareExtension(
                        imageUri,
                        miniEvoInfo.exifData,
                        uriForFileSelectedImage
                    )
                }

            }
        }
    }

    /**
     * Does nothing when auto-connection is off or there is no remembered device. When a connection
     * already exists, it skips connecting and runs the camera log and URL upload chain instead.
     */
    fun checkAndAutoConnectDevice() {
        if (!InstaxApplication.btcService.isAutoConnectionEnabled) {
            return
        }

        // Check if the device is already connected
        if (InstaxApplication.isConnected) {
            BTLog.i("$TAG, checkUrlUpload")
            isConnecting = false
            checkUrlUpload()
            return
        }

        // Get the last connected device information
        val lastDeviceInfo = InstaxPreferences.shared.lastConnectedDevice
        // lastConnectedDevice is a pair of name (first) and address (second).
        if (lastDeviceInfo == null) {
            BTLog.i("$TAG AutoConnect: no device")
            return
        }

        if (isConnecting) {
            BTLog.i("$TAG AutoConnect: already connecting")
            return
        }

        // Set before the permission check, so a second call made while permissions are pending is
        // also rejected; the connect itself runs only inside the permission callback.
        isConnecting = true
        val deviceAddress = lastDeviceInfo.second
        val deviceName = lastDeviceInfo.first
        BTLog.i("$TAG AutoConnecting device : $deviceAddress ($deviceName)")
        

        checkPermissionGranted(false) {
            InstaxApplication.btcService.autoConnect(deviceAddress)
        }
        // Set on every attempt that gets this far, even if the permission callback never runs.
        InstaxApplication.currentConnectionMode = ConnectMode.AUTO
    }

    /**
     * Only CONNECTION_LOSE is handled; it clears the global connected flag, shows the unconnected
     * status bar and logs the disconnect.
     */
    fun checkAndUpdateConnectionLose(status: InstaxServiceStatus) {
        if (status == InstaxServiceStatus.CONNECTION_LOSE) {
            InstaxApplication.isConnected = false
            updateStatusBar(null)
            InstaxAnalytics.shared.logBtDisconnect(Cause.CONNECTION_LOST)
        }
    }

    /**
     * Refreshes the status bar from the printer. When disconnected, it shows the unconnected state
     * and calls completion at once. While the service is loading or polling is disabled, it
     * re-posts itself every 2000 ms until both clear. Otherwise it hands the request, the empty
     * Ref holders and completion to CheckAndUpdateStatusBarCallback.
     */
    fun checkAndUpdateStatusBar(completion: () -> Unit) {
        if (!InstaxApplication.isConnected) {
            updateStatusBar(null)
            completion()
        }
        else if (InstaxBo19Service.instance.isLoading || !isPollingEnabled) {
            // Delay and retry
            Handler(Looper.getMainLooper()).postDelayed({ checkAndUpdateStatusBar(completion) }, 2000)
        }
        else {
            val printerInfo = Ref.ObjectRef<InstaxPrinterInfo?>()
            val printerInfoTask = Ref.ObjectRef<PrinterInfoTask?>()
            InstaxBo19Service.instance.getPrinterInfo(
                CheckAndUpdateStatusBarCallback(
                    printerInfoTask,
                    this,
                    printerInfo,
                    completion
                )
            )
        }
    }

    // Fetches the camera log, then checks for URL uploads
    private fun checkUrlUpload() {
        // These holders are created fresh on each call and shared by reference with the callback
        // chain, so each upload check has its own progress state and task reference.
        val handler = Handler(Looper.getMainLooper())
        val progressBar = printGalleryImageReceivingDialog.findViewById<ProgressBar>(R.id.progress)
        val isCheckingUrlUpload = Ref.BooleanRef()
        val urlUploadTask = Ref.ObjectRef<URLUploadTask?>()
        // Reset at the start of each check so a previous receiving session does not carry over.
        isImageReceivingStarted = false

        // The URL upload check runs only after the camera log step completes; the callback posts
        // the status refresh whose completion decides when doUrlUpload starts.
        getCameraLog(PostRetryLambda(
            handler,
            this,
            urlUploadTask,
            isCheckingUrlUpload,
            progressBar
        ))

        // Camera registration runs alongside the log and upload chain; without network it logs a
        // non-fatal event instead of registering.
        runOnUiThread {
            if (with(Helper) { isNetworkAvailable() }) {
                CameraRegistrationHelper.registerCameraOnServer(this) { }
            } else {
                AppEventHandler.logNonFatalEvent(
                    ApiErrorCodes.APP_NO_INTERNET_ERROR.value,
                    "Camera Registration failed"
                )
            }
        }
        
    }

    /**
     * Joins the first two characters of each argument with A and B markers; for example "abc" and
     * "xyz" give "AabBxy", and shorter inputs are kept whole, so "" and "q" give "AB" followed by
     * "q".
     */
    fun favoriteFilter(favA: String, favB: String): String 
    {
        var favA = favA.take(2)
        var favB = favB.take(2)

        return "A" + favA + "B" + favB
    }

    private fun getCameraLog(completion: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        
        // These holders start empty and are filled by the log callbacks, and the collected log
        // text accumulates in cameraLogData.
        val _profileInfo = Ref.IntRef()
        val totalLogInfo = Ref.ObjectRef<SubTotalLogInfo?>()
        val printDateLogInfo = Ref.ObjectRef<DateLogInfo?>()
        val fcReleaseDateLogInfo = Ref.ObjectRef<DateLogInfo?>()
        val shootingDateLogInfo = Ref.ObjectRef<DateLogInfo?>()
        val hexData = Ref.ObjectRef<String?>()
        val cameraLogData = StringBuilder()

        // The camera log is read only after the status bar refresh finishes, so the two printer
        // requests do not overlap. When the log was already taken today, the callback skips
        // straight to completion so the URL upload check still runs.
        checkAndUpdateStatusBar(
            CameraLogFetchLambda(
                completion, handler, cameraLogData, _profileInfo, totalLogInfo, this,
                printDateLogInfo, fcReleaseDateLogInfo, shootingDateLogInfo, hexData
            )
        )
        
    }

    /**
     * Two sources are handled in order. First, a file stored by ShareActivity, which is consumed
     * and cleared so it is not handled twice. Second, the intent's action. ACTION_SEND opens smart
     * print before handling the stream URI so the fragment exists. A non-URI stream returns early,
     * which also skips the collaboration log. Any other action reads the settings flag or forwards
     * a notification intent.
     */
    private fun handleImageShareIntent(intent: Intent?) {
        if (ShareActivity.sharedFileInfo?.miniEvoInfo != null) {
            isSharedFromGallery = true
            onMenuSelected(MenuItem.SMART_PRINT)
            handleImageFromShareExtension(ShareActivity.sharedFileInfo!!.miniEvoInfo!!)
            ShareActivity.sharedFileInfo = null
        }
        when (intent?.action) {
            Intent.ACTION_SEND -> {
                onMenuSelected(MenuItem.SMART_PRINT)
                if (InstaxPreferences.shared.isFirstRun)
                    SplashActivity.start(this, true)
                handleImageFromShareExtension(
                    intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                        ?: return
                )
                // The collaboration event records whether the sending app identified itself as
                // bo26 through the APP_NAME extra.
                val isSharedAppBO26 = intent.getStringExtra("APP_NAME") == "bo26"
                InstaxAnalytics.shared.logAppCollaboration(isSharedAppBO26)
            }
            else -> {
                showSettingsScreen =
                    intent?.extras?.getBoolean(kShowSettingsScreen) ?: false
                isInitialSettings = showSettingsScreen
                if (showSettingsScreen) {
                    onMenuSelected(MenuItem.SETTINGS)
                    showDeviceSettings()
                } else {
                    onMenuSelected(MenuItem.SMART_PRINT)
                    val notificationViewActivityIntent =
                        NotificationViewActivity.parseIntent(this, intent)
                    notificationViewActivityIntent?.let {
                        startActivity(it)
                    }
                }
            }
        }

    }

    /**
     * Only Boolean events on the bus are treated as polling state; each is delivered on the main
     * thread to a new PollingStateListener wrapped as Events.PollingState.
     */
    private fun initPollingState() {
        pollingStateDisposable = EventBus.publisher
            .filter { event -> event is Boolean }
            .map { event -> event as Boolean }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isEnabled ->
                PollingStateListener(this).invoke(Events.PollingState(isEnabled))
            }
    }

    private fun logAppStartEvent() {
        InstaxAnalytics.shared.logAppStartEvent(StartType.SHARE,null, this)
    }

    /**
     * Both collectors run in lifecycleScope, so they stop when the activity is destroyed.
     */
    private fun observeNewNotifications() {
        lifecycleScope.launch {
            sharedViewModel.unreadNotificationCount.collect { count ->
                // Update your UI with the latest unread count

                unreadNotificationCount = count
                notificationFragment?.updateUnreadCount(count)
                // The shared flag is cleared whenever another tab is current, so the dot can
                // reappear after the user leaves the notification tab.
                if (currentMenu != MenuItem.NOTIFICATION)
                    MainActivity.isUserInNotificationFragment = false
                // The dot appears only when there are unread items, the notification tab is not
                // current and the user is not flagged as inside it; for example, a count of 3
                // while on smart print shows the dot.
                binding.notificationBtn.setImageResource(
                    if (count > 0 && currentMenu != MenuItem.NOTIFICATION && !MainActivity.isUserInNotificationFragment)
                        R.drawable.ic_notification_with_dot else R.drawable.ic_notification
                )
            }
        }

        lifecycleScope.launch {
            sharedViewModel.readNotificationCount.collect { count ->
                notificationReadCount = count
            }
        }
    }

    /**
     * A tap on the tab that is already current is ignored, so the fragment is not replaced and the
     * tutorial check is not repeated.
     */
    private fun onCreateOnMenuClick(activity: MainActivity, menuItem: MenuItem) {
        if (activity.currentMenu != menuItem) {
            activity.onMenuSelected(menuItem)
            activity.checkAndShowTutorial(menuItem) { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the first run as over once the main screen is created.
        InstaxPreferences.shared.isFirstRun = false
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.MAIN_ACTIVITY)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()
        // Bound to the same root so the connected-device views inside the main layout can be
        // reached; updateStatusBar needs this before its first call below.
        layoutDeviceInfoConnectedBinding = LayoutDeviceInfoConnectedBinding.bind(binding.root)


        observeNewNotifications()

        handleImageShareIntent(intent)

        // Runs after handleImageShareIntent, so the smart print tab is the one shown when onCreate
        // returns, even if the intent chose settings; a device settings activity already started
        // by that call is unaffected.
        onMenuSelected(MenuItem.SMART_PRINT)
        // Must be created before checkAndAutoConnectDevice, because a connection that already
        // exists leads straight to checkUrlUpload, which reads this lateinit dialog.
        printGalleryImageReceivingDialog = DialogHelper.createPrintGalleryProgressDialog(this)

        binding.tabMenu1.setOnClickListener{
            onCreateOnMenuClick(this, MenuItem.SMART_PRINT) }
        binding.tabMenu2.setOnClickListener{ onCreateOnMenuClick(this, MenuItem.REMOTE_MODE) }
        binding.tabMenu3.setOnClickListener{
            onCreateOnMenuClick(this, MenuItem.PRINT_GALLERY)
            InstaxAnalytics.shared.logImageTransferView(InstaxDatabaseClient.shared.fetchPrintGalleryData().size)
        }

        binding.settingsBtn.setOnClickListener{ onCreateOnMenuClick(this, MenuItem.SETTINGS) }
        binding.notificationBtn.setOnClickListener {
            onCreateOnMenuClick(this, MenuItem.NOTIFICATION)
            showNotificationLog()
        }
        layoutDeviceInfoConnectedBinding.btnDeviceInfoConnected.setOnClickListener { showBlueToothDeviceSettingsAndLogSettingsScreenEvent() }

        binding.btnDeviceInfoUnConnected.setOnClickListener { showBlueToothDeviceSettingsAndLogSettingsScreenEvent() }

        // The remote update check is skipped in debug builds and in the Chinese region.
        if(!BO19AppConstants.IS_DEBUG && !Helper.isChineseRegion)
            RemoteConfigUtil(this).checkForAppUpdate(this)

        updateStatusBar(null)
        InstaxApplication.btcService.setBtcConnectionServiceCallback(this)
        // Auto-connection follows the adapter state, so with Bluetooth off the following
        // checkAndAutoConnectDevice returns at once.
        InstaxApplication.btcService.isAutoConnectionEnabled = BluetoothAdapter.getDefaultAdapter().isEnabled
        checkAndAutoConnectDevice()
        initPollingState()
        screenPreferenceValuesReset()

    }

    /**
     * Stops remote-mode live view and releases the polling subscription so neither outlives the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        remoteModeFragment?.stopLiveView { }

        pollingStateDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * When the adapter turns off, auto-connection is switched off with it and the global connected
     * flag is cleared.
     */
    override fun onDisabled() {
        super.onDisabled()
        InstaxApplication.btcService.isAutoConnectionEnabled = BluetoothAdapter.getDefaultAdapter().isEnabled
        if (InstaxApplication.isConnected) {
            InstaxApplication.isConnected = false
        }
    }

    /**
     * When the adapter turns on, auto-connection is re-enabled and a reconnect is tried if nothing
     * is connected.
     */
    override fun onEnabled() {
        super.onEnabled()
        InstaxApplication.btcService.isAutoConnectionEnabled = BluetoothAdapter.getDefaultAdapter().isEnabled
        if (!InstaxApplication.isConnected) {
            BTLog.i("$TAG onEnabled : checkAndAutoConnectDevice")
            checkAndAutoConnectDevice()
        }


    }

    /**
     * Clearing isConnecting first lets checkAndAutoConnectDevice start a new attempt, so each
     * connection error triggers another try while auto-connection stays enabled.
     */
    override fun onError(error: BTConnectionError) {
        BTLog.i("$TAG onError: $error, checkAndAutoConnectDevice")
        runOnUiThread {
            isConnecting = false
            checkAndAutoConnectDevice()
        }
    }

    override fun onConnected(device: BluetoothDevice, dataService: BTDataService) {
        super.onConnected(device, dataService)
        InstaxAnalytics.shared.logBtConnectSuccess()
        isConnecting = false
        BTLog.i("$TAG onConnected to device : " + device.address)

        // Further setup after connecting is handed to OnConnectedCallback through the service's
        // initInstax.
        InstaxBo19Service.instance.initInstax(
            OnConnectedCallback(this)
        )
    }

    /**
     * This activity is re-registered as the connection callback on every result. A return from
     * device settings re-enables auto-connection, which showDeviceSettings turned off, and retries
     * connecting. The Bluetooth permission request code leads back to the settings page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        InstaxApplication.btcService.setBtcConnectionServiceCallback(this)
        if (requestCode == DeviceSettingsActivity.REQUEST) {
            InstaxApplication.btcService.isAutoConnectionEnabled = BluetoothAdapter.getDefaultAdapter().isEnabled
            BTLog.i("$TAG onActivityResult : checkAndAutoConnectDevice")
            checkAndAutoConnectDevice()
        } else if (requestCode == BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value) {
            gotoSettingsPage()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back from smart print leaves the app: a shared-in session finishes only its task, otherwise
     * all activities finish and the process exits. Other tabs step back, with print gallery going
     * to remote mode and the rest to smart print.
     */
    override fun onBackPressed() {

        when (currentMenu) {
            MenuItem.SMART_PRINT -> {
                if (isSharedFromGallery) {
                    finishAndRemoveTask()
                } else {
                    finishAffinity()
                    exitProcess(0)
                }
            }

            MenuItem.REMOTE_MODE -> onMenuSelected(MenuItem.SMART_PRINT)
            MenuItem.PRINT_GALLERY -> onMenuSelected(MenuItem.REMOTE_MODE)
            MenuItem.SETTINGS -> onMenuSelected(MenuItem.SMART_PRINT)
            MenuItem.NOTIFICATION -> onMenuSelected(MenuItem.SMART_PRINT)
            else -> {}
        }
    }


    //BaseFragment Callback

    override fun checkPermissionSettingsGranted(completion: () -> Unit) {
        // The notification permission is removed from the needed set, so only the remaining
        // permissions open the settings dialog. GPS is checked only after all other permissions
        // are granted, and completion runs only when both checks pass or the GPS dialog finishes.
        var permissionsNeeded = checkSelfPermissions()
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val isGpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        permissionsNeeded.remove("android.permission.POST_NOTIFICATIONS")
        if (permissionsNeeded.size > 0 ) {
            showPermissionSettingsDialog(
                this,
                BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value
            )
        }else if(isGPSRequired(fromDynamicLink = false,isGpsEnabled = isGpsEnabled)){
            showGPSPermissionSettingsDialog(this) { completion() }
        }else{
            completion()
        }
    }

    override fun gotToDirectPrint(imageUri: Uri) {
        onMenuSelected(MenuItem.SMART_PRINT)
        smartPrintFragment?.setImageFromPrintGallery(selectedFile = imageUri)

    }

    /**
     * Reloads images only when the print gallery tab is current; otherwise nothing happens.
     */
    fun refreshPrintGallery(){
        if (currentMenu == MenuItem.PRINT_GALLERY) {
            BTLog.i("refreshPrintGallery")
            printGalleryFragment?.reloadImages()
        }
    }
    /**
     * Resets every tab and icon to unselected and then marks one as selected, so exactly one tab
     * shows as selected afterwards. The bell icon keeps its dot whenever unread items exist.
     */
    private fun changeMenu(menuItem: MenuItem) {
        binding.tabMenu1.setMenuSelected(false)
        binding.tabMenu2.setMenuSelected(false)
        binding.tabMenu3.setMenuSelected(false)

        binding.settingsBtn.setImageResource(R.drawable.ic_settings)
        binding.notificationBtn.setImageResource(
            if (unreadNotificationCount > 0) R.drawable.ic_notification_with_dot else R.drawable.ic_notification
        )

        // Set before the switch, so the tab is recorded even for menu items with no branch here.
        currentMenu = menuItem
        when (menuItem) {
            MenuItem.SMART_PRINT -> {
                currentScreen = PreviousScreen.HOME
                InstaxAnalytics.shared.logScreen(AnalyticsScreen.DIRECT_PRINT, this)
                binding.tabMenu1.setMenuSelected(true)
                if (smartPrintFragment == null)
                    smartPrintFragment = SmartPrintFragment.newInstance()
                BTLog.i("--------Smart print menu selected-----------")

                replaceFragment(smartPrintFragment!!, menuItem.name)
            }
            MenuItem.REMOTE_MODE -> {
                currentScreen = PreviousScreen.OTHERS
                InstaxAnalytics.shared.logScreen(AnalyticsScreen.CAMERA_REMOTE, this)
                binding.tabMenu2.setMenuSelected(true)
                if (remoteModeFragment == null)
                    remoteModeFragment = RemoteModeFragment.newInstance()

                BTLog.i("--------Remote mode menu selected-----------")
                replaceFragment(remoteModeFragment!!, menuItem.name)
            }
            MenuItem.PRINT_GALLERY -> {
                currentScreen = PreviousScreen.OTHERS
                InstaxAnalytics.shared.logScreen(AnalyticsScreen.PRINT_GALLERY, this)
                binding.tabMenu3.setMenuSelected(true)
                if (printGalleryFragment == null) {
                    printGalleryFragment = PrintGalleryFragment.newInstance()

                }
                BTLog.i("--------Print gallery menu selected-----------")
                replaceFragment(printGalleryFragment!!, menuItem.name)
            }
            MenuItem.SETTINGS -> {
                // Only the first settings selection after a settings launch counts as
                // INITIAL_SETTINGS; every later one is SETTINGS.
                if (isInitialSettings) {
                    currentScreen = PreviousScreen.INITIAL_SETTINGS
                    isInitialSettings = false
                } else {
                    currentScreen = PreviousScreen.SETTINGS
                }
                InstaxAnalytics.shared.logScreen(AnalyticsScreen.SETTINGS, this)
                binding.settingsBtn.setImageResource(R.drawable.ic_settings_selected)
                if (settingsFragment == null)
                    settingsFragment = SettingsFragment.newInstance()
                BTLog.i("--------Settings menu selected-----------")
                replaceFragment(settingsFragment!!, menuItem.name)

            }
            MenuItem.NOTIFICATION -> {
                currentScreen = PreviousScreen.OTHERS
                binding.notificationBtn.setImageResource(
                    if (unreadNotificationCount > 0) R.drawable.ic_notification_with_dot_selected
                    else R.drawable.ic_notification_selected
                )
                    if (notificationFragment == null)
                        notificationFragment= NotificationFragment.newInstance()
                replaceFragment(notificationFragment!!, menuItem.name)
            }
            else -> {}
        }
    }

    /**
     * The transaction is skipped while finishing; commitAllowingStateLoss lets the swap happen
     * even after state is saved, at the cost of not restoring it.
     */
    private fun replaceFragment(fragment: Fragment, tag: String) {

        if (isFinishing)
            return
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainActivityFragmentContainer, fragment, tag)
            .commitAllowingStateLoss()

    }

    /**
     * Leaving remote mode waits for live view to stop and switches tabs only in that callback. Any
     * other current tab switches at once, which includes the initial PRINT_GALLERY value, so the
     * first call in onCreate is synchronous.
     */
    fun onMenuSelected(menuItem: MenuItem) {
        when (currentMenu) {
            MenuItem.REMOTE_MODE -> remoteModeFragment?.stopLiveView{changeMenu(menuItem)}
            else -> changeMenu(menuItem)
        }

    }
    /**
     * These three preferences are set to true each time the main screen is created.
     */
    private fun screenPreferenceValuesReset() {
        InstaxPreferences.shared.isRegionSettingsShown = true
        InstaxPreferences.shared.isLogCollectionDescriptionShown = true
        InstaxPreferences.shared.isLogCollectionPrivacyPolicyShown = true
    }

    private fun showBlueToothDeviceSettingsAndLogSettingsScreenEvent() {
        checkPermissionSettingsGranted {
            showDeviceSettings()
        }
    }
    private fun showNotificationLog() {
        if (avoidMultipleClick(menuBtnClickDelay))
            InstaxAnalytics.shared.logNewsView(notificationReadCount,unreadNotificationCount)
    }

    /**
     * Starts as PRINT_GALLERY so the first onMenuSelected call does not wait on remote mode's
     * stopLiveView.
     */
    var currentMenu= MenuItem.PRINT_GALLERY
    lateinit var printGalleryImageReceivingDialog:Dialog
    var favorite1Filter : String ?= null
    var favorite2Filter : String ?= null
    var favorite3Filter : String ?= null

    /**
     * When false, checkAndUpdateStatusBar keeps retrying every 2000 ms instead of querying the
     * printer.
     */
    var isPollingEnabled = true
    var isUploadRunning = false

    companion object{
        private const val TAG = "MainActivity,"
        const val kShowSettingsScreen = "INTENT_SETTINGS_FLAG"

        /**
         * Shared across instances; observeNewNotifications reads it to hide the unread dot and
         * clears it when another tab is current.
         */
        var isUserInNotificationFragment = false

        fun start(context: Context, showSettingsScreen: Boolean, pendingIntent: Intent? = null) {
            val intent = startMain(context, showSettingsScreen, pendingIntent)
            context.startActivity(intent)
        }

        /**
         * Returns true when there is no stored acquisition date for the connected device, when the
         * preference asks for the log every time, or when the stored date is not today. Any
         * exception, including a missing instaxInfo, is logged and leaves the result true.
         */
        fun isCameraLogShouldGet(): Boolean {
            var shouldGet = true
            // Get last camera log acquisition date
            try {
                val acquisitionDate = InstaxDatabaseClient.shared.getCameraLogAcquisitionDateForDeviceId(
                    InstaxBo19Service.instance.instaxInfo!!.deviceId)
                if (acquisitionDate == null || InstaxPreferences.shared.shouldGetCameraLogOnEveryTime || !acquisitionDate.isToday()) {
                    shouldGet = true
                } else {
                    shouldGet = false
                }
            } catch (e: Exception) {
                BTLog.i("$TAG isCameraLogShouldGet" + e.localizedMessage)
            }
            return shouldGet
        }

        /**
         * Starts the device log read through GetCameraLogCallback, which fills the shared holders.
         * While the service is loading, it re-posts itself every 1500 ms with the same arguments
         * until the service is free.
         */
        fun getLog(
            handler: Handler,
            cameraLogData: StringBuilder,
            profileInfo: Ref.IntRef,
            totalLogInfo: Ref.ObjectRef<SubTotalLogInfo?>,
            activity: MainActivity,
            printDateLogInfo: Ref.ObjectRef<DateLogInfo?>,
            fcReleaseDateLogInfo: Ref.ObjectRef<DateLogInfo?>,
            shootingDateLogInfo: Ref.ObjectRef<DateLogInfo?>,
            hexData: Ref.ObjectRef<String?>,
            completion: () -> Unit
        ) {
            if (!InstaxBo19Service.instance.isLoading) {
                InstaxBo19Service.instance.startDeviceLog(
                    GetCameraLogCallback(
                        cameraLogData, profileInfo, totalLogInfo, activity,
                        printDateLogInfo, fcReleaseDateLogInfo, shootingDateLogInfo, hexData, completion
                    )
                )
            } else {
                // Device is busy, try again later
                handler.postDelayed({
                    getLog(
                        handler, cameraLogData, profileInfo, totalLogInfo, activity,
                        printDateLogInfo, fcReleaseDateLogInfo, shootingDateLogInfo, hexData, completion
                    )
                }, 1500)
            }
        }

        /**
         * The receiving dialog is dismissed before the check starts; fresh counters are created
         * for each call and shared with UrlUploadCallback together with the caller's task, flag
         * and progress bar.
         */
        fun doUrlUpload(
            activity: MainActivity,
            urlUploadTask: Ref.ObjectRef<URLUploadTask?>,
            isCheckingUrlUpload: Ref.BooleanRef,
            progressBar: ProgressBar?,
            completion: () -> Unit
        ) {
            DialogHelper.safeDismissDialog(activity.printGalleryImageReceivingDialog)
            InstaxBo19Service.instance.checkUrlUpload(
                StorageManager.getInternalDirectory(activity),
                UrlUploadCallback(
                    activity,
                    urlUploadTask,
                    Ref.IntRef(),
                    Ref.LongRef(),
                    isCheckingUrlUpload,
                    progressBar,
                    completion
                )
            )
        }

        /**
         * The pending intent's extras are copied after the settings flag, so a pending intent that
         * carries kShowSettingsScreen replaces the value given here.
         */
        fun startMain(context: Context, showSettingsScreen: Boolean, pendingIntent: Intent? = null): Intent {

            return Intent(context, MainActivity::class.java).apply {
                putExtra(kShowSettingsScreen, showSettingsScreen)
                pendingIntent?.let { putExtras(it) }

            }
        }
    }

    lateinit var layoutDeviceInfoConnectedBinding: LayoutDeviceInfoConnectedBinding

    /**
     * Always runs on the UI thread. The connected layout is shown only with printer info and an
     * active connection; any other case shows the unconnected button. The device name drops the
     * "(ANDROID)" suffix, and the print wait time is stored globally for other screens.
     */
    override fun updateStatusBar(printerInfo: InstaxPrinterInfo?) {
        runOnUiThread {
            if (printerInfo != null && InstaxApplication.isConnected) {
                if (InstaxApplication.connectedDevice != null) {
                    layoutDeviceInfoConnectedBinding.txtDeviceName.text =
                        InstaxPreferences.shared.lastConnectedDevice?.first?.replace("(ANDROID)", "")
                }
                InstaxApplication.printWaitTime = printerInfo.printWaitTime
                layoutDeviceInfoConnectedBinding.btnDeviceInfoConnected.show()
                binding.btnDeviceInfoUnConnected.hide()

                // Battery levels 0 to 3 map to none, low, half and full; any other value shows the
                // unknown icon.
                val batteryIcon = when (printerInfo.batteryRemain) {
                    0 -> R.drawable.ic_battery_none
                    1 -> R.drawable.ic_battery_low
                    2 -> R.drawable.ic_battery_half
                    3 -> R.drawable.ic_battery_full
                    else -> R.drawable.ic_battery_unknown
                }
                layoutDeviceInfoConnectedBinding.deviceBatteryStatusIcon.setImageResource(batteryIcon)

                // Film count 0 shows the empty icon and 1 or 2 the low icon, both with the low
                // colour; 3 or more is normal. For example, filmRemain 2 shows "2/10" in the low
                // colour.
                val filmIcon = when (printerInfo.filmRemain) {
                    0 -> {
                        layoutDeviceInfoConnectedBinding.deviceFilmStatus.setTextColor(
                            ContextCompat.getColor(applicationContext, R.color.film_status_low)
                        )
                        R.drawable.ic_film_empty
                    }
                    1, 2 -> {
                        layoutDeviceInfoConnectedBinding.deviceFilmStatus.setTextColor(
                            ContextCompat.getColor(applicationContext, R.color.film_status_low)
                        )
                        R.drawable.ic_film_low
                    }
                    else -> {
                        layoutDeviceInfoConnectedBinding.deviceFilmStatus.setTextColor(
                            ContextCompat.getColor(applicationContext, R.color.film_status_normal)
                        )
                        R.drawable.ic_film_normal
                    }
                }
                layoutDeviceInfoConnectedBinding.deviceFilmStatus.text = "${printerInfo.filmRemain}/10"
                layoutDeviceInfoConnectedBinding.deviceFilmStatusIcon.setImageResource(filmIcon)
            } else {
                layoutDeviceInfoConnectedBinding.deviceFilmStatus.setTextColor(
                    ContextCompat.getColor(applicationContext, R.color.film_status_normal)
                )
                binding.btnDeviceInfoUnConnected.show()
                layoutDeviceInfoConnectedBinding.btnDeviceInfoConnected.hide()
            }
        }
    }

    /**
     * Ignored until binding is initialized; the title is shown uppercased with the default locale.
     */
    override fun updateTitle(title: String) {

        if (this::binding.isInitialized) {
            runOnUiThread {
                binding.txtTitle.text = title.uppercase(Locale.getDefault())
            }
        }
    }

    /**
     * Auto-connection is switched off and any connection in progress is stopped before opening
     * device settings, so no attempt continues while that screen is open; onActivityResult
     * switches auto-connection back on.
     */
    override fun showDeviceSettings() {
        BTLog.i("$TAG show device settings screen")
        InstaxApplication.btcService.isAutoConnectionEnabled = false
        if (InstaxApplication.btcService.isConnecting) {
            InstaxApplication.btcService.stopConnecting()
        }
        DeviceSettingsActivity.startForResult(this,currentScreen)
    }

   /**
    * Opens device settings only once checkPermissionGranted calls back.
    */
   override fun gotoSettingsPage() {
        checkPermissionGranted {
            showDeviceSettings()
        }
    }

    override fun showAppUpdateAvailableAlert(isForceUpdateRequired: Boolean) {
        showAppUpdateAvailableAlertForMiniEvo(isForceUpdateRequired)
    }
}
