/*
 * Trims, one after another, each listed video marked isTrimmed, cutting its start and end offsets
 * with FFmpeg and copying the result back over the source file. trimVideoSequentially walks the
 * list by recursion. Untrimmed entries are skipped at once, and trimmed ones continue from the
 * FFmpeg success callback, so the next trim starts only after the copy finishes. A failure reports
 * onTrimError and stops the chain, while reaching the end reports onAllTrimSuccess.
 */
package com.elsadex.instaxbo19.evocinema.utility.movieEdit

import android.content.Context
import android.util.Log

import com.arthenica.ffmpegkit.FFmpegKit
import com.elsadex.instaxbo19.evocinema.data.local.CutVideoFadeAnim
import com.elsadex.instaxbo19.evocinema.utility.TimeConvertorUtils
import com.elsadex.instaxbo19.evocinema.utility.VideoUtils
import com.elsadex.instaxbo19.util.FileSaveUtil

import java.io.File

class VideoTrimMaster {
    @JvmField
    val TAG = "VideoTrimUtils"

    fun setListener(listener: VideoTrimListener) {
        this.listener = listener
    }
    @JvmField
    var listener: VideoTrimListener? = null

    fun trimVideoSequentially(
        context: Context,
        cutVideoFadeList: List<CutVideoFadeAnim>,
        index: Int = 0
    ) {
        if (index >= cutVideoFadeList.size) {
            Log.d(TAG, "All videos trimmed successfully")
            listener?.onAllTrimSuccess()
            return
        }

        val anim = cutVideoFadeList[index]
        if (anim.isTrimmed) {
            // Every trim writes to the same cache file, which works only because trims never
            // overlap.
            val outputFile = createTrimVideoFile(context)
            val inputPath = anim.videoUri.path!!
            val outputPath = outputFile.absolutePath

            trimSectionOnly(
                inputPath = inputPath,
                outputPath = outputPath,
                startTrimTimeOffsetMilliSec = anim.startTrimTimeOffsetMilliSec,
                endTrimTimeOffsetMilliSec = anim.endTrimTimeOffsetMilliSec,
                onSuccess = {
                    FileSaveUtil.copyVideoFile(outputFile.absolutePath, inputPath)
                    trimVideoSequentially(context, cutVideoFadeList, index + 1)
                },
                onError = { error ->
                    Log.e(TAG, "Failed to trim video at index $index: $error")
                    listener?.onTrimError(error)
                }
            )
        } else {
            trimVideoSequentially(context, cutVideoFadeList, index + 1)
        }
    }

    private fun createTrimVideoFile(context: Context): File {
        val folder = File(context.cacheDir, "TrimVideo")
        if (!folder.exists()) folder.mkdirs()
        // The fixed name means each trim overwrites the previous output, and -y allows that.
        return File(folder, "trim_video.mp4")
    }

    private fun trimSectionOnly(
        inputPath: String,
        outputPath: String,
        startTrimTimeOffsetMilliSec: Double,
        endTrimTimeOffsetMilliSec: Double,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {

        // A duration of zero or less is treated as a failure, before any FFmpeg work.
        val videoDurationMillis = VideoUtils.getVideoDurationMillisForDisplay(inputPath)

        if (videoDurationMillis <= 0) {
            onError("Could not retrieve video duration")
            return
        }

        // The start offset counts from the beginning and the end offset back from the end. With
        // 10000 ms, a start of 1500.7 and an end of 2000, trimStart is 1500, trimEnd is 8000, and
        // the duration is 6500.
        val trimStart = if (startTrimTimeOffsetMilliSec > 0) {
            startTrimTimeOffsetMilliSec.toLong()
        } else {
            0L
        }

        val trimEnd = if (endTrimTimeOffsetMilliSec > 0) {
            videoDurationMillis - endTrimTimeOffsetMilliSec.toLong()
        } else {
            videoDurationMillis
        }

        val trimDurationMillis = trimEnd - trimStart

        Log.d(TAG, "trimSectionOnly: trim duration milli second: $trimDurationMillis")

        // Rejects offsets that together cover the whole video, for example a start of 6000 and an
        // end of 4000 on 10000 ms, which leaves 0.
        if (trimDurationMillis <= 0 || trimStart < 0 || trimEnd > videoDurationMillis) {
            onError("Invalid trim range")
            return
        }

        val ffmpegStartTime = TimeConvertorUtils.formatMillisToFFmpegTime(trimStart)
        val ffmpegDurationTime =
            TimeConvertorUtils.formatMillisToDurationString(trimDurationMillis)

        Log.d(TAG, "trimSectionOnly: duration: $ffmpegDurationTime")

        // -c copy avoids re-encoding, so with -ss placed before -i the cut points can snap to
        // keyframes.
        val ffmpegCommand =
            "-y -ss $ffmpegStartTime -i \"$inputPath\" -t $ffmpegDurationTime -c copy \"$outputPath\""

        Log.d("VideoTrimUtils", "Executing trimSectionOnly: $ffmpegCommand")

        // Both outcomes run on FFmpegKit's callback thread and call onSuccess or onError.
        FFmpegKit.executeAsync(ffmpegCommand) { session ->
            if (session.returnCode.isValueSuccess()) {
                Log.d("VideoTrimUtils", "Video trimmed successfully")
                onSuccess()
            } else {
                val errorMessage = session.failStackTrace ?: "Unknown FFmpeg error"
                Log.e("VideoTrimUtils", "Failed to trim video: $errorMessage")
                onError(errorMessage)
            }
        }
    }
}
