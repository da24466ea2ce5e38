/*
 * Saves bitmaps, copies images and videos between app-specific, cache and shared storage, and
 * resolves Uris to file paths. Bitmaps go through saveImageToStorage, which picks PNG or JPEG from
 * the name suffix and hands the write to saveImageToStoragePath. saveImageToPicturesDirectory
 * publishes an existing file into the shared image collection. It inserts a pending row, writes
 * the bytes, then clears the pending flag. The object holds no mutable state, so its methods can
 * be called in any order. Many of them catch exceptions, print or log them, and signal failure
 * with null, false, or a Uri to a file that may not have been written.
 */
package com.elsadex.instaxbo19.util

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import app.media.StringUtil.joinPair
import app.media.StringUtil.logDebugMessage
import app.media.StringUtil.logErrorMessage
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Deprecation warnings are silenced for the whole object, which uses
 * Environment.getExternalStorageDirectory, StatFs and the MediaStore DATA column.
 */
@Suppress("DEPRECATION")
object FileSaveUtil {

    const val INSTAX_BO19_DIRECTORY = "mini Evo"
    /**
     * Used by copyImageToPrintedImagesFolder as the subfolder under the ".Images" app-specific
     * directory.
     */
    const val printedImageFolder = "PrintedImages"
    /**
     * getExternalFilesDir creates the directory when needed and returns null when external storage
     * is unavailable, so the !! turns that case into a NullPointerException for the caller.
     */
    private fun imageDirectoryWithSubFolder(context: Context, subFolder: String): File = context.getExternalFilesDir(".Images/$subFolder")!!

    /**
     * Uses the same app-specific external storage as the image folders, with the same null
     * handling through !!.
     */
    fun tempDirectory(context: Context): File = context.getExternalFilesDir(".Temp")!!

    fun getTempTransferredImagesDir(context: Context): File = context.getExternalFilesDir(".TransferredImages")!!

    /**
     * Suffix matching is case-sensitive. For example, "a.png" is written as PNG under that name,
     * "a.jpg" is kept as JPEG, and "A.PNG" or "a.jpeg" get ".jpg" joined on by joinPair and are
     * written as JPEG. Without a name, a random UUID is used.
     */
    fun saveImageToStorage(bitmap: Bitmap, folder: File, fileName: String = UUID.randomUUID().toString()): Uri {
        var name = fileName
        var isPng = false
        //make jpg as file extension default in case of no file extension
        name = when {
            name.endsWith(".png") -> {
                isPng = true
                name
            }
            name.endsWith(".jpg") -> name
            else -> joinPair(name, ".jpg")
        }
        // The parent folder must already exist, because saveImageToStoragePath does not create it.
        return saveImageToStoragePath(bitmap, File(folder, name), isPng)
    }

