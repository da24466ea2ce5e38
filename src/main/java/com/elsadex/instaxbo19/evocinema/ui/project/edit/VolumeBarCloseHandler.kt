/*
 * Click handler that closes the volume bar through the activity.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.view.View

class VolumeBarCloseHandler(val activity: ECMovieEditActivity) : (View) -> Unit {
    override fun invoke(it: View) = activity.volumebarClose()
}
