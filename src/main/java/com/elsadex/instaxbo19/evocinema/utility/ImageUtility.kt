/*
 * Turns picked content URIs into Photo objects with a file path and MIME type, rewrites EXIF
 * orientation, scales bitmaps and softens view edges. createPhotoObjectFromUri asks MediaStore for
 * the path first and falls back to getAbsoluteFilePathForContentUri, which streams the content
 * into a timestamped cache file. The methods share no state.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import androidx.exifinterface.media.ExifInterface
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.ImageUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import jp.co.elsadex.imagepickerlibrary.model.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUtility {

    /**
     * Copies the stream in 10 KiB chunks, truncating any existing output file; nothing is written
     * if the resolver returns no stream.
     */
    private fun copyFile(context: Context, uri: Uri, outputFile: File) {
        context.contentResolver.openInputStream(uri)?.use { input ->
            BufferedOutputStream(FileOutputStream(outputFile, false)).use { outputStream ->
                val buffer = ByteArray(10 * 1024)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
            }
        }
    }

    fun createPhotoObjectFromUri(context: Context, uri: Uri?): Photo? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE)
            // A null uri throws here, and the catch block then yields null because it cannot read
            // a MIME type.
            cursor = context.contentResolver.query(uri!!, proj, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val mimeType =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                // When the DATA column holds no path, the content is copied into the cache with an
                // extension from the MIME type, or jpg when none maps.
                val path = cursor.getString(columnIndex)?.let { it } ?: run {
                    getAbsoluteFilePathForContentUri(context, uri,
                        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
                    )
                }
                Photo(path, mimeType)
            } else {
                null
            }
        } catch (ex: Exception) {
            // The media query failed, so copy the content into the cache instead
            val mimeType = uri?.let { context.contentResolver.getType(uri) }
            mimeType?.let {
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(it) ?: "jpg"
                Photo(
                    getAbsoluteFilePathForContentUri(context, uri, extension),
                    it
                )
            }
        } finally {
            cursor?.close()
        }
    }

    fun applyExifOrientation(context: Context, imageUri: Uri, imageOrientation: Int): Uri {
        // toFile below throws for any URI whose scheme is not file, so imageUri must point to a
        // local file.
        val exif = ExifInterface(imageUri.path.toString())
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, imageOrientation.toString())
        // Saving writes the tag back to the file before it is decoded again below.
        exif.saveAttributes()

        val bitmap = ImageUtil.getBitmapApplyingExifOrientation(imageUri.toFile())
        return FileSaveUtil.saveImageToStorageNew(
            bitmap,
            FileSaveUtil.getTempTransferredImagesDir(context),
            "result_image.jpg"
        )
    }

    fun getAbsoluteFilePathForContentUri(
        context: Context,
        uri: Uri?,
        extension: String
    ): String {
        // The millisecond timestamp keeps names distinct unless two copies start within the same
        // millisecond; the path is returned even if no stream opened and nothing was written.
        val copyFile = File(context.cacheDir, "temp_${System.currentTimeMillis()}.$extension")
        uri?.let { context.contentResolver.openInputStream(it)?.use { input -> FileOutputStream(copyFile).use { output -> input.copyTo(output) } }
}
        return copyFile.absolutePath
    }

    suspend fun getResizedImage(context: Context, selectedImageUri: Uri): Uri? {
        // PickedImageCopier runs the copy on the IO dispatcher, off the caller's thread.
        return PickedImageCopier.copy(context, selectedImageUri)
    }

    fun removeJaggedEdges(vararg views: View) {
        // Each view gets a software layer whose paint enables anti-aliasing and bitmap filtering
        // when the layer is drawn.
        views.forEach { view ->
            Paint().apply {
                isAntiAlias = true
                isFilterBitmap = true
            }.let { paint -> view.setLayerType(View.LAYER_TYPE_SOFTWARE, paint) }
        }
    }

    /**
     * Each axis scales on its own, so aspect ratio is not kept: a 400x200 source into 100x100
     * gives xScale 0.25 and yScale 0.5.
     */
    fun scaleBitmap(srcBitmap: Bitmap, outputWidth: Int, outputHeight: Int): Bitmap {
        var outputBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        val xScale = outputWidth.toFloat() / srcBitmap.width
        val yScale = outputHeight.toFloat() / srcBitmap.height
        val matrix = Matrix().apply {
            setScale(xScale, yScale)
        }

        canvas.drawBitmap(srcBitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
        return outputBitmap
    }
}
