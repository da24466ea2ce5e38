/*
 * Models backup progress as a closed set: started, completed with a validation response, or failed
 * with a message.
 */
package com.elsadex.instaxbo19.evocinema.data.local

import com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.BackupDataValidationResponse

sealed class BackupStatus {
    data class Started(val status: Boolean = true): BackupStatus()
    data class Completed(val validation: BackupDataValidationResponse): BackupStatus()
    data class Error(val error: String): BackupStatus()
}
