/*
 * Binds one video card in the gallery grid and, while the card is selected, plays its video muted
 * through a player that playerMaster shares across cards. bind sizes the card, loads the thumbnail
 * images with Glide and then branches on selection. A selected card attaches the shared player to
 * its own PlayerView, registers callbacks and starts its URL. An unselected card detaches and
 * pauses the player only if the player still holds this card's URL. The callbacks switch between
 * the thumbnail and the video container as playback starts and pauses, and releasePlayer detaches
 * the view and stops and clears the shared player.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.elsadex.instaxbo19.databinding.ItemVideoMediaBinding
import com.elsadex.instaxbo19.evocinema.data.local.GalleryCardSize
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.ui.player.listener.PlayerListener
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.GalleryClickListener
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * The opt-in covers media3 PlayerView members marked unstable, such as the resize mode set below.
 */
@OptIn(UnstableApi::class)
class VideoViewHolder(
    val binding: ItemVideoMediaBinding,
    val playerMaster: PlayerMaster?
) : RecyclerView.ViewHolder(binding.root) {

    private val TAG: String = "VideoViewHolder"
    /**
     * Holds the PlayerView added at construction; the visibility of this container, not of the
     * PlayerView, decides whether video or thumbnail shows.
     */
    private val videoContainer: FrameLayout = binding.videoContainer

    // Create and add PlayerView programmatically
    private var playerView: PlayerView? = PlayerView(itemView.context).apply {
        // The view fills the container's width, and its height follows the content.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        useController = false
        // Zoom mode fills the view and crops the overflow so the video keeps its aspect ratio.
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }.also { videoContainer.addView(it) }

    /**
     * The callbacks show the video container on play and return to the thumbnail on pause; the
     * other events are only logged.
     */
    private fun addPlayerListener() {
        playerMaster?.setPlayerListener(object : PlayerListener {
            override fun onPlay() {
                Log.d(TAG, "onPlay: ")
                showPlayerView()
            }

            override fun onPause() {
                Log.d(TAG, "onPause: ")
                hidePlayerView()
            }

            override fun onEnd() {
                Log.d(TAG, "onEnd: ")
            }

            override fun onReady() {
                Log.d(TAG, "onReady: ")
            }

            override fun onSeek() {
                Log.d(TAG, "onSeek: ")
            }

            override fun onBuffering() {
                Log.d(TAG, "onBuffering: ")
            }

            override fun onCurrentFrameInSec(position: Int) {
                Log.d(TAG, "onCurrentFrameInSec: ")
            }
        })
    }

    /**
     * Grows the view from 75% to full size while fading it in from transparent, over 300 ms with
     * ease-in-out timing.
     */
    private fun applyScaleAndAlphaAnimation(view: View) {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.75f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.75f, 1f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)

        val anim = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, alpha)
        anim.duration = 300
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.start()
    }

    private fun hidePlayerView() {
        with(ViewExtensions) {
            binding.imgvThumbnail.show()
            videoContainer.hide()
        }
    }

    private fun showPlayerView() {
        with(ViewExtensions) {
            videoContainer.show()
            binding.imgvThumbnail.hide()
        }
    }

    fun bind(
        item: MediaItem.VideoItem,
        isSelected: Boolean,
        galleryCardSize: GalleryCardSize,
        clickListener: GalleryClickListener?,
    ) {
        // Apply card size
        binding.root.layoutParams.width = galleryCardSize.width
        // Writes into the root's existing layout params, so the root must already carry params
        // from inflation.
        binding.root.layoutParams.height = galleryCardSize.height
        with(ViewExtensions) {
            // Each bind starts from the thumbnail state, so a recycled holder does not keep
            // showing video from an earlier item.
            videoContainer.hide()
            binding.imgvThumbnail.show()
            Glide.with(itemView.context)
                .load(item.videoUrl)
                .into(binding.imgvThumbnail)
            // Video item handling
            Glide.with(itemView.context)
                .load(item.thumbnailUrl)
                .signature(ObjectKey(item.videoSignature))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imgPic)
            if (isSelected) {
                binding.selectedView.show()
                binding.imgPic.hide()
                binding.imgvSelectionBg.show()
                applyScaleAndAlphaAnimation(binding.selectedView)
                // Clearing first makes the view re-attach even when it already held the same
                // player instance.
                playerView?.player = null
                playerView?.player = playerMaster?.getPlayer()
                addPlayerListener()
                // Media left over from another card is dropped first, so only this card's URL is
                // queued before playback starts muted.
                playerMaster?.clearMediaItems()
                playerMaster?.setMedia(item.videoUrl)
                playerMaster?.muteVideo()
                playerMaster?.playVideo()
            } else {
                binding.selectedView.gone()
                binding.imgPic.show()
                binding.imgvSelectionBg.hide()
                // Unselected binds detach this card's view and pause the shared player only while
                // it still holds this card's video; a card selected in the same pass has already
                // swapped in its own.
                playerView?.player = null
                // Example: while the player holds card A's URL and card B rebinds unselected, the
                // strings differ and nothing is paused. With no current item, the chain yields
                // null and nothing is paused either.
                if (playerMaster?.getPlayer()?.currentMediaItem?.localConfiguration?.uri?.toString() == item.videoUrl) {
                    playerMaster?.pauseVideo()
                }
                videoContainer.hide()
            }
            // The click handler is rebound on every bind, so it carries the current item rather
            // than one from an earlier bind of this recycled holder.
            binding.root.setSafeOnClickListener(action = VideoCardClickHandler(clickListener, item))
        }
    }

    /**
     * Detaches the view first, then pauses, stops and clears the shared player; the PlayerView
     * itself stays in the container for later binds.
     */
    fun releasePlayer() {
        Log.d(TAG, "releasePlayer: invoked")
        playerView?.player = null
        playerMaster?.pauseVideo()
        playerMaster?.stop()
        playerMaster?.clearMediaItems()
    }

}
