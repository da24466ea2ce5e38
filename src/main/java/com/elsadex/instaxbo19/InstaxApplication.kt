package com.elsadex.instaxbo19

import android.util.Log
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.elsadex.bluetooth.BtcConnectionService
import com.elsadex.bluetooth.DeviceType
import com.elsadex.bluetooth.ble.BleConnectionService
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.analytics.ConnectMode
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.api.util.CameraLogAnalyticsHelper
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.utility.FontDownloader
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
open class InstaxApplication : Hilt_InstaxApplication() {

    /**
     * Fetch and activate remote configuration from Firebase
     */
    private fun fetchRemoteConfigAndActivate() {
        // The "ga_log" default is the last stored preference, so until a fetch succeeds
        // getBoolean("ga_log") returns the persisted value, not false.
        val defaultMap: MutableMap<String, Any> = HashMap()
        defaultMap["ga_log"] =
            InstaxPreferences.shared.isRemoteConfigLogEnabled
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The fetch is chained after the defaults are set, and it starts whether or not setting
        // the defaults succeeded.
        firebaseRemoteConfig.setDefaultsAsync(defaultMap)
            .addOnCompleteListener { handleFetchAndActivate(firebaseRemoteConfig, this, it) }
        // Each real-time update is activated, then "ga_log" is read, persisted and used to
        // re-enable analytics.
        firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                firebaseRemoteConfig.activate()
                    .addOnCompleteListener {
                        handleUpdateResult(
                            firebaseRemoteConfig,
                            this@InstaxApplication,
                            it
                        )
                    }
            }

