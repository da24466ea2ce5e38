/*
 * Click listener object that forwards any view click to the preview activity's back-press
 * handling.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.video

import android.view.View

class BackPressClickAction(private val activity: ECVideoPreviewActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.handleBackPress()
    }
}
