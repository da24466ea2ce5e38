/*
 * Offers the choice to connect now or to skip. Launch this screen through start, which stores the
 * share flag that onCreate reads back. That flag decides whether each path opens MainActivity or,
 * in share mode, only finishes or opens device settings. Connecting first passes
 * checkPermissionGranted. onActivityResult picks the flow back up after device settings or the
 * request that uses code 100.
 */
package com.elsadex.instaxbo19.ui.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.analytics.PreviousScreen
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.ActivityConnectionGuidanceBinding
import com.elsadex.instaxbo19.ui.BaseActivity
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.ui.settings.DeviceSettingsActivity
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

class ConnectionGuidanceActivity : BaseActivity() {
    private lateinit var binding: ActivityConnectionGuidanceBinding
    /**
     * Set once in onCreate from the intent, and false when the extras or the key are missing.
     */
    private var isImageShare = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.CONNECTION_GUIDANCE_ACTIVITY)
        binding = ActivityConnectionGuidanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(ViewExtensions) {
            binding.root.applyEdgeToEdgePadding()
        }
        isImageShare = intent.extras?.getBoolean("INTENT_SHARE_FLAG") ?: false

        binding.btnNotConnect.setOnClickListener { showMainActivity() }

        binding.btnConnect.setOnClickListener {
            checkPermissionGranted {
                showBluetoothSettings()
            }
        }
        onBackPressListener()
    }

    private fun onBackPressListener() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Closes this activity and the ones below it in the task that share its affinity,
                // not just this screen.
                finishAffinity()
            }
        })
    }

    internal fun showBluetoothSettings() {
        BTLog.i("ContentValues show device settings screen")
        // Auto connection is turned off and any connection attempt in progress is stopped before
        // the settings flow starts.
        InstaxApplication.btcService.isAutoConnectionEnabled = false
        if (InstaxApplication.btcService.isConnecting) {
            InstaxApplication.btcService.stopConnecting()
        }
        // Share mode opens device settings marked as coming from initial settings. Otherwise
        // MainActivity is started with true, and this screen closes in both cases.
        if (isImageShare) {
            DeviceSettingsActivity.startForResult(this, PreviousScreen.INITIAL_SETTINGS)
            finish()
        } else {
            MainActivity.start(this, true)
            finish()
        }
    }

    private fun showMainActivity() {
        // Set to false on every path into this method, including the delayed call after a
        // connection.
        InstaxPreferences.shared.isFirstRun = false
        // In share mode the screen only closes and does not open MainActivity.
        if (isImageShare) {
            finish()
        } else {
            MainActivity.start(this, false)
            finish()
        }
    }

    companion object {
        /**
         * Delay in milliseconds before leaving, once device settings returns and a connection
         * exists.
         */
        private const val CONNECTION_WAITING = 1000L
        private var BLUETOOTH_REQUEST_CODE = 100

        fun start(context: Context, isSharedImage: Boolean) {
            context.startActivity(Intent(context, ConnectionGuidanceActivity::class.java).apply {
                putExtra("INTENT_SHARE_FLAG", isSharedImage)
            })
        }
    }

    override fun onBackPressed() {
        // Sends the back call through the dispatcher so that the finishAffinity callback runs.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            DeviceSettingsActivity.REQUEST -> {
                // Moves on only when connected, after a 1000 ms delay on the main looper. If there
                // is no connection, the screen stays open.
                if (InstaxApplication.isConnected) {
                    Handler(Looper.getMainLooper()).postDelayed({ showMainActivity() }, CONNECTION_WAITING)
                }
            }

            // Request code 100 runs the permission check and the settings flow again.
            BLUETOOTH_REQUEST_CODE -> checkPermissionGranted {
                showBluetoothSettings()
            }
        }
    }
}
