/*
 * Opens a background editor for the current gallery item. A video QR print resolves its
 * transferred thumbnail, and every other type resolves the transferred image. The resolved path
 * and the item then go to the matching video or photo background editor. If no path is found,
 * nothing opens.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.ECBackgroundEditActivity
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.ECBackgroundVideoEditActivity
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECPrintType

class SaveWithBackgroundAction(private val activity : ECGalleryDetailActivity) : () -> Unit {
    override fun invoke() {
        val isVideo =
            activity.galleryItem != null && (activity.galleryItem?.printType == ECPrintType.VIDEO_QR_PRINT.value)
        // The uid!! in either branch throws when no gallery item is loaded. A null item makes
        // isVideo false, so that throw happens in the image lookup.
        val imgPath: String? = if (isVideo) {
            ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
                activity,
                activity.galleryItem?.uid!!
            ) as String?
        } else {
            ECGalleryFileUtil.getTransferredGalleryImage(
                activity,
                activity.galleryItem?.uid!!
            ) as String?
        }
        imgPath?.let {
            if (isVideo) {
                activity.galleryItem?.let { it1 ->
                    ECBackgroundVideoEditActivity.startActivity(
                        activity,
                        it, it1
                    )
                }
            } else {
                activity.galleryItem?.let { it1 ->
                    ECBackgroundEditActivity.startActivity(
                        activity,
                        it,
                        it1
                    )
                }
            }
        }
    }
}
