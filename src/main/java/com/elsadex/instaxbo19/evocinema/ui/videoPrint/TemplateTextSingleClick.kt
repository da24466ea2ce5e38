package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Single-click handler for a template text field: stops position updates,
 * invokes the event's onClick callback and posts a null date motion event.
 *
 * The [event] comes from [ECVideoPrintActivity.TemplateTextEvent] and carries
 * the onClick/onDoubleClick callbacks.
 */
internal class TemplateTextSingleClick(
    private val activity: ECVideoPrintActivity,
    private val event: ECVideoPrintActivity.TemplateTextEvent
) : () -> Unit {

    override fun invoke() {
        // The safe call skips stopping when no update runnable exists; the click callback still
        // runs.
        activity.updateRunnable?.stopUpdatePositionRunnable()
        event.onClick.invoke()
        // Posted after onClick, so the callback runs before the date motion event is cleared.
        activity.postDateMotionEvent(null)
    }
}
