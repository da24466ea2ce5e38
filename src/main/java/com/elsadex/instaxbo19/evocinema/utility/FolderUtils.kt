/*
 * Deletes and shares folders that sit under the app's cache directory. deleteTempFolder resolves a
 * folder name against cacheDir, deletes it recursively and logs the outcome.
 * shareMediaFromTempFolder takes the folder's mp4 and png files, turns them into FileProvider
 * content URIs and opens a system chooser through the caller's ActivityResultLauncher. A broadcast
 * PendingIntent to ApplicationSelectorReceiver is attached as the chooser callback. The object
 * keeps no state between calls.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.elsadex.instaxbo19.evocinema.ui.broadCastReceiver.ApplicationSelectorReceiver
import java.io.File

object FolderUtils {
    private const val TAG = "FolderUtils"

    /**
     * Returns false both when the path does not exist and when deleteRecursively fails partway, so
     * the caller's log cannot tell these two cases apart.
     */
    private fun deleteFolder(folderPath: String): Boolean {
        val folder = File(folderPath)
        return if (folder.exists()) {
            folder.deleteRecursively()
        } else {
            false
        }
    }

    fun deleteTempFolder(context: Context, folderName: String) {
        Log.d("DeleteFolder", "deleteTempFolder: $folderName")
        val folderPath: String = File(context.cacheDir, folderName).absolutePath
        Log.d("DeleteFolder", "deleteTempFolder: folder path: $folderPath")
        if (deleteFolder(folderPath)) {
            Log.d("DeleteFolder", "Folder deleted successfully")
        } else {
            Log.d("DeleteFolder", "Folder not found or failed to delete")
        }
    }

    fun shareMediaFromTempFolder(
        context: Context,
        folderName: String,
        selectiveShareActivityResultLaunch: ActivityResultLauncher<Intent>
    ) {
        val folder = File(context.cacheDir, folderName)
        if (!folder.exists() || !folder.isDirectory) {
            Log.e("ShareMedia", "Folder does not exist")
            return
        }

        // The extension check is case-sensitive, so clip.MP4 is skipped. A null listFiles result
        // becomes an empty list, which ends at the no-media return.
        val files = folder.listFiles()?.filter {
            it.extension == "mp4" || it.extension == "png"
        } ?: emptyList()

        // getUriForFile throws IllegalArgumentException if this authority has no matching
        // FileProvider or the file lies outside that provider's configured paths.
        val uris = files.map { file ->
            FileProvider.getUriForFile(
                context,
                "com.elsadex.instaxBo19.fileprovider",
                file
            )
        }

        if (uris.isEmpty()) {
            Log.e("ShareMedia", "No media files found to share")
            return
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            type = "*/*" // Generic to support multiple MIME types
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // FLAG_MUTABLE lets the system add the chosen component to this intent when the broadcast
        // fires after the user picks a target.
        val intent = PendingIntent.getBroadcast(
            context, 0, Intent(context, ApplicationSelectorReceiver::class.java),
            PendingIntent.FLAG_MUTABLE
        )
        selectiveShareActivityResultLaunch.launch(
            Intent.createChooser(
                shareIntent,
                null,
                intent.intentSender
            )
        )
    }

}
