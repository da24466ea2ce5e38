/*
 * Shows the terms of use from a bundled HTML asset in a WebView. When the user taps get started,
 * it records acceptance in preferences and moves to the next startup screen. onCreate reads the
 * share flag, wires the button and back handling, and then loads the page. The share flag is only
 * passed on to region selection. Pressing back closes the task's activities instead of returning
 * to an earlier screen, and after navigating forward the activity finishes itself.
 */
package com.elsadex.instaxbo19.ui.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.ActivityTermsAndConditionBinding
import com.elsadex.instaxbo19.ui.BaseActivity
import com.elsadex.instaxbo19.ui.LogCollectionPrivacyPolicyActivity
import com.elsadex.instaxbo19.ui.MainActivity
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding

class TermsAndConditionActivity : BaseActivity() {

    private lateinit var binding: ActivityTermsAndConditionBinding
    private var isImageShare = false

    companion object {
        /**
         * isSharedImage is stored under INTENT_SHARE_FLAG and forwarded to
         * RegionSelectionActivity.start when that screen comes next.
         */
        fun start(context: Context, isSharedImage: Boolean) {
            val termsAndConditionIntent = Intent(context, TermsAndConditionActivity::class.java)

            termsAndConditionIntent.putExtra("INTENT_SHARE_FLAG", isSharedImage)
            context.startActivity(termsAndConditionIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.TERMS_AND_CONDITION_ACTIVITY)

        binding = ActivityTermsAndConditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()

        isImageShare = intent.extras?.getBoolean("INTENT_SHARE_FLAG") ?: false

        binding.btnGetStart.setOnClickListener { getStartAction() }

        onBackPressListener()
        loadWebView()
    }

    /**
     * handle back button
     */
    private fun onBackPressListener() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so it
        // takes each back press while the activity is active. finishAffinity closes this activity
        // and those below it with the same affinity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }

    /**
     * for back button
     */
    override fun onBackPressed() {
        // This routes the legacy back path through the dispatcher, so the callback above handles
        // it as well.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * load content to web view
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView() {
        // The file name under terms_of_use comes from a string resource, so it can differ between
        // resource qualifiers such as locale.
        val stringBuilder = "file:///android_asset/terms_of_use/" + getString(R.string.html_terms_of_use)

        Helper.loadHTMLContentToWebView(stringBuilder, binding.termsOfUseWebView)

        binding.termsOfUseWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.termsOfUseWebView.settings.javaScriptEnabled = true

        // override method to force all web link activity will open on separate native GUI
        binding.termsOfUseWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // This runs after each page load and sets the body text color to light gray. It
                // depends on the javaScriptEnabled setting above.
                binding.termsOfUseWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#C8C8C8\");")
            }

            // Every navigation the page starts, including its links, is handed to another app
            // through ACTION_VIEW. Returning true keeps the WebView on the terms page.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                startActivity(intent)
                return true
            }
        }
    }

    /**
     * get start button click here
     */
    private fun getStartAction() {

        // These three writes mark the terms as shown and accepted, with 2 recorded as the accepted
        // terms version.
        InstaxPreferences.shared.isTermsConditionShown = true
        InstaxPreferences.shared.isUpdatedTermsOfUseAccepted = true
        InstaxPreferences.shared.termsAndConditionVersion = 2

        // The Chinese region, or a region selection already shown, skips the region step. In that
        // case the privacy policy comes next if it has not been shown, otherwise MainActivity
        // opens with false and null. All other cases open region selection with
        // isFromSettingsScreen false.
        if (Helper.isChineseRegion || StartupScreen.isRegionSelectionShown()) {
            if (!StartupScreen.isPrivacyPolicyShown()) {
                LogCollectionPrivacyPolicyActivity.startActivity(this)
            } else {
                MainActivity.start(this, false, null)
            }
        } else {
            RegionSelectionActivity.start(this, false, isImageShare)
        }
        // finish runs on every branch, so this screen is removed once the next one is started.
        finish()
    }
}
