/*
 * Updates the keep button's opacity from each value, except while the activity is in edit mode.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.util.ECMovieVideoMode

class KeepButtonOpacityHandler(private val activity: ECMovieEditActivity) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        if(activity.currentVideoMode != ECMovieVideoMode.EDIT) {
            // Outside edit mode the value must be non-null, or this throws.
            activity.updateKeepButtonOpacity(enabled!!)
        }
    }

}
