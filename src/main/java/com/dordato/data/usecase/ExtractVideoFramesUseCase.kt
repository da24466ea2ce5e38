/*
 * Runs an FFmpeg command that saves one PNG frame per given number of seconds of a video into a
 * directory. The blocking and callback variants build the same command and report success by
 * checking the session's return code with ReturnCode.isSuccess.
 */
package com.dordato.data.usecase

import com.arthenica.ffmpegkit.ReturnCode
import com.dordato.wrapper.FFmpegKitWrapper

import java.io.File

class ExtractVideoFramesUseCase() {

    private fun buildCommand(videoFile: File, outputDir: File, intervalSeconds: Int): String {
        val output = File(outputDir, "frame_%03d.png").absolutePath
        // fps=1/N keeps one frame every N seconds, so N=5 on a 60-second video gives about 12 PNGs
        // numbered from frame_001.png.
        return "-i \"${videoFile.absolutePath}\" " +
                "-vf fps=1/$intervalSeconds \"$output\""
    }

    fun execute(videoFile: File, outputDir: File, intervalSeconds: Int): Boolean {
        val command = buildCommand(videoFile, outputDir, intervalSeconds)
        val session = FFmpegKitWrapper.execute(command)
        return ReturnCode.isSuccess(session.returnCode)
    }

    /**
     * Executes the frame extraction command asynchronously.
     * @param callback callback invoked with success or failure when done.
     */
    fun executeAsync(videoFile: File, outputDir: File, intervalSeconds: Int,callback: (Boolean) -> Unit){
        val command = buildCommand(videoFile, outputDir, intervalSeconds)
        FFmpegKitWrapper.executeAsync(command) { session ->
            callback(ReturnCode.isSuccess(session.returnCode))
        }
    }
}
