/*
 * Holds file checksum entries with paging numbers, a product ID and a store token.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model.backup

data class BackupValidateRequest(
    val fileDetails: List<FileDetail>,
    val pageIndex: Int,
    val productId: String,
    val storeToken: String,
    val totalCount: Int
)
