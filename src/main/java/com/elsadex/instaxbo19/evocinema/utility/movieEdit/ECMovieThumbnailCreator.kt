/*
 * Extracts thumbnails from a video on a background thread, roughly one per second, and hands each
 * one to a callback, then reports completion on the main thread. run opens the retriever and
 * counts the frames, rounding a partial last second up. It spaces the timestamps evenly over the
 * duration, fetches each frame through getScaledBitmap with one retry, and rotates it using the
 * video's rotation metadata. The retriever is released in finally, so each instance extracts
 * frames only once.
 */
package com.elsadex.instaxbo19.evocinema.utility.movieEdit

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.elsadex.instaxbo19.evocinema.utility.ECHelper

class ECMovieThumbnailCreator(
    private val context: Context,
    private val videoUri: Uri,
    private val duration: Long,
    val onFrameExtracted: (Bitmap, Long, Boolean, Float) -> Unit,
    val threadComplete: () -> Unit
) : Thread() {

    private var mediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()

    private fun getScaledBitmap(
        thumbnailTime: Long,
        ratio: Float,
        extraWidthRatio: Float = 1.0f
    ): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Converts milliseconds to microseconds, shifted one millisecond earlier, so 1000 ms
            // becomes 999000 µs and 0 ms becomes -1000 µs.
            var newTimeUs = (thumbnailTime - 1) * 1000

            // Bounds the frame to 200 scaled by extraWidthRatio wide and 200 times ratio high, so
            // with ratio 0.75 a full second gives at most 200x150.
            bitmap = mediaMetadataRetriever.getScaledFrameAtTime(
                newTimeUs,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC, (200 * extraWidthRatio).toInt(), (200 * ratio).toInt()
            )
        } catch (ex: Exception) {
            // No frame available at this time; null is returned
        }

        return bitmap
    }

    override fun run() {
        super.run()

        try {
            val interval = 1000L
            val start = 0L
            // frameCount is the duration in whole seconds, rounded up below: 3500 ms gives 3, then
            // 4.
            var frameCount = duration / interval

            val totalMilliSeconds = duration
            val hasRemainder = totalMilliSeconds % interval > 0

            if (hasRemainder) {
                frameCount += 1
            }

            mediaMetadataRetriever.setDataSource(context, videoUri)

            var timeStamp: Long

            // With several frames the spacing spreads them from 0 to about the end: 3500 / 3 =
            // 1166 ms, giving 0, 1166, 2332 and 3498. A single frame is taken at 200 ms.
            if (frameCount == 1L) {
                timeStamp = 200L
            } else {
                timeStamp = (duration - start) / (frameCount - 1L)
            }

            val rotation =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            var extraWidthRatio: Float
            var frameDuration: Long

            for (i in 0 until frameCount) {
                var frameTime = start + timeStamp * i
                var bitmap: Bitmap?
                extraWidthRatio = 1f
                frameDuration = 1000L
                if (hasRemainder && i == frameCount - 1) {
                    // The last frame's width matches its partial second: 3500 % 1000 / 1000 = 0.5,
                    // so its bound is 100 pixels wide.
                    extraWidthRatio = totalMilliSeconds % 1000f / frameDuration
                    bitmap = getScaledBitmap(frameTime, 0.75f, extraWidthRatio)
                } else {
                    bitmap = getScaledBitmap(frameTime, 0.75f)
                }

                if (bitmap == null) {
                    // A failed first frame is retried at 1 ms, which turns into 0 µs instead of
                    // -1000 µs; other frames retry at the same time.
                    if (frameTime == 0L) {
                        frameTime = 1
                    }

                    if (hasRemainder && i == frameCount - 1) {
                        bitmap = getScaledBitmap(frameTime, 0.75f, extraWidthRatio)
                    } else {
                        bitmap = getScaledBitmap(frameTime, 0.75f)
                    }
                }

                if (bitmap != null) {

                    if (rotation != null) {
                        val rotationValue = rotation.toInt()
                        bitmap =
                            ECHelper.rotateBitmap(bitmap, rotationValue)
                    }
                    // The callback runs on this worker thread, not the main thread.
                    onFrameExtracted(bitmap, frameTime, i == frameCount - 1, extraWidthRatio)
                }
            }
            // This is skipped when an earlier step throws, so threadComplete does not run after a
            // failure.
            Handler(Looper.getMainLooper()).post {
                threadComplete.invoke()
            }
        } catch (e: Throwable) {
            // The error goes to the default uncaught handler instead of escaping run, and finally
            // still releases the retriever.
            Thread.getDefaultUncaughtExceptionHandler()
                ?.uncaughtException(Thread.currentThread(), e)
        } finally {
            mediaMetadataRetriever.release()
        }

    }
}
