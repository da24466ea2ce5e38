/*
 * View helpers built on the system display metrics: a single switch for click, focus and enabled
 * state, the raw screen size, and a check that reports whether a view lies fully on screen and
 * which horizontal third holds its center.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.res.Resources
import android.util.Size
import android.view.View

object ViewUtils {

    /**
     * Turning this off also removes focus, so the view can be neither tapped nor reached by focus
     * navigation.
     */
    fun View.changeClickState(isClickable: Boolean) {
        apply {
            this.isClickable = isClickable
            this.isFocusable = isClickable
            this.isEnabled = isClickable
        }
    }

    /**
     * Uses system resources rather than a Context's, so it can be called without one.
     */
    fun getDeviceDimensions(): Size {
        return Size(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )
    }

    fun getViewVisibilityAndSide(view: View): Pair<Boolean, ViewScreenPosition> {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewLeft = location[0]
        val viewTop = location[1]

        val displayWidth = Resources.getSystem().displayMetrics.widthPixels
        val displayHeight = Resources.getSystem().displayMetrics.heightPixels

        // The edges come from the measured size, so a view that has not been laid out yet (size 0)
        // is treated as a single point.
        val viewRight = viewLeft + view.width
        val viewBottom = viewTop + view.height

        // Example: on a 1080-wide screen, a 300-wide view at x=900 ends at 1200 and is not fully
        // inside, and its center at 1050 is above 720, so it is END.
        val isFullyInside =
            viewLeft >= 0 && viewTop >= 0 && viewRight <= displayWidth && viewBottom <= displayHeight

        // Side is decided by the view's horizontal center against thirds of the screen width
        val viewSide = when {
            (viewLeft + (view.width / 2f)) < (displayWidth / 3f) -> ViewScreenPosition.START
            (viewLeft + (view.width / 2f)) > (displayWidth * 2f / 3f) -> ViewScreenPosition.END
            (viewLeft + (view.width / 2f)) in (displayWidth / 3f)..(displayWidth * 2f / 3f) -> ViewScreenPosition.CENTER
            else -> ViewScreenPosition.UNKNOWN
        }

        return Pair(isFullyInside, viewSide)
    }

    enum class ViewScreenPosition { START, CENTER, END, UNKNOWN }
}
