package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Invokes [function], then resets the screen's correction values and all
 * selections of the image edit filter fragment.
 *
 * The [activity] owns the correction values and filter fragment to reset.
 */
internal class ResetCorrectionsAction(
    private val function: () -> Unit,
    private val activity: ECVideoPrintActivity
) : () -> Unit {

    override fun invoke() {
        // Runs first, so it sees the correction values and filter selections before they are
        // reset.
        function.invoke()
        activity.resetCorrectionValues()
        activity.imageEditFilterFragment.resetAllSelections()
    }
}
