package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.util.Date

fun addVideoToImageCoroutine(
    destinationVideoFile: DownloadVideoUtils,
    applicationContext: Context,
    sourceVideoUri: Uri,
    destinationBitmap: Bitmap,
    backgroundColor: String,
    dimension: Pair<Int, Int>,
    date: Pair<Int, Int>,
    radius: Date?
) {

    // Arguments go through positionally in the declared order, and the call runs on the caller's
    // thread with no coroutine started here.
    destinationVideoFile.addVideoToImage(
        applicationContext,
        sourceVideoUri,
        destinationBitmap,
        backgroundColor,
        dimension,
        date,
        radius
    )
}