    /**
     * Same naming rule as saveImageToStorage, but the folder is created first and the bitmap may
     * be null. A null bitmap still leaves an empty file behind, because the stream is opened and
     * closed with nothing compressed into it.
     */
    fun saveImageToStorageNew(bitmap: Bitmap?, folder: File, fileName: String = UUID.randomUUID().toString()): Uri {
        // The mkdirs result is not checked. If creation fails, FileOutputStream throws, the catch
        // below logs it, and the Uri is returned anyway.
        if (!folder.exists()) {
            folder.mkdirs()
        }
        var name = fileName
        var isPng = false
        //make jpg as file extension default in case of no file extension
        name = when {
            name.endsWith(".png") -> {
                isPng = true
                name
            }
            name.endsWith(".jpg") -> name
            else -> joinPair(name, ".jpg")
        }
        val file = File(folder, name)
        val fos: OutputStream
        try {
            fos = FileOutputStream(file)
            val format = if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            // Quality 100 applies to JPEG; PNG is lossless and ignores the quality argument.
            bitmap?.compress(format, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Uri.fromFile(file)
    }

    /**
     * Writes with no folder creation. Any exception, such as a missing parent directory, is
     * printed, and the Uri for outPutPath is still returned.
     */
    fun saveImageToStoragePath(bitmap: Bitmap, outPutPath: File, isPng: Boolean = false): Uri {
        val fos: OutputStream
        try {
            fos = FileOutputStream(outPutPath)
            bitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Uri.fromFile(outPutPath)
    }

    /**
     * Copies an existing file into the shared image collection on API 29 and later. A row is
     * inserted with IS_PENDING set, the source bytes are written through the row's file
     * descriptor, and the same values are then updated with IS_PENDING cleared. The return is the
     * source file's path, not the new content Uri, or null if the insert, descriptor or write
     * fails.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveImageToPicturesDirectory(
        sourceFile: File,
        fileName: String,
        destinationDirectoryPath: String,
        context: Context,
        memeType: String
    ): String? {
        try {
            // Only JPEG sources get EXIF stamped, and setExifInformation rewrites the source file
            // itself before it is copied.
            if (memeType == ImageMimeType.JPEG.value) {
                setExifInformation(context, sourceFile.absolutePath)
            }
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, memeType)
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.RELATIVE_PATH, destinationDirectoryPath)
                put(MediaStore.Images.Media.TITLE, context.getString(com.elsadex.instaxbo19.R.string.artist_name))
                // DATE_ADDED is in seconds, so milliseconds are divided by 1000. For
                // example, 1,234,567 ms becomes 1234. DATE_TAKEN is in milliseconds.
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                // While IS_PENDING is set, other apps don't see the item, so a half-written image
                // is not exposed.
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
            // The resolver returns null when it refuses the insert, and the method then returns
            // null without writing anything.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return null
            context.contentResolver.openFileDescriptor(uri, "w", null)
                .use { parcelFileDescriptor ->
                    if (parcelFileDescriptor == null) return null
                    val fos = FileOutputStream(parcelFileDescriptor.fileDescriptor)
                    // The whole source file is read into memory at once, so memory use grows with
                    // the image size.
                    val bytes = sourceFile.readBytes()
                    fos.write(bytes)
                    fos.close()
                    // The same ContentValues are reused, so the update rewrites every column and
                    // also flips the pending flag off.
                    values.put(MediaStore.Images.Media.IS_PENDING, false)
                    context.contentResolver.update(uri, values, null, null)
                    MediaScannerConnection.scanFile(context, arrayOf(destinationDirectoryPath), null, null)
                    return sourceFile.absolutePath
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The Recycle lint warning is suppressed because the cursor is closed by use. The method
     * returns true when at least one image row matches the path and name pattern, and false on a
     * null cursor, no rows or any exception.
     */
    @SuppressLint("Recycle")
    @RequiresApi(Build.VERSION_CODES.Q)
    fun isImageAlreadySaved(context: Context, fileName: String, filePath: String): Boolean {
        try {
            val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.RELATIVE_PATH)

            // Queries all files on phone, with condition of relative path and name
            val selection = "${MediaStore.MediaColumns.RELATIVE_PATH} = ? and ${MediaStore.MediaColumns.DISPLAY_NAME} like ?"
            // The path must match exactly; RELATIVE_PATH is stored with a trailing slash. The name
            // is given without its extension, which MediaStore adds, so "a" matches "a.jpg" but
            // not "ba.jpg".
            val selectionArgs = arrayOf(filePath.trimEnd('/') + "/", "$fileName.%")
            // In LIKE, "_" and "%" inside fileName act as wildcards, so such names can match more
            // rows than the literal name.
            val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)
            cursor?.use {
                // The first row reached returns true at once; the loop never advances past it.
                if (it.count > 0) {
                    while (it.moveToNext()) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun setExifInformation(context: Context, imagePath: String) {
        // EXIF dates use colons in the date part. Locale.US keeps the digits ASCII whatever the
        // device locale is.
        val sdf = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
        val currentTime = sdf.format(Date())
        val exif = ExifInterface(imagePath)
        exif.setAttribute(ExifInterface.TAG_ARTIST, "FUJIFILM")
        exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, context.getString(com.elsadex.instaxbo19.R.string.artist_name))
        // The year comes from the current calendar, so the notice carries the year the image is
        // saved.
        exif.setAttribute(ExifInterface.TAG_COPYRIGHT, "Copyright ${Calendar.getInstance().get(Calendar.YEAR)} (C) Fuji Film Corporation")
        // All three date tags share one formatted timestamp, so they always agree.
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, currentTime)
        exif.setAttribute(ExifInterface.TAG_DATETIME, currentTime)
        exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, currentTime)
        exif.saveAttributes()
    }

    /**
     * Copies the file behind a path-based Uri into .Images/PrintedImages. Exceptions are not
     * caught here and reach the caller.
     */
    fun copyImageToPrintedImagesFolder(context: Context, fileName: String, uri: Uri): Uri {
        val outputImageFolder = imageDirectoryWithSubFolder(context, printedImageFolder)
        val outputImageFile = File(outputImageFolder, fileName)
        // copyTo is called without overwrite, so an existing file of the same name throws
        // FileAlreadyExistsException. A Uri with no path becomes File(""), and that copy fails
        // too.
        File(uri.path ?: "").copyTo(outputImageFile)
        // The result is parsed from a bare absolute path, so the Uri has no file scheme.
        return outputImageFile.absolutePath.toUri()
    }

    /**
     * Without overwrite, an existing destination makes copyTo throw, and the method returns null.
     * The destination's parent directory must already exist. After a successful copy, the media
     * scanner is told about the new file.
     */
    @RequiresApi(Build.VERSION_CODES.FROYO)
    fun copyImageToPublicDirectory(context: Context, sourceFile: String, destinationFile: File): String? {
        try {
            File(sourceFile).copyTo(destinationFile)
            MediaScannerConnection.scanFile(context, arrayOf(destinationFile.absolutePath), null, null)
            return destinationFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getFileNameFromUriString(uriString: String): String? {
        val lastIndex = uriString.lastIndexOf("/")
        var fileName: String? = null
        if (lastIndex != -1 && lastIndex < uriString.length - 1) {
            fileName = uriString.substring(lastIndex + 1)
        }
        return fileName
    }

    /**
     * The guess uses only the name's extension, so "a.png" gives "image/png". An unknown extension
     * falls back to the generic binary type.
     */
    fun getMimeType(file: File): String = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"

    /**
     * Returns true if internal storage has more space than parameter passes.
     */
    fun isInternalStorageAvailable(limit: Int = 50): Boolean {
        // Free space is available blocks times block size, converted to MiB. For example, 25,600
        // blocks of 4,096 bytes is 104,857,600 bytes, which is 100 MiB, and 100 > 50 gives true.
        // Space exactly equal to the limit returns false.
        val availableBlocks = StatFs(Environment.getDataDirectory().path).availableBlocksLong
        val blockSize = StatFs(Environment.getDataDirectory().path).blockSizeLong
        val totalAvailableSpace = availableBlocks * blockSize
        val s = (totalAvailableSpace / 1024 / 1024)
        return s.toInt() > limit
    }

    /**
     * Returns the file system path for the given URI, if one can be resolved.
     */
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        // String?.equals is null-safe, so a Uri with no scheme just moves on to the later checks.
        if (uri.scheme.equals("file", ignoreCase = true)) {
            return uri.path
        }

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            val docId = DocumentsContract.getDocumentId(uri)
            // For a document id "primary:DCIM/a.jpg", split gives ["primary", "DCIM/a.jpg"]. The
            // second part is appended to the external storage root.
            val split = docId.split(":").toTypedArray()
            // Only the "primary" volume is resolved here. Document ids for other volumes fall
            // through to the MediaStore queries below.
            val type = split[0]
            if ("primary" == type) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        }

        // Reads the DATA column from the first row. If there is no row, control falls through to
        // the content-scheme check, which runs the same query again.
        if ("com.android.providers.media.documents" == uri.authority) {
            // MediaProvider
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null)
                cursor.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        return cursor.getString(columnIndex)
                    }
                }
        }

