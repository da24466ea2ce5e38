/*
 * Runs addVideoToImageCoroutine as an async child of the caller's scope and suspends until it
 * finishes, passing the merged video, thumbnail, name, both dimension pairs and date unchanged.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.saveVideoCoroutine(
    downloadVideoUtils: DownloadVideoUtils,
    context: Context,
    mergedVideoUri: Uri,
    finalVideoThumbnail: Bitmap,
    videoName: String,
    dimens: Pair<Int, Int>,
    thumbDimens: Pair<Int, Int>,
    currentDateAndTime: Date
){
    val sAddVideoToImage = async {
        addVideoToImageCoroutine(
            downloadVideoUtils,
            context,
            mergedVideoUri,
            finalVideoThumbnail,
            videoName,
            dimens,
            thumbDimens,
            currentDateAndTime
        )
    }
    // await rethrows any exception from the child; its result is discarded, so this returns Unit.
    sAddVideoToImage.await()
}
