/*
 * Extensions that scroll a RecyclerView with a LinearLayoutManager sideways so that one item ends
 * up visible or centered. Each looks up the item's view by position and does nothing when that
 * item is not currently laid out.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToViewPartialUI(position: Int) {
    val lm: LinearLayoutManager = (this.layoutManager as LinearLayoutManager)
    val parentRect = this
    try {
        val selectedView: View? = lm.findViewByPosition(position)

        if (selectedView != null) {
            val parentStart: Int = 0
            val parentEnd: Int = parentRect.width

            val viewStart: Int = selectedView.left
            val viewEnd: Int = selectedView.right

            // Example: width 1000, item right 1100 gives scrollAmount 100, and it scrolls 120. The
            // extra 20% leaves a margin, while an item cut off on the left scrolls exactly to the
            // edge.
            if (viewStart < parentStart) {
                val scrollAmount = viewStart -parentStart
                this.smoothScrollBy(scrollAmount,0)
            } else if (viewEnd > parentEnd) {
                val scrollAmount = viewEnd -parentEnd
                this.smoothScrollBy(scrollAmount+(scrollAmount*0.2).toInt(),0)
            }
        }
    }
   catch (ex:Exception){

   }
}

/**
 * 让 item 在 recyclerview 中自动居中显示
 */
fun RecyclerView.snapToCenter(position: Int) {
    val distanceToMove: Int = (this.width/2)
    val lm: LinearLayoutManager = (this.layoutManager as LinearLayoutManager)

    val selectedView: View? = lm.findViewByPosition(position)
    if (selectedView != null) {
        val start = selectedView.left
        // Moves the item's center to the list's center. Example: width 1000, item left 700, item
        // width 200 gives 700 + 100 - 500 = 300 to the right.
        this.smoothScrollBy(
            start + (selectedView.width/2) - distanceToMove,
            0,
            AccelerateDecelerateInterpolator(), 0
        )
    }
}
