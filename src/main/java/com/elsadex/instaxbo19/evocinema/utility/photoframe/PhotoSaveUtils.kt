package com.elsadex.instaxbo19.evocinema.utility.photoframe

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Written for this build from its caller (PhotoFrameCreator): writes a framed photo as PNG into
 * the app cache folder the gallery shares and hands back a content URI from the app's file provider, ready to share.
 */
object PhotoSaveUtils {

    private const val TAG = "PhotoSaveUtils"
    private const val FOLDER = "VideoImageShare"

    fun saveBitmapToCache(bitmap: Bitmap, context: Context, fileName: String): Uri? {
        return try {
            val folder = File(context.cacheDir, FOLDER).apply { mkdirs() }
            val file = File(folder, fileName)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            FileProvider.getUriForFile(context, "com.elsadex.instaxBo19.fileprovider", file)
        } catch (e: IOException) {
            Log.e(TAG, "saveBitmapToCache: ${e.localizedMessage}")
            null
        }
    }
}
