/*
 * Shares the edited image. The image layout is drawn to a bitmap and cropped to the background
 * image view's size. It is saved to the share directory and exposed through a FileProvider URI. A
 * chooser is then launched whose selection is reported by broadcast to
 * ApplicationSelectorReceiver.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.app.PendingIntent
import android.content.Intent
import androidx.core.view.drawToBitmap
import com.elsadex.instaxbo19.evocinema.ui.broadCastReceiver.ApplicationSelectorReceiver
import com.elsadex.instaxbo19.util.FileSaveUtil
import java.io.File

suspend fun ECBackgroundEditActivity.shareEditedImage() {
    val imageUri = binding.imageLayoutConstrain.drawToBitmap()
    val bitmap = trimChildBitmapFromParent(imageUri, binding.ivBgImage.width, binding.ivBgImage.height)
    val savePath = FileSaveUtil.saveImageToStorageNew(bitmap, imageShareDirectory(this), SHARE_IMG_FILENAME)
    // If saving yields no path, nothing is shared.
    savePath.path?.let {
        val uri = getFileProvider(this, File(it))
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // The grant lets the chosen app read the FileProvider URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val intent = Intent(this, ApplicationSelectorReceiver::class.java)
        // FLAG_MUTABLE lets the system add the chosen component to the broadcast intent.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE)
        val chooserIntent = Intent.createChooser(shareIntent, null, pendingIntent.intentSender)
        imageEditActivityResultLaunch.launch(chooserIntent)
    }
}
