/*
 * Lets the user choose an app region with three radio buttons, in one of two modes set by the
 * extra that startActivity writes: first-run startup or an entry from settings. The radio group's
 * listener stores the chosen region in a field and enables the button, whose click action is built
 * from this activity. handleNavigation then either saves the region and opens the next startup
 * screen, or, in settings mode, opens the privacy policy only when the region has changed. In
 * settings mode the region is written to preferences only when the local finish broadcast arrives,
 * so the receiver registered in onCreate has to stay registered until onDestroy.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcRegionSelectionBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.AppRegion.EU
import com.elsadex.instaxbo19.util.AppRegion.US
import com.elsadex.instaxbo19.util.AppRegion.WW
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen.LOG_CONSENT
import com.elsadex.instaxbo19.util.StartupScreen.PRIVACY_POLICY
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECRegionSelectionActivity : ECBaseActivity() {

    private val binding by lazy { ActivityEcRegionSelectionBinding.inflate(layoutInflater) }

    /**
     * Starts as the stored region, so in settings mode an untouched selection compares equal in
     * handleNavigation and the screen just closes.
     */
    private var region: AppRegion = InstaxPreferences.shared.currentAppRegion

    private var isFromSettings = false

    companion object {

        /**
         * Settings entries slide in with a custom animation, and first-run entries use the default
         * transition; the flag travels under the same extra key that onCreate reads back.
         */
        fun startActivity(context: Context, isFromSettings: Boolean = false) {
            val intent = Intent(context, ECRegionSelectionActivity::class.java)
            intent.putExtra("isIntentFromSettings", isFromSettings)
            if (isFromSettings) {
                context.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        context,
                        R.anim.slide_up_fast,
                        R.anim.slide_down_fast
                    ).toBundle()
                )
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        isFromSettings = intent.getBooleanExtra("isIntentFromSettings", false)

        // Stays disabled until a region is picked
        if (!isFromSettings) {
            binding.btnClose.text = this.getString(R.string.next)
            binding.btnClose.disableWithAlpha(0.5f)
        } else {
            binding.btnClose.text = getString(R.string.next)
        }

        // Must run after isFromSettings is read, because pre-checking the stored region depends on
        // it.
        setSelectedRegion()

        customiseTopBar(binding.layoutTopBar, if (isFromSettings) R.drawable.ec_back_arrow_icon else null, R.string.region)

        binding.btnClose.setSafeOnClickListener(action = RegionSelectionNextAction(this, ))

        // Registered here and removed in onDestroy; the receiver checks the same action string
        // again before acting.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter("REGION_SELECTION_FINISH_BROADCAST")
        )
    }

    private fun setSelectedRegion() {
        ECHelper.setRadioButtonStyle(
            this,
            listOf(binding.europeSelect, binding.usSelect, binding.otherSelect),
            uncheckedColorRes = R.color.white
        )

        // Only settings mode pre-checks the stored region, and it does so before the listener
        // below is attached, so this neither enables the button nor changes region; on first run
        // nothing is checked and the button stays disabled.
        if (isFromSettings) {
            when (InstaxPreferences.shared.currentAppRegion) {
                EU -> {
                    binding.europeSelect.isChecked = true
                }
                US -> {
                    binding.usSelect.isChecked = true
                }
                WW -> {
                    binding.otherSelect.isChecked = true
                }
                else -> {
                }
            }
        }

        // Any change enables the button and maps the checked id to a region; an id outside the
        // three buttons falls back to WW.
        binding.regionGroup.setOnCheckedChangeListener { _, i ->
            binding.btnClose.enable()
            // Checks which radio button has been clicked
            region = when (i) {
                R.id.europe_select -> {
                    EU
                }
                R.id.us_select -> {
                    US
                }
                R.id.other_select -> {
                    WW
                }
                else -> {
                    WW
                }
            }
        }
    }


    override fun finish() {
        super.finish()
        if (isFromSettings) {
            activityTransitionExitFromLeftToRight()
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            if (action == "REGION_SELECTION_FINISH_BROADCAST") {
                // This is where a settings-mode choice gets persisted; first-run mode saves it in
                // handleNavigation instead.
                InstaxPreferences.shared.currentAppRegion = region
                finish()
            }
        }
    }


    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Example: on first run, picking US stores US and LOG_CONSENT, opens the log collection screen
     * and finishes, while picking WW stores PRIVACY_POLICY and opens the privacy policy with
     * false. In settings mode, picking EU while WW is stored opens the privacy policy with true
     * and leaves this screen open until the finish broadcast arrives.
     */
    fun handleNavigation() {
        if (!isFromSettings) {
            InstaxPreferences.shared.currentAppRegion = region

            when (region) {
                US, EU -> {
                    InstaxPreferences.shared.currentStartupScreen = LOG_CONSENT
                    ECLogCollectionScreenActivity.startActivity(this)
                    finish()
                }
                else -> {
                    InstaxPreferences.shared.currentStartupScreen = PRIVACY_POLICY
                    ECPrivacyPolicyActivity.startActivity(this, false)
                    finish()
                }
            }
        } else {
            if (region != InstaxPreferences.shared.currentAppRegion) {
                ECPrivacyPolicyActivity.startActivity(this, true)
            } else {
                finish()
            }
        }
    }
}
