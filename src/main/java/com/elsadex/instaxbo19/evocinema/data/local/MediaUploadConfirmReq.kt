/*
 * Carries a uid plus thumbnail and video checksums, all required strings.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class MediaUploadConfirmReq(
    val thumbnailChecksum: String,
    val uid: String,
    val videoChecksum: String
)
