package com.elsadex.instaxbo19.evocinema.utility.gallery

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.content.FileProvider
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.evocinema.data.local.VideoFileInfo
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import com.elsadex.instaxbo19.util.ECGalleryItemType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import java.util.UUID

object ECGalleryFileUtil {
    private const val THUMBNAIL_IMAGE_QUALITY = 75
    private const val DEFAULT_IMAGE_QUALITY = 100

    /**
     * The suffix for different files
     */
    enum class ECSubFileNames(val value: String) {
        /**
         * Each suffix goes between the uid and the file extension, e.g. "{uid}_thumbnail.jpg".
         */
        THUMBNAIL("_thumbnail"),
        ORIGINAL("_originalVideo")
    }

    enum class FileRetrievingMode {
        FILE_PATH,
        FP_URI_PATH,
        STRING_FP_URI_PATH,
        URI_PATH,
        STRING_URI_PATH
    }

    /**
     *  @param childFolder - The uid of the image/video
     *  @return Directory in files dir/{directory}/{childFolder}, created if missing
     */
    fun getGalleryDirectory(directory: ECGalleryDirectory, childFolder: String): File {
        val dirStatic = File(InstaxApplication.getInstance().filesDir, "${directory.value}/$childFolder")
        if (!dirStatic.exists()) {
            dirStatic.mkdirs()
        }
        return dirStatic
    }

    /**
     * @param folder - the folder to delete recursively
     */
    private fun deleteFolderByPath(folder: File): Boolean {
        return if (folder.exists() && folder.isDirectory) {
            folder.deleteRecursively()
        } else {
            false
        }
    }

    fun deleteMediaItem(galleryItem: ECGalleryItem): Boolean {
        return when (galleryItem.galleryItemType) {
            ECGalleryItemType.IMAGE.value -> {
                // getGalleryDirectory creates the folder first, so a missing folder is created and
                // then deleted. A null uid throws.
                deleteFolderByPath(getGalleryDirectory(ECGalleryDirectory.IMAGES, galleryItem.uid!!))
            }
            ECGalleryItemType.VIDEO.value, ECGalleryItemType.PROJECT.value -> {
                deleteFolderByPath(getGalleryDirectory(ECGalleryDirectory.VIDEOS, galleryItem.uid!!))
            }
            else -> false
        }
    }

    //region Get Files Path
    /**
     * Get the path of a transferred gallery image
     * @param uid - The uid of the image
     * @param mode - return type, either Uri path or String
     * @return null or image from files dir/{images dir}/{uid}/{uid}.jpg
     */
    fun getTransferredGalleryImage(context: Context, uid: String, mode: FileRetrievingMode = FileRetrievingMode.STRING_FP_URI_PATH): Any? {
        val directory = File(context.filesDir, ECGalleryDirectory.IMAGES.value)
        // Only this getter checks for the root folder. The video getters return paths whether or
        // not anything exists.
        if (!directory.exists()) {
            return null
        }
        val image = File(directory, "$uid/$uid.jpg")
        if (mode == FileRetrievingMode.FILE_PATH) return image
        return getPathBasedOnMode(context, image, mode)
    }

    /**
     * Video Path
     * @param uid - The uid of the project folder
     * @param fileName - The name of the video file without extension
     * @param mode - return type, either Uri path or String
     */
    fun getTransferredGalleryVideo(context: Context, uid: String, fileName: String, mode: FileRetrievingMode = FileRetrievingMode.STRING_FP_URI_PATH): Any? {
        val rootDirectory = File(context.filesDir, "${ECGalleryDirectory.VIDEOS.value}/$uid")
        val chapterVideoFile = File(rootDirectory, "$fileName.mp4")
        if (mode == FileRetrievingMode.FILE_PATH) return chapterVideoFile
        return getPathBasedOnMode(context, chapterVideoFile, mode)
    }

    // Thumbnail of the whole project
    fun getTransferredGalleryVideoThumbnail(context: Context, uid: String, mode: FileRetrievingMode = FileRetrievingMode.STRING_FP_URI_PATH): Any? {
        val videoFolder = File(context.filesDir, "${ECGalleryDirectory.VIDEOS.value}/$uid")
        val thumbnail = File(videoFolder, "$uid${ECSubFileNames.THUMBNAIL.value}.jpg")
        if (mode == FileRetrievingMode.FILE_PATH) return thumbnail
        return getPathBasedOnMode(context, thumbnail, mode)
    }

