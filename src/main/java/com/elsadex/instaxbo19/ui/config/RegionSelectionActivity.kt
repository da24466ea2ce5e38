/*
 * Presents a one-time region choice among three radio buttons, saves it in shared preferences and
 * routes to the next onboarding screen. The continue button starts disabled in onCreate, and the
 * first radio tap enables it. Each tap handler checks its own button and unchecks the other two by
 * hand. On continue, the region-shown flag and the region are written first. Analytics is then
 * enabled from the stored analytics setting, and navigation reads the region back from
 * preferences, so that write must come before it.
 */
package com.elsadex.instaxbo19.ui.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.ActivityRegionSelectionBinding
import com.elsadex.instaxbo19.ui.BaseActivity
import com.elsadex.instaxbo19.ui.LogCollectionDescriptionActivity
import com.elsadex.instaxbo19.ui.LogCollectionPrivacyPolicyActivity
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.Helper.getCurrentRegion
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable

class RegionSelectionActivity : BaseActivity() {

    private lateinit var binding: ActivityRegionSelectionBinding
    private var isFromSettingsScreen: Boolean = false
    private var isImageShare = false


    companion object {
        private const val INTENT_PARAM_IS_FROM_SETTINGS_SCREEN = "isFromSettingsScreen"

        /**
         * Both flags travel as boolean extras and default to false. isSharedImage uses the literal
         * key INTENT_SHARE_FLAG, which onCreate reads back.
         */
        fun start(context: Context, isFromSettingsScreen: Boolean = false, isSharedImage: Boolean = false) {
            val regionSelectionIntent = Intent(context, RegionSelectionActivity::class.java)
            regionSelectionIntent.putExtra(INTENT_PARAM_IS_FROM_SETTINGS_SCREEN, isFromSettingsScreen)
            regionSelectionIntent.putExtra("INTENT_SHARE_FLAG", isSharedImage)

            context.startActivity(regionSelectionIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.REGION_SELECTION_ACTIVITY)

        binding = ActivityRegionSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()


        // If the intent carries no extras, the elvis fallback gives false. A missing key inside
        // the extras also yields false from getBoolean.
        isImageShare = intent.extras?.getBoolean("INTENT_SHARE_FLAG") ?: false

        binding.bottomLayoutWith1Btn.visibility = View.VISIBLE

        // The button stays unusable until a region is tapped, so continue cannot run with no
        // region chosen. handleStatusChange undoes this by setting isEnabled and full alpha.
        binding.btnNext.disable()
        isFromSettingsScreen = intent.getBooleanExtra(INTENT_PARAM_IS_FROM_SETTINGS_SCREEN, false)

        binding.btnNext.setOnClickListener { onContinueClicked() }

        regionRadioButtonClick()
    }

    private fun regionRadioButtonClick() {
        binding.global.setOnClickListener { onGlobalClicked() }
        binding.us.setOnClickListener { onUsClicked() }
        binding.europe.setOnClickListener { onEuropeClicked() }
    }

    /**
     * All three buttons are set explicitly, so exactly one stays checked whatever the radio group
     * does on its own.
     */
    private fun onGlobalClicked() {
        handleStatusChange()

        binding.global.isChecked = true
        binding.us.isChecked = false
        binding.europe.isChecked = false
    }

    private fun onUsClicked() {
        handleStatusChange()
        binding.us.isChecked = true
        binding.global.isChecked = false
        binding.europe.isChecked = false
    }

    private fun onEuropeClicked() {
        handleStatusChange()

        binding.europe.isChecked = true
        binding.global.isChecked = false
        binding.us.isChecked = false
    }

    /**
     * Every region tap calls this, including repeat taps, and running it again changes nothing.
     */
    private fun handleStatusChange() {
        binding.btnNext.isEnabled = true
        binding.btnNext.alpha = 1f
    }

    private fun onContinueClicked() {
        InstaxPreferences.shared.isRegionSettingsShown = true
        assignRegionValueToPreference()
        InstaxAnalytics.shared.enableAnalytics(InstaxPreferences.shared.isAnalyticsEnabled, this)
        screenNavigationBasedOnCurrentRegionValue()
    }


    private fun screenNavigationBasedOnCurrentRegionValue() {
        // US and EU open the log-collection description screen and WW opens the privacy policy
        // screen. Any other region value starts no screen, and this activity never finishes
        // itself.
        if (InstaxPreferences.shared.currentAppRegion == AppRegion.US || InstaxPreferences.shared.currentAppRegion == AppRegion.EU) {
            LogCollectionDescriptionActivity.startActivity(this)
        } else if (InstaxPreferences.shared.currentAppRegion == AppRegion.WW) {
            LogCollectionPrivacyPolicyActivity.startActivity(this)
        }
    }

    private fun assignRegionValueToPreference() {
        // Only the group and the US and Europe buttons are passed, not the global one. The mapping
        // to AppRegion happens inside Helper.
        InstaxPreferences.shared.currentAppRegion = getCurrentRegion(binding.radioGroup, binding.us, binding.europe)
    }
}
