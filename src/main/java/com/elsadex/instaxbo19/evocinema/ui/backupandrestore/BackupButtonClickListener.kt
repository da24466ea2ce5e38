/*
 * On a backup tap, passes a start-backup action and an empty-gallery action to the view model's
 * gallery check.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import android.view.View

class BackupButtonClickListener(private val activity: ECBackupAndRestoreActivity) : (View) -> Unit {
	override fun invoke(it: View) {
		activity.viewModel.isGalleryEmpty({
			StartBackupAction(activity).invoke()
		},
			{
				EmptyGalleryAction(activity).invoke()
			})
	}
}
