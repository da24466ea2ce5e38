/*
 * Runs after a successful print. It logs the updated item through the activity, then reports the
 * print to analytics along with the current scale, rotation, brightness, contrast and saturation
 * seekbar values and a project type derived from the gallery item.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryItemTypeParameters

/**
 * Handler for print success analytics
 */
class PrintSuccessAnalyticsHandler(
    private val activity: ECVideoPrintActivity
) : (ECGalleryItem) -> Unit {
    
    override fun invoke(updatedItem: ECGalleryItem) {
        activity.handlePrintImageLog(updatedItem)
        
        val galleryItemType = activity.galleryItem?.galleryItemType
        // Maps the stored type to a parameter. VIDEO maps to VIDEO and IMAGE maps to PHOTO.
        // Anything else, including a missing gallery item, maps to PROJECT.
        val projectType = when {
            galleryItemType == ECGalleryItemType.VIDEO.value -> ECGalleryItemTypeParameters.VIDEO.value
            galleryItemType == ECGalleryItemType.IMAGE.value -> ECGalleryItemTypeParameters.PHOTO.value
            else -> ECGalleryItemTypeParameters.PROJECT.value
        }
        
        // The values are read at call time, so they reflect the seekbars when the print succeeded.
        AnalyticsHelperClass.handleGallerySimplePrintSuccess(
            updatedItem,
            activity.seekBarScaleProgress,
            activity.seekBarRotationProgress,
            activity.seekBarBrightnessProgress,
            activity.seekBarContrastProgress,
            activity.seekBarSaturationProgress,
            0,
            projectType
        )
    }
}
