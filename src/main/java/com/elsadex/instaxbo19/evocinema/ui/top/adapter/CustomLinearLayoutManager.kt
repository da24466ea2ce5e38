/*
 * Horizontal linear layout manager whose smooth scrolls run at a tunable speed, given as
 * milliseconds per inch of travel.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(
    context: Context,
    orientation: Int = HORIZONTAL,
    reverseLayout: Boolean = false,
    private val millisecondsPerInch: Float = 50f
) : LinearLayoutManager(context, HORIZONTAL, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel: with the default 50 on a 440 dpi screen, 50/440 ≈ 0.114
                // ms per pixel, so 1000 pixels take about 114 ms.
                return millisecondsPerInch / displayMetrics.densityDpi
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
