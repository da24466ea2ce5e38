/*
 * Gallery detail card that shows either a still image or a video with a frame image, plus an
 * optional QR code overlay. Still and frame images are loaded by Glide into the card image. The
 * video view plays whatever ExoPlayer initPlayer attaches. The QR code is fetched as a bitmap on
 * an IO coroutine. It is then tinted and placed inside the QR container on the main thread at the
 * given pixel margins.
 */
package com.elsadex.instaxbo19.evocinema.ui.card

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.databinding.InstaxMiniCardCinemaGalleryDetailBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsGone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstaxMiniCardViewGalleryDetail
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    // Public and exposed as a Java field, so outside code can reach any view of the layout
    // directly.
    @JvmField
    val binding = InstaxMiniCardCinemaGalleryDetailBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun displayQRCode(
        context: Context,
        imageUrl: String? = null,
        leftMargin: Float? = null,
        topMargin: Float? = null,
        qrColor: Int?,
    ) {
        // A QR code is placed only when a URL and both margins are present; an empty URL counts as
        // absent.
        if (imageUrl.isNullOrEmpty() || leftMargin == null || topMargin == null) {
            binding.qrCodeContainer.gone()
        } else {
            binding.qrCodeContainer.show()
            // A new scope is made on each call. Its empty handler catches any load exception, so a
            // failed load adds no view while the container remains shown.
            val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
            // Loads the QR image off the main thread, then places it at the given margins.
            scope.launch {
                // submit().get() blocks this IO thread until Glide has fetched and decoded the
                // bitmap.
                val bitmap = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get()
                // Creating the ImageView and adding it to the container must happen on the main
                // thread.
                withContext(Dispatchers.Main) {
                    val qrView = ImageView(context)
                    qrView.setImageBitmap(bitmap)
                    qrColor?.let { qrView.setColorFilter(it) }
                    // This resolves to FrameLayout.LayoutParams, the nested class inherited by
                    // this FrameLayout subclass, and it wraps the bitmap's size.
                    val params = LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // Float margins are truncated toward zero, so 12.7 becomes 12 pixels.
                    params.leftMargin = leftMargin.toInt()
                    params.topMargin = topMargin.toInt()
                    // Each successful call adds another view, and QR views from earlier calls are
                    // not removed here.
                    this@InstaxMiniCardViewGalleryDetail.binding.qrCodeContainer.addView(qrView, params)
                }
            }
        }
    }

    fun getImageHolder(): ImageView = binding.ivCard

    fun handleIvCardVisibility(show: Boolean) {
        if (show) binding.ivCard.show() else binding.ivCard.gone()
    }

    fun handleQRCodeVisibility(show: Boolean) {
        if (show) binding.qrCodeContainer.show() else binding.qrCodeContainer.gone()
    }

    fun initPlayer(player: ExoPlayer) {
        binding.videoView.player = player
    }

    // Still-image mode: the inner image and video view are hidden and only the card image is
    // shown.
    fun loadImage(imagePath: String?) {
        binding.ivCard.show()
        arrayOf<View>(binding.ivInner,
            binding.videoView).setViewsGone()
        Glide.with(binding.ivCard)
            .load(imagePath)
            .into(binding.ivCard)
    }

    // Video mode: the video view and card image are both shown. The frame image loads into the
    // card image, and the inner image is hidden.
    fun showVideoView(framePath: String?) {
        binding.videoView.show()
        binding.ivInner.gone()
        binding.ivCard.show()
        Glide.with(binding.ivCard)
            .load(framePath)
            .into(binding.ivCard)
    }
}
