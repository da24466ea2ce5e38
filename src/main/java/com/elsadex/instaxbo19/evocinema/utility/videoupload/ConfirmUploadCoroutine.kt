/*
 * Builds the confirm request for one group of uploads and passes it, with the group key, to the
 * master's confirm call. Checksums are picked by media type. If several uploads share a type, the
 * last one in the list wins. A type with no upload keeps its initial value.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadConfirmReq
import com.elsadex.instaxbo19.util.MediaType

internal suspend fun confirmUploadCoroutine(
    uploads: List<MediaUpload>,
    uid: String,
    master: VideoUploadMaster,
    key: String,
    item: ECGalleryItem,
    qrCodeId: String
) {
    var videoChecksum = ""
    var imageChecksum = ""
    uploads.forEach {
        when (it.mediaType) {
            MediaType.MEDIA_IMAGE -> imageChecksum = it.checkSum
            MediaType.MEDIA_VIDEO -> videoChecksum = it.checkSum
            else -> Unit
        }
    }
    // start callMediaUploadConfirmApi
    val request = MediaUploadConfirmReq(
        imageChecksum,
        uid,
        videoChecksum
    )
    master.callMediaUploadConfirmApi(key, request, item, qrCodeId)
}
