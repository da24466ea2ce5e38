/*
 * Passes a rotation value straight to the image edit filter fragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

internal class RotationFilterCallback(private val activity: ECVideoPrintActivity) : (Int) -> Unit {
    override fun invoke(rotation: Int) {
        activity.imageEditFilterFragment.setRotation(rotation)
    }
}
