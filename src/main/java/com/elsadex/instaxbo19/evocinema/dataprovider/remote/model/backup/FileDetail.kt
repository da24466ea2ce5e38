/*
 * Pairs a file name with its checksum; BackupValidateRequest holds a list of these.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.backup

data class FileDetail(
    val fileChecksum: String,
    val fileName: String
)
