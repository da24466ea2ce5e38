/*
 * Shows a privacy policy page from a bundled HTML asset in a WebView, with agree/disagree radio
 * buttons for log collection, either on first launch or when opened from settings. The
 * isFromSettings flag, read from the intent in onCreate, picks the top bar icon, the close button
 * label, the initial radio state and the exit animation. loadWebView sets up the page content and
 * link handling, and setPrivacyPolicy sets up the region-dependent controls. The internal members
 * are visible to other code in the module, such as the close-button action built from this
 * activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disableWithAlpha
import com.elsadex.instaxbo19.R
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.LogCollection
import com.elsadex.instaxbo19.databinding.ActivityEcPrivacyPolicyBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECPrivacyPolicyActivity : ECBaseActivity() {

    // Properties.

    internal val binding: ActivityEcPrivacyPolicyBinding by lazy(
        PrivacyPolicyBindingProvider(this)
    )

    /**
     * used for showing appropriate info on the action bar / exit animation.
     */
    internal var isFromSettings = false

    /**
     * - Called when the activity is starting.
     * - This is where most initialization should go: calling setContentView(int) to inflate the activity's UI,
     * using findViewById(int) to programmatically interact with widgets in the UI, calling
     * managedQuery(android.net.Uri , String[], String, String[], String) to retrieve cursors for data being displayed, etc.
     * - You can call finish from within this function, in which case onDestroy() will be immediately called without any
     * of the rest of the activity lifecycle (onStart(), onResume(), onPause(), etc) executing.
     * - Note: Be sure to call through to onCreate( .., .., ..)
     * - Note: If the Activity (or any of its decendants) want to perform certain "on-the-fly" conversions in response to
     * a configuration change use onConfigurationChanged(newConfig)
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The key must match the one written in startActivity. A missing extra defaults to false,
        // which means the first-launch flow.
        isFromSettings = intent.getBooleanExtra("isIntentFromSettings", false)

        customiseTopBar(
            binding.layoutTopBar,
            iconTopBarStart = if(isFromSettings) 2131230991 else null,
            textTitle = 2132017566)

        loadWebView()

        setPrivacyPolicy()

        // Back only finishes the activity, so no choice is recorded here, but the overridden
        // finish still plays the settings exit animation.
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.btnClose.setSafeOnClickListener(
            action = PrivacyPolicyAgreeAction(this)
        )
    }

    /**
     * The exit animation runs after super.finish, so every path that ends the activity gets it
     * when opened from settings.
     */
    override fun finish() {
        super.finish()
        if(isFromSettings) {
            activityTransitionExitFromLeftToRight()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView() {
        // Each region folder holds its own copy of the page, and the file name comes from a string
        // resource.
        val htmlUrl = "file:///android_asset/privacy_policy/" + Helper.regionFolder() + "/" + getString(2132017924)
        Helper.loadHTMLContentToWebView(htmlUrl, binding.privacyPolicyWebview)
        // A fully transparent colour lets the activity layout show behind the page.
        binding.privacyPolicyWebview.setBackgroundColor(0x00000000)

        binding.privacyPolicyWebview.settings.javaScriptEnabled = true
        binding.privacyPolicyWebview.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // This script sets the body text colour once the page loads; it depends on
                // JavaScript being enabled at the line above the client.
                binding.privacyPolicyWebview.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#D9D9D9\");")
            }

            // Every link is handed to an ACTION_VIEW intent and true is returned, so the WebView
            // stays on the policy page. If no app can handle the link, the exception is swallowed
            // and nothing happens.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, request.url)
                    view.context.startActivity(browserIntent)
                }catch (e : Exception) {
                }
                return true
            }
        }
    }

    /**
     * The order differs by choice. When enabled, analytics is switched on first and ALLOW is
     * logged 1 s later. When disabled, NOT_ALLOW is logged first and enableAnalytics(false)
     * follows 2 s later. The posted calls run on the main looper even if the activity has already
     * finished.
     */
    internal fun handleSettingsPrivacyLog() {
        if(InstaxPreferences.shared.isAnalyticsEnabled) {
            InstaxAnalytics.shared.enableAnalytics(InstaxPreferences.shared.isAnalyticsEnabled, this)
            Handler(Looper.getMainLooper()).postDelayed({
                InstaxAnalytics.shared.logSettingsPrivacy(LogCollection.ALLOW.value)
            }, 1000L)
        } else {
            InstaxAnalytics.shared.logSettingsPrivacy(LogCollection.NOT_ALLOW.value)
            Handler(Looper.getMainLooper()).postDelayed({
                InstaxAnalytics.shared.enableAnalytics(InstaxPreferences.shared.isAnalyticsEnabled, this)
            }, 2000L)
        }
    }

    internal fun isChineseOrWorldWide(): Boolean {
        return Helper.isChineseRegion || InstaxPreferences.shared.currentAppRegion == AppRegion.WW
    }

    private fun setPrivacyPolicy() {
        // On first launch in these regions the radio group is hidden, and the text block is
        // re-anchored to sit directly above the close button.
        if (isChineseOrWorldWide() && !isFromSettings) {
            binding.regionGroup.gone()
            val layoutParam = binding.linearLayout3.layoutParams as ConstraintLayout.LayoutParams
            layoutParam.bottomToTop = binding.btnClose.id
        }

        binding.btnClose.setText(if(isFromSettings) 2132017492 else 2132017525)

        ECHelper.setRadioButtonStyle(
            this,
            listOf(binding.privacyPolicyAgree, binding.privacyPolicyDisagree),
            uncheckedColorRes = 2131099855)

        // In the settings flow the radios reflect the stored preference, so exactly one starts
        // checked.
        if(isFromSettings) {
            binding.privacyPolicyAgree.isChecked = InstaxPreferences.shared.isAnalyticsEnabled
            binding.privacyPolicyDisagree.isChecked = !InstaxPreferences.shared.isAnalyticsEnabled
        }else {
            // For other regions on first launch, the button stays disabled until a radio is picked
            // (see the listener below). For Chinese or WW regions it stays enabled because the
            // group is hidden.
            if (!Helper.isChineseRegion && InstaxPreferences.shared.currentAppRegion != AppRegion.WW) {
                binding.btnClose.disableWithAlpha(0.5f)
            }
            binding.privacyPolicyAgree.isChecked = false
            binding.privacyPolicyDisagree.isChecked = false
        }

        // Any check change enables the button; nothing disables it again.
        binding.regionGroup.setOnCheckedChangeListener { _, _ ->
            binding.btnClose.enable()
        }
    }

    companion object {
        fun startActivity(context: Context, isFromSettings: Boolean = false) {
            val intent = Intent(context, ECPrivacyPolicyActivity::class.java)
            intent.putExtra("isIntentFromSettings", isFromSettings)
            // The custom open animation applies only in the settings flow, pairing with the exit
            // animation in finish.
            if(isFromSettings) {
                context.startActivity(intent, ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.activity_open_enter,
                    R.anim.activity_open_exit
                ).toBundle())
            }else {
                context.startActivity(intent)
            }
        }
    }
}
