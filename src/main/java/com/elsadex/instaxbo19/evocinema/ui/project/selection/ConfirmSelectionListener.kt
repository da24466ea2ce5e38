/*
 * Handles the confirm tap on the video selection screen. When at least one video is selected, it
 * builds edit models from the selection and either hands them back to the activity as an addition
 * or opens the movie editor with them and closes this screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

import android.view.View
import com.elsadex.instaxbo19.evocinema.ui.project.edit.ECMovieEditActivity
import com.elsadex.instaxbo19.util.ECVideoEditFrom

class ConfirmSelectionListener constructor(val activity: ECVideoSelectionActivity) :
    (View) -> Unit {
    override fun invoke(v: View) {
        if (activity.selectedVideoData.size > 0) {
            activity.createVideoModelForEdit(activity.selectedVideoData).also {
                // If no edit models come back, nothing happens and the screen stays open.
                if (it.isNotEmpty())
                    if (activity.isAddition)
                        activity.addVideos(it)
                    else {
                        ECMovieEditActivity.startActivity(
                            context = activity,
                            selectedVideoData = it,
                            videoEditFrom = ECVideoEditFrom.PROJECT_BUTTON
                        )
                        activity.finish()
                    }
            }
        }
    }
}
