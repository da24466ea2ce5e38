package com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment

import androidx.core.content.ContextCompat
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.BackupRestoreProgress

/**
 * Updates the UI title and transfer icon based on backup or restore state.
 *
 * @property fragment The backup/restore progress fragment instance.
 */
class ProgressTitleUpdater(
    val fragment: ECBackupProgressFragment
) : (BackupRestoreProgress?) -> Unit {

    override fun invoke(process: BackupRestoreProgress?) {

        // A null or any non-RESTORE state shows the backup title.
        val title = if (process == BackupRestoreProgress.RESTORE) {
            fragment.getString(R.string.txt_restoring)
        } else {
            fragment.getString(R.string.txt_backup_in_progress)
        }

        // Only restore swaps the icon; backup keeps whatever drawable the layout already has.
        if (process == BackupRestoreProgress.RESTORE) {
            fragment.binding.imgvTransfer.setImageDrawable(
                fragment.context?.let {
                    ContextCompat.getDrawable(it, R.drawable.ic_restore_progress)
                }
            )
        }

        fragment.binding.tvTitle.text = title
    }
}
