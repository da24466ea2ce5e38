/*
 * Resizes an image file on disk through a native library, then resets the output's EXIF
 * orientation to normal. Paths ending in .heic or .heif are decoded in Kotlin and passed to native
 * code as an ARGB_8888 bitmap. Other paths go straight to the native file-based resize. The native
 * return value becomes the ProcessResult status, and it is -1 when decoding or copying the HEIC
 * bitmap gives null. The companion loads the native library and hands out one lazily created
 * instance.
 */
package com.elsadex.newimageprocessinglib

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.exifinterface.media.ExifInterface

import com.elsadex.newimageprocessinglib.data.ProcessResult

class InstaxImageUtilWrapper private constructor() {

    fun resizeImageFilePath(inputPath: String, outputPath: String, maxWidth: Int): ProcessResult {
        // HEIC/HEIF images are decoded to an ARGB_8888 bitmap before resizing
        val resizeLevel = if (isHeicOrHeif(inputPath)) {
            val bitmap = BitmapFactory.decodeFile(inputPath)
            val argbBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, false)
            // The copy holds the pixels, so the decoded bitmap can be freed right away.
            bitmap?.recycle()
            argbBitmap?.let { resizeImageBitmap(it, maxWidth, outputPath) } ?: -1
        } else {
            resizeImageFilePath(inputPath, maxWidth, outputPath)
        }

        // Runs whatever the resize status was, so an exception here is printed and swallowed
        // instead of masking that status.
        applyExifRotation(outputPath)
        return ProcessResult(resizeLevel)
    }
    private external fun resizeImageFilePath(inputPath: String, maxWidth: Int, outPutPath: String): Int
    external fun resizeImageBitmap(bitmap: Bitmap, maxWidth: Int, outputPath: String): Int

    private fun applyExifRotation(outputFilePath: String) {
        try {
            val exif = ExifInterface(outputFilePath)
            exif.setAttribute(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL.toString())
            exif.saveAttributes()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isHeicOrHeif(filePath: String): Boolean {
        // Only the text after the last dot counts, after trimming and lowercasing: " photo.HEIC "
        // matches. A path with no dot is compared as a whole.
        return when (filePath.trim().lowercase().substringAfterLast('.')) {
            "heic",
            "heif"
            -> true
            else -> false
        }
    }

    private object SharedInitializer1 : () -> InstaxImageUtilWrapper {
        override fun invoke(): InstaxImageUtilWrapper {
            return InstaxImageUtilWrapper()
        }
    }

    companion object {
        private val sharedDelegate by lazy(SharedInitializer1)

        val shared: InstaxImageUtilWrapper
            get() = sharedDelegate

        init {
            System.loadLibrary("InstaxImageUtil")
        }
    }
}