    // Thumbnail of a single video
    fun getSpecificTransferredGalleryVideoThumbnail(context: Context, uid: String, fileName: String, mode: FileRetrievingMode = FileRetrievingMode.STRING_FP_URI_PATH)
            : Any? {
        val videoFolder = File(context.filesDir, "${ECGalleryDirectory.VIDEOS.value}/$uid")
        val thumbnail = File(videoFolder, "$fileName${ECSubFileNames.THUMBNAIL.value}.jpg")
        if (mode == FileRetrievingMode.FILE_PATH) return thumbnail
        return getPathBasedOnMode(context, thumbnail, mode)
    }
    //endregion

    //region Save Files In Local
    /**
     * Saves the image to files dir/{images dir}/{uid}/{uid}.jpg under a new uid
     * @param saveThumbnail - also saves a lower quality thumbnail of the image
     * @return the new uid
     */
    fun saveTransferredGalleryImage(bitmap: Bitmap, saveThumbnail: Boolean = true): String {
        val fileName = generateFileName()

        val directory = getGalleryDirectory(ECGalleryDirectory.IMAGES, fileName)
        saveBitmap(bitmap, File(directory, "$fileName.jpg"), DEFAULT_IMAGE_QUALITY)
        if (saveThumbnail) {
            val thumbnailFileName = fileName + ECSubFileNames.THUMBNAIL.value
            // Same bitmap saved again at quality 75 instead of 100 to keep the thumbnail file
            // smaller.
            saveBitmap(bitmap, File(directory, "$thumbnailFileName.jpg"), THUMBNAIL_IMAGE_QUALITY)
        }
        return fileName
    }

    fun saveProjectThumbnail(bitmap: Bitmap, uid: String): String {
        return saveTransferredGalleryQRFrame(bitmap, uid)
    }

    fun saveTransferredGalleryQRFrame(bitmap: Bitmap, uid: String): String {
        val directory = getGalleryDirectory(ECGalleryDirectory.VIDEOS, uid)
        // Overwrites any existing project thumbnail for this uid.
        saveBitmap(bitmap, File(directory, "$uid${ECSubFileNames.THUMBNAIL.value}.jpg"), DEFAULT_IMAGE_QUALITY)
        return uid
    }

