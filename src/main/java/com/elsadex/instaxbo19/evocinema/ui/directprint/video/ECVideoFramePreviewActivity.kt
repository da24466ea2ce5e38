/*
 * Shows a single still image, passed in as a URI string, below the app's top bar. start() puts the
 * string into the intent and launches this screen with a slide-from-left animation. onCreate then
 * inflates the binding, sets up the top bar, reads the extra and loads the image only when one was
 * supplied.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.app.ActivityOptionsCompat

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ActivityEcVideoFramePreviewBinding
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity

class ECVideoFramePreviewActivity : ECBaseActivity() {

    companion object {
        private const val VIDEO_FRAME_URI = "video_frame_uri"

        /**
         * Callers pass the URI as a string, which getValuesFromIntent parses back into a Uri.
         */
        fun start(context: Context, videoFrameUri: String) {
            Intent(context, ECVideoFramePreviewActivity::class.java).also { intent ->
                intent.putExtra(VIDEO_FRAME_URI, videoFrameUri)
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    context, R.anim.slide_in_from_left, R.anim.slide_out_to_right
                )
                context.startActivity(intent, options.toBundle())
            }
        }
    }

    lateinit var binding: ActivityEcVideoFramePreviewBinding

    private var videoFrameUri: Uri? = null

    private fun getValuesFromIntent() {
        if (intent.hasExtra(VIDEO_FRAME_URI)) {
            // When the extra is absent, videoFrameUri stays null and onCreate skips loading, which
            // leaves the image view empty.
            videoFrameUri = Uri.parse(intent.getStringExtra(VIDEO_FRAME_URI))
        }
    }

    // load video frame to show
    private fun loadVideoFrameToView(filePath: Uri?) {
        binding.ivVideoFrame.setImageURI(filePath)
    }

    override fun finish() {
        super.finish()
        activityTransitionExitFromLeftToRight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcVideoFramePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        customiseTopBar(binding.layoutTopBar, 2131230906)
        getValuesFromIntent()
        videoFrameUri?.also {
            loadVideoFrameToView(it)
        }
    }
}
