/*
 * Gathers the Uris of a gallery item's stored files and picks a path for its display thumbnail.
 * Each lookup uses the item's uid as the folder, and any lookup that returns null is left out.
 * Image items give the main file and its thumbnail, while video items give each clip's files
 * followed by the item thumbnail.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import android.content.Context
import android.net.Uri

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.FileSaveUtil

object VideoUploadUtils {

    /**
     * Objective : Retrieves the high resolution/low resolution image its thumbnail path saved in the app's directory
     */
    fun fetchImageFileUriPath(context: Context, galleryItem: ECGalleryItem): List<Uri> {
        // The uid must be non-null, or the !! throws.
        val pathList = mutableListOf<Uri>()
        // The main file is named by uid alone, and its thumbnail by uid plus the THUMBNAIL suffix.
        val highResLowResImagePath = FileSaveUtil.geTransferredImageFromTheFolderUri(
            context,
            galleryItem.uid!!,
            galleryItem.uid!!
        )
        val lowResImageThumbnailPath = FileSaveUtil.geTransferredImageFromTheFolderUri(
            context,
            galleryItem.uid!!,
            galleryItem.uid + ECGalleryFileUtil.ECSubFileNames.THUMBNAIL.value
        )
        // The result holds zero to two Uris, with the main file first.
        highResLowResImagePath?.let {
            pathList.add(it)
        }
        lowResImageThumbnailPath?.let {
            pathList.add(it)
        }
        return pathList
    }

    /**
     * Objective : Retrieves all the video and its thumbnail path saved in the app's directory
     */
    fun fetchVideoThumbnailFileUriPath(
        context: Context,
        galleryItem: ECGalleryItem
    ): List<Uri> {
        val pathList = mutableListOf<Uri>()
        // A null videoInfo list skips the loop, and a null fileName makes the !! throw.
        galleryItem.videoInfo?.forEach { videoInfo ->
            val videoFile = FileSaveUtil.geTransferredVideoFromTheFolderFileUri(
                context,
                galleryItem.uid!!,
                videoInfo.fileName!!
            )
            // The clip thumbnail's name comes from the thumbnail field plus THUMBNAIL, not from
            // fileName.
            val videoThumbnailPath =
                FileSaveUtil.geTransferredVideoThumbnailFromTheFolderUri(
                    context,
                    galleryItem.uid!!,
                    videoInfo.thumbnail + ECGalleryFileUtil.ECSubFileNames.THUMBNAIL.value

                )
            // When fade-out is applied, the file named fileName plus ORIGINAL is added ahead of
            // the clip.
            if (videoInfo.isFadeOutApplied) {
                val intrimVideoFile = FileSaveUtil.geTransferredVideoFromTheFolderFileUri(
                    context,
                    galleryItem.uid!!,
                    videoInfo.fileName + ECGalleryFileUtil.ECSubFileNames.ORIGINAL.value
                )
                intrimVideoFile?.let {
                    pathList.add(it)
                }
            }
            // For two clips with the first one faded and all files present, the list is original,
            // clip, thumbnail, clip, thumbnail, then the item thumbnail: six Uris.
            if (videoFile != null) {
                pathList.add(videoFile)
            }
            if (videoThumbnailPath != null) {
                pathList.add(videoThumbnailPath)
            }
        }
        // This lookup runs once after the loop, so the item thumbnail always comes last.
        val galleryThumbnailPath = FileSaveUtil.geTransferredVideoThumbnailFromTheFolderUri(
            context,
            galleryItem.uid!!,
            galleryItem.uid + ECGalleryFileUtil.ECSubFileNames.THUMBNAIL.value
        )
        galleryThumbnailPath?.let {
            pathList.add(it)
        }
        return pathList
    }

    /**
     * Only a galleryItemType equal to IMAGE's value takes the image lookup; every other value
     * takes the video thumbnail lookup.
     */
    fun getMediaThumbnail(data: ECGalleryItem, context: Context): String? {
        return if (data.galleryItemType == ECGalleryItemType.IMAGE.value) {
            ECGalleryFileUtil.getTransferredGalleryImage(context, data.uid!!) as String?
        } else {
            ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
                context,
                data.uid!!
            ) as String?
        }
    }


}
