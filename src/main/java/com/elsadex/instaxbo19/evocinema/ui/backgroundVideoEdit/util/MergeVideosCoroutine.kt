/*
 * Merges an item's video files, overlays the merged video onto a bitmap at a given size and
 * position, and shares the result while a progress dialog is shown. Three callbacks are registered
 * on downloadVideoUtils before mergeMultipleVideoGroups starts the work. The dialog sits in a
 * Ref.ObjectRef so that this function and every callback read the same instance.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.videodownld.DownloadVideoUtils
import com.elsadex.instaxbo19.util.SaveVideoType
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MergeVideosCoroutine(
    context: Context,
    item: ECGalleryItem,
    customProgressDialog: Ref.ObjectRef<ECCustomProgressDialog>,
    scaledBitmap: Bitmap,
    videoSize: Pair<Int, Int>,
    videoPosition: Pair<Int, Int>,
    startForResult: ActivityResultLauncher<Intent>
) {
    val downloadVideoUtils = DownloadVideoUtils(context)
    val videoFileList = ECBackgroundVideoEditHelper.fetchVideoFileUriPath(context, item)

    withContext(Dispatchers.Main) {
        // The dialog is created and shown on the main thread, and the shared reference is filled
        // before any callback can read it.
        customProgressDialog.element = ECBackgroundVideoEditHelper.showCustomLoadingDialog(context)
        customProgressDialog.element.show()
    }

    ECBackgroundVideoEditHelper.addListeners(
        downloadVideoUtils,
        { mergedVideoUri, videoDate ->
            val cacheDir = File(context.cacheDir, "FramedVideos")
            // The FramedVideos cache folder is created only when it is absent.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            // The save type is set to temporary before the overlay call, which takes the merged
            // URI and date supplied to this callback.
            downloadVideoUtils.setVideoSaveType(SaveVideoType.SAVE_TO_TEMP)
            downloadVideoUtils.addVideoToImageInAsync(
                context,
                mergedVideoUri,
                scaledBitmap,
                "VideoImageShare",
                videoSize,
                videoPosition,
                videoDate
            )
        },
        { finalVideoUri ->
            ECBackgroundVideoEditHelper.shareVideo(
                context,
                finalVideoUri,
                customProgressDialog.element,
                startForResult
            )
        },
        {
            // This callback does not suspend, so it launches a coroutine in a new IO scope that
            // switches to Main to dismiss the dialog.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                withContext(Dispatchers.Main) {
                    customProgressDialog.element.dismiss()
                }
            }
        }
    )
    // The single file list is wrapped as one group; merged_video_ is passed as the name prefix
    // along with the item's shooting date.
    downloadVideoUtils.mergeMultipleVideoGroups(
        listOf(videoFileList),
        "merged_video_",
        item.shootingDate
    )
}
