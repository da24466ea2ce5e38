/*
 * Turns a file path into a content Uri through FileProvider under a fixed authority and reports
 * the outcome through onSuccess or onFailure.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class FileProviderUriLoader(
    private val context: Context,
    private val filePath: String,
    private val onFailure: () -> Unit,
    private val onSuccess: (Uri) -> Unit
) {
    suspend fun load() {
        val uri = FileProvider.getUriForFile(
            context,
            "com.elsadex.instaxBo19.fileprovider",
            File(filePath)
        )
        // Only a null result reaches onFailure; an exception thrown by getUriForFile is not caught
        // here and reaches the caller.
        if (uri != null) {
            onSuccess(uri)
        } else {
            onFailure()
        }
    }
}
