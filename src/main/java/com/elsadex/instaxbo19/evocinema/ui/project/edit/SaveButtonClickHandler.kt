/*
 * Handles the save button. It pauses playback and then branches on the current video mode: edit
 * commits a trim, rearrange commits the new order, and any other mode saves according to where
 * editing was opened from.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.view.View

import com.elsadex.instaxbo19.util.ECMovieVideoMode
import com.elsadex.instaxbo19.util.ECVideoEditFrom
import com.elsadex.instaxbo19.util.FileSaveUtil

class SaveButtonClickHandler(val activity: ECMovieEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Clearing the flag keeps DelayedBackFinishAction.finishIfBackPressed from finishing the
        // screen after this save.
        activity.isBackPressed = false
        activity.pauseMovieEditor()
        when (activity.currentVideoMode) {
            ECMovieVideoMode.EDIT -> {
                // The volume and scroll state are stored and the preview is rewound before
                // saveTrim runs.
                activity.bottomTimelineFragment?.saveVolumePercentage()
                activity.bottomTimelineFragment?.resetVideoPlaybackScrollParameters()
                activity.moviePreviewFragment?.seekPlayerToInitialPosition()
                activity.saveTrim()
            }
            ECMovieVideoMode.REARRANGE -> activity.saveReArrange()
            else -> {
                // A videoEditFrom value other than these two leads to no action.
                when (activity.videoEditFrom) {
                    ECVideoEditFrom.DETAIL_SCREEN.value -> {
                        // From the detail screen, an over-limit video stops here. Otherwise the
                        // options menu is shown only when internal storage is available.
                        if (activity.isVideoExceededLimit()) return
                        if (!FileSaveUtil.isInternalStorageAvailable()) {
                            activity.showDeviceStorageFullAlert()
                        } else {
                            activity.showOptionsMenu(view)
                        }
                    }
                    ECVideoEditFrom.PROJECT_BUTTON.value -> {
                        if (!FileSaveUtil.isInternalStorageAvailable()) {
                            activity.showDeviceStorageFullAlert()
                        } else {
                            activity.saveProject()
                        }
                    }
                }
            }
        }

    }
}
