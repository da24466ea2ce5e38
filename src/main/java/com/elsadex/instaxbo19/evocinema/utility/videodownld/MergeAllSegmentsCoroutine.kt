/*
 * Merges each group of segment URIs concurrently, one async child per group, with every group
 * stamped by the same date.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.net.Uri
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.mergeAllSegmentsCoroutine(
    videoSegmentsUris: List<List<Uri>>,
    downloadVideoUtils: DownloadVideoUtils,
    videoName: String,
    tempFolder: File,
    currentDateAndTime: Date
) {
    // With three groups named "clip", the outputs are clip0, clip1 and clip2.
    videoSegmentsUris.mapIndexed { index, uris ->
        async {
            mergeVideoSegmentJob(downloadVideoUtils, uris, videoName, index, tempFolder, currentDateAndTime)
        }
    }.awaitAll()
}
