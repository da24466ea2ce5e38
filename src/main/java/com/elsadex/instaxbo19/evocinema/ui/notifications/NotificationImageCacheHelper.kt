/*
 * Caches a notification image in app storage: Glide downloads the URL to a file, which is copied
 * into a NotificationImages folder under filesDir as the image name plus .jpg, and the callback
 * receives the last segment of its FileProvider URI, or null for an empty URL or a failed step.
 */
package com.elsadex.instaxbo19.evocinema.ui.notifications

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException

class NotificationImageCacheHelper {
    /**
     * Blocks on the Glide future until the download ends, so callers must be off the main thread.
     */
    private fun downloadImage(context: Context, imageUrl: String): File? {
        val futureTarget = Glide.with(context)
            .asFile()
            .load(imageUrl)
            .submit()

        return try {
            futureTarget.get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
            null
        } finally {
            // Cleared in finally so Glide releases the target whether or not the download failed.
            Glide.with(context).clear(futureTarget)
        }
    }

    private fun saveImageFromUrlToDirectory(context: Context, file: File, downloadedFile: File?): String? {
        try {
            // A null download skips the copy; the exists check then returns null unless an older
            // file of that name is already there.
            downloadedFile?.copyTo(file, overwrite = true)
            if (!file.exists()) return null
            val fileUri: Uri = FileProvider.getUriForFile(
                context,
                "com.elsadex.instaxBo19.fileprovider",
                file
            )
            return fileUri.toString()
        } catch (exp: IOException) {
            exp.printStackTrace()
        }
        return null
    }

    fun startImageCaching(
        context: Context,
        imageName: String?,
        imageUrl: String?,
        onComplete: (String?) -> Unit
    ) {
        if (!imageUrl.isNullOrEmpty()) {
            val directory = File(context.filesDir, "NotificationImages")
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // Only the last URI segment is passed on, e.g. name "abc" gives "abc.jpg", and a null
            // name gives "null.jpg".
            onComplete(
                saveImageFromUrlToDirectory(
                    context,
                    File(directory, "${imageName}.jpg"),
                    downloadImage(context, imageUrl)
                )?.substringAfterLast('/')
            )
        } else {
            onComplete(null)
        }
    }
}
