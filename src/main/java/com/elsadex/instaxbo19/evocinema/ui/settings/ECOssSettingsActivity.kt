/*
 * Shows the bundled open-source notice HTML in a WebView on a transparent background and sends any
 * tapped link to an external app. The back gesture and the close button both go through finish,
 * which adds the left-to-right exit transition. The companion launcher pairs with that exit by
 * using the open-enter and open-exit animations.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcOssSettingsBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.util.Helper

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECOssSettingsActivity : ECBaseActivity() {
    //region View binding

    private val binding: ActivityEcOssSettingsBinding by lazy(ECOssSettingsBindingInflater(this))

    //endregion

    override fun finish() {
        // The transition runs after super.finish, so every exit path, back and close alike, gets
        // the same animation.
        super.finish()
        activityTransitionExitFromLeftToRight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        loadWebView()
        addListeners()
        customiseTopBar(
            binding.layoutTopBar,
            R.drawable.arrow_back,
            R.string.text_title_settings
        )
    }


    private fun addListeners() {
        // This enabled callback replaces the default back handling, so the overridden finish and
        // its animation still run.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        binding.btnClose.setSafeOnClickListener { finish() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView() {
        Helper.loadHTMLContentToWebView("file:///android_asset/EC_OSS.html", binding.ossWebView)
        binding.ossWebView.setBackgroundColor(Color.TRANSPARENT)
        // JavaScript must be on for the javascript: URL that is injected once the page finishes
        // loading.
        binding.ossWebView.settings.javaScriptEnabled = true
        binding.ossWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // After each load, this sets the body's text colour so the page can be read
                // against the transparent background.
                binding.ossWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#D9D9D9\");")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // Each link goes to whatever app handles ACTION_VIEW for that URI; returning true
                // keeps the WebView from loading it itself.
                val intent = Intent(Intent.ACTION_VIEW, request.url)
                startActivity(intent)
                return true
            }
        }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(
                Intent(context, ECOssSettingsActivity::class.java),
                ActivityOptions.makeCustomAnimation(context, R.anim.activity_open_enter, R.anim.activity_open_exit).toBundle()
            )
        }
    }
}
