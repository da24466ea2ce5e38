/*
 * Changes the audio volume of video clips with FFmpeg, either for one file on request or for every
 * clip of a gallery item whose volume is not 100. startAddVolumeProcess stores the context and
 * item, queues the clips that need a change and calls processNextVideo. Each successful async
 * FFmpeg callback calls processNextVideo again, so clips are handled strictly one after another.
 * Results and failures go to the listener, which must be set first. Every job writes to the same
 * cache file, so a result must be used before the next job starts.
 */
package com.elsadex.instaxbo19.evocinema.utility.movieEdit

import android.content.Context
import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.FileSaveUtil
import java.io.File

class VideoVolumeMaster {


    private val TAG = "VideoVolumeMaster"
    private var context: Context? = null
    private var listener: VideoVolumeListener? = null
    private var galleryItem: ECGalleryItem? = null
    private var videoQueue: MutableList<ECVideoInfo> = mutableListOf()

    private fun addVolumeIntoCutVideo(cutVideo: ECVideoInfo) {

        // If startAddVolumeProcess never set a context, this returns and no listener callback is
        // made.
        val context = context ?: return

        val inputPath = getInputPath(context, cutVideo)

        val volumeFile = createVideoVolumeFile(context)

        // The clip volume is a percentage, and FFmpeg's volume filter takes a factor: 150 becomes
        // volume=1.5 and 50 becomes volume=0.5.
        val volume = "volume=${cutVideo.volume / 100f}"
        val outputPath = volumeFile.absolutePath

        // -y lets FFmpeg overwrite the shared output left by an earlier job, and -c:v copy passes
        // the video stream through, so only the audio is re-encoded.
        val commandList = listOf("-y", "-i", inputPath, "-filter:a", volume, "-c:v", "copy", outputPath)

        Log.d(TAG, "Executing FFmpeg command for ${cutVideo.fileName}")
        Log.d(TAG, "addVolumeIntoCutVideo: command: ${commandList.joinToString(" ")}")

        // On failure the listener is told and processNextVideo is not called, so the clips still
        // in the queue stay unprocessed.
        FFmpegKit.executeWithArgumentsAsync(commandList.toTypedArray()) { session ->
            if (session.returnCode.isValueSuccess) {
                Log.d(TAG, "Volume adjusted successfully for ${cutVideo.fileName}")
                // Overwrite the original clip with the volume-adjusted output
                FileSaveUtil.copyVideoFile(volumeFile.absolutePath, inputPath)
                processNextVideo()
            } else {
                val error = session.failStackTrace ?: "Unknown error"
                Log.e(TAG, "Error adjusting volume: $error")
                listener?.onVolumeProcessingFailed("Failed for ${cutVideo.fileName}")
            }
        }
    }

    private fun createVideoVolumeFile(context: Context): File {
        val dirPath = File(context.cacheDir, "VideoVolume")
        if (!dirPath.exists()) {
            dirPath.mkdirs()
        }
        return File(dirPath, "video_volume.mp4")
    }

    private fun getInputPath(context: Context,cutVideo: ECVideoInfo): String {
        // Both galleryItem and the clip's fileName are forced non-null, so a clip without a file
        // name throws here.
        return ECGalleryFileUtil.getTransferredGalleryVideo(context, galleryItem?.uid!!, cutVideo.fileName!!,
            ECGalleryFileUtil.FileRetrievingMode.URI_PATH).toString()
    }

    /**
     * Called once to start and then after each successful clip; an empty queue reports completion
     * at once, including when no clip needed a change.
     */
    private fun processNextVideo() {
        if (videoQueue.isEmpty()) {
            listener?.onVolumeProcessingComplete()
        } else {
            val nextCutVideo = videoQueue.removeAt(0)
            addVolumeIntoCutVideo(nextCutVideo)
        }
    }

    /**
     * Works outside the queue and leaves inputPath untouched; the listener gets the cache file
     * path, which the next job overwrites.
     */
    fun addVolumeIntoVideo(context: Context, inputPath: String, volumeLevel: Float) {
        listener?.onStarted()

        val volumeFile = createVideoVolumeFile(context)

        val volume = "volume=${volumeLevel / 100f}"
        val outputPath = volumeFile.absolutePath
        val commandList = listOf("-y", "-i", inputPath, "-filter:a", volume, "-c:v", "copy", outputPath)
        Log.d(TAG, "Executing FFmpeg command for $volumeLevel")
        Log.d(TAG, "addVolumeIntoCutVideo: command: ${commandList.joinToString(" ")}")

        FFmpegKit.executeWithArgumentsAsync(commandList.toTypedArray()) { session ->
            if (session.returnCode.isValueSuccess) {
                Log.d(TAG, "Volume adjusted successfully for $inputPath")
                listener?.onVolumeAddedForSingleVideo(volumeFile.absolutePath)
            } else {
                val error = session.failStackTrace ?: "Unknown error"
                Log.e(TAG, "Error adjusting volume: $error")
                listener?.onVolumeProcessingFailed("Failed for $inputPath")
            }
        }
    }

    fun setListener(listener: VideoVolumeListener) {
        this.listener = listener
    }

    /**
     * Replaces the stored context and item that later queued jobs read through getInputPath.
     */
    fun startAddVolumeProcess(context: Context, galleryItem: ECGalleryItem) {

        this.context = context
        this.galleryItem = galleryItem

        val videoInfo = galleryItem.videoInfo

        if (videoInfo != null) {
            // Drops clips left over from an earlier run.
            videoQueue.clear()
            for (cutVideo in videoInfo) {
                // Clips at the default volume need no processing
                if (cutVideo.volume == 100f)
                    continue

                videoQueue.add(cutVideo)
            }
            processNextVideo()
        } else {
            listener?.onVolumeProcessingFailed("No videos to process")
        }
    }
}
