/*
 * Starts one concurrent child coroutine per upload group, each confirming that group under its map
 * key, and suspends until all finish. Any child failure makes awaitAll throw.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.groupUploadCoroutine(
    groups: Map<String, List<MediaUpload>>,
    uid: String,
    master: VideoUploadMaster,
    item: ECGalleryItem,
    qrCodeId: String
) {
    groups.map { (key, uploads) ->
        async {
            confirmUploadCoroutine(uploads, uid, master, key, item, qrCodeId)
        }
    }.awaitAll()
}
