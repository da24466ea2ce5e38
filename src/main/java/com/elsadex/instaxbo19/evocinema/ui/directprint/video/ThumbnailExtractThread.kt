/*
 * Background thread that extracts one thumbnail per whole second of video at evenly spaced
 * timestamps, each scaled to the metadata's frame size. Each bitmap and the final completion
 * signal are posted to the main looper. The callbacks therefore run on the UI thread, in the order
 * they were posted.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.video

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size

import com.dordato.data.model.VideoMetadata
import com.dordato.data.usecase.ExtractThumbnailUseCase

import java.io.File

//Extract thumbnail from video file
class ThumbnailExtractThread(
    private val context: Context,
    val videoMetadata: VideoMetadata?,
    val videoUri: Uri,
    val duration: Long,
    val setBitmap: (Bitmap, Long) -> Unit,
    val threadComplete: () -> Unit
) : Thread() {

    override fun run() {
        super.run()
        try {
            val videoDuration = duration / 1000
            val from = 0L
            val to = duration
            // For example, a duration of 5000 ms gives videoDuration 5 and stepSize 5000/4 = 1250,
            // so the timestamps are 0, 1250, 2500, 3750 and 5000. A one-second video extracts only
            // at 0. Under 1000 ms, videoDuration is 0 and no frames are extracted.
            val stepSize =
                if (videoDuration == 1L) 200L else ((to - from) / (videoDuration - 1))

            val extractThumbnailUseCase = ExtractThumbnailUseCase(context)
            // Without metadata no frames are extracted, but threadComplete is still posted.
            videoMetadata?.also { metadata ->
                val frameSize = Size(metadata.width, metadata.height)
                for (thumbNo in 0 until videoDuration) {
                    val timeStamp = from + (stepSize * thumbNo)
                    val filePath: String? = videoUri.path
                    if (filePath != null) {
                        var bitmap = extractThumbnailUseCase.execute(
                            videoFile = File(filePath),
                            frameTimeMs = timeStamp,
                            scaleSize = frameSize,
                        )
                        // Frames that fail to extract are skipped silently, so fewer than
                        // videoDuration bitmaps may arrive.
                        if (bitmap !== null) {
                            val runnable = Runnable {
                                setBitmap(bitmap!!, timeStamp)
                            }
                            Handler(Looper.getMainLooper()).post(runnable)
                        }
                    }
                }
            }
            val finalThreadComplete = Runnable {
                threadComplete()
            }
            Handler(Looper.getMainLooper()).post(finalThreadComplete)
        } catch (thr: Throwable) {
            Log.d("ECVideoPreviewActivity", "run: $thr")
            // Errors are logged and handed to the default uncaught exception handler, if one is
            // set. In that case threadComplete is never posted.
            Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(
                Thread.currentThread(), thr
            )
        }
    }
}
