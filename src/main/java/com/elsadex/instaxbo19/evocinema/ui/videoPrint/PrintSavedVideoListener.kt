/*
 * Finishes a QR print once its video record is saved. It uploads the record, logs the print and,
 * for templates other than TEMPLATE_1, the text edit. It then reports success with a type label.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.callback.SaveMediaListener
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryItemTypeParameters

internal class PrintSavedVideoListener(
    private val activity: ECVideoPrintActivity,
    private val item: ECGalleryItem
) : SaveMediaListener {
    override fun onVideoSaved(galleryItem: ECGalleryItem, opening: String) {
        activity.uploadQRVideoIntoServer(galleryItem)
        activity.handlePrintImageLog(galleryItem)
        if (activity.selectedParentTemplate != activity.TEMPLATE_1) {
            activity.handleImageEditWithTextLog(galleryItem)
        }
        // The label comes from the item given at construction, not the saved one: VIDEO maps to
        // VIDEO, IMAGE to PHOTO, and any other type to PROJECT.
        activity.handleGalleryQRPrintSuccess(
            galleryItem,
            if (item.galleryItemType == ECGalleryItemType.VIDEO.value) ECGalleryItemTypeParameters.VIDEO.value
            else if (item.galleryItemType == ECGalleryItemType.IMAGE.value) ECGalleryItemTypeParameters.PHOTO.value
            else ECGalleryItemTypeParameters.PROJECT.value,
            opening
        )
    }
}
