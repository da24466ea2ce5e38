/*
 * Reacts to backup status changes by moving the owning activity between screens: a started backup
 * shows a progress fragment, and a completed one shows the QR fragment. The class is itself a
 * function of a nullable status, so it can be handed over wherever such a callback is expected.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.data.local.BackupStatus
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.ECBackupProgressFragment
import com.elsadex.instaxbo19.util.BackupRestoreProgress

class BackupStatusObserver (
    private val activity: ECBackupAndRestoreActivity
) : (BackupStatus?) -> Unit {
    override fun invoke(status: BackupStatus?) {
        when (status) {
            is BackupStatus.Completed -> activity.showQRFragment()

            is BackupStatus.Error -> {
            }

            null -> {}

            is BackupStatus.Started -> {
                // Marks the shared progress as a backup before the progress screen is pushed.
                activity.viewModel.setProgressType(BackupRestoreProgress.BACKUP)
                val progressFragment = ECBackupProgressFragment()
                activity.loadProgressFragmentAddBackStack(
                    R.id.fragContainer,
                    progressFragment,
                    "ECBackupProgressFrag"
                )
            }
        }
    }
}
