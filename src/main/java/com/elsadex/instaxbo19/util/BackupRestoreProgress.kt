/*
 * Tells whether a progress update belongs to backup or restore.
 */
package com.elsadex.instaxbo19.util

enum class BackupRestoreProgress {
    BACKUP,
    RESTORE
}
