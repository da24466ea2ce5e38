/*
 * Appends each view it receives to the activity's template image list.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.view.View

internal class TemplateImageAdder(private val activity: ECVideoPrintActivity) : (View) -> Unit {
    override fun invoke(image: View) {
        activity.templateImage.add(image)
    }
}
