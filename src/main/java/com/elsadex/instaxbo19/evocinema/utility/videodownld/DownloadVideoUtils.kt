/*
 * Each FFmpeg job blocks its calling thread on one FFmpegKit.execute. It puts its inputs into a
 * cache sub-folder as files: a concat list, a PNG frame or background, or localPath copies of
 * content URIs. The mp4 is written beside them, the temporary PNG or list is deleted, and the
 * outcome goes to the listener. The group merges and the InAsync variants only launch that work on
 * Dispatchers.IO and return at once.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.elsadex.instaxbo19.util.SaveVideoType
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Written for this build from its callers: FFmpeg steps behind video download, upload and editing.
 * Each group of clips is joined into one file (onMergeCompleted per group), the BO41 frame is laid
 * over a video, or a video is placed on a still background. Results go to [VideoUtilListener];
 * framed videos are kept in the cache or saved to the gallery by [setVideoSaveType].
 */
class DownloadVideoUtils(private val context: Context) {

    private val TAG = "DownloadVideoUtils"
    /**
     * Every callback goes through ?., so without a listener the jobs still run and write their
     * files but report nothing.
     */
    private var listener: VideoUtilListener? = null
    private var videoSaveType: SaveVideoType = SaveVideoType.SAVE_TO_GALLERY
    /**
     * Sub-folder under Movies for gallery saves; the empty default is filtered out, which leaves
     * plain Movies.
     */
    private var folderName: String = DEFAULT_FOLDER_NAME
    /**
     * Atomic so parallel frame jobs get distinct numbers; it is never reset, so with outputName
     * "clip" the calls write clip0, clip1 and so on for the life of the instance.
     */
    private val framedCount = AtomicInteger()

    fun setListener(listener: VideoUtilListener) {
        this.listener = listener
    }

    fun setVideoSaveType(saveVideoType: SaveVideoType) {
        videoSaveType = saveVideoType
    }

    fun setFolderName(folderName: String) {
        this.folderName = folderName
    }

    /** Joins each group of clips; a group's file is named [videoName] plus its index. */
    fun mergeMultipleVideoGroups(videoGroups: List<List<Uri>>, videoName: String, shootingDate: Date? = null) {
        listener?.onMergeStarted()
        val tempFolder = tempFolder(MERGED_FOLDER)
        CoroutineScope(Dispatchers.IO).launch {
            // The null check runs inside the coroutine, so a missing date becomes the time the job
            // starts, shared by every group.
            mergeAllSegmentsCoroutine(videoGroups, this@DownloadVideoUtils, videoName, tempFolder, shootingDate ?: Date())
        }
    }

    /** As above, each group with its own shooting date (by position). */
    fun mergeMultipleVideoGroups(videoGroups: List<List<Uri>>, videoName: String, shootingDates: List<Date?>) {
        listener?.onMergeStarted()
        val tempFolder = tempFolder(MERGED_FOLDER)
        CoroutineScope(Dispatchers.IO).launch {
            mergeAllDatedSegmentsCoroutine(
                videoGroups, this@DownloadVideoUtils, videoName, tempFolder, shootingDates.map { it ?: Date() }
            )
        }
    }

    /**
     * Blocks for the whole FFmpeg run; the joined file stays in tempFolder and goes only to
     * onMergeCompleted, and nothing here saves it to the gallery.
     */
    fun mergeVideosAndSave(videoUris: List<Uri>, videoName: String, tempFolder: File, shootingDate: Date) {
        if (videoUris.isEmpty()) {
            listener?.onMergeError("no video to merge")
            return
        }
        val output = File(tempFolder, "$videoName.mp4")
        val listFile = File(tempFolder, "$videoName.txt")
        try {
            // One concat line per clip in order, e.g. file '/path/a.mp4'; a content URI is first
            // copied to input_<nanoTime>.mp4 in tempFolder, and a failed copy lands in the catch
            // below.
            listFile.writeText(videoUris.joinToString("\n") { "file '${localPath(it, tempFolder)}'" })
        } catch (e: Exception) {
            listener?.onMergeError(e.localizedMessage ?: e.toString())
            return
        }
        // -safe 0 allows absolute paths in the list and -c copy joins without re-encoding, so the
        // clips need matching codec settings; -y overwrites a file of the same name.
        val session = FFmpegKit.execute("-y -f concat -safe 0 -i \"${listFile.absolutePath}\" -c copy \"${output.absolutePath}\"")
        listFile.delete()
        // Success needs both the return code and an existing output file.
        if (ReturnCode.isSuccess(session.returnCode) && output.exists()) {
            listener?.onMergeCompleted(Uri.fromFile(output), shootingDate)
        } else {
            Log.e(TAG, "mergeVideosAndSave: ${session.returnCode}")
            listener?.onMergeError("merge failed: ${session.returnCode}")
        }
    }

