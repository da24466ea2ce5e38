package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Double-click handler for a template text field: stops position updates,
 * invokes the event's onDoubleClick callback, posts a null date motion event
 * and resets the overlayViewTouchEvent.
 *
 * The [event] comes from [ECVideoPrintActivity.TemplateTextEvent].
 */
internal class TemplateTextDoubleClick(
    private val activity: ECVideoPrintActivity,
    private val event: ECVideoPrintActivity.TemplateTextEvent
) : () -> Unit {

    override fun invoke() {
        activity.updateRunnable?.stopUpdatePositionRunnable()
        event.onDoubleClick.invoke()
        activity.postDateMotionEvent(null)
        // Cleared last, so onDoubleClick still sees the previous touch event when it runs.
        activity.overlayViewTouchEvent = null
    }
}
