/*
 * Runs the grouped confirm uploads inside a fresh coroutineScope, so the caller suspends until
 * every group finishes and one failing group cancels the others.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.data.local.MediaUpload
import kotlinx.coroutines.coroutineScope

internal suspend fun uploadScopeCoroutine(
    groups: Map<String, List<MediaUpload>>,
    uid: String,
    master: VideoUploadMaster,
    item: ECGalleryItem,
    qrCodeId: String
) = coroutineScope {
    groupUploadCoroutine(groups, uid, master, item, qrCodeId)
}
