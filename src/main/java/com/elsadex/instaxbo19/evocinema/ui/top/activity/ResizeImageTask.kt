package com.elsadex.instaxbo19.evocinema.ui.top.activity

import android.net.Uri
import com.elsadex.instaxbo19.evocinema.utility.ECImageEditResizeHelper

/**
 * Encapsulates the image-resize-for-direct-print task: builds callbacks for direct-print, invalid image, and EXIF data, then invokes [ECImageEditResizeHelper.resizeImage].
 */
class ResizeImageTask(private val activity: ECTopScreenActivity, private val uri: Uri) {
    /**
     * Executes the resize helper with callbacks bound to [activity].
     * Runs as a coroutine body.
     */
    suspend operator fun invoke() {
        // All three callbacks wrap the same activity. Which of them run, and in what order, is
        // decided by resizeImage, not by this task.
        ECImageEditResizeHelper.resizeImage(
            context = activity,
            uri = uri,
            resizedUri = GotoDirectPrintCallback(activity),
            invalidImage = ShowInvalidImageCallback(activity),
            exifData = SetExifDataCallback(activity)
        )
    }
}
