/*
 * Shows a non-cancelable dialog with linked terms text and a looping guidance video from the app's
 * raw resources. A still of the video's first frame covers the player until ExoPlayer renders its
 * first frame. The one player is released in dismiss, and the host forwards pause and resume
 * through onPause and onResume. Closing with the checkbox ticked turns off the preference that
 * asks for this guidance.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.app.Dialog
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Window
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.EcDialogInstaxUpGuidanceBinding
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class UpGuidanceVideoDialog(context: Context) : Dialog(context) {

    /**
     * Null before onCreate and after dismiss, so every use goes through safe calls.
     */
    private var exoPlayer: ExoPlayer? = null

    private fun loadUPGuidanceVideoUsingExoPlayer(
        context: Context,
        playerView: PlayerView,
        ivVideoPlaceholder: ImageView
    ) {
        // Builds an android.resource URI to the raw file whose name is held in a string resource.
        val videoPath = "android.resource://" + context.packageName + "/raw/" + context.getString(R.string.up_guidance_video_file_name)
        val uri = Uri.parse(videoPath)
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(context, uri)
        // The frame at time zero fills the view while the player buffers, so the dialog never
        // shows a blank video area.
        val bitmapAtTimeZero = mediaMetadataRetriever.getFrameAtTime(0)
        ivVideoPlaceholder.setImageBitmap(bitmapAtTimeZero)
        mediaMetadataRetriever.release()

        ivVideoPlaceholder.show()

        exoPlayer = ExoPlayer.Builder(context).build()
        playerView.player = exoPlayer
        val mediaItem = MediaItem.fromUri(uri)
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE

        exoPlayer?.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() = ivVideoPlaceholder.gone()
        })

        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
    }

    /**
     * Frees the player before the dialog goes; any later onPause or onResume call then does
     * nothing.
     */
    override fun dismiss() {
        exoPlayer?.release()
        exoPlayer = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, so it follows super.onCreate directly.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.colorBlack50transparent)

        val binding: EcDialogInstaxUpGuidanceBinding =
            EcDialogInstaxUpGuidanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val content = context.getString(R.string.ec_up_guidance_termsOfServiceAgreeMsg1) + " " + context.getString(R.string.ec_up_guidance_termsOfServiceAgreeMsg2)
        // HTML ignores plain newlines, so they become br tags to keep the line breaks.
        val formattedContent = content.replace("\n", "<br>")
        binding.tvContent.text = Html.fromHtml(formattedContent, Html.FROM_HTML_MODE_LEGACY)
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        loadUPGuidanceVideoUsingExoPlayer(context, binding.vvUpVideoPreview, binding.ivVideoPlaceholder)

        binding.btnClose.setOnClickListener {
            if (binding.cbAgreeToHide.isChecked) {
                val sharedPref = InstaxPreferences.shared
                sharedPref.isUpGuidanceRequired = false
            }
            dismiss()
        }
        // Back press and outside taps can't close the dialog, so the close button is the way out.
        setCancelable(false)
    }

    /**
     * Not a lifecycle callback; the host must call this and onResume itself.
     */
    fun onPause() {
        exoPlayer?.pause()
    }

    fun onResume() {
        exoPlayer?.play()
    }
}
