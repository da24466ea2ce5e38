/*
 * Keeps the gallery detail screen's overlays in step with the movie player. While playback runs,
 * the still thumbnail is hidden, or for VIDEO_QR_PRINT items the printed-media card and its QR
 * code. When playback ends, they are shown again. The two callbacks mirror each other, and the QR
 * code is only toggled when the item has a qrUrl.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import androidx.media3.common.Player
import com.elsadex.instaxbo19.databinding.ActivityEcGalleryDetailBinding
import com.elsadex.instaxbo19.util.ECPrintType

class ECGalleryDetailMoviePlayerListener(
    private val activity: ECGalleryDetailActivity,
    private val binding: ActivityEcGalleryDetailBinding
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Only the start of playback is handled here; a change to not playing does nothing.
        if (isPlaying) {
            // Check if current print type is VIDEO_QR_PRINT to handle card and icon visibility
            if (activity.galleryItem?.printType == ECPrintType.VIDEO_QR_PRINT.value) {
                binding.cvPrintedMedia.handleIvCardVisibility(false)
                if (activity.galleryItem?.qrUrl != null) {
                    binding.cvPrintedMedia.handleQRCodeVisibility(false)
                }
            } else {
                activity.toggleVideoThumbnail(false)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> activity.runOnUiThread {
                // Moves to media item 0 at 1 ms so the next play starts from the beginning, then
                // clears the activity's playback flag and resets the play button.
                activity.moviePlayer?.seekTo(0, 1)
                activity.setMoviePlayerPlaybackState(false)
                activity.bottomBarManager?.updatePlayButtonUI(false)

                // Check if current print type is VIDEO_QR_PRINT to handle card and icon visibility
                if (activity.galleryItem?.printType == ECPrintType.VIDEO_QR_PRINT.value) {
                    binding.cvPrintedMedia.handleIvCardVisibility(true)
                    if (activity.galleryItem?.qrUrl != null) {
                        binding.cvPrintedMedia.handleQRCodeVisibility(true)
                    }
                } else {
                    activity.toggleVideoThumbnail(true)
                }
            }
        }
    }
}
