/*
 * Drives the left trim handle of the selected clip. Each move turns the finger position into a
 * scroll offset and trims frames by its distance from where the drag began. Up and cancel post a
 * MovieTimelineBindingRunnable to the UI thread. The companion finishers reset the drag state,
 * recompute the clip's duration and the scroll widths, report the trim to the listener and replace
 * the frame list's touch listener. isTrimInProgress is set on down and cleared by either finisher.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.elsadex.instaxbo19.databinding.FragmentMovieTimelineBottomBinding
import com.elsadex.instaxbo19.dialog.TouchDispatcher
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class LeftTrimTouchHandler(
    val fragment: MovieTimelineBottomFragment,
    val binding: FragmentMovieTimelineBottomBinding,
    private val touchOffset: Float,
    val scrollX: Ref.FloatRef
) : (View, MotionEvent) -> Boolean {
    override fun invoke(view: View, motionEvent: MotionEvent): Boolean {
        // This runs for every action, not only down, so the parent can't claim any part of the
        // gesture.
        view.parent.requestDisallowInterceptTouchEvent(true)
        fragment.adapter?.updateAlignment(true)

        val pId = motionEvent.getPointerId(motionEvent.actionIndex)
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fragment.isTrimInProgress = true
                binding.rvVideoFrames.requestDisallowInterceptTouchEvent(true)
                binding.rvVideoFrames.setOnTouchListener(TouchDispatcher(7))
            }
            MotionEvent.ACTION_UP -> {
                Log.d(fragment.TAG, "initializeRecyclerView: ACTION_UP")
                fragment.requireActivity()
                    .runOnUiThread(MovieTimelineBindingRunnable(fragment, binding, 0))
            }
            MotionEvent.ACTION_MOVE -> {
                binding.rvVideoFrames.isNestedScrollingEnabled = false
                // The finger x plus touchOffset is rounded, halved and added to the handle's x;
                // for example, view.x 100, x 30.4 and offset 10 give raw 40 and scrollX 120.
                val raw = (motionEvent.getX(motionEvent.findPointerIndex(pId)) + touchOffset).roundToInt()
                scrollX.element = view.x + (raw / 2f)

                // The first move fixes the baseline: with a baseline of 120, a later scrollX of
                // 130 trims by 10. The finishers reset it to null, so the next drag measures from
                // its own first move.
                if (fragment.initialScrollClearance == null) fragment.initialScrollClearance = scrollX.element

                fragment.leftTrimVideoFrames(
                    fragment.currentSelectedClipIndex ?: 0,
                    scrollX.element - (fragment.initialScrollClearance ?: 0f)
                )
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(fragment.TAG, "initializeRecyclerView: ACTION_CANCEL")
                fragment.requireActivity()
                    .runOnUiThread(MovieTimelineBindingRunnable(fragment, binding, 1))
            }
        }
        // True is returned for all actions, including those without a branch such as pointer-down,
        // so this view keeps the whole gesture.
        return true
    }

    companion object {
        /** Leaves the event to the frame list once a trim has ended. */
        @JvmStatic
        fun ignoreTouch(view: View, event: MotionEvent): Boolean = false

        /** Keeps the frame list from scrolling while a trim handle is held. */
        @JvmStatic
        fun consumeTouch(view: View, event: MotionEvent): Boolean = true

        /** Leaves the event to the frame list once a trim is cancelled. */
        @JvmStatic
        fun passThroughTouch(view: View, event: MotionEvent): Boolean = false

        /**
         * Recomputes the clip's duration before the total and per-clip scroll widths, clamps the
         * playhead into range, refreshes the player position and reports the trim with a seek
         * position floored at 0.
         */
        @JvmStatic
        fun onTrimEnded(
            fragment: MovieTimelineBottomFragment,
            binding: FragmentMovieTimelineBottomBinding
        ) {
            fragment.isTrimInProgress = false
            fragment.initialScrollClearance = null

            val index = fragment.currentSelectedClipIndex ?: 0
            fragment.calculateVideoDurationAfterTrim(index)

            fragment.totalScrollLength = fragment.calculateTotalScrollWidth()
            fragment.updateScrollLengthPerClip()

            // A sum below 0 resets both parts to 0. A sum past the end sets elapsedScrollX to the
            // full length and overAllScrollX to 0, so 50 + 30 with length 70 becomes 70 + 0.
            if (fragment.overAllScrollX + fragment.elapsedScrollX < 0f) {
                fragment.elapsedScrollX = 0f
                fragment.overAllScrollX = 0f
            }
            if (fragment.overAllScrollX + fragment.elapsedScrollX > fragment.totalScrollLength) {
                fragment.elapsedScrollX = fragment.totalScrollLength.toFloat()
                fragment.overAllScrollX = 0f
            } else {
                // The playing duration is refreshed here from the current seek position only when
                // the sum was not clamped to the end.
                fragment.updateVideoPlayingDuration(
                    false,
                    true,
                    fragment.currentPlayerSeekPosition,
                    fragment.currentMediaItemIndex,
                    true
                )
            }

            fragment.calculateDurationPlayerPositionOnEdit(0)

            fragment.updateVideoPlayingDuration(
                currentPositionFromPlayer = fragment.currentPlayerSeekPosition,
                currentPlayingItemId = fragment.currentMediaItemIndex
            )
            // The listener is told only when a clip list and the selected clip exist; a seek
            // position of -200 is sent as 0.
            fragment.videoClipsList?.let {
                it[fragment.currentSelectedClipIndex ?: 0]?.let { clip ->
                    fragment.listener?.onVideoTrim(
                        clip,
                        fragment.currentSelectedClipIndex ?: 0,
                        fragment.currentMediaItemIndex,
                        fragment.currentPlayerSeekPosition.coerceAtLeast(0L)
                    )
                }
            }

            // The first thumbnail's width goes back to addThumbnailLayoutWidth, truncated to Int,
            // and item 0 is rebound to show it.
            fragment.thumbnailList[0].width = fragment.addThumbnailLayoutWidth.toInt()
            fragment.adapter?.notifyItemChanged(0)

            binding.rvVideoFrames.setOnTouchListener(TouchDispatcher(6))
        }

        /**
         * Does the same recompute and report as onTrimEnded, but without clamping the scroll or
         * refreshing the player position, and it passes the seek position on unfloored.
         */
        @JvmStatic
        fun onTrimCancelled(
            fragment: MovieTimelineBottomFragment,
            binding: FragmentMovieTimelineBottomBinding
        ) {
            fragment.isTrimInProgress = false
            fragment.initialScrollClearance = null

            fragment.calculateVideoDurationAfterTrim(fragment.currentSelectedClipIndex ?: 0)

            fragment.totalScrollLength = fragment.calculateTotalScrollWidth()
            fragment.updateScrollLengthPerClip()

            fragment.videoClipsList?.let {
                it[fragment.currentSelectedClipIndex ?: 0]?.let { clip ->
                    fragment.listener?.onVideoTrim(
                        clip,
                        fragment.currentSelectedClipIndex ?: 0,
                        fragment.currentMediaItemIndex,
                        fragment.currentPlayerSeekPosition
                    )
                }
            }

            fragment.thumbnailList[0].width = fragment.addThumbnailLayoutWidth.toInt()
            fragment.adapter?.notifyItemChanged(0)
            binding.rvVideoFrames.setOnTouchListener(TouchDispatcher(8))
        }
    }
}
