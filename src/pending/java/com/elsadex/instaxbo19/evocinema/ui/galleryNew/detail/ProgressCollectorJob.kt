/*
 * Shares the current gallery item through ECInstaxUpLinkage and ignores the clicked view. A new
 * linkage is built on each call. Image items are resolved to a File and shared as images, while
 * any other type is merged from its video URI path and shared.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.view.View
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.service.ECInstaxUpLinkage
import java.io.File

class ProgressCollectorJob(private val activity : ECGalleryDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val ecInstaxUpLinkage = ECInstaxUpLinkage(activity)
        if (activity.galleryItem?.galleryItemType == ECGalleryItemType.IMAGE.value) {
            // FILE_PATH mode makes the lookup return a File. If none is found, nothing is shared,
            // and uid!! throws when no item is loaded.
            val file =
                ECGalleryFileUtil.getTransferredGalleryImage(
                    activity,
                    activity.galleryItem?.uid!!, ECGalleryFileUtil.FileRetrievingMode.FILE_PATH
                ) as File?
            // The second parameter keeps its default value.
            file?.let { ecInstaxUpLinkage.shareMediaToUp(it, isImage = true, galleryItem = activity.galleryItem) }
        } else {
            ecInstaxUpLinkage.mergeVideoAndShareToInstaxUp(
                activity.fetchVideoFileUriPath(),
                activity, activity.galleryItem
            )
        }
    }
}
