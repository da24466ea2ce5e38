/*
 * Sets the restore status to a new Started value.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.evocinema.data.local.RestoreStatus

suspend fun ECRestoreViewModel.startRestore()  {
	this._restoreStatus.value = RestoreStatus.Started()
}
