/*
 * Runs a two-stage video export. It merges grouped video Uris through DownloadVideoUtils, then
 * overlays the bundled frame image on the merged result and saves it. Construction creates the
 * helper and registers an internal VideoUtilListener that chains the stages, since merge
 * completion starts the frame step. The owner hears onStarted when merging starts, onCompleted
 * only when a gallery save reports a non-null Uri, and onError for any merge, frame or save error.
 * Set the listener, folder name and save type before calling downloadVideo, because events raised
 * while no listener is set are dropped.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.content.Context
import android.net.Uri
import android.util.Log
import com.elsadex.instaxbo19.evocinema.utility.BitmapUtil
import com.elsadex.instaxbo19.util.SaveVideoType
import java.util.Date

class VideoDownloadMaster(
    val context: Context, val videoFilePaths: List<List<Uri>>
) {

    private val TAG = "VideoDownloadMaster"
    private val outputPathMerged = "merged_video_"
    private val outputPathAddFrame = "video_with_frame"

    private var downloadVideoUtils: DownloadVideoUtils? = null
    private var listener: VideoDownloadListener? = null

    /**
     * The helper must exist before addListeners runs, since the registration goes through it.
     */
    init {
        downloadVideoUtils = DownloadVideoUtils(context)
        addListeners()
    }

    /**
     * Both overloads start the same merge and differ only in passing one shooting date per group
     * or a single shared date.
     */
    fun downloadVideo(shootingDate: List<Date?>) {
        downloadVideoUtils?.mergeMultipleVideoGroups(videoFilePaths, outputPathMerged, shootingDate)
    }

    fun downloadVideo(shootingDate: Date?) {
        downloadVideoUtils?.mergeMultipleVideoGroups(videoFilePaths, outputPathMerged, shootingDate)
    }


    private fun addFrameToVideo(mergedUri: Uri, date: Date?) {


        // If the asset cannot be loaded, no frame step starts and the owner receives neither
        // completion nor error.
        BitmapUtil.getBitmapFromAsset(context, "ec_video_frame.png")?.let {
            // The true argument is the save flag, so the framed video is also saved; its
            // completion arrives through onSaveToGalleryCompleted.
            downloadVideoUtils?.addDrawableFrameToVideoInAsync(
                context, mergedUri, it, outputPathAddFrame, true, date
            )
        }
    }

    private fun addListeners() {
        downloadVideoUtils?.setListener(object : VideoUtilListener {
            override fun onSaveToGalleryStarted() {
                Log.d(TAG, "onSaveToGalleryStarted: ")
            }

            override fun onSaveToGalleryCompleted(videoUri: Uri?) {
                Log.d(TAG, "onSaveToGalleryCompleted: $videoUri")
                // A null Uri is only logged, so the owner gets no completion for it.
                videoUri?.let { listener?.onCompleted(it) }
            }

            override fun onVideoAddedToImage(videoUri: Uri?) {}

            override fun onSaveToGalleryError(error: String) {
                Log.d(TAG, "onSaveToGalleryError: ")
                listener?.onError(error)
            }

            override fun onMergeStarted() {
                Log.d(TAG, "onMergeStarted: ")
                listener?.onStarted()
            }

            override fun onMergeCompleted(mergedUri: Uri, shootingDate: Date?) {
                Log.d(TAG, "onMergeCompleted: $mergedUri")
                // The shooting date from the merge step is handed on so the framed and saved video
                // keeps it.
                addFrameToVideo(mergedUri, shootingDate)
            }

            override fun onMergeError(error: String) {
                Log.d(TAG, "onMergeError: ")
                listener?.onError(error)
            }

            override fun onFrameAddStarted() {
                Log.d(TAG, "onFrameAddStarted: ")

            }

            // Frame completion is only logged; the owner learns of the final result from the
            // gallery-save callback instead.
            override fun onFrameAddedCompleted(videoUri: Uri) {
                Log.d(TAG, "onFrameAddedCompleted: ")

            }

            override fun onFrameAddError(error: String) {
                Log.d(TAG, "onFrameAddError: ")
                listener?.onError(error)

            }
        })
    }

    fun setFolderName(folderName: String) {
        downloadVideoUtils?.setFolderName(folderName)
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setListener(listener: VideoDownloadListener) {
        this.listener = listener
    }

    fun setVideoSaveType(saveVideoType: SaveVideoType) {
        downloadVideoUtils?.setVideoSaveType(saveVideoType)
    }

}
