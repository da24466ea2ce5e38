/*
 * Reacts only to the finger lifting off the overlay. It pairs the image coordinates captured at
 * construction with the activity's last recorded overlay touch point. It then hands both to
 * nonEditableImageClickForTemplate3, together with the shared long and a setter for it.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.MotionEvent
import kotlin.jvm.internal.Ref

/**
 * Handler for overlay view touch up events
 */
class OverlayTouchUpHandler(
    private val activity: ECVideoPrintActivity,
    private val imageX: Float,
    private val imageY: Float,
    private val elementRef: Ref.LongRef
) : (MotionEvent?) -> Unit {

    override fun invoke(event: MotionEvent?) {
        // A null event or any other action, such as ACTION_DOWN or ACTION_MOVE, does nothing.
        if (event?.action == MotionEvent.ACTION_UP) {
            // If no touch point has been recorded yet, nothing happens.
            activity.overlayViewTouchEvent?.let { (x, y) ->
                val startTime = elementRef.element
                // The setter writes into the same Ref, so a value set by the callee is seen by
                // later touch-ups.
                val timeSetter = LongRefSetter(elementRef)
                activity.nonEditableImageClickForTemplate3(
                    imageX, imageY, x, y, startTime, timeSetter
                )
            }
        }
    }
}
