/*
 * Bundles the upload URL, media URI, optional name, validation flag and reassignable checksum.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class BackupRestoreData(
    val uploadUrl: String,
    val mediaFileUri: String,
    var fileName: String?,
    val needValidation: Boolean,
    var fileChecksum: String = ""
)
