/*
 * Holds two upload URL strings, one for a thumbnail and one for a video.
 */
package com.elsadex.instaxbo19.evocinema.dataprovider.remote.model

data class MediaUrl(
    val thumbnailUploadUrl: String,
    val videoUploadUrl: String
)