        // Any other content Uri also tries the DATA column. A missing row, or a null cursor on
        // every branch, ends in null.
        if ("content" == uri.scheme) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                return cursor.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        cursor.getString(columnIndex)
                    } else {
                        null
                    }
                }
            }
        }

        return null
    }

    /**
     * FileOutputStream replaces any existing cacheDir/child file. If the resolver gives no stream,
     * nothing is written, but the Uri for that path is still returned.
     */
    fun copyUriToCacheFile(context: Context, selectedImageUri: Uri, child: String): Uri {
        val outPutPath = File(context.cacheDir, child)
        val inputStream = context.contentResolver.openInputStream(selectedImageUri)
        inputStream?.use { input ->
            FileOutputStream(outPutPath).use { output ->
                input.copyTo(output)
            }
        }
        return Uri.fromFile(outPutPath)
    }


    /**
     * The Uri's path must name a readable file. A Uri with no path throws at the !!, and an
     * existing target is overwritten.
     */
    fun copyUserSelectedImageToNewPath(context: Context, selectedImageUri: Uri, child: String): Uri {
        val outputPath = File(context.cacheDir, child)
        return File(selectedImageUri.path!!).copyTo(outputPath, true).toUri()
    }

    /**
     * Copies a video file from oldFilePath to newFilePath
     */
    fun copyVideoFile(oldFilePath: String, newFilePath: String): Boolean {
        val sourcePath = File(Uri.parse(oldFilePath).path ?: oldFilePath)
        val destinationPath = File(Uri.parse(newFilePath).path ?: newFilePath)

        // Check if old file exists
        if (!sourcePath.exists()) {
            logErrorMessage("Old file does not exist at path: ", oldFilePath, "CopyVideo")
            return false
        }

        // Missing parent directories are created before the copy, and an existing destination is
        // overwritten.
        try {
            // Ensure the destination directory exists
            val parentDir = destinationPath.parentFile
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs()
            }

            // Copy the file
            sourcePath.copyTo(destinationPath, overwrite = true)

            Log.d("CopyVideo", "Video file copied successfully to: ${destinationPath.absolutePath}")
            return true
        } catch (e: IOException) {
            logErrorMessage("Error copying video file: ", e.message, "CopyVideo")
            return false
        }
    }

    // Function to replace a video file (delete old and rename new)
    fun replaceVideoFile(oldFilePath: String, newFilePath: String): Boolean {
        // Unlike copyVideoFile, both arguments are used as plain paths, not parsed as Uris.
        val oldFile = File(oldFilePath)
        val newFile = File(newFilePath)

        // Move old file aside, so it can be restored if the rename fails
        val backupFile = File(oldFile.parent, oldFile.name + ".bak")
        // The old file is renamed to ".bak" beside it. If it doesn't exist, no backup is made, and
        // the later delete and restore of backupFile do nothing.
        if (oldFile.exists()) {
            val deleted = oldFile.renameTo(backupFile)
            if (!deleted) {
                Log.e("ReplaceVideo", "Failed to move old file aside")
                return false
            }
        }

        try {
            // Rename new file to old file's name
            val renamedNewFile = File(oldFile.parent, oldFile.name)

            // If a file with the same name already exists, delete it first
            if (renamedNewFile.exists()) {
                // The old name is normally already free after the backup rename, so this only
                // removes a file that reappeared under that name.
                renamedNewFile.delete()
            }

            // Rename the new file
            val success = newFile.renameTo(renamedNewFile)

            // On success the backup is discarded. On failure the backup is renamed back, so the
            // old file returns under its own name.
            if (success) {
                Log.d("ReplaceVideo", "Video file replaced successfully")
                backupFile.delete()
                return true
            } else {
                Log.e("ReplaceVideo", "Failed to rename new file")
                backupFile.renameTo(oldFile)
                return false
            }
        } catch (e: IOException) {
            logErrorMessage("Error replacing video file: ", e.message, "ReplaceVideo")
            backupFile.renameTo(oldFile)
            return false
        }
    }

    /**
     * Deletes depth-first, recursing into subdirectories before removing files. Only the top
     * directory's delete result is returned, so a nested failure shows up as false because the top
     * directory is not empty. A missing directory returns false.
     */
    fun deleteDirectory(directory: File): Boolean {
        if (directory.exists()) {
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        deleteDirectory(file)
                    } else {
                        file.delete()
                    }
                }
            }
        }
        return directory.delete()
    }

    /**
     * Clears targetDir, moves the mp4 and jpg files found directly in sourceDir by copying and
     * then deleting each one, and returns false if any step fails.
     */
    fun moveMediaFilesToFolder(sourceDir: File, targetDir: File): Boolean {
        if (!sourceDir.exists() || !sourceDir.isDirectory) {
            Log.e("MoveFiles", "Source directory doesn't exist or is not a directory.")
            return false
        }
        // Everything already in targetDir, subfolders included, is removed before any file is
        // moved.
        if (targetDir.exists()) {
            targetDir.listFiles()?.forEach { file ->
                if (file.isDirectory) deleteDirectory(file) else file.delete()
            }
        } else {
            if (!targetDir.mkdirs()) {
                Log.e("MoveFiles", "Failed to create target directory.")
                return false
            }
        }
        val allowedExtensions = listOf("mp4", "jpg")
        // The extension is lowercased, so "A.JPG" moves, but ".jpeg", ".png" and subfolders do
        // not. Those stay in sourceDir and are deleted with it when every move succeeds.
        val filesToMove = sourceDir.listFiles { file -> file.isFile && allowedExtensions.contains(file.extension.lowercase()) }
        // A null listing, for example on an IO error, returns false after targetDir has already
        // been cleared.
        if (filesToMove == null) return false
        var allSuccessful = true
        filesToMove.forEach { file ->
            try {
                val destinationFile = File(targetDir, file.name)
                if (destinationFile.exists()) {
                    destinationFile.delete() // Ensure overwriting
                }
                file.copyTo(destinationFile, overwrite = true) // Force overwrite
                val deleted = file.delete()
                if (deleted) {
                    Log.d("MoveFiles", "Moved: ${file.name}")
                } else {
                    Log.w("MoveFiles", "Failed to delete original file: ${file.name}")
                    allSuccessful = false
                }
            } catch (e: Exception) {
                Log.e("MoveFiles", "Error moving file ${file.name}: ${e.message}")
                allSuccessful = false
            }
        }
        // The source directory is removed only when every file moved. Files that failed to copy
        // stay in place with it.
        if (allSuccessful) deleteDirectory(sourceDir)
        return allSuccessful
    }

    fun getTempOutPathFileUri(context: Context): Uri {
        val outPutPath = File(context.cacheDir, "output_image.jpg")
        return outPutPath.toUri()
    }

    /**
     * Same path as getTempOutPathFileUri, returned as a plain string.
     */
    fun getTempOutputPathString(context: Context): String = "${context.cacheDir}/output_image.jpg"

    //function to get the transferred file URI from internal storage.
    fun geTransferredImageFromTheFolderUri(context: Context, videoFolder: String, fileName: String): Uri? {
        // Looks in filesDir under the images gallery folder plus videoFolder, and returns a file
        // Uri only when both the folder and fileName plus ".jpg" exist.
        val folder = File(context.filesDir, "${ECGalleryDirectory.IMAGES.value}/$videoFolder")
        if (!folder.exists()) return null
        val imageFile = File(folder, joinPair(fileName, ".jpg"))
        return if (imageFile.exists()) imageFile.toUri() else null
    }

    //function to get the transferred Video file URI from internal storage.
    fun geTransferredVideoFromTheFolderFileUri(context: Context, videoFolder: String, fileName: String): Uri? {
        val folder = File(context.filesDir, "${ECGalleryDirectory.VIDEOS.value}/$videoFolder")
        if (!folder.exists()) return null
        // Videos live under the videos gallery folder, named fileName plus ".mp4".
        val videoFile = File(folder, joinPair(fileName, ".mp4"))
        return if (videoFile.exists()) videoFile.toUri() else null
    }

    //function to get the transferred Video thumbnail from internal storage.
    fun geTransferredVideoThumbnailFromTheFolderUri(context: Context, videoFolder: String, fileName: String): Uri? {
        // The thumbnail sits in the same folder as its video, under the same base name with
        // ".jpg".
        val folder = File(context.filesDir, "${ECGalleryDirectory.VIDEOS.value}/$videoFolder")
        if (!folder.exists()) return null
        val thumbNailFile = File(folder, joinPair(fileName, ".jpg"))
        return if (thumbNailFile.exists()) thumbNailFile.toUri() else null
    }


    //function to get the transferred Video File Physical Thumbnail from internal storage.
    fun geTransferredVideoPhysicalThumbnailFromTheFolder(context: Context, videoFolder: String, fileName: String): String? {
        // Same lookup as geTransferredVideoThumbnailFromTheFolderUri, but returns the absolute
        // path string instead of a Uri.
        val folder = File(context.filesDir, "${ECGalleryDirectory.VIDEOS.value}/$videoFolder")
        if (!folder.exists()) return null
        val thumbNailFile = File(folder, joinPair(fileName, ".jpg"))
        return if (thumbNailFile.exists()) thumbNailFile.absolutePath else null
    }

    // Helper function to convert URI to File
    fun uriToFileUri(context: Context, uri: Uri): File? {
        // The cache file is named by the current time in milliseconds, so two calls in the same
        // millisecond write to the same file.
        val fileName = "upload_temp_file_${System.currentTimeMillis()}.jpg"
        val file = File(context.cacheDir, fileName)
        return try {
            // use closes both streams even if the copy throws. Any exception gives null, and a
            // partly written file may remain in the cache.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                file.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            } ?: return file // Return empty file if input stream is null
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Copies the URI content into a temporary file in the cache directory and returns its path
    @Suppress("unused")
    fun getCompatibleFilePathFromUri(context: Context, uri: Uri): String? {
        // Create a temporary file by copying the content
        return try {
            // A null stream returns null before any temp file is created.
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null

            // Get file extension from content resolver
            val mimeType = context.contentResolver.getType(uri)
            // A null or unknown MIME type falls back to "jpg". createTempFile puts random digits
            // between the prefix and suffix, so repeated calls don't overwrite each other.
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType) ?: "jpg"

            // Create temporary file in cache directory
            val tempFile = File.createTempFile("filePath_input_", ".$extension", context.cacheDir)

            // Copy the content
            inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }

            tempFile.absolutePath
        } catch (e: Exception) {
            logDebugMessage("Failed to get file from URI: ", e.message, "Error")
            null
        }
    }
}
