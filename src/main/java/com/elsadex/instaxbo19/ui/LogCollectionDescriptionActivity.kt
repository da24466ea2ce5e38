/*
 * Shows a short description screen and records that the user has seen it. Each time onCreate runs
 * it logs a screen event, inflates the layout and pads the root for edge-to-edge display. The next
 * button sets the shared preference flag and then opens the privacy policy screen, leaving this
 * screen in the back stack.
 */
package com.elsadex.instaxbo19.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.ActivityLogCollectionDescriptionBinding
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding

class LogCollectionDescriptionActivity : BaseActivity() {

    private lateinit var binding: ActivityLogCollectionDescriptionBinding

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras or flags.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, LogCollectionDescriptionActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so the event is logged again if the activity is recreated, for
        // example after a configuration change.
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.LOG_COLLECTION_DESCRIPTION_ACTIVITY)
        binding = ActivityLogCollectionDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyEdgeToEdgePadding()

        binding.btnNext.setOnClickListener { onNextButtonClick(it) }
    }

    private fun onNextButtonClick(view: View) {
        // Save that we've shown the log collection description
        InstaxPreferences.shared.isLogCollectionDescriptionShown = true
        
        // Navigate to LogCollectionPrivacyPolicyActivity
        LogCollectionPrivacyPolicyActivity.startActivity(this)
    }

}
