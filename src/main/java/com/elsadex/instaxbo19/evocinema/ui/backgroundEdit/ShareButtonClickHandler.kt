/*
 * Click listener that forwards any view click to the activity's share action.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.view.View

class ShareButtonClickHandler(private val activity: ECBackgroundEditActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.shareImage()
    }
}
