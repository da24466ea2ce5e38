/*
 * Holds a directory URL with its SAS token and a store token.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

data class BackupStorageResponse(
    val directoryUrl: String,
    val sasToken: String,
    val storeToken: String
)
