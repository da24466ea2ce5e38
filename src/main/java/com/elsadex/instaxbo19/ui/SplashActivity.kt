/*
 * Runs the startup screen: it plays a splash animation, asks for the permissions the app needs,
 * then routes to the first unfinished onboarding screen or to the main screen. onCreate picks
 * between an animated WebP (stored cinema mode) and a GIF loaded through Glide, and both paths end
 * by calling checkForPermissions. checkForPermissions may show one or two blocking dialogs before
 * checkPermissionGranted requests runtime permissions, and that result, or an empty request list,
 * leads to permissionGranted. permissionGranted starts background housekeeping, then takes either
 * the cinema route (handleNavigation) or the classic route (handleSplashNavigation, then
 * showMainActivity). Launch extras from notifications fill startType, startTypeDetail and
 * pendingIntent, which later steps read.
 */
package com.elsadex.instaxbo19.ui

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.bluetooth.util.logger.FileLogger
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.StartType
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.databinding.ActivitySplashBinding
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.startup.ECAppModeSelectionActivity
import com.elsadex.instaxbo19.evocinema.ui.startup.ECBluetoothGuidanceActivity
import com.elsadex.instaxbo19.evocinema.ui.startup.ECLogCollectionScreenActivity
import com.elsadex.instaxbo19.evocinema.ui.startup.ECPasswordSettingActivity
import com.elsadex.instaxbo19.evocinema.ui.startup.ECPrivacyPolicyActivity
import com.elsadex.instaxbo19.evocinema.ui.startup.ECRegionSelectionActivity
import com.elsadex.instaxbo19.evocinema.ui.startup.ECTermsOfUseActivity
import com.elsadex.instaxbo19.evocinema.ui.startup.ECWalkThroughScreenActivity
import com.elsadex.instaxbo19.evocinema.ui.top.activity.ECTopScreenActivity
import com.elsadex.instaxbo19.evocinema.utility.ShareMediaUtil
import com.elsadex.instaxbo19.evocinema.utility.WebpAnimationHandler
import com.elsadex.instaxbo19.share.ShareActivity
import com.elsadex.instaxbo19.ui.config.RegionSelectionActivity
import com.elsadex.instaxbo19.ui.settings.NotificationViewActivity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.BO19AppConstants
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen
import com.elsadex.instaxbo19.util.StorageManager
import com.elsadex.instaxbo19.util.WebpAnimationType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.logGA4.GA4LogEventUtil
import java.io.File

/**
 * Holds launch state between onCreate and the navigation that runs once the animation ends. The
 * fields below are filled from the launch intent and read when navigating.
 */
class SplashActivity : BaseActivity() {

    /**
     * Log tag for the debug lines in checkForPermissions.
     */
    private val TAG: String = "TAG-SplashActivity"

    /**
     * Set in onCreate from the INTENT_SHARE_FLAG extra that start() writes. When true,
     * showMainActivity finishes the splash without opening another screen.
     */
    private var isImageShare = false

    /**
     * Screen to open after startup. getPendingIntents or redirectToBrowser build it from
     * notification extras. It is passed to MainActivity, or opened directly and cleared in
     * showMainActivity's non-root branch.
     */
    private var pendingIntent: Intent? = null

    /**
     * Analytics start type. It stays HOME unless logAppStartEvents finds push, deep link or share
     * data in the launch.
     */
    private var startType: StartType = StartType.HOME

    /**
     * Detail text for the start event. Only the first chunk of it is logged.
     */
    private var startTypeDetail: String? = null

    private lateinit var binding: ActivitySplashBinding

