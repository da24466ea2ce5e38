/*
 * No-argument callback that forwards straight to the activity's broadcastAndFinish.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

class BroadcastFinishAction(val activity: ECMovieEditActivity) : () -> Unit {
    override fun invoke() = activity.broadcastAndFinish()
}
