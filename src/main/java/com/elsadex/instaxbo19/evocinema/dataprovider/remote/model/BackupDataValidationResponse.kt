/*
 * Holds a backup validation result: a restore token and the counts of completed and pending files.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

data class BackupDataValidationResponse(
    val filesNotExistInADLS: Any,
    val restoreToken: String,
    val validationCompletedTotalFileCount: Int,
    val validationPendingTotalFileCount: Int
)
