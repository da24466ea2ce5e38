/*
 * Merges each group of video segment URIs concurrently, one async child per group, pairing group i
 * with the date at index i, and returns only after every group is done.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.net.Uri
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.mergeAllDatedSegmentsCoroutine(
    videoSegmentsUris: List<List<Uri>>,
    downloadVideoUtils: DownloadVideoUtils,
    videoName: String,
    tempFolder: File,
    currentDateAndTime: List<Date>
) {
    // awaitAll rethrows the first failure, so one failed merge fails the whole call.
    videoSegmentsUris.mapIndexed { index, uris ->
        async {
            mergeDatedSegmentJob(downloadVideoUtils, uris, videoName, index, tempFolder, currentDateAndTime)
        }
    }.awaitAll()
}
