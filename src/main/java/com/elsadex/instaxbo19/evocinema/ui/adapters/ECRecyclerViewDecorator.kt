/*
 * Grid item decoration that converts the dp spacings to pixels on each call and derives each
 * item's column from its adapter position modulo spanCount. It then splits the horizontal spacing
 * between adjacent columns so every gap comes out equal.
 */
package com.elsadex.instaxbo19.evocinema.ui.adapters

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ECRecyclerViewDecorator(
    private val spacing: Int,
    private val spanCount: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        val spacingValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            spacing.toFloat(),
            parent.context.resources.displayMetrics
        ).toInt()

        val verticalSpacingValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            verticalSpacing.toFloat(),
            parent.context.resources.displayMetrics
        ).toInt()

        if (includeEdge) {
            // Example with 12px spacing and 3 columns: column 0 gets left 12 and right 4, column 1
            // gets 8 and 8, and column 2 gets 4 and 12. Each inner gap is then 12, as is each
            // outer edge.
            outRect.left = spacingValue - column * spacingValue / spanCount
            outRect.right = (column + 1) * spacingValue / spanCount

            outRect.bottom = verticalSpacingValue
        } else {
            // With the same numbers, column 0 gets left 0 and right 8, column 1 gets 4 and 4, and
            // column 2 gets 8 and 0. The inner gaps stay 12 and the outer edges are 0.
            outRect.left = column * spacingValue / spanCount
            outRect.right = spacingValue - (column + 1) * spacingValue / spanCount

            outRect.bottom = spacingValue
        }
    }
}
