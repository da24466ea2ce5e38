/*
 * Smooth scroller used by moveToFirst: it aligns the target item to the left edge and takes three
 * times the default scroll time, so the row shifts slowly.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopGallerySmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        return super.calculateTimeForScrolling(dx) * 3
    }
}
