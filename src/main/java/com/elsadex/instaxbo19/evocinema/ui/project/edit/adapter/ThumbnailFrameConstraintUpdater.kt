/*
 * Centers the holder's frame container horizontally in its root layout by tying both its start and
 * end to the root with zero margin.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ThumbnailFrameConstraintUpdater(
    private val holder: ECMovieEditThumbnailAdapter.EditModeThumbnailViewHolder
) : () -> Unit {
    override operator fun invoke() {
        // Only runs when neither side already targets the root; once applied, later calls change
        // nothing.
        if ((holder.binding.clFrameViewContainer.layoutParams as ConstraintLayout.LayoutParams).startToStart != holder.binding.rootLayout.id &&
            (holder.binding.clFrameViewContainer.layoutParams as ConstraintLayout.LayoutParams).endToEnd != holder.binding.rootLayout.id
        ) {
            val constraintSet = ConstraintSet()
            // Cloning copies the root's current constraints, so applyTo keeps every other
            // constraint.
            constraintSet.clone(holder.binding.rootLayout)
            constraintSet.connect(holder.binding.clFrameViewContainer.id, ConstraintSet.END, holder.binding.rootLayout.id, ConstraintSet.END, 0)
            constraintSet.connect(holder.binding.clFrameViewContainer.id, ConstraintSet.START, holder.binding.rootLayout.id, ConstraintSet.START, 0)
            constraintSet.applyTo(holder.binding.rootLayout)
        }
    }
}
