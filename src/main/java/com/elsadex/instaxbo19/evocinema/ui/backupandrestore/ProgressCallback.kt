package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

/**
 * Forwards a progress value to the activity's view model; a null value throws
 * NullPointerException.
 */
class ProgressCallback( val activity: ECBackupAndRestoreActivity) : (Int?) -> Unit {
    override fun invoke(progress: Int?) {
        activity.viewModel.setProgress(progress!!)
    }
}
