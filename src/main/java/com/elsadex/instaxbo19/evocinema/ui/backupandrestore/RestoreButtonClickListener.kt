/*
 * Handles a restore tap by first asking FileSaveUtil whether internal storage is available. If it
 * is not, the activity shows a storage-full alert and nothing else runs. Otherwise the restore
 * string type is recorded with the backup error kind, and the data restoration fragment is pushed.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.view.View
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.restore.ECDataRestorationFragment
import com.elsadex.instaxbo19.util.BackupRestoreError
import com.elsadex.instaxbo19.util.ECErrorStringType
import com.elsadex.instaxbo19.util.FileSaveUtil

class RestoreButtonClickListener(private val activity: ECBackupAndRestoreActivity) : (View) -> Unit {
	override fun invoke(it: View) {
		val result = FileSaveUtil.isInternalStorageAvailable()
		if (!result) {
			activity.showDeviceStorageFullAlert()
		} else {
			activity.viewModel.setErrorStringType(ECErrorStringType.RESTORE_UP, BackupRestoreError.BACKUP_ERROR)
			activity.loadProgressFragmentAddBackStack(R.id.zContainer, ECDataRestorationFragment(), "ECDataRestorationFrag")
		}
	}
}
