/*
 * Shows one card slot in one of three exclusive modes: an image loaded by Glide, a broken-image
 * placeholder, or an ExoPlayer video surface. Each mode method resets the background colour, shows
 * its own view and hides the other content views, including ivInner, which no method here ever
 * shows. The last mode call therefore decides what is visible. The player itself is attached
 * separately through initPlayer.
 */
package com.elsadex.instaxbo19.evocinema.ui.card

import android.view.View
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.media3.exoplayer.ExoPlayer

import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.databinding.InstaxMiniCardLiteLayoutBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsGone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class InstaxMiniCardViewLite @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent and attachToRoot set to true, so the layout's views
     * become children of this FrameLayout during construction.
     */
    private val binding =
        InstaxMiniCardLiteLayoutBinding.inflate(LayoutInflater.from(context), this, true)


    private fun setDefaultViewBgColor() {
        binding.viewBgColor.setBackgroundColor(Color.parseColor("#D9D9D9"))
    }

    /**
     * These give callers direct access to the image view and the magnifier container, bypassing
     * the mode methods below.
     */
    val imageHolder: ImageView
        get() = binding.ivCard
    val imageMagnifier: RelativeLayout
        get() = binding.viewImageMagnifier

    fun initPlayer(player : ExoPlayer) {
        binding.videoView.player = player
    }

    fun loadImage(imagePath: String?) {
        setDefaultViewBgColor()
        binding.ivCard.show()
        arrayOf<View>(binding.ivInner,
            binding.videoView,
            binding.ivBroken).setViewsGone()
        // Glide ties the request to ivCard's lifecycle and replaces any earlier request on the
        // same view, so quick repeated calls do not stack loads.
        Glide.with(binding.ivCard).load(imagePath).into(binding.ivCard)
    }

    fun showEmptyUI() {
        setDefaultViewBgColor()
        binding.ivBroken.show()
        arrayOf<View>(binding.ivInner, binding.videoView, binding.ivCard).setViewsGone()
    }

    fun showVideoView(){
        setDefaultViewBgColor()
        binding.videoView.show()
        arrayOf<View>(binding.ivInner, binding.ivBroken, binding.ivCard).setViewsGone()
    }
}