    /**
     * Lays [frame] over the whole video; with [save] the result is then stored as the save type says.
     * Each framed file is named [outputName] plus its own number (0, 1, ...), as the merge names each
     * group's file by its index.
     */
    fun addDrawableFrameToVideo(
        context: Context,
        videoUri: Uri,
        frame: Bitmap,
        outputName: String,
        save: Boolean,
        date: Date?
    ) {
        listener?.onFrameAddStarted()
        val folder = tempFolder(SHARE_FOLDER)
        val name = "$outputName${framedCount.getAndIncrement()}"
        val frameFile = File(folder, "$name.png")
        val output = File(folder, "$name.mp4")
        try {
            frameFile.outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Inside the try, so a failed content-URI copy reaches onFrameAddError too.
            val input = localPath(videoUri, folder)
            // scale2ref resizes the frame (input 1) to the video's size (input 0), and overlay
            // lays it from the top-left corner, so the frame covers the whole picture; audio is
            // copied, video re-encoded.
            val session = FFmpegKit.execute(
                "-y -i \"$input\" -i \"${frameFile.absolutePath}\" -filter_complex " +
                    "\"[1:v][0:v]scale2ref[frame][video];[video][frame]overlay=0:0\" -c:a copy \"${output.absolutePath}\""
            )
            if (!ReturnCode.isSuccess(session.returnCode) || !output.exists()) {
                listener?.onFrameAddError("frame failed: ${session.returnCode}")
                return
            }
        } catch (e: Exception) {
            listener?.onFrameAddError(e.localizedMessage ?: e.toString())
            return
        } finally {
            // Also runs on the early returns, so the PNG never outlives the call.
            frameFile.delete()
        }
        val framed = Uri.fromFile(output)
        listener?.onFrameAddedCompleted(framed)
        // The listener sees onFrameAddedCompleted before saveVideo's own save callbacks.
        if (save) saveVideo(context, output, date)
    }

