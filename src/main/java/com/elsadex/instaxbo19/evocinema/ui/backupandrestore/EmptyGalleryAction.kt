/*
 * Handles a backup of an empty gallery by recording the empty-gallery string type with the backup
 * error kind, then pushing a backup error fragment into zContainer.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.ECBackupErrorFragment
import com.elsadex.instaxbo19.util.BackupRestoreError
import com.elsadex.instaxbo19.util.ECErrorStringType

class EmptyGalleryAction(private val activity: ECBackupAndRestoreActivity) : () -> Unit {
	override fun invoke() {
		activity.viewModel.setErrorStringType(ECErrorStringType.EMPTY_GALLERY, BackupRestoreError.BACKUP_ERROR)
		activity.loadProgressFragmentAddBackStack(R.id.zContainer, ECBackupErrorFragment())
	}
}
