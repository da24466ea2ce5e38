/*
 * Resolves a file path for the Uri, checks the image is valid, then starts the shared image
 * processing with a size argument of 1600.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.net.Uri
import com.elsadex.instaxbo19.util.FileSaveUtil

/**
 * Encapsulates checking a Uri, valid status, resizing, and handling failure.
 */
class ImageResizeTask(
    private val context: Context,
    private val uri: Uri,
    private val onFailure: () -> Unit
) {
    suspend fun run() {
        val inPath = FileSaveUtil.getCompatibleFilePathFromUri(context, uri)
        // The output path is requested before any check, so it is fetched even when the input is
        // rejected.
        val outPath = FileSaveUtil.getTempOutputPathString(context)

        if (inPath != null) {
            if (ECImageUtil.isImageValid(context, uri)) {
                // If imageProcessingMaster is null, nothing runs and onFailure is not called
                // either.
                ECImageEditResizeHelper.imageProcessingMaster?.startImageProcessing(inPath, outPath, 1600)
            } else {
                onFailure()
            }
        } else {
            onFailure()
        }
    }
}
