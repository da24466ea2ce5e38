/*
 * Loads an image file into a bitmap turned upright according to its EXIF orientation tag, and
 * builds random file names. The loader decodes the full image, reads the tag, builds a Matrix from
 * it and copies the bitmap through that matrix. IO failures are reported through ExceptionTracker
 * and produce null.
 */
package com.elsadex.backgroundeditor.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

import com.elsadex.backgroundeditor.enumclass.ImageExtensions

import java.io.File
import java.io.IOException
import java.util.UUID

object BackgroundEditorImageUtil {
    fun getBitmapApplyingExifOrientation(imageFile: File): Bitmap? {
        try {
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
            val exifInterface = ExifInterface(imageFile.absolutePath)
            // A missing tag yields ORIENTATION_UNDEFINED, which matches no branch, so the matrix
            // stays the identity.
            val orientation: Int = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_NORMAL -> {}
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
                // Transpose and transverse combine a -90 degree rotation with a mirror. Because
                // the mirror uses preScale, it is applied before the rotation.
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.postRotate(-90f)
                    matrix.preScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.postRotate(-90f)
                    matrix.preScale(1f, -1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
            return if (bitmap != null) {
                // For 90 and 270 degree cases, the result has width and height swapped. Filter
                // true smooths the resampling.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else {
                null
            }
        } catch (e: IOException) {
            ExceptionTracker.printExceptionTrackTrace(e)
            return null
        }
    }

    /**
     * The name is a random UUID followed directly by the extension, with no separator added. No
     * time value is used.
     */
    fun generateFileNameWithCurrentTimeStamp(imageExtension: String = ImageExtensions.PNG.value): String =
        "${UUID.randomUUID()}${imageExtension}"

}
