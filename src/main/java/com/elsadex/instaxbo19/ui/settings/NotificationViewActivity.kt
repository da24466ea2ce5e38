package com.elsadex.instaxbo19.ui.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.ActivityNotificationViewBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

/**
 * Notification detail screen showing a notification's title, message and optional link.
 */
class NotificationViewActivity : AppCompatActivity() {

    private
    lateinit var binding: ActivityNotificationViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.NOTIFICATION_VIEW_ACTIVITY)
        binding = ActivityNotificationViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(ViewExtensions) { binding.root.applyEdgeToEdgePadding() }

        // Missing title or message extras show as empty text rather than failing.
        val title = intent.getStringExtra(kTitle) ?: ""
        val message = intent.getStringExtra(kMessage) ?: ""
        val url = intent.getStringExtra(kUrl)

        binding.txtTitle.text = title
        binding.txtMessage.text = message
        // The OK button is hidden when url is null or empty, so its click handler only parses a
        // non-empty url.
        binding.btnOk.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
        binding.btnOk.setOnClickListener {
            val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(viewIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        const val kTitle: String = "title"
        const val kMessage: String = "message"
        const val kUrl: String = "url"
        const val kRedirectUrl: String = "redirectUrl"

        /**
         * Creates an [Intent] for a [NotificationViewActivity] with the respective data of a Notification.
         *
         * @return [Intent] instance which an activity can be started from.
         */
        fun startIntent(context: Context, title: String, message: String, url: String?): Intent {
            val intent = Intent(context, NotificationViewActivity::class.java)
            intent.putExtra(kTitle, title)
            intent.putExtra(kMessage, message)
            // The key is put even when url is null, so parseIntent's containsKey(kUrl) check still
            // matches.
            intent.putExtra(kUrl, url)
            return intent
        }

        /**
         * Creates an [Intent] for a [NotificationViewActivity] carrying a redirect link.
         *
         * @return [Intent] instance which an activity can be started from.
         */
        fun startIntent(context: Context, url: String): Intent {
            val intent = Intent(context, NotificationViewActivity::class.java)
            // parseIntent turns this extra into an ACTION_VIEW intent for the link. It does not
            // open this screen.
            intent.putExtra(kRedirectUrl, url)
            return intent
        }

        /**
         * Parses the [Intent] and returns an [Intent] instance which an
         * activity can be started from it (navigate to the respective screen of the push notification).
         *
         * @param intent passed by default
         * @return [Intent] for the respective action, or null if the extras are not recognised
         */
        fun parseIntent(context: Context, intent: Intent?): Intent? {
            return intent?.extras?.let {
                // Order matters. Extras with title, message and url keys open this screen, even
                // when a redirectUrl key is also present.
                when {
                    // All three keys must be present; any one missing falls through to the
                    // redirect check.
                    it.containsKey(kTitle) && it.containsKey(kMessage) && it.containsKey(kUrl) -> {
                        Intent(context, NotificationViewActivity::class.java).apply {
                            putExtra(kTitle, it.getString(kTitle))
                            putExtra(kMessage, it.getString(kMessage))
                            putExtra(kUrl, it.getString(kUrl))
                        }
                    }
                    it.containsKey(kRedirectUrl) -> {
                        // The literal key is the same string as kRedirectUrl.
                        Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(it.getString("redirectUrl")) }
                    }
                    else -> null
                }
            }
        }
    }
}
