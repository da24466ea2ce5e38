/*
 * Uploads each gallery item concurrently, starting one async child per item in the given scope,
 * and every child uses the same upload key.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class UploadAllVideosLambda(
    private val items: List<ECGalleryItem>,
    private val uploader: VideoUploadMaster,
    private val uploadKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val listJob = items.map { item ->
            scope.async {
                uploader.uploadSingleVideo(item, uploadKey)
            }
        }
        // Suspends until every upload finishes; an empty list returns at once.
        listJob.awaitAll()
    }
}
