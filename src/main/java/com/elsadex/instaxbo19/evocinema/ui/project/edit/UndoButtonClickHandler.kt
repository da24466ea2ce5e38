/*
 * Handles the undo button after pausing playback. Default mode records a back press and shows the
 * discard message. Edit mode calls redoTheVideEdit, and every other mode calls
 * redoTheReArrangeEdit.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.view.View

import com.elsadex.instaxbo19.util.ECMovieVideoMode

class UndoButtonClickHandler(val activity: ECMovieEditActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.pauseMovieEditor()
        when (activity.currentVideoMode) {
            ECMovieVideoMode.DEFAULT -> {
                activity.isBackPressed = true
                activity.showDiscardMessage()
            }
            ECMovieVideoMode.EDIT -> activity.redoTheVideEdit()
            else -> activity.redoTheReArrangeEdit()
        }
    }
}
