package com.dordato.data.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size

import com.arthenica.ffmpegkit.ReturnCode
import com.dordato.wrapper.FFmpegKitWrapper

import java.io.File

class ExtractThumbnailUseCase(private val context: Context) {

    private fun buildCommand(videoFile: File, frameTimeMs: Long, scaleSize: Size, outputFile: File): String {
        // -y overwrites the fixed output file from an earlier call. -ss before -i seeks the input,
        // so 1500 ms becomes 1.5 seconds.
        return "-y -ss ${frameTimeMs / 1000.0} " +
                "-i \"${videoFile.absolutePath}\" " +
                "-frames:v 1 " +
                "-vf scale=${scaleSize.width}:${scaleSize.height} " +
                "-q:v 2 " + // Quality: lower = better
                "\"${outputFile.absolutePath}\""
    }

    /**
     * Extracts a single frame as a Bitmap.
     *
     * @param videoFile     The input video file.
     * @param frameTimeMs   Time (in milliseconds) from start to get the frame.
     * @param scaleSize     Size to scale the thumbnail to.
     * @return Bitmap of the extracted frame, or null if failed.
     */
    fun execute(
        videoFile: File,
        frameTimeMs: Long,
        scaleSize: Size
    ): Bitmap? {
        // Every call reuses this one cache file, and it is never deleted here.
        val outputFile = File(context.externalCacheDir, "temp.jpg")
        val command = buildCommand(videoFile, frameTimeMs, scaleSize, outputFile)

        val session = FFmpegKitWrapper.execute(command)

        // decodeFile can still return null if the written image cannot be decoded.
        return if (ReturnCode.isSuccess(session.returnCode)) {
            BitmapFactory.decodeFile(outputFile.absolutePath)
        } else {
            null
        }
    }
}
