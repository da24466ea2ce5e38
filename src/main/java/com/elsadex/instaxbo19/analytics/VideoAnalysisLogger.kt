/*
 * Runs image analysis on each clip file of a gallery item and logs each clip's results with its
 * index and the target count. Any exception stops the loop, and the error is only written to the
 * debug log.
 */
package com.elsadex.instaxbo19.analytics

import android.content.Context
import android.net.Uri
import android.util.Log
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.mlkit.ImageAnalysisUseCase
import java.io.File

suspend fun logVideoAnalysis(
    item: ECGalleryItem,
    context: Context,
    logName: String,
    targetCount: Int
) {
    try {
        // The index counts every videoInfo entry, including entries with no filePath. Logged
        // indices can therefore skip numbers: for clips [a, null-path, c], only indices 0 and 2
        // are logged.
        item.videoInfo?.forEachIndexed { index, video ->
            video.filePath?.let {
                // Each filePath is treated as a local file path.
                val uri = Uri.fromFile(File(it))
                val result = ImageAnalysisUseCase(context, uri).invoke()
                InstaxAnalytics.shared.logTransferVideoAnalyze(
                    logName,
                    index,
                    targetCount,
                    result.faceCount,
                    result.smileFaceCount,
                    result.labels,
                    result.photoText
                )
            }
        }
    } catch (e: Exception) {
        Log.d("VideoLog", "error:$e")
    }
}
