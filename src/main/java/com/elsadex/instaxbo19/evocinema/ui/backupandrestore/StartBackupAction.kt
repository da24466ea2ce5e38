/*
 * Starts a backup by recording the back-up string type with the backup error kind, then having the
 * activity generate storage data.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.util.BackupRestoreError
import com.elsadex.instaxbo19.util.ECErrorStringType

class StartBackupAction(private val activity: ECBackupAndRestoreActivity) : () -> Unit {
	override fun invoke() {
		activity.viewModel.setErrorStringType(ECErrorStringType.BACK_UP, BackupRestoreError.BACKUP_ERROR)
		activity.generateStorageData()
	}
}
