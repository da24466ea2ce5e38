/*
 * Decodes a bitmap from a content URI through the ContentResolver and returns null when opening or
 * decoding fails. Only IOException is caught and printed; other exceptions reach the caller. Any
 * stream that was opened is closed in the finally block.
 */
package com.elsadex.instaxbo19.evocinema.utility.photoframe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException
import java.io.InputStream

object PhotoUtils {

    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {

        var bitmap: Bitmap? = null

        var inputStream: InputStream? = null

        try {
            inputStream = context.contentResolver.openInputStream(uri)

            bitmap = BitmapFactory.decodeStream(inputStream)

        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return bitmap
    }
}
