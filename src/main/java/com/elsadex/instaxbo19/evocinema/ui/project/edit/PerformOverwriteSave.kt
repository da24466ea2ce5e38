/*
 * Both item folders are resolved under the app's private files directory. The target's type and
 * edit data change only after the move reports success. The updated target reaches the caller
 * through onSaved, and nothing is persisted here; on failure only a log line is written and
 * onSaved is not called.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import android.content.Context
import android.util.Log

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.ECEndTemplateValue
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECOpenEditTemplateValue
import com.elsadex.instaxbo19.util.FileSaveUtil

import java.io.File

/**
 * Performs the overwrite save operation: moves the source item's media files
 * into the target item's folder and copies the source's edit data to the target.
 */
suspend fun performOverwriteSave(
    context: Context,
    sourceItem: ECGalleryItem,
    targetItem: ECGalleryItem,
    model: ECMovieEditViewModel,
    forceProject: Boolean,
    onSaved: (ECGalleryItem) -> Unit
) {
    // The source folder is the videos directory joined by a slash with the source uid, relative to
    // filesDir; the target folder is built the same way.
    val sourcePath = File(
        context.filesDir,
        app.media.StringUtil.joinThreeStrings(
            ECGalleryDirectory.VIDEOS.value,
            "/",
            sourceItem.uid
        )
    )

    val targetPath = File(
        context.filesDir,
        app.media.StringUtil.joinThreeStrings(
            ECGalleryDirectory.VIDEOS.value,
            "/",
            targetItem.uid
        )
    )

    val moveSuccessfully = FileSaveUtil.moveMediaFilesToFolder(sourcePath, targetPath)
    if (moveSuccessfully) {
        Log.d(model.TAG, "performOverwriteSave: success")
        // Traced: an open template set gives PROJECT; no open template but an end template set
        // gives PROJECT; neither template set gives PROJECT only when forceProject is true,
        // otherwise the target keeps its current type.
        if (sourceItem.openEditTemplate == ECOpenEditTemplateValue.OPEN_TEMPLATE_NONE.value) {
            // Without any template the item only becomes a project if forced
            if (sourceItem.endEditTemplate != ECEndTemplateValue.END_TEMPLATE_NONE.value || forceProject) {
                targetItem.galleryItemType = ECGalleryItemType.PROJECT.value
            }
        } else {
            targetItem.galleryItemType = ECGalleryItemType.PROJECT.value
        }
        targetItem.videoInfo = sourceItem.videoInfo
        // The cut count follows the copied video list and is null when the source has no video
        // info.
        targetItem.noOfCuts = sourceItem.videoInfo?.size
        targetItem.endEditTemplate = sourceItem.endEditTemplate
        targetItem.openEditTemplate = sourceItem.openEditTemplate

        onSaved(targetItem)
    } else {
        Log.d(model.TAG, "performOverwriteSave: failed")
    }
}
