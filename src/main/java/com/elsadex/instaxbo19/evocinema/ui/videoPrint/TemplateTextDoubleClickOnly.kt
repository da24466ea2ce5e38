package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Double-click-only handler for a template text field: stops position updates and
 * invokes the event's onDoubleClick callback.
 *
 * The [event] comes from [ECVideoPrintActivity.TemplateTextEvent].
 */
internal class TemplateTextDoubleClickOnly(
    private val activity: ECVideoPrintActivity,
    private val event: ECVideoPrintActivity.TemplateTextEvent
) : () -> Unit {

    override fun invoke() {
        activity.updateRunnable?.stopUpdatePositionRunnable()
        // Unlike TemplateTextDoubleClick, this posts no null date motion event and leaves
        // overlayViewTouchEvent unchanged.
        event.onDoubleClick.invoke()
    }
}
