/*
 * Forwards any click to the activity's back-button handler, as a Kotlin function-type listener.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.view.View

internal class BackButtonClickListener(private val activity: ECBackgroundVideoEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackButtonClick()
    }
}
