/*
 * Passes a scale progress value straight to the image edit filter fragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

internal class ScaleFilterCallback(private val activity: ECVideoPrintActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.imageEditFilterFragment.setScale(progress)
    }
}