    internal fun checkForPermissions() {
        // This runs from an animation callback that may fire after the activity is closing, so no
        // dialogs are shown then.
        if (isFinishing || isDestroyed) {
            return
        }

        // Returning users (not first run, or startup already at TOP) go straight to the system
        // permission request. A first run sees explanatory dialogs first.
        if (StartupScreen.current == StartupScreen.TOP || !InstaxPreferences.shared.isFirstRun) {
            Log.d(
                TAG,
                "nextrun current: ${StartupScreen.current} -- ${StartupScreen.current != StartupScreen.TOP}"
            )
            Log.d(
                TAG,
                "nextrun isFirstRun: ${InstaxPreferences.shared.isFirstRun}"
            )
            checkPermissionGranted()
        } else {
            Log.d(
                TAG,
                "check current: ${StartupScreen.current} -- ${StartupScreen.current != StartupScreen.TOP}"
            )
            Log.d(
                TAG,
                "check isFirstRun: ${InstaxPreferences.shared.isFirstRun}"
            )
            // The GPS provider's enabled state, passed to isGPSRequired, decides whether the GPS
            // dialog comes before the guidance dialog.
            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (isGPSRequired(
                    false,
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                )
            ) {
                showGPSPermissionSettingsDialog(this@SplashActivity)
            } else {
                showGuidancePermissionDialog(this@SplashActivity)
            }
        }
    }

