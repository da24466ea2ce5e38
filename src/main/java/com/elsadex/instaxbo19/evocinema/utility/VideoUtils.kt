package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.data.local.CutVideoFadeAnim
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil

object VideoUtils {

    /**
     * Clips whose URI does not resolve are dropped, so the result can be shorter than videoInfo
     * and out of index step with it. A null videoInfo gives an empty list.
     */
    fun fetchVideoFileUriPath(
        context: Context,
        galleryItem: ECGalleryItem
    ): List<Uri> {
        val uriList = mutableListOf<Uri>()

        // The !! on uid or on any fileName throws, which aborts the whole call rather than
        // skipping that clip.
        galleryItem.videoInfo?.forEach { videoInfo: ECVideoInfo ->
            val uri = ECGalleryFileUtil.getTransferredGalleryVideo(
                context = context,
                uid = galleryItem.uid!!,
                fileName = videoInfo.fileName!!,
                mode = ECGalleryFileUtil.FileRetrievingMode.URI_PATH
            ) as Uri?

            if (uri != null) {
                uriList.add(uri)
            }
        }

        return uriList
    }

    /**
     * This filters the same way as fetchVideoFileUriPath, but keeps each clip's trim window and
     * volume.
     */
    fun fetchVideoFileUriPathWithCutVideoFadeAnim(
        context: Context,
        galleryItem: ECGalleryItem
    ): List<CutVideoFadeAnim> {
        val cutVideoFadeAnimList = mutableListOf<CutVideoFadeAnim>()

        galleryItem.videoInfo?.forEach { videoInfo: ECVideoInfo ->
            val uri = ECGalleryFileUtil.getTransferredGalleryVideo(
                context = context,
                uid = galleryItem.uid!!,
                fileName = videoInfo.fileName!!,
                mode = ECGalleryFileUtil.FileRetrievingMode.URI_PATH
            ) as Uri?

            if (uri != null) {
                // isTrimmed, the trim offsets and volume are passed on as stored.
                cutVideoFadeAnimList.add(
                    CutVideoFadeAnim(
                        videoUri = uri,
                        isTrimmed = videoInfo.isTrimmed,
                        startTrimTimeOffsetMilliSec = videoInfo.startTrimTimeOffsetMilliSec,
                        endTrimTimeOffsetMilliSec = videoInfo.endTrimTimeOffsetMilliSec,
                        volume = videoInfo.volume
                    )
                )
            }
        }

        return cutVideoFadeAnimList
    }


    /**
     * Retrieves the duration of a video file in milliseconds.
     *
     * This function uses `MediaMetadataRetriever` to extract the video's duration.
     *
     * @param context The context used to resolve the URI.
     * @param videoUri The content URI of the video.
     * @return The duration of the video in milliseconds (Long), or 0L if an error occurs.
     */
    fun getVideoDurationInMillis(context: Context, videoUri: Uri): Long {
        // 0L is also the error result, so a zero return cannot tell a failed read from missing or
        // unparsable metadata.
        var durationMillis = 0L
        val mediaMetadataRetriever = MediaMetadataRetriever()
        // release() is in finally so the retriever is freed even when setDataSource throws.
        try {
            // Set the data source using the video's URI
            mediaMetadataRetriever.setDataSource(context, videoUri)

            // Extract the duration metadata. The key is METADATA_KEY_DURATION.
            // The value is a String representing the duration in milliseconds.
            val durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            // Convert the string to a Long.
            durationMillis = durationStr?.toLongOrNull() ?: 0L

        } catch (e: Exception) {
            // Handle exceptions, for example, if the URI is invalid or the file is corrupted.
            e.printStackTrace()
        } finally {
            // Release the MediaMetadataRetriever to free up system resources.
            mediaMetadataRetriever.release()
        }
        return durationMillis
    }

    /**
     * Retrieves the duration of a video file in milliseconds for display purposes.
     *
     * @param videoPath The path of the video file, optionally prefixed with "file://".
     * @return The duration of the video in milliseconds (Long), or 0L if an error occurs.
     */
    fun getVideoDurationMillisForDisplay(videoPath: String): Long {
        var durationMillis = 0L
        val mediaMetadataRetriever = MediaMetadataRetriever()

        try {
            // Strip a "file://" prefix so the plain file path is used
            if (videoPath.startsWith("file://")) {
                val filePath = videoPath.removePrefix("file://")
                mediaMetadataRetriever.setDataSource(filePath)
            } else {
                mediaMetadataRetriever.setDataSource(videoPath)
            }

            // Extract the duration metadata
            val durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationMillis = durationStr?.toLongOrNull() ?: 0L

        } catch (e: Exception) {
            // Handle exceptions
            e.printStackTrace()
        } finally {
            // Release the MediaMetadataRetriever
            mediaMetadataRetriever.release()
        }

        return durationMillis
    }

    /**
     * An exception leaves the result false. A missing or unparsable duration becomes 0 and
     * therefore passes.
     */
    fun isVideoDurationValid(context: Context, videoUri: Uri): Boolean {
        var isValid = false
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, videoUri)
            val durationStr =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMs = durationStr?.toLongOrNull() ?: 0L

            // 180000 milliseconds = 3 minutes
            if (durationMs <= 180000) {
                isValid = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return isValid
    }
}
