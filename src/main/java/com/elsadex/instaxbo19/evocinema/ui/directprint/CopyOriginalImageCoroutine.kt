/*
 * When the activity has an originalImageUri, this passes it to FileSaveUtil.copyUriToCacheFile
 * under a fixed name and then points mlKitInputUri at that name in cacheDir. A null
 * originalImageUri leaves everything unchanged.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.net.Uri
import com.elsadex.instaxbo19.util.FileSaveUtil
import java.io.File

class CopyOriginalImageCoroutine (private val activity: ECDirectPrintActivity) {
    suspend operator fun invoke() {
        activity.originalImageUri?.let {
            FileSaveUtil.copyUriToCacheFile(activity, it, "userSelectedOriginal.png")
            // The file name here must match the one passed to the copy call above, or the URI
            // would point at a different file.
            activity.mlKitInputUri = Uri.fromFile(File(activity.cacheDir, "userSelectedOriginal.png"))
        }
    }
}
