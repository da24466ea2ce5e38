/*
 * Reads the first video stream's width, height and rotation, plus the container duration, from
 * FFprobe JSON output and turns them into VideoMetadata. The sync and callback paths share
 * buildCommand and parseOutput, so both yield null on a failed run or unparsable output.
 */
package com.dordato.data.usecase

import com.arthenica.ffmpegkit.ReturnCode
import com.dordato.data.model.VideoMetadata
import com.dordato.wrapper.FFmpegKitWrapper

import java.io.File

import org.json.JSONObject

/**
 * UseCase responsible for executing the FFprobe command and parsing metadata.
 */
class GetVideoMetaDataUseCase(
) {

    private fun buildCommand(videoFile: File): String {
        // Limits probing to the first video stream, asks for its rotation side data and the format
        // duration, and prints JSON so parseOutput can read it.
        return "-v error -select_streams v:0 " +
                "-show_entries stream=width,height,side_data_list:stream_side_data=rotation " +
                "-show_entries format=duration -of json \"${videoFile.absolutePath}\""
    }

    /**
     * Executes synchronously and returns metadata.
     */
    fun execute(videoFile: File): VideoMetadata? {
        val command = buildCommand(videoFile)
        val session = FFmpegKitWrapper.executeFFProbe(command)
        return parseOutput(session.output, session.returnCode)
    }

    /**
     * Executes asynchronously and returns metadata via callback.
     */
    fun executeAsync(videoFile: File, callback: (VideoMetadata?) -> Unit) {
        val command = buildCommand(videoFile)
        FFmpegKitWrapper.executeFFProbeAsync(command) { session ->
            callback(parseOutput(session.output, session.returnCode))
        }
    }

    fun parseOutput(output: String?, returnCode: ReturnCode?): VideoMetadata? {
        if (returnCode == null || !ReturnCode.isSuccess(returnCode)) {
            println("MetadataParser-FFprobe failed with returnCode=$returnCode")
            return null
        }

        return try {
            // A null output returns null from the function directly; missing keys or a missing
            // stream make the getters throw, which the catch turns into null.
            val json = JSONObject(output ?: return null)
            val firstStream = json.getJSONArray("streams").getJSONObject(0)

            var width = firstStream.getInt("width")
            var height = firstStream.getInt("height")

            var rotation = 0
            // Takes the rotation from the first side-data entry that has one; without any,
            // rotation stays 0.
            firstStream.optJSONArray("side_data_list")?.let { sideDataArray ->
                for (j in 0 until sideDataArray.length()) {
                    val sideData = sideDataArray.optJSONObject(j)
                    if (sideData != null && sideData.has("rotation")) {
                        rotation = sideData.optInt("rotation", 0)
                        break
                    }
                }
            }

            val duration = json.getJSONObject("format")
                .getString("duration")
                .toDoubleOrNull() ?: 0.0

            // Quarter turns swap the reported size to display orientation: 1920x1080 with rotation
            // -90 becomes width 1080, height 1920, while 180 leaves it as is.
            if (rotation == -270 || rotation == -90 || rotation == 90 || rotation == 270) {
                val temp = width
                width = height
                height = temp
            }

            VideoMetadata(width, height, duration, rotation)

        } catch (e: Exception) {
            println("MetadataParser-Failed to parse JSON output: ${e.message}")
            null
        }
    }
}
