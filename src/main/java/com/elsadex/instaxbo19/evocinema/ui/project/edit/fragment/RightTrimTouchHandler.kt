/*
 * Handles drags on the right trim handle. A press marks a trim in progress and swaps the frame
 * list's touch listener. Each move turns the finger position into a trim offset measured from the
 * drag's first move and applies it to the selected clip. Release and cancel hand off to finishing
 * or resetting code, and the companion holds the commit and reset steps plus fixed-result touch
 * functions.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.elsadex.instaxbo19.databinding.FragmentMovieTimelineBottomBinding
import com.elsadex.instaxbo19.dialog.TouchDispatcher
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Touch handler for trimming with RecyclerView touch events.
 */
class RightTrimTouchHandler(
    val fragment: MovieTimelineBottomFragment,
    val binding: FragmentMovieTimelineBottomBinding,
    val touchOffset: Float,
    val positionRef: Ref.FloatRef,
) : (View, MotionEvent) -> Boolean {

    override fun invoke(view: View, event: MotionEvent): Boolean {
        // Keeps ancestors from intercepting, so the whole gesture stays with the handle instead of
        // scrolling the timeline.
        view.parent.requestDisallowInterceptTouchEvent(true)
        val adapter = fragment.adapter
        adapter?.updateAlignment(false)

        val activePointerId = event.getPointerId(event.actionIndex)
        val pointerIndex = event.findPointerIndex(activePointerId)

        when (event.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                fragment.isTrimInProgress = true
                binding.rvVideoFrames.requestDisallowInterceptTouchEvent(true)
                binding.rvVideoFrames.setOnTouchListener(TouchDispatcher(9))
            }

            MotionEvent.ACTION_MOVE -> {
                binding.rvVideoFrames.isNestedScrollingEnabled = false

                // With x 100, offset 20.4 and view.x 40, round(120.4) is 120, minus 40 gives 80,
                // halved to 40.
                positionRef.element = ((event.getX(pointerIndex) + touchOffset).roundToInt() + (view.x * -1)) / 2f

                // The first move stores its position as the baseline, so it trims by 0; a later
                // position of 55 then trims by 15.
                if (fragment.initialScrollClearance == null) {
                    fragment.initialScrollClearance = positionRef.element
                }

                val currentClipIndex = fragment.currentSelectedClipIndex ?: 0

                fragment.rightTrimVideoFrames(
                    selectedClipId = currentClipIndex,
                    trimValue = positionRef.element + ((fragment.initialScrollClearance ?: 0f) * -1),
                )

                binding.rvVideoFrames.setOnTouchListener(TouchDispatcher(10))
            }

            MotionEvent.ACTION_UP -> {
                Log.d(fragment.TAG, "initializeRecyclerView: ACTION_UP")
                fragment.requireActivity().runOnUiThread(MovieTimelineBindingRunnable(fragment, binding, 2))
            }

            MotionEvent.ACTION_CANCEL -> {
                Log.d(fragment.TAG, "initializeRecyclerView: ACTION_CANCEL")
                // If the list is mid-layout, the work is posted to run afterwards; otherwise the
                // flag and baseline are cleared and the last entry's width becomes screen width
                // minus seekbar offset, e.g. 1080 − 40 = 1040.
                if (binding.rvVideoFrames.isComputingLayout) {
                    binding.rvVideoFrames.post(MovieTimelineRunnable(fragment, 3))
                } else {
                    fragment.isTrimInProgress = false
                    fragment.initialScrollClearance = null
                    fragment.adapter?.updateAddCreditLayoutWidth(
                        fragment.thumbnailList.lastIndex,
                        (fragment.screenWidth - fragment.initialSeekbarOffset).toInt(),
                        1,
                        isToIncrement = false,
                    )
                }
                binding.rvVideoFrames.setOnTouchListener(TouchDispatcher(11))
            }
        }
        // Every event is consumed, so the later move, up and cancel events keep arriving here.
        return true
    }

    companion object {
        @JvmStatic
        fun rejectTouch(view: View, event: MotionEvent): Boolean = false

        /**
         * Commits a trim: clears drag state, recomputes clip duration, total scroll width,
         * per-clip lengths and movie duration in that order, then realigns playback, notifies the
         * listener and restores the first and last entry widths.
         */
        @JvmStatic
        fun onTrimFinished(fragment: MovieTimelineBottomFragment, binding: FragmentMovieTimelineBottomBinding) {
            fragment.isTrimInProgress = false
            fragment.initialScrollClearance = null

            val clipIndex = fragment.currentSelectedClipIndex ?: 0
            fragment.calculateVideoDurationAfterTrim(videoIndex = clipIndex)
            fragment.totalScrollLength = fragment.calculateTotalScrollWidth()
            fragment.updateScrollLengthPerClip()

            fragment.getTotalMovieDuration()?.let { fragment.totalMovieDuration = it.toLong() }

            // A shorter timeline clamps the scroll: 300 + 900 = 1200 past a length of 1000 sets
            // elapsed to 1000 and the overall offset to 0.
            if (fragment.overAllScrollX + fragment.elapsedScrollX > fragment.totalScrollLength) {
                fragment.elapsedScrollX = fragment.totalScrollLength.toFloat()
                fragment.overAllScrollX = 0f
            } else {
                val mediaIndex = fragment.currentMediaItemIndex
                fragment.updateVideoPlayingDuration(
                    isManualScroll = false,
                    updateScrollPosition = true,
                    currentPositionFromPlayer = fragment.currentPlayerSeekPosition,
                    currentPlayingItemId = mediaIndex,
                    onEditTap = true,
                )
            }

            fragment.calculateDurationPlayerPositionOnEdit(dx = 0)
            val updatedMediaIndex = fragment.currentMediaItemIndex
            fragment.updateVideoPlayingDuration(
                currentPositionFromPlayer = fragment.currentPlayerSeekPosition,
                currentPlayingItemId = updatedMediaIndex,
            )

            fragment.videoClipsList?.get(fragment.currentSelectedClipIndex ?: 0)?.let { trimmedClip ->
                fragment.listener?.onVideoTrim(
                    clip = trimmedClip,
                    videoIndex = fragment.currentSelectedClipIndex ?: 0,
                    mediaId = fragment.currentMediaItemIndex,
                    mediaPosition = fragment.currentPlayerSeekPosition,
                )
            }

            fragment.thumbnailList[0].width = fragment.addThumbnailLayoutWidth.toInt()
            fragment.adapter?.notifyItemChanged(0)

            fragment.thumbnailList.last().width = fragment.screenWidth / 2
            // Position clip count + 1 matches thumbnailList.last() only when one entry precedes
            // and one follows the clips.
            fragment.adapter?.notifyItemChanged((fragment.videoClipsList?.size ?: 0) + 1)

            binding.rvVideoFrames.setOnTouchListener(TouchDispatcher(12))
        }

        @JvmStatic
        fun acceptTouch(view: View, event: MotionEvent): Boolean = true

        /**
         * Runs the same reset the cancel branch runs inline when no layout pass is underway.
         */
        @JvmStatic
        fun resetTrimState(fragment: MovieTimelineBottomFragment) {
            fragment.isTrimInProgress = false
            fragment.initialScrollClearance = null
            fragment.adapter?.updateAddCreditLayoutWidth(
                fragment.thumbnailList.lastIndex,
                (fragment.screenWidth - fragment.initialSeekbarOffset).toInt(),
                1,
                isToIncrement = false,
            )
        }

        @JvmStatic
        fun rejectTouchPassThrough(view: View, event: MotionEvent) = false

        @JvmStatic
        fun rejectTouchNested(view: View, event: MotionEvent) = false
    }
}
