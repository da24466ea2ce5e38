/*
 * Routes taps from a GestureDetector to two actions. A double tap runs one action, and a single
 * tap runs the other, but only once no second tap has followed.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.GestureDetector
import android.view.MotionEvent

internal class DoubleTapGestureListener(private val onDoubleTapAction: () -> Unit, private val onSingleTap: () -> Unit) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        onDoubleTapAction.invoke()
        return true
    }

    /**
     * Claiming every down event keeps the detector tracking the gesture; if it returned false, the
     * later tap callbacks would not arrive.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        onSingleTap.invoke()
        return super.onSingleTapConfirmed(e)
    }
}
