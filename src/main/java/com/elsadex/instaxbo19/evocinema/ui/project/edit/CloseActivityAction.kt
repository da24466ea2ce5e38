/*
 * No-argument callback that forwards straight to the activity's closeActivity.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

class CloseActivityAction(val activity: ECMovieEditActivity) : () -> Unit {
    override fun invoke() = activity.closeActivity()
}
