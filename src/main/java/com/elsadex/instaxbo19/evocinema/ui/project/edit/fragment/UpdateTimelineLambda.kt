package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils

/**
 * Runs once after thumbnail extraction has completed.
 */
@androidx.media3.common.util.UnstableApi
class UpdateTimelineLambda(private val fragment: MovieTimelineBottomFragment): () -> Unit {

    /**
     * Executed after extracting thumbnails from the video files.
     *
     * Once extraction is complete:
     * 1. Notifies the listener that thumbnails have been fully extracted.
     * 2. Updates the total movie duration.
     * 3. Re-calculates total frames and per-clip frame counts.
     * 4. Updates internal scroll tracking values and triggers a RecyclerView UI refresh.
     * 5. Notifies the listener of updated duration values for time display.
     */
    override fun invoke() {
        // Notify the listener that thumbnail extraction is complete
        fragment.listener?.thumbnailExtractionComplete()

        // Updating the total movie duration
        fragment.getTotalMovieDuration()?.let { totalMovieDuration ->
            fragment.totalMovieDuration = totalMovieDuration
        }
        // With a null clip list, only the listener call and the duration update happen.
        fragment.videoClipsList?.let { videoClipsList ->
            fragment.scrollCompletedDuration = 0f
            fragment.elapsedScrollX = 0f
            // Calculating total frames after completing thumbnails extraction
            fragment.totalMovieFrames = fragment.calculateTotalFrames(videoClipsList)
            // Calculate the frame count of each video
            fragment.calculateFramesCountPerVideo(videoClipsList)
            // Thumbnail count is set equal to the total frame count.
            fragment.totalThumbnailCount = fragment.totalMovieFrames

            // Calculating totalScrollLength after completing thumbnails extraction.
            fragment.totalScrollLength = fragment.calculateTotalScrollWidth()
            // Per-clip scroll lengths are computed after the total.
            fragment.updateScrollLengthPerClip()
            // Updating video frames recyclerview adapter after completing thumbnails extraction.
            fragment.adapter?.notifyItemRangeChanged(
                fragment.selectedVideoIndex,
                (videoClipsList.size + 1 - fragment.selectedVideoIndex )
            )
            fragment.listener?.onTimeElapsed(
                ECCustomDateUtils.formatTimeDisplay(0L),
                ECCustomDateUtils.formatTimeDisplay(fragment.totalMovieDuration)
            )
        }
    }
}
