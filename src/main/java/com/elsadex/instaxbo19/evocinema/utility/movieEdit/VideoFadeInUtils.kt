/*
 * Runs FFmpegKit commands that add a fade-in to a video and that cut a merged video back into its
 * consecutive segments. Results are reported through the one registered VideoFadeInListener.
 * Callbacks go to whatever listener is set when they fire and are skipped when none is. Cutting
 * builds every command first and then runs them one at a time, each starting from the previous
 * one's completion callback, so a failure stops the rest.
 */
package com.elsadex.instaxbo19.evocinema.utility.movieEdit

import android.content.Context
import android.util.Log

import com.arthenica.ffmpegkit.FFmpegKit
import com.elsadex.instaxbo19.evocinema.data.local.CutVideoFadeAnim
import com.elsadex.instaxbo19.evocinema.data.local.GenerateCutVideoCommand
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.FileSaveUtil

import java.io.File
import java.util.Locale

class VideoFadeInUtils {

    private val TAG: String = "VideoFadeInUtils"

    private var listener: VideoFadeInListener? = null

    fun addFadeInToVideo(
        fadeInAnimDuration: Int,
        inputPath: String,
        outputPath: String,
        volume: Float = 100f
    ) {
        listener?.onStarted()
        // The fade starts at 0 and lasts fadeInAnimDuration in ffmpeg's time units. Video is
        // re-encoded with libx264 because the filter needs it, while audio is copied unchanged,
        // and -y overwrites the output.
        val command =
            "-y -i \"$inputPath\" -vf fade=t=in:st=0:d=${fadeInAnimDuration}  -c:v libx264 -c:a copy \"$outputPath\""
        Log.d(TAG, "addFadeInToVideo: input file: $inputPath output file: $outputPath")
        // The result callback runs on FFmpegKit's thread, and volume is passed to onCompleted
        // without change.
        FFmpegKit.executeAsync(command) { session ->
            if (session.returnCode.isValueSuccess()) {
                Log.d(TAG, "Fade-in added successfully")
                listener?.onCompleted(outputPath, volume)
            } else {
                Log.e(TAG, "Failed with error: ${session.failStackTrace}")
                listener?.onError("Failed with error: ${session.failStackTrace}")
            }
        }
    }

    /**
     * Create a file in the cache directory inside "FadeInAnimFolder".
     */
    fun createFadeInFile(context: Context): File {
        // The name is fixed, so every call returns the same path and a new fade-in overwrites the
        // previous one.
        val folder = File(context.cacheDir, "FadeInAnimFolder")
        if (!folder.exists()) folder.mkdirs()

        val file = File(folder, "fade_in_anim_video.mp4")
        file.parentFile?.takeIf { !it.exists() }?.mkdirs()
        return file
    }

    fun setListeners(listener: VideoFadeInListener) {
        this.listener = listener
    }


    private fun executeCommandsSequentially(commands: List<GenerateCutVideoCommand>, index: Int) {
        // After the last command this reports onCutVideoGeneratedFromMergedFile exactly once.
        if (index >= commands.size) {
            listener?.onCutVideoGeneratedFromMergedFile()
            return
        }

        val command = commands[index]
        Log.d(TAG, "Executing FFmpeg command [$index]: $command")

        // Each command writes over the segment's own file, so its current contents are copied to
        // the original-video path first.
        saveOriginalCutVideo(command.filePath)

        FFmpegKit.executeAsync(command.command) { session ->
            val failureMessage = session.allLogsAsString
            Log.d(TAG, "FFmpeg log [$index]:\n$failureMessage")

            if (session.returnCode.isValueSuccess()) {
                // Recursing from the completion callback keeps the cuts strictly in order, and no
                // two commands run at once.
                executeCommandsSequentially(commands, index + 1)
            } else {
                val error =
                    "Failed to cut part at index $index: ${session.failStackTrace ?: "Unknown error"}"
                Log.e(TAG, error)
                listener?.onCutFailed(error)
            }
        }
    }

    private fun saveOriginalCutVideo(videoFilePath: String) {
        val originalFileName = ECGalleryFileUtil.getFilePathForOriginalVideo(videoFilePath)
        listener?.onUpdateFadeInAppliedToTrue(originalFileName.fileName)
        FileSaveUtil.copyVideoFile(videoFilePath, originalFileName.filePath)
    }

    fun generateCutVideos(inputPath: String, itemsToMerge: List<CutVideoFadeAnim>) {
        if (itemsToMerge.isEmpty()) {
            listener?.onCutFailed("No items to cut")
            return
        }

        val commands = mutableListOf<GenerateCutVideoCommand>()
        var currentOffset = 0L

        // Offsets add up item by item: sizes of 2000 and 3000 ms give cuts at 0.000 for 2.000 s
        // and at 2.000 for 3.000 s.
        itemsToMerge.forEach { item ->
            val startTime = currentOffset
            val duration = item.videoSize
            // The !! throws when the URI has no path.
            val outputPath = File(item.videoUri.path!!).absolutePath

            File(outputPath).parentFile?.mkdirs()

            // Locale.US keeps a period as the decimal separator that ffmpeg expects.
            val startStr = "%.3f".format(Locale.US, startTime / 1000.0)
            val durationStr = "%.3f".format(Locale.US, duration / 1000.0)
            val command =
                "-y -ss $startStr -i \"$inputPath\" -t $durationStr -c:v libx264 -c:a aac \"$outputPath\""

            Log.d(TAG, "generateCutVideos: $command")
            currentOffset += item.videoSize
            commands.add(GenerateCutVideoCommand(outputPath, command))
        }
        executeCommandsSequentially(commands, 0)
    }
}
