package com.elsadex.instaxbo19.evocinema.utility

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.IOException

/**
 * Written for this build from its callers: frame asset loading, the photo-frame crop and resize,
 * and saving a bitmap (the backup QR code) to the gallery.
 */
object BitmapUtil {

    private const val TAG = "BitmapUtil"

    /** Width the video frame is scaled to for downloads; the height keeps the asset's ratio. */
    private const val DOWNLOAD_RESOLUTION_WIDTH = 720

    fun getBitmapFromAsset(context: Context, fileName: String): Bitmap? {
        return try {
            context.assets.open(fileName).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            Log.e(TAG, "getBitmapFromAsset: ${e.localizedMessage}")
            null
        }
    }

    fun resizeBitmapIntoDownloadResolution(bitmap: Bitmap): Bitmap {
        val height = Math.round(bitmap.height * DOWNLOAD_RESOLUTION_WIDTH / bitmap.width.toFloat())
        return Bitmap.createScaledBitmap(bitmap, DOWNLOAD_RESOLUTION_WIDTH, height, true)
    }

    /** Cuts [border] pixels off every edge; the bitmap is returned as is when it is too small. */
    fun cropBitmap(bitmap: Bitmap, border: Int): Bitmap {
        if (bitmap.width <= border * 2 || bitmap.height <= border * 2) return bitmap
        return Bitmap.createBitmap(bitmap, border, border, bitmap.width - border * 2, bitmap.height - border * 2)
    }

    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    /** Saves as PNG under Pictures; false when the gallery row or its stream cannot be made. */
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String = "image_${System.currentTimeMillis()}.png"
    ): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        } catch (e: IOException) {
            Log.e(TAG, "saveBitmapToGallery: ${e.localizedMessage}")
            false
        }
    }
}
