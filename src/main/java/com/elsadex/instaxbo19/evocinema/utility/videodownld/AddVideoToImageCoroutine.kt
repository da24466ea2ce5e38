/*
 * Forwards every argument unchanged to DownloadVideoUtils.addVideoToImage. Despite the name, it
 * neither suspends nor starts a coroutine, so the call is made on the caller's thread.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.util.Date

fun addVideoToImageCoroutine(
    downloadVideoUtils: DownloadVideoUtils,
    applicationContext: Context,
    sourceVideoUri: Uri,
    destinationBitmap: Bitmap,
    outputName: String,
    dimension: Pair<Int, Int>,
    position: Pair<Int, Int>,
    date: Date?
) {

    downloadVideoUtils.addVideoToImage(
        applicationContext,
        sourceVideoUri,
        destinationBitmap,
        outputName,
        dimension,
        position,
        date
    )
}
