/*
 * Lists the ways a backup or restore can fail.
 */
package com.elsadex.instaxbo19.util

enum class BackupRestoreError {
    BACKUP_ERROR,
    RESTORE_ERROR,
    EMPTY_GALLERY
}