    fun addDrawableFrameToVideoInAsync(
        context: Context,
        videoUri: Uri,
        frame: Bitmap,
        outputName: String,
        save: Boolean,
        date: Date?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            addDrawableFrameLauncher(this, this@DownloadVideoUtils, context, videoUri, frame, outputName, save, date)
        }
    }

    /** Places the video, scaled to [size] (w, h), at [position] (x, y) on [background]. */
    fun addVideoToImage(
        context: Context,
        videoUri: Uri,
        background: Bitmap,
        outputName: String,
        size: Pair<Int, Int>,
        position: Pair<Int, Int>,
        date: Date?
    ) {
        // No counter here: a second call with the same outputName overwrites the earlier mp4.
        val folder = tempFolder(FRAMED_FOLDER)
        val backgroundFile = File(folder, "${outputName}_bg.png")
        val output = File(folder, "$outputName.mp4")
        try {
            backgroundFile.outputStream().use { background.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val input = localPath(videoUri, folder)
            // -loop 1 makes the still an endless stream and shortest=1 ends it with the video;
            // size (640, 360) and position (20, 40) scale the clip to 640x360 with its top-left
            // corner at x 20, y 40. 1:a? adds audio only if the video has some.
            val session = FFmpegKit.execute(
                "-y -loop 1 -i \"${backgroundFile.absolutePath}\" -i \"$input\" -filter_complex " +
                    "\"[1:v]scale=${size.first}:${size.second}[video];[0:v][video]overlay=${position.first}:${position.second}:shortest=1\" " +
                    "-map 1:a? -c:a copy \"${output.absolutePath}\""
            )
            // Failure is a null URI with no reason.
            if (!ReturnCode.isSuccess(session.returnCode) || !output.exists()) {
                listener?.onVideoAddedToImage(null)
                return
            }
        } catch (e: Exception) {
            Log.e(TAG, "addVideoToImage: ${e.localizedMessage}")
            listener?.onVideoAddedToImage(null)
            return
        } finally {
            backgroundFile.delete()
        }
        listener?.onVideoAddedToImage(Uri.fromFile(output))
    }

    fun addVideoToImageInAsync(
        context: Context,
        videoUri: Uri,
        background: Bitmap,
        outputName: String,
        size: Pair<Int, Int>,
        position: Pair<Int, Int>,
        date: Date?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            addVideoToImageCoroutine(this@DownloadVideoUtils, context, videoUri, background, outputName, size, position, date)
        }
    }

    /**
     * Reads the whole media into memory, by path for a null or file scheme, otherwise through the
     * content resolver; null when no stream opens or anything throws.
     */
    fun uriToByteArrayOutputStream(uri: Uri): ByteArrayOutputStream? {
        return try {
            (if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).inputStream() else context.contentResolver.openInputStream(uri))?.use { input ->
                ByteArrayOutputStream().also { input.copyTo(it) }
            }
        } catch (e: Exception) {
            Log.e(TAG, "uriToByteArrayOutputStream: ${e.localizedMessage}")
            null
        }
    }

    private fun saveVideo(context: Context, video: File, date: Date?) {
        listener?.onSaveToGalleryStarted()
        // SAVE_TO_TEMP copies nothing and reports the cache file's own URI.
        if (videoSaveType == SaveVideoType.SAVE_TO_TEMP) {
            listener?.onSaveToGalleryCompleted(Uri.fromFile(video))
            return
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "VID_${System.currentTimeMillis()}.mp4")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // For folderName "Evo" this is Movies/Evo.
            put(MediaStore.MediaColumns.RELATIVE_PATH, listOf(Environment.DIRECTORY_MOVIES, folderName).filter { it.isNotEmpty() }.joinToString("/"))
            // Milliseconds since the epoch; left unset without a date.
            date?.let { put(MediaStore.Video.Media.DATE_TAKEN, it.time) }
        }
        val resolver = context.contentResolver
        try {
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            if (uri == null) {
                listener?.onSaveToGalleryError("no gallery entry")
                return
            }
            // The cache file is left in place after the copy.
            resolver.openOutputStream(uri)?.use { out -> video.inputStream().use { it.copyTo(out) } }
            listener?.onSaveToGalleryCompleted(uri)
        } catch (e: Exception) {
            listener?.onSaveToGalleryError(e.localizedMessage ?: e.toString())
        }
    }

    /** A file path FFmpeg can read; content URIs are copied into [folder] first. */
    private fun localPath(uri: Uri, folder: File): String {
        // File paths are used as they are; !! throws on a URI without a path, which the callers'
        // try blocks report as errors.
        if (uri.scheme == null || uri.scheme == "file") return uri.path!!
        val copy = File(folder, "input_${System.nanoTime()}.mp4")
        // With no stream opened the copy is never made, so FFmpeg fails on the missing path and
        // the job reports that.
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.absolutePath
    }

    private fun tempFolder(name: String): File = File(context.cacheDir, name).apply { mkdirs() }

    /** The share temp folders that ShareMediaUtil empties; the gallery shares all of VideoImageShare. */
    private companion object {
        const val MERGED_FOLDER = "MergedVideos"
        const val SHARE_FOLDER = "VideoImageShare"
        const val FRAMED_FOLDER = "FramedVideos"
        const val DEFAULT_FOLDER_NAME = ""
    }
}
