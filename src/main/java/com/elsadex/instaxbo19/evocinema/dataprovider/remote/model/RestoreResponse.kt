/*
 * Groups the directoryUrl, metaDataFileUrl and sasToken strings into one data class.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

data class RestoreResponse(
    val directoryUrl: String,
    val metaDataFileUrl: String,
    val sasToken: String
)
