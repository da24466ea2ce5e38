/*
 * Click handler that dismisses the volume bar by calling volumebarClose.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.view.View

class VolumeBarDismissHandler(val activity: ECMovieEditActivity) : (View) -> Unit {
    override fun invoke(it: View) = activity.volumebarClose()
}