    /**
     * @param childFolder - The uid of the project folder
     * @param fileData - the video byte stream
     *
     * @return Info of the saved video
     */
    fun saveTransferredGalleryCutVideoData(context: Context, childFolder: String, fileData: ByteArrayOutputStream, zydial: Int? = null, degree: Int? = null): ECVideoInfo {

        val uid = generateFileName()
        val videoFolder = getGalleryDirectory(ECGalleryDirectory.VIDEOS, childFolder)

        // write data to a file in view gallery
        val video = File(videoFolder, "$uid.mp4")
        // A failed write is only logged. The method still returns info for a video file that may
        // be missing or partial.
        try {
            FileOutputStream(video).use { fos ->
                fos.write(fileData.toByteArray())
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val thumbFileName = "$uid${ECSubFileNames.THUMBNAIL.value}.jpg"
        val thumbnail = File(videoFolder, thumbFileName)

        val videoPath = Uri.fromFile(video)
        // Project-level thumbnail, named after the folder uid rather than the new video uid.
        val videoThumbnail = File(videoFolder, "$childFolder${ECSubFileNames.THUMBNAIL.value}.jpg")
        val results = extractThumbnailAndDurationFromVideo(context, thumbnail, videoThumbnail, videoPath)

        val createdAt = Date()
        // thumbnailName is null when no frame could be read, while thumbnail.path is returned
        // regardless.
        val thumbnailName = if (results.first != null) uid else null
        val duration = results.second
        // -1 marks a missing edge or rotation value.
        val edge = zydial ?: -1
        val rotateDegrees = degree ?: -1
        return ECVideoInfo(uid, createdAt, thumbnailName, thumbnail.path, duration, null, false, edge, rotateDegrees, false, 0.0, 0.0, false, 0.0f,
            results.first?.width, results.first?.height)
    }

    /**
     * @param bitmap - target bitmap
     * @param file - saved path
     */
    private fun saveBitmap(bitmap: Bitmap, file: File, quality: Int) {
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
    }
    //endregion

    //region Utilities
    fun generateFileName(): String {
        return UUID.randomUUID().toString()
    }

    fun getVideoThumbnailName(uid: String): String {
        return "$uid${ECGalleryFileUtil.ECSubFileNames.THUMBNAIL.value}.jpg"
    }

    private fun getPathBasedOnMode(context: Context, file: File, mode: FileRetrievingMode): Any? {
        // The FileProvider URI is built for every mode except FILE_PATH, so the file must lie
        // under the provider's configured paths even when a plain file URI is requested, or
        // getUriForFile throws.
        val fpUri = FileProvider.getUriForFile(
            context, "com.elsadex.instaxBo19.fileprovider",
            file
        )
        if (mode == FileRetrievingMode.FP_URI_PATH) return fpUri
        if (mode == FileRetrievingMode.STRING_FP_URI_PATH) return fpUri.toString()

        val uri = Uri.fromFile(file)
        if (mode == FileRetrievingMode.URI_PATH) return uri
        if (mode == FileRetrievingMode.STRING_URI_PATH) return uri.toString()
        // Only reached for FILE_PATH; callers return the File themselves before calling this.
        return null
    }


    fun getFilePathForOriginalVideo(filePath: String): VideoFileInfo {
        val mutableFilePath = filePath.split("/").toMutableList()
        val videoUid = mutableFilePath[mutableFilePath.size - 1].split(".")
        // Turns ".../x.mp4" into ".../x_originalVideo.mp4" and returns uid "x" with that path. The
        // last path segment must contain a dot, or videoUid[1] throws.
        val originalVideoName = videoUid[0] + ECGalleryFileUtil.ECSubFileNames.ORIGINAL.value + "." + videoUid[1]
        mutableFilePath[mutableFilePath.size - 1] = originalVideoName
        val newFilePath = mutableFilePath.joinToString("/")
        return VideoFileInfo(videoUid[0], newFilePath)
    }

    //endregion

    /**
     * @param uri - uri of the video file
     * @return Pair of (thumbnail bitmap, video duration)
     */
    private fun extractThumbnailAndDurationFromVideo(context: Context, thumbnailFilePath: File, videoThumbnailFilePath: File, uri: Uri): Pair<Bitmap?, Double?> {
        var result: Bitmap? = null
        var duration: Double? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            // take frame at micro second
            result = retriever.getFrameAtTime(100000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            // 9 : MediaMetadataRetriever.METADATA_KEY_DURATION
            duration = retriever.extractMetadata(9)?.toDouble()
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Released in finally so the native retriever is freed even when setDataSource or
            // frame extraction throws.
            retriever.release()
        }
        result?.run {
            saveBitmap(this, thumbnailFilePath, DEFAULT_IMAGE_QUALITY)

            // Copy the thumbnail to the video thumbnail if it does not exist yet
            if (!videoThumbnailFilePath.exists()) {
                thumbnailFilePath.copyTo(videoThumbnailFilePath, true)
            }
        }
        return Pair(result, duration)
    }


    /**
     * Copies a video from the assets to the cache dir if it is not there yet
     * @param fileName - The name of the video file
     */
    fun copyVideoFromAssets(context: Context, fileName: String): Uri {
        val localFile = File(context.cacheDir, fileName)
        // A file already in the cache is reused as is, without comparing it to the asset.
        if (localFile.exists()) {
            return Uri.parse(localFile.absolutePath)
        }

        try {
            context.assets.open("op_and_end_roll/$fileName").use { `is` ->
                FileOutputStream(localFile).use { fos ->
                    val buffer = ByteArray(1024)
                    var length = -1
                    while (`is`.read(buffer).also { length = it } != -1) {
                        fos.write(buffer, 0, length)
                    }
                    fos.flush()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            localFile.delete()
        }
        // Returned even when the copy failed, so the path may not exist.
        return Uri.parse(localFile.absolutePath)
    }
}
