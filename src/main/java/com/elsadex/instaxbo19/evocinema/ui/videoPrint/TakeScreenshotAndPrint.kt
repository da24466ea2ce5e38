package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Capture the current screen and print it.
 *
 * The [activity] is the owning [ECVideoPrintActivity] used to take the screenshot.
 */
internal class TakeScreenshotAndPrint(
    private val activity: ECVideoPrintActivity
) : () -> Unit {

    override fun invoke() {
        // Delegates directly and holds no state besides the activity reference.
        activity.takeScreenShotAndPrintImage()
    }
}