            override fun onError(error: FirebaseRemoteConfigException) {

                //Failed to fetch settings
            }
        })
    }

    /**
     * Initialize EmojiCompat using Google Play Services fonts.
     * This enables automatic handling of emoji rendering across the app.
     */
    private fun initEmojiCompat() {
        // Define the font request for EmojiCompat
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts", // provider authority
            "com.google.android.gms",       // provider package
            "Noto Color Emoji Compat",       // font name
            R.array.com_google_android_gms_fonts_certs // certificates
        )

        // Build the config with the font request and callback
        val config: EmojiCompat.Config =
            FontRequestEmojiCompatConfig(
                applicationContext,
                fontRequest
            )
                .setReplaceAll(false) // set true if you want to replace system emoji glyphs
                .registerInitCallback(object : EmojiCompat.InitCallback() {
                    override fun onInitialized() {
                        Log.i(TAG, "EmojiCompat initialized")
                    }

                    override fun onFailed(throwable: Throwable?) {
                        Log.e(TAG, "EmojiCompat initialization failed", throwable)
                    }
                })

        // Initialize EmojiCompat with the config
        EmojiCompat.init(config)
    }

    /**
     * InstaxPreferences.initWith must run before fetchRemoteConfigAndActivate, the analytics setup
     * and setUserId, because all of them read InstaxPreferences.
     */
    override fun onCreate() {
        super.onCreate()
        //SHARED APPLICATION INSTANCES
        instance = this
        // btcService and bleService are lateinit and assigned only here, so reading them before
        // onCreate throws UninitializedPropertyAccessException.
        btcService = BtcConnectionService(this, DeviceType.BO19)
        bleService = BleConnectionService(this, DeviceType.BO41)

        //INIT WIFI BT SERVICE
        ECBluetoothServiceClass.shared.initService(this)

        //INIT PREFERENCES
        InstaxPreferences.shared.initWith(this)

        //ROOM DATABASE
        InstaxDatabaseClient.shared.initWith(this)
        // Init Remote Config
        fetchRemoteConfigAndActivate()
        //INIT GA LOGS
        val instaxAnalytics = InstaxAnalytics.shared
        instaxAnalytics.configureAnalytics(this)
        // Analytics starts from the stored preference. The fetch and update handlers enable it
        // again after "ga_log" is refreshed.
        instaxAnalytics.enableAnalytics(
            InstaxPreferences.shared.isAnalyticsEnabled,
            this
        )
        // Send camera log events in the background
        Thread { handleCameraLogEvents(this) }.start()

        InstaxAnalytics.shared
            .setUserId(InstaxPreferences.shared.userIdForGA)
        // Only the emoji and font setup is guarded. An Exception here is reported to Crashlytics
        // and onCreate carries on.
        try {
            //INIT EMOJI COMPAT
            initEmojiCompat()
            //INIT Emoji downloads
            if (!InstaxPreferences.shared.isTextEditorFontsDownloaded) {
                // The flag is checked on every start, so the download repeats until the preference
                // reports the fonts as downloaded.
                FontDownloader(this).initDownloadableFonts()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The custom keys are set before recordException so that they are attached to this
            // report.
            FirebaseCrashlytics.getInstance()
                .setCustomKey(
                    "nserror-code",
                    2005
                )
            FirebaseCrashlytics.getInstance()
                .setCustomKey(
                    "nserror-domain",
                    "com.example.printerapp"
                )
            FirebaseCrashlytics.getInstance()
                .setCustomKey(
                    "NSLocalizedDescription",
                    "Exception occurred for fontDownload / Emoji"
                )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Android calls onTerminate only in emulated processes, so this log line does not appear on
     * real devices.
     */
    override fun onTerminate() {
        BTLog.i("onTerminate")
        super.onTerminate()
    }

    companion object {
        private const val TAG = "InstaxApplication"
        private var instance: InstaxApplication? = null

        /**
         * This state is process-wide and starts from these values each time the process starts.
         */
        var isConnected = false
        var currentConnectionMode = ConnectMode.AUTO
        var connectedDevice: Pair<String, String>? = null
        var printWaitTime = 0

        // "btcService" consists of the multiple member functions to interact with BTC (Bluetooth Classic)
        lateinit var btcService: BtcConnectionService

        // "bleService" consists of the multiple member functions to interact with BLE (Bluetooth Low Energy)
        lateinit var bleService: BleConnectionService

        /**
         * instance is set right after super.onCreate(). Calling this before then throws
         * IllegalStateException.
         */
        fun getInstance(): InstaxApplication {
            return instance
                ?: throw IllegalStateException("InstaxWideEvoApplication instance is not initialized")
        }

        /**
         * Handle the result of a Firebase Remote Config fetch operation.
         * If the fetch was successful, the "ga_log" remote config parameter is stored in preferences;
         * analytics is then enabled based on the stored user preference.
         * @param firebaseRemoteConfig The FirebaseRemoteConfig instance
         * @param application The application context
         * @param task The task result from the fetch operation
         */
        private fun handleFetchResult(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            application: InstaxApplication,
            task: Task<*>
        ) {
            // If the fetch fails, the stored "ga_log" value is kept, but analytics is still
            // enabled again from the stored preference.
            if (task.isSuccessful) {
                try {
                    // This returns the active remote value, or the defaultMap value when no remote
                    // value has been activated.
                    val enableLogs = firebaseRemoteConfig.getBoolean("ga_log")
                    InstaxPreferences.shared.isRemoteConfigLogEnabled = enableLogs
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Enable analytics based on stored preference
            InstaxAnalytics.shared
                .enableAnalytics(InstaxPreferences.shared.isAnalyticsEnabled, application)
        }

        /**
         * Fetches and activates the Remote Config values, then handles the result.
         */
        private fun handleFetchAndActivate(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            application: InstaxApplication,
            task: Task<*>
        ) {
            // Once the defaults are set, fetch and activate the remote config
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener {
                    handleFetchResult(
                        firebaseRemoteConfig,
                        application,
                        it
                    )
                }
        }

        /**
         * Handles the operations required for camera log events, including sending analytics data and posting events to the server.
         */
        private fun handleCameraLogEvents(application: InstaxApplication) {
            // This runs on the background thread started in onCreate, off the main thread. The
            // completion callback does nothing.
            InstaxAnalytics.shared.doCameraLogEvents()
            CameraLogAnalyticsHelper(application).sendCameraEventsToServer {}
        }

        /**
         * Used to get remote config value from firebase
         */
        private fun handleUpdateResult(
            firebaseRemoteConfig: FirebaseRemoteConfig,
            application: InstaxApplication,
            task: Task<*>
        ) {
            // On success activate() is called again. "ga_log" is read and persisted whatever the
            // task outcome, so a failed activation stores the value that is currently active or
            // the default.
            if (task.isSuccessful) {
                firebaseRemoteConfig.activate()
            }
            try {
                val enableLogs = firebaseRemoteConfig.getBoolean("ga_log")
                val preferences = InstaxPreferences.shared
                preferences.isRemoteConfigLogEnabled = enableLogs

                val isGALogEnabled = preferences.isAnalyticsEnabled
                InstaxAnalytics.shared.enableAnalytics(isGALogEnabled, application)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
