/*
 * Shows the terms of use from a bundled HTML asset in a WebView, with an agree button whose action
 * is built from this activity. onCreate reads the settings flag first, because the top bar's back
 * icon and the exit animation depend on it. The button label depends on the current startup screen
 * and the stored terms version. Links tapped in the page leave the WebView and go to whichever app
 * handles the URL.
 */
package com.elsadex.instaxbo19.evocinema.ui.startup

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcTermsOfUseBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECTermsOfUseActivity : ECBaseActivity() {

    private val binding by lazy { ActivityEcTermsOfUseBinding.inflate(layoutInflater) }
    var isFromSettings = false

    companion object {
        fun startActivity(context: Context, isFromSettings: Boolean = false) {
            val intent = Intent(context, ECTermsOfUseActivity::class.java)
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

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView() {
        val filename: String = getString(R.string.terms_of_use_file_name)
        // The file name comes from a string resource, so the chosen asset can vary with the device
        // configuration.
        val path = "file:///android_asset/terms_of_use/" + filename
        Helper.loadHTMLContentToWebView(path, binding.termsOfUseWebView)
        // A color value of 0 is fully transparent, so the activity background shows behind the
        // page.
        binding.termsOfUseWebView.setBackgroundColor(0)
        binding.termsOfUseWebView.settings.javaScriptEnabled = true
        binding.termsOfUseWebView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the link itself; every navigation is
            // handed to an ACTION_VIEW intent instead.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }

            // Once the page has loaded, injected JavaScript sets the body text color to a light
            // grey, which relies on JavaScript being enabled above.
            override fun onPageFinished(view: WebView, url: String) {
                binding.termsOfUseWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#D9D9D9\");")
            }
        }
    }

    private fun updateUI(){
        // At the top-screen stage, any stored terms version other than 2 shows the agree label and
        // version 2 shows the updated label; every other stage shows the agree label.
        if (StartupScreen.current == StartupScreen.TOP) {
            if (InstaxPreferences.shared.termsAndConditionVersion != 2) {
                binding.btnClose.text = getString(R.string.agree_capitals)
            } else {
                binding.btnClose.text = getString(R.string.updated_to_evo_cinema)
            }
        } else {
            binding.btnClose.text = getString(R.string.agree_capitals)
        }
    }

    override fun finish() {
        super.finish()
        if (isFromSettings) {
            activityTransitionExitFromLeftToRight()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        isFromSettings = intent.getBooleanExtra("isIntentFromSettings", false)

        updateUI()

        loadWebView()

        // Back only closes the screen, and finish adds the left-to-right exit transition when the
        // screen was opened from settings.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.btnClose.setSafeOnClickListener(action = TermsOfUseAgreeAction(this))

        customiseTopBar(binding.layoutTopBar, if (isFromSettings) R.drawable.ec_back_arrow_icon else null, R.string.terms_of_use)

    }

}
