/*
 * Turns raw resources into forms other code can use: an android.resource URI built from the
 * package name and resource id, or a PNG copy of a raw image in the cache directory.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

 object RawUtils {


     fun getRawDataUri(context: Context, rawResId: Int): Uri {
         return Uri.parse("android.resource://${context.packageName}/$rawResId")
     }

     fun getRawImageFile(context: Context, resourceId: Int): File? {
         // Open the raw resource
         val inputStream: InputStream = context.resources.openRawResource(resourceId)

         // Create Bitmap from InputStream
         val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

         // Create a temporary file to save the Bitmap
         val file = File(context.cacheDir, "frame_image.png")

         return try {
             val outputStream: OutputStream = FileOutputStream(file)
             bitmap.compress(
                 Bitmap.CompressFormat.PNG,
                 100,
                 outputStream
             )  // Save as PNG
             outputStream.flush()
             outputStream.close()

             // Return the saved file
             file

         } catch (e: IOException) {
             e.printStackTrace()
             null
         }
     }

}
