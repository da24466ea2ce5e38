/*
 * Finds where a RecyclerView item is on screen, given its adapter position, and returns [x, y] in
 * screen pixels.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.customUI

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {
    fun getItemCoordinates(
        recyclerView: RecyclerView,
        position: Int
    ): IntArray {
        val location = IntArray(2)
        // This is null when the item is not currently laid out, for example when it is scrolled
        // off screen.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        if (viewHolder != null && viewHolder.itemView != null) {

            // Get the item's position on screen
            viewHolder.itemView.getLocationOnScreen(location)

            val xInParent = location[0]
            val yInParent = location[1]

            // Log the coordinates for debugging purposes
            Log.d("RecyclerViewItem", "Item at $position - X: $xInParent, Y: $yInParent")
        } else {
            Log.e("RecyclerViewItem", "Item not found at position: $position")
        }
        // When no view holder is found, the array is returned untouched as [0, 0].
        return location
    }
}
