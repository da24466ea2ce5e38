/*
 * Holds the identifier that the server returns for a deleted item.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

data class DeleteResponse(
    val deletedId: String
)
