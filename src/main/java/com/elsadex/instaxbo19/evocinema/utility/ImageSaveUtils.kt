/*
 * Decodes the image at a Uri into a Bitmap and re-encodes it as JPEG at quality 100 into a new
 * MediaStore entry under Pictures/mini Evo. The entry is marked pending while it is written and
 * published afterwards. The method returns true on success and false when decoding, insertion or
 * any exception fails.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import kotlin.io.use

object ImageSaveUtils {
    fun saveImageToGallery(context: Context, imageUri: Uri, fileName: String = "image_${System.currentTimeMillis()}.jpg"): Boolean {
        try {
            val inputStream = context.contentResolver.openInputStream(imageUri)
            // decodeStream yields null for unreadable or non-image data, which ends with false
            // before any gallery entry is created.
            val originalBitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            if (originalBitmap == null) {
                return false
            }

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/mini Evo")
                // IS_PENDING 1 keeps the entry hidden from other apps until it is reset to 0 after
                // writing.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)
                ?: return false

            resolver.openOutputStream(uri)?.use { outputStream ->
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }

            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(uri, contentValues, null, null)

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
