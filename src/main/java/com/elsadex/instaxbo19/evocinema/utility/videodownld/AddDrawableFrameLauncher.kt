/*
 * Suspends until DownloadVideoUtils.addDrawableFrameToVideo finishes, running it as an async child
 * of the given scope and awaiting it. Its result is discarded, and an exception from the call is
 * rethrown by await.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun addDrawableFrameLauncher(
    scope: CoroutineScope,
    downloadVideoUtils: DownloadVideoUtils,
    context: Context,
    mergedUri: Uri,
    bitmapResult: Bitmap,
    input_data: String,
    save: Boolean,
    date: Date?
) {
    scope
        .async {
        downloadVideoUtils.addDrawableFrameToVideo(
            context,
            mergedUri,
            bitmapResult,
            input_data,
            save,
            date
        )
    }.await()
}
