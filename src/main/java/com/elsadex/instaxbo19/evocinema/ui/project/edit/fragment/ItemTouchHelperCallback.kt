/*
 * Lets the user reorder timeline clips by long-press drag in a RecyclerView whose adapter
 * positions are offset by one from fragment.videoClipsList, with position 0 and position size + 1
 * being non-clip cells. getMovementFlags and onMove both keep the opening cut 2 and ending cuts 1
 * and 2 fixed, and dragging is allowed only in REARRANGE mode. An accepted move reorders the clip
 * list, renumbers fragment.thumbnailList, notifies the adapter and listener, and reseeks the
 * player. onSelectedChanged marks the item when a drag starts and posts a background reset for it
 * once the drag ends.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.ECCreditCuts
import com.elsadex.instaxbo19.util.ECMovieVideoMode

@androidx.media3.common.util.UnstableApi
class ItemTouchHelperCallback(private val fragment: MovieTimelineBottomFragment) :
    ItemTouchHelper.Callback() {

    /**
     * Last non-null holder handed to onSelectedChanged; it is never cleared back to null.
     */
    var holder: ViewHolder? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        val pos = viewHolder.bindingAdapterPosition
        // The clip at adapter position pos is videoClipsList[pos - 1]; with three clips, positions
        // 1 to 3 are clips and positions 0 and 4 get no movement flags.
        return if (viewHolder.bindingAdapterPosition == 0) {
            0
        } else if (fragment.videoClipsList?.size != null && viewHolder.bindingAdapterPosition == fragment.videoClipsList!!.size + 1) {
            0
        } else {
            // Set when the clip is one of the three fixed credit cuts; a null list or a null
            // clipType leaves it false.
            var isOpenV2OrEndV1OrEndV2 = false
            if (fragment.videoClipsList?.get(pos - 1)?.clipType != null && fragment.videoClipsList?.get(
                    pos - 1
                )!!.clipType == ECCreditCuts.OPENING_CUT_2.id
            ) {
                isOpenV2OrEndV1OrEndV2 = true
            } else if (fragment.videoClipsList?.get(pos - 1)?.clipType != null && fragment.videoClipsList?.get(
                    pos - 1
                )!!.clipType == ECCreditCuts.ENDING_CUT_1.id
            ) {
                isOpenV2OrEndV1OrEndV2 = true
            } else if (fragment.videoClipsList?.get(pos - 1)?.clipType != null && fragment.videoClipsList?.get(
                    pos - 1
                )!!.clipType == ECCreditCuts.ENDING_CUT_2.id
            ) {
                isOpenV2OrEndV1OrEndV2 = true
            }
            // Drag directions need REARRANGE mode and a movable clip; swipe flags stay 0 because
            // isItemViewSwipeEnabled returns false.
            makeMovementFlags(
                if (isOpenV2OrEndV1OrEndV2 || fragment.currentVideoMode != ECMovieVideoMode.REARRANGE) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                if (isItemViewSwipeEnabled() && !isOpenV2OrEndV1OrEndV2) ItemTouchHelper.START or ItemTouchHelper.END else 0
            )
        }
    }

    /**
     * Dragging starts from a long press on any item that getMovementFlags grants drag flags to.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        // A different view type means a non-clip cell, so such targets are refused.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }

        // Targets past the last fully visible position are refused; with no layout manager the
        // bound is 0, which refuses every clip target.
        if (target.bindingAdapterPosition > (fragment.layoutManager?.findLastCompletelyVisibleItemPosition()
                ?: 0)
        ) {
            return false
        }

        // Get the from and to positions.
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition

        // Repeats the credit-cut check from getMovementFlags for the dragged clip.
        var isOpenV2OrEndV1OrEndV2 = false
        if (fragment.videoClipsList?.get(fromPosition - 1)?.clipType != null && fragment.videoClipsList?.get(
                fromPosition - 1
            )!!.clipType == ECCreditCuts.OPENING_CUT_2.id
        ) {
            isOpenV2OrEndV1OrEndV2 = true
        } else if (fragment.videoClipsList?.get(fromPosition - 1)?.clipType != null && fragment.videoClipsList?.get(
                fromPosition - 1
            )!!.clipType == ECCreditCuts.ENDING_CUT_1.id
        ) {
            isOpenV2OrEndV1OrEndV2 = true
        } else if (fragment.videoClipsList?.get(fromPosition - 1)?.clipType != null && fragment.videoClipsList?.get(
                fromPosition - 1
            )!!.clipType == ECCreditCuts.ENDING_CUT_2.id
        ) {
            isOpenV2OrEndV1OrEndV2 = true
        }
        if (isOpenV2OrEndV1OrEndV2) {
            return false
        }

        // The target needs a laid-out view that is VISIBLE.
        val targetView = fragment.layoutManager?.findViewByPosition(target.bindingAdapterPosition)
        if (targetView == null || targetView.visibility != View.VISIBLE) {
            return false
        }

        // Credit cuts cannot be displaced either, so moving onto one is refused.
        var clipType = false
        if (fragment.videoClipsList?.get(toPosition - 1)?.clipType != null && fragment.videoClipsList?.get(
                toPosition - 1
            )!!.clipType == ECCreditCuts.OPENING_CUT_2.id
        ) {
            clipType = true
        } else if (fragment.videoClipsList?.get(toPosition - 1)?.clipType != null && fragment.videoClipsList?.get(
                toPosition - 1
            )!!.clipType == ECCreditCuts.ENDING_CUT_1.id
        ) {
            clipType = true
        } else if (fragment.videoClipsList?.get(toPosition - 1)?.clipType != null && fragment.videoClipsList?.get(
                toPosition - 1
            )!!.clipType == ECCreditCuts.ENDING_CUT_2.id
        ) {
            clipType = true
        }
        if (clipType) {
            return false
        }

        // Move clip in video list
        val movedClip = fragment.videoClipsList?.removeAt(fromPosition - 1)
        if (movedClip != null) {
            fragment.videoClipsList?.add(toPosition - 1, movedClip)
            // Reorder associated thumbnails
            val thumbnailsToMove =
                fragment.thumbnailList.filter { it.videoIndex == fromPosition - 1 }.toSet()
            fragment.thumbnailList.removeAll(thumbnailsToMove)
            // Moving left, frames of indexes to-1 up to but not including from-1 go up one (from 3
            // to 1: 0 and 1 become 1 and 2); moving right, the frames of the clips passed over go
            // down one.
            if (fromPosition > toPosition) {
                fragment.thumbnailList.filter { it.videoIndex >= toPosition - 1 && it.videoIndex < fromPosition - 1 }
                    .forEach { it.videoIndex++ }
            } else {
                fragment.thumbnailList.filter { it.videoIndex >= fromPosition - 1 && it.videoIndex <= toPosition - 1 }
                    .forEach { it.videoIndex-- }
            }
            // Moved frames come back as copies holding the new index, appended at the end of the
            // list.
            thumbnailsToMove.forEach {
                fragment.thumbnailList.add(it.copy(videoIndex = toPosition - 1))
            }
        }
        // The listener gets adapter positions, not list indexes.
        fragment.listener?.onVideoRearranged(fromPosition, toPosition)
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)

        // The moved frames were appended after the trailing spacer: put the spacer back last, at
        // half the screen width, since the ending cell takes its width from the last entry
        val spacerIndex = fragment.thumbnailList.indexOfLast { it.isDummy }
        // A spacer at index 0, or no spacer at all (-1), leaves the list as it is.
        if (spacerIndex > 0) {
            val spacer = fragment.thumbnailList.removeAt(spacerIndex)
            spacer.width = fragment.screenWidth / 2
            fragment.thumbnailList.add(spacer)
        }
        // Position size + 1 is the trailing ending cell, redrawn so it picks up the spacer's new
        // width.
        recyclerView.adapter?.notifyItemChanged((fragment.videoClipsList?.size ?: 0) + 1)

        // Update duration based on player position and sync
        fragment.calculateDurationPlayerPosition(0)
        fragment.listener?.seekPlayerToTime(
            fragment.currentMediaItemIndex, fragment.currentPlayerSeekPosition
        )
        fragment.updateVideoPlayingDuration(
            isManualScroll = true,
            currentPositionFromPlayer = fragment.currentPlayerSeekPosition,
            currentPlayingItemId = fragment.currentMediaItemIndex
        )
        // True tells ItemTouchHelper that the adapter moved the item.
        return true
    }

    companion object {
        /**
         * Applies the frame background to the item view and refreshes the item.
         *
         * @param holder The RecyclerView ViewHolder associated with the item to update.
         * @param fragment The MovieTimelineBottomFragment instance managing the video frames.
         */
        fun highlightItem(
            holder: ViewHolder,
            fragment: MovieTimelineBottomFragment
        ) {
            // Swaps out the selected background set when the drag began.
            holder.itemView.findViewById<LinearLayout>(R.id.clContainer).setBackgroundResource(
                R.drawable.bg_rearrangeable_video_frame
            )
            fragment.adapter?.notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    // When an item is selected state
    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // On the idle call the holder argument may be null, so the field keeps the last dragged
        // holder for the branch below.
        if (viewHolder != null) {
            this.holder = viewHolder
        }
        when (actionState) {
            // Dropped / Clear Item
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                if (this.holder != null && fragment.binding?.rvVideoFrames != null) {
                    // Posted to the RecyclerView, so the background reset and refresh run after
                    // this callback returns.
                    fragment.binding?.rvVideoFrames?.post(highlightItemLamda(holder!!))
                }
            }
            // Selected Item
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                // The dragged item shows the selected background while it is being dragged.
                if (this.holder != null) {
                    (this.holder?.itemView?.findViewById(R.id.clContainer) as LinearLayout).setBackgroundResource(
                        R.drawable.bg_selected_video_frame
                    )
                }
            }
        }
    }

    /**
     * Binds highlightItem to the given holder so it can be posted to the view.
     */
    private fun highlightItemLamda(holder: ViewHolder): Runnable {
        return Runnable {
            highlightItem(
                holder = holder,
                fragment = fragment
            )
        }
    }

    /**
     * No-op: getMovementFlags never grants swipe directions, so no swipe reaches here.
     */
    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}
}