    /**
     * The dialog can't be cancelled, so OK is the only way on, and it chains into the guidance
     * dialog. On this path the user sees two dialogs in a row.
     */
    private fun showGPSPermissionSettingsDialog(context: Context) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        builder.setMessage(this.getString(R.string.gps_location_permission_question))
            .setCancelable(false)
            .setPositiveButton(R.string.label_ok_capital) { dialog, _ ->
                dialog.dismiss()
                showGuidancePermissionDialog(this)
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    private fun showGuidancePermissionDialog(context: Context) {
        val builder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        // The wording depends on the OS version: the nearby-devices text on 12 and above,
        // otherwise the location text. OK is the only exit and leads to checkPermissionGranted.
        val string = if (isAndroidVersion12AndAbove()) {
            getString(R.string.nearby_devices_permission_question)
        } else {
            getString(R.string.location_permission_question)
        }
        builder.setMessage(string)
            .setCancelable(false)
            .setPositiveButton(R.string.label_ok_capital) { dialog, _ ->
                dialog.dismiss()
                checkPermissionGranted()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    private fun checkPermissionGranted() {
        // checkSelfPermissions returns the permissions not yet granted. An empty list skips the
        // system prompt and continues at once. Otherwise the answer arrives in
        // onRequestPermissionsResult under the Bluetooth request code.
        val permissionList = checkSelfPermissions()

        if (permissionList.isNotEmpty()) {
            requestPermissions(
                permissionList.toTypedArray(),
                BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value
            )
        } else {
            permissionGranted()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Navigation continues whenever this request code returns any results, whether granted or
        // denied. An empty result array leaves the splash on screen with nothing further
        // scheduled.
        if (requestCode == BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value && grantResults.isNotEmpty()) {
            permissionGranted()
        }
    }

    /**
     *
     * The permissions are checked. Now it's time to continue to the next screen.
     */
    private fun permissionGranted() {
        // Housekeeping is started before navigation and runs in parallel with it. Navigation does
        // not wait for it.
        executeOnThread()
        // Cinema mode, or a first run whose stored mode is not mini-evo, takes the cinema
        // onboarding route. The btcService receiver is unregistered before handing over to that
        // route.
        if (shouldShowEvoCinemaUI()) {
            InstaxApplication.btcService.unregisterReceiver()
            handleNavigation()
        } else {
            handleSplashNavigation()
        }
    }

    private fun handleNavigation() {
        // Opens the first onboarding step not yet done, in this fixed order: terms, region,
        // password (China region only, when the screen is unseen or no password is stored), log
        // consent (EU and US only), privacy policy. Example: a US user who accepted the terms and
        // chose a region but has not seen log consent lands on the log collection screen.
        when {
            !StartupScreen.isTermsOfUseAccepted() ->
                ECTermsOfUseActivity.startActivity(this@SplashActivity)

            !StartupScreen.isRegionSelectionShown() ->
                ECRegionSelectionActivity.startActivity(this@SplashActivity)

            Helper.isChineseRegion
                    && (StartupScreen.isCNPasswordSettingShown().not()
                    || InstaxPreferences.shared.password.isEmpty()) ->
                ECPasswordSettingActivity.startActivity(this@SplashActivity)

            (InstaxPreferences.shared.currentAppRegion == AppRegion.EU
                    || InstaxPreferences.shared.currentAppRegion == AppRegion.US)
                    && StartupScreen.isLogConsentShown().not() ->
                ECLogCollectionScreenActivity.startActivity(this@SplashActivity)

            StartupScreen.isPrivacyPolicyShown().not() ->
                ECPrivacyPolicyActivity.startActivity(this@SplashActivity)

            else -> {
                // With onboarding complete, StartupScreen.current picks the next setup screen, or
                // the top screen for any other value.
                when (StartupScreen.current) {
                    StartupScreen.APP_MODE_SELECT -> ECAppModeSelectionActivity.startActivity(
                        this@SplashActivity
                    )
                    StartupScreen.WALKTHROUGH -> ECWalkThroughScreenActivity.startActivity(
                        this@SplashActivity
                    )
                    StartupScreen.BT_GUIDANCE -> ECBluetoothGuidanceActivity.start(this@SplashActivity)
                    else -> {
                        // Only the top-screen branch starts the Bluetooth service and follows a
                        // push redirect. The browser view is started after the top screen.
                        ECBluetoothServiceClass.shared.startService()
                        ECTopScreenActivity.start(this@SplashActivity)
                        if (isFromPushNotification()) {
                            val interceptUrl = intent.extras?.getString(
                                "redirect_url",
                                ""
                            )
                            // A redirect_url that is missing, empty or rejected by
                            // URLUtil.isValidUrl is ignored, and the top screen still opens.
                            if (!interceptUrl.isNullOrEmpty() && URLUtil.isValidUrl(interceptUrl)) {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(interceptUrl)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Analytics are logged and the splash finishes on every branch of the cinema route.
        AnalyticsHelperClass.logAppPermissions(context = this@SplashActivity)
        AnalyticsHelperClass.logAppSettings(context = this@SplashActivity)
        finish()
    }

    private fun isFromPushNotification(): Boolean {
        // A launch counts as coming from a push when the extras carry the message id key.
        return intent?.extras != null
                && intent.extras?.containsKey("google.message_id") == true
    }

    private fun handleSplashNavigation() {
        // Classic route. With no Bluetooth adapter, the animation is cleared and a warning stays
        // on screen. The activity is not finished, so the user stays here.
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        if (null != bluetoothAdapter) {
            binding.txtBluetoothWarning.gone()

            // Terms come first on this route too. Once they are accepted, notification extras are
            // read into pendingIntent before showMainActivity decides where to go.
            if (StartupScreen.isTermsOfUseAccepted().not()) {
                ECTermsOfUseActivity.startActivity(this@SplashActivity)
                finish()
            } else {
                getPendingIntents()
                showMainActivity()
            }
        } else {
            binding.imgGifLoader.setImageDrawable(null)
            binding.txtBluetoothWarning.show()
        }

        // Logged on both branches, including when there is no adapter.
        AnalyticsHelperClass.logAppPermissions(context = this@SplashActivity)
        AnalyticsHelperClass.logAppSettings(context = this@SplashActivity)
    }

    /**
     *
     * Prepares directories, logging and old log cleanup in the background.
     */
    private fun executeOnThread() {
        // Runs off the main thread. Debug builds add a file logger to BTLog, and release builds
        // turn off the camera-log-every-time preference. Device info is then logged and old log
        // folders are pruned.
        Thread {
            createDirectoriesIfNotExist()
            if (BO19AppConstants.IS_DEBUG) {
                BTLog.addLogger(FileLogger(FileLogger.getLogDir(this), FileLogger.getLogFileName()))
            } else {
                InstaxPreferences.shared.shouldGetCameraLogOnEveryTime = false
            }
            BTLog.i(Helper.getDeviceInfo())
            checkLogFile()
        }.start()
    }

    /**
     *
     * creates the required directories if not already existing.
     */
    private fun createDirectoriesIfNotExist() {
        // The returned directories are not used; the calls are made so that the directories get
        // created.
        Thread {
            StorageManager.imageDirectory(this)
            StorageManager.logDirectory(this)
        }.start()
    }

    private fun checkLogFile() {
        // Keeps the last two entries of the log directory in name order and deletes each older
        // subfolder after deleting the files it lists. Example: for entries a, b, c, d, e, the
        // folders a, b and c go and d, e stay. Older entries that are plain files are left alone.
        // Any exception is only logged.
        Thread {
            try {
                val file = StorageManager.logDirectory(this)
                if (file.isDirectory) {
                    val listFiles = file.list()
                    // list() returns null when the directory can't be read, and then nothing is
                    // pruned.
                    if (listFiles == null) {
                        return@Thread
                    }
                    listFiles.sort()
                    // With two or fewer entries there is nothing to prune.
                    if (listFiles.size <= 2) {
                        return@Thread
                    }
                    val arrayList = ArrayList<String>()
                    // copyOfRange's end index is exclusive, so this takes every entry except the
                    // last two.
                    for (str in listFiles.copyOfRange(0, listFiles.size - 2)) {
                        arrayList.add(str)
                    }
                    for (str2 in arrayList) {
                        val file2 = File(
                            StorageManager.logDirectory(this@SplashActivity),
                            str2
                        )
                        if (file2.isDirectory) {
                            val listFiles2 = file2.list()
                            if (listFiles2 != null) {
                                val length = listFiles2.size
                                for (i in 0 until length) {
                                    File(file2, listFiles2[i]).delete()
                                }
                                file2.delete()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("exception", e.message.toString())
            }
        }.start()

    }

    /**
     *
     * Reads the notification extras and prepares the intent to open later.
     */
    internal fun getPendingIntents() {
        // Reads the launch intent's extras. type version_up opens Helper.playStoreIntent at once.
        // dialog_view builds a notification view intent, using empty text for a missing title or
        // desc, and keeps it in pendingIntent. A redirect_url key then replaces pendingIntent
        // through redirectToBrowser, so the redirect wins when both are present.
        intent.extras?.let { extras ->
            when (extras.getString("type")) {
                "version_up" -> startActivity(Helper.playStoreIntent)
                "dialog_view" -> {
                    val title = extras.getString("title") ?: ""
                    val description = extras.getString("desc") ?: ""
                    val url = extras.getString("url")
                    pendingIntent =
                        NotificationViewActivity.startIntent(this@SplashActivity, title, description, url)
                }
            }
            if (extras.containsKey("redirect_url")) {
                redirectToBrowser()
            }
        }
    }

    override fun onBackPressed(){
        // Hands Back to the dispatcher so the callback registered in onBackPressListener handles
        // it.
        onBackPressedDispatcher.onBackPressed()
    }
    private fun onBackPressListener() {
        // Back on the splash closes every activity in the task instead of returning to an earlier
        // screen.
        onBackPressedDispatcher.addCallback(this@SplashActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Share temp cleanup and the transferred-count seed run synchronously, before any
        // animation or permission step.
        deleteShareTempFolders()
        setTransferredImageCount()

        // A missing extra counts as a normal launch.
        isImageShare = intent.extras?.getBoolean("INTENT_SHARE_FLAG") ?: false
        // In cinema mode the permission flow starts only when the WebP animation ends.
        // checkForPermissions is run on the UI thread because it shows dialogs.
        if (InstaxPreferences.shared.currentAppMode == AppMode.EVO_CINEMA.value) {
            binding.ivEvoCinemaSplash.show()
            binding.imgGifLoader.gone()

            val animatable = WebpAnimationHandler.startWebpAnimation(
                this,
                WebpAnimationType.EVO_CINEMA_SPLASH,
                binding.ivEvoCinemaSplash,
                true
            )

            animatable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    runOnUiThread{
                        checkForPermissions()
                    }
                }
            })

        } else {
            binding.ivEvoCinemaSplash.gone()
            binding.imgGifLoader.show()
            // Other modes use the Glide GIF, which calls checkForPermissions SPLASH_TIMEOUT after
            // loading or failing.
            loadSplashAnimation (::checkForPermissions)
        }

        // Registered during onCreate, so Back is handled even while the animation plays.
        onBackPressListener()

        // Start analytics are logged on each creation, before any navigation.
        logAppStartEvents()

        updateSystemLanguagePref()
    }

    /****
     * Called to delete temporarily stored copied files created during the share flow
     */
    private fun deleteShareTempFolders() {
        ShareMediaUtil.deleteShareMediaTempFolders(this)
    }

    /**
     *
     * Launch Main activity or the pending startup screen
     */
    private fun showMainActivity() {
        // When no share is in progress and other activities sit below this one in the task, any
        // pending notification screen is opened and the splash just finishes, skipping onboarding.
        if (null == ShareActivity.sharedFileInfo && !isTaskRoot) {
            pendingIntent?.let {
                startActivity(NotificationViewActivity.parseIntent(this, it))
                pendingIntent = null
            }
            finish()
            return
        }

        when {
            // Otherwise the order follows handleNavigation, but without the password step and with
            // the classic region and log screens. The onboarding branches leave the splash open;
            // the share and main branches finish it, and the main branch passes pendingIntent
            // along.
            isImageShare ->
                finish()

            StartupScreen.isTermsOfUseAccepted().not() ->
                ECTermsOfUseActivity.startActivity(this@SplashActivity)

            StartupScreen.isRegionSelectionShown().not() ->
                RegionSelectionActivity.start(this@SplashActivity)

            (InstaxPreferences.shared.currentAppRegion == AppRegion.EU
                    || InstaxPreferences.shared.currentAppRegion == AppRegion.US)
                    && StartupScreen.isLogConsentShown().not() ->
                LogCollectionDescriptionActivity.startActivity(this@SplashActivity)

            StartupScreen.isPrivacyPolicyShown().not() ->
                ECPrivacyPolicyActivity.startActivity(this@SplashActivity)

            else -> {
                MainActivity.start(this@SplashActivity, false, pendingIntent)
                finish()
            }
        }
    }

    /**
     *
     * Load SPLASH Animation
     * After the animation, the completion action is run
     */
    private fun loadSplashAnimation(completionAction: () -> Unit) {
        // Loads the GIF with memory and disk caching off, so every launch decodes it fresh. Both
        // success and failure schedule completionAction on the main looper after SPLASH_TIMEOUT
        // (2700 ms). Returning false lets Glide still set the drawable into the view.
        Glide.with(this)
            .asGif()
            .load(R.drawable.fujifilm_splash_screenv3)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .listener(object : RequestListener<GifDrawable?> {
                override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    if (resource != null) {
                        // Plays the animation once instead of looping.
                        resource.setLoopCount(1)
                        while (resource.isRunning) {
                            // spinning
                            // check resource.isRunning ==> keep returning true while animating

                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            completionAction.invoke()  // Navigate after the splash delay
                        }, SPLASH_TIMEOUT)
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            completionAction.invoke() // Navigate after the splash delay
                        }, SPLASH_TIMEOUT)
                    }
                    return false // Return false to let Glide handle the loading
                }

                // A GIF that fails to load does not block startup; the same delay still applies.
                override fun onLoadFailed(p0: GlideException?, p1: Any?, p2: Target<GifDrawable?>, p3: Boolean): Boolean {
                    Handler(Looper.getMainLooper()).postDelayed({
                        completionAction.invoke()
                    }, SPLASH_TIMEOUT)
                    return false
                }

            })
            .into(binding.imgGifLoader)
    }

    private fun logAppStartEvents() {

        // Chooses the start type in priority order: the explicit push flag, then a from extra,
        // then pending share info, otherwise HOME.
        var bundle = intent?.extras

        if (intent?.extras != null) {
            val deepLinkString = bundle?.getString("from")
            if (intent.getBooleanExtra("intentParameterFromPushNotification", false)) {
                startTypeDetail = intent.getStringExtra("event_type")
                startType = StartType.NOTIFICATION

            } else if (deepLinkString != null) {
                // The detail falls back to "none" when event_type is absent.
                startTypeDetail = bundle?.getString("event_type", "none")
                startType = StartType.NOTIFICATION

            } else if (ShareActivity.sharedFileInfo != null) {
                startType = StartType.SHARE

            }
        }

        val gLogEventUtil = GA4LogEventUtil()
        // The detail is split with splitToNChar at size 100, and only the first element is logged.
        // A null detail logs null.
        val chunks = startTypeDetail?.let { gLogEventUtil.splitToNChar(it, 100) }
        InstaxAnalytics.shared.logAppStartEvent(startType, chunks?.get(0), this)

        // For notification starts, the nested analytics bundle is used when present, else the
        // top-level extras. The timestamp string is parsed with toInt.
        if (startType == StartType.NOTIFICATION) {
            bundle = intent.extras
            val googlePushAnalytics = bundle?.getBundle("gcm.n.analytics_data") ?: bundle
            val pushNotificationType = googlePushAnalytics?.getString("google.c.a.c_l")
            val pushNotificationId = bundle?.getString("google.message_id")
            val timestamp = googlePushAnalytics?.getString("google.c.a.ts")?.toInt()
            val postNotificationsPermission =
                googlePushAnalytics?.getString("google.c.a.m_l")
            InstaxAnalytics.shared.logPushNotificationOpen(
                pushNotificationType,
                timestamp,
                pushNotificationId,
                postNotificationsPermission
            )
        }

    }

    private fun redirectToBrowser() {
        // A valid redirect URL becomes a notification view intent for that URL, and an invalid one
        // a main-screen intent. Either replaces any earlier pendingIntent.
        intent.extras?.getString("redirect_url")?.let { interceptUrl ->
            pendingIntent = if (URLUtil.isValidUrl(interceptUrl)) {
                NotificationViewActivity.startIntent(this@SplashActivity, interceptUrl)
            } else {
                MainActivity.startMain(this@SplashActivity, false, null)
            }

        }
    }
    private fun shouldShowEvoCinemaUI(): Boolean {
        // True in cinema mode, and on a first run unless the stored mode is mini-evo. A first run
        // in any other mode also gets the cinema onboarding.
        return InstaxPreferences.shared.currentAppMode == AppMode.EVO_CINEMA.value ||
                (InstaxPreferences.shared.isFirstRun &&
                        InstaxPreferences.shared.currentAppMode != AppMode.MINI_EVO.value)
    }


    /**
     *
     * Set the transferred image count from the print gallery,
     * if it is not stored yet.
     */

    private fun setTransferredImageCount() {
        // Zero means nothing is stored yet, so the print gallery is counted. An empty gallery
        // leaves zero, and it is counted again on the next launch.
        if (InstaxPreferences.shared.transferredImageCount != 0)
            return

        InstaxPreferences.shared.transferredImageCount =
            InstaxDatabaseClient.shared.fetchPrintGalleryData().size

    }

    companion object{
        /**
         * Builds the launch intent and starts it from the given context. isSharedImage sets the
         * flag read by showMainActivity's share branch.
         */
        fun start(context: Context, isSharedImage: Boolean) {
            Intent(context, SplashActivity::class.java)
                .apply {
                    putExtra("INTENT_SHARE_FLAG", isSharedImage)
                    context.startActivity(this)
                }
        }
        /**
         * Delay in milliseconds between the GIF loading (or failing) and the start of the
         * permission flow.
         */
        private const val SPLASH_TIMEOUT: Long = 2700L

    }
}
