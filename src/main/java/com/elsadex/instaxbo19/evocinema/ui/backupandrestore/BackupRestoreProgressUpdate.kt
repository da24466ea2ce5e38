/*
 * Publishes one stored backup or restore progress value by assigning it to the view model's
 * _backupRestoreProgress holder when run is called.
 */
package com.elsadex.instaxbo19.evocinema.ui.backupandrestore

import com.elsadex.instaxbo19.util.BackupRestoreProgress

class BackupRestoreProgressUpdate(private val model: ECBackupViewModel,
                                  private val progress:BackupRestoreProgress) {
    fun run() {
        model._backupRestoreProgress.value = progress
    }
}
