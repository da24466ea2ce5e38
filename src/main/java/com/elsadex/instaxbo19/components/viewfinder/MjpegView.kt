package com.elsadex.instaxbo19.components.viewfinder

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/**
 * Surface of the camera's live view in the live view layout. LiveView draws the frames in its own
 * image view and hides this surface once frames arrive; the surface keeps the display settings it
 * is given.
 */
class MjpegView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SurfaceView(context, attrs) {
    var displayMode: Int = 0
        private set
    var isFpsShown: Boolean = false
        private set

    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    fun showFps(show: Boolean) {
        isFpsShown = show
    }
}
