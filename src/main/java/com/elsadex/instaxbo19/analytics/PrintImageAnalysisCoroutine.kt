/*
 * Runs image analysis on a print's image and passes its face, smile, label and text results, with
 * the image source and EXIF data, to the shared analytics logger.
 */
package com.elsadex.instaxbo19.analytics

import android.content.Context
import android.net.Uri
import com.elsadex.instaxbo19.util.mlkit.ImageAnalysisUseCase
import com.elsadex.instaxbo19.util.print.ExifData

suspend fun printImageAnalysis(
    uri: Uri?,
    context: Context,
    logName: String?,
    imageSource: ImageSource,
    exifData: ExifData?
) {
    // A null uri ends the call before any analysis runs.
    uri ?: return
    val result = ImageAnalysisUseCase(context, uri).invoke()
    // Analysis has already run here, but nothing is logged when logName is null.
    logName?.let {
        InstaxAnalytics.shared.logPrintImage(
            logName,
            imageSource.value,
            result.faceCount,
            result.smileFaceCount,
            result.labels,
            result.photoText,
            exifData,
        )
    }
}
