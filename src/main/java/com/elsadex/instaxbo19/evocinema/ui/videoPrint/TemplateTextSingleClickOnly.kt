package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Single-click-only handler for a template text field: stops position updates and
 * invokes the event's onClick callback.
 *
 * The [event] comes from [ECVideoPrintActivity.TemplateTextEvent].
 */
internal class TemplateTextSingleClickOnly(
    private val activity: ECVideoPrintActivity,
    private val event: ECVideoPrintActivity.TemplateTextEvent
) : () -> Unit {

    override fun invoke() {
        activity.updateRunnable?.stopUpdatePositionRunnable()
        // Unlike TemplateTextSingleClick, this handler posts no null date motion event afterwards.
        event.onClick.invoke()
    }
}
