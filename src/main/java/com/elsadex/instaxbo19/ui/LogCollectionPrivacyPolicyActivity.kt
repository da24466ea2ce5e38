/*
 * Shows the region's privacy policy HTML in a WebView and stores the user's choice. Agreeing turns
 * analytics on and replays events saved to JSON. Disagreeing clears stored PostHog data and turns
 * analytics off. Both paths first set the CN region when Helper.isChineseRegion is true, mark the
 * walkthrough and description as done, and end in navigateToNextScreen. That method stores policy
 * state and routes by first-run status. The disagree button appears only outside both the WW
 * region and the Chinese region.
 */
package com.elsadex.instaxbo19.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.analytics.posthog.PostHogJsonFileManager
import com.elsadex.instaxbo19.databinding.ActivityLogCollectionPrivacyPolicyBinding
import com.elsadex.instaxbo19.ui.config.ConnectionGuidanceActivity
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class LogCollectionPrivacyPolicyActivity : BaseActivity() {

    private lateinit var binding: ActivityLogCollectionPrivacyPolicyBinding

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, LogCollectionPrivacyPolicyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.LOG_COLLECTION_PRIVACY_POLICY_ACTIVITY)
        binding = ActivityLogCollectionPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyEdgeToEdgePadding()

        val currentAppRegion = InstaxPreferences.shared.currentAppRegion
        // For region WW, or when Helper.isChineseRegion is true, the disagree button is hidden and
        // agreeing is the only way on. Both branches set the same proceed text.
        if (currentAppRegion != AppRegion.WW && !Helper.isChineseRegion) {
            binding.disagreeBtn.show()
            binding.proceedBtn.text = getString(R.string.agree_and_continue)
        } else {
            binding.disagreeBtn.visibility = View.GONE
            binding.proceedBtn.text = getString(R.string.agree_and_continue)
        }
        loadWebView()
        binding.disagreeBtn.setOnClickListener { onDisagreeButtonClick(it) }
        binding.proceedBtn.setOnClickListener { onProceedButtonClick(it) }
    }

    private fun onDisagreeButtonClick(view: View) {
        // Runs before any other preference write, so the region is set whichever button is
        // pressed.
        assignChineseRegionValue()
        val preferences = InstaxPreferences.shared
        preferences.isWalkThroughCompleted = true

        // Clear any existing PostHog data
        PostHogJsonFileManager.shared.clearData(this@LogCollectionPrivacyPolicyActivity)

        // Disable Analytics
        preferences.isAnalyticsEnabled = false
        // The stored flag is written before the analytics instance is switched off.
        InstaxAnalytics.shared.enableAnalytics(false, this@LogCollectionPrivacyPolicyActivity)

        preferences.isWalkThroughCompleted = true
        preferences.isLogCollectionDescriptionShown = true
        navigateToNextScreen()
    }

    private fun onProceedButtonClick(view: View) {
        assignChineseRegionValue()
        val preferences = InstaxPreferences.shared
        // Enable Analytics
        preferences.isWalkThroughCompleted = true
        preferences.isAnalyticsEnabled = true
        // Analytics is switched on here, before the events saved in JSON are replayed further
        // down.
        InstaxAnalytics.shared.enableAnalytics(true, this@LogCollectionPrivacyPolicyActivity)
        preferences.isLogCollectionDescriptionShown = true

        // Log any events saved in JSON
        AnalyticsHelperClass.logSavedEventsFromJson(this@LogCollectionPrivacyPolicyActivity)
        navigateToNextScreen()
    }

    private fun assignChineseRegionValue() {
        if (Helper.isChineseRegion) {
            InstaxPreferences.shared.currentAppRegion = AppRegion.CN
        }
    }


    private fun navigateToNextScreen() {
        val preferences = InstaxPreferences.shared
        preferences.isLogCollectionPrivacyPolicyShown = true
        // The value 2 is stored on both the agree and disagree paths.
        preferences.previousPrivacyPolicyVersion = 2
        // On first run this opens connection guidance, and otherwise the main screen; both calls
        // pass false. This activity is not finished here.
        if (preferences.isFirstRun) {
            ConnectionGuidanceActivity.start(this, false)
        } else {
            MainActivity.start(this, false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView() {
        val assetFilePath = "file:///android_asset/privacy_policy/" + Helper.regionFolder() + "/"
        val filePath = getString(R.string.privacy_policy_file)
        val privacyPolicyFilePath = assetFilePath + filePath
        Helper.loadHTMLContentToWebView(privacyPolicyFilePath, binding.webView)
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient =  object: WebViewClient() {
            // After each page load, script sets the body text colour, which relies on JavaScript
            // being enabled above.
            override fun onPageFinished(view: WebView, url: String) {
                binding.webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#C8C8C8\");");
            }
            // Every link is handed to an external ACTION_VIEW intent. Returning true keeps the
            // WebView on the policy page, and a failure to start the intent is swallowed.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    view.context.startActivity(intent)
                } catch (ignored: Exception) {
                }
                return true
            }
        }
    }

}
