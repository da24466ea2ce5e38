/*
 * Copies a user-picked image into the app's directory on the IO dispatcher, returning the copy's
 * Uri, or null when the source cannot be read as a valid image or the copied file fails bitmap
 * validation.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.net.Uri
import com.elsadex.instaxbo19.util.ImageUtil
import jp.co.elsadex.imagepickerlibrary.ImagePickerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PickedImageCopier {

    suspend fun copy(context: Context, uri: Uri): Uri? = withContext(Dispatchers.IO) {
        val photo = ImageUtility.createPhotoObjectFromUri(context, uri) ?: return@withContext null
        if (!photo.isValidImage) return@withContext null

        val copied = ImagePickerUtil.sharedInstance
            .copyFileToAppDirectory(context, photo, "imgtoedit_evo_cinema")
        if (!ImageUtil.isValidBitmap(copied)) {
            return@withContext null
        }
        copied
    }
}
