/*
 * Centers a RecyclerView's items horizontally when they are narrower than the view, by padding
 * both sides equally. When they are as wide or wider, it removes the padding and turns the scroll
 * bar and nested scrolling back on.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection.decortations

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

class CenteredItemDecoration(private val recyclerView: RecyclerView) :
    RecyclerView.ItemDecoration() {

    /**
     * Starts at -1 so the first draw always runs, since a count is never negative.
     */
    private var lastItemCount = -1

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = recyclerView.adapter ?: return
        val currentItemCount = adapter.itemCount
        // Only a change in item count triggers the work; a width change alone does not.
        if (currentItemCount == lastItemCount) return // skip to avoid re-layout

        // The count is stored before measuring, so an early return below is not retried until the
        // count changes.
        lastItemCount = currentItemCount
        val recyclerViewWidth = recyclerView.width
        var itemsWidth = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            itemsWidth += child.measuredWidth
        }
        if (itemsWidth == 0 && parent.getChildAt(0) != null) {
            // Falls back to the first child's width times the count, for example 100 × 3 = 300.
            itemsWidth = parent.getChildAt(0).measuredWidth * currentItemCount
        }
        if (itemsWidth == 0) return
        // Example: a 1000 px view with 300 px of items gives 350 px padding per side.
        val space = (recyclerViewWidth - itemsWidth) / 2
        if (itemsWidth < recyclerViewWidth) {
            recyclerView.setPadding(space, 0, space, 0)
            recyclerView.clipToPadding = false
            recyclerView.isHorizontalScrollBarEnabled = false
            recyclerView.isNestedScrollingEnabled = false
        } else {
            recyclerView.setPadding(0, 0, 0, 0)
            recyclerView.clipToPadding = false
            recyclerView.isHorizontalScrollBarEnabled = true
            recyclerView.isNestedScrollingEnabled = true
        }
    }
}
