/*
 * Marks backup as started by posting a new Started status to the view model.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.evocinema.data.local.BackupStatus

fun setBackupStarted(viewModel: ECBackupViewModel){
    viewModel._backupStatus.value = BackupStatus.Started()
}
