/*
 * Records logs and analytics after a gallery item is printed. It always logs the print image and
 * the text-edit usage, mapping the view model's print mode to an analytics function. It then logs
 * a success event that depends on the mode. Direct print goes through the activity, while still
 * print sends the five seek bar values, the text view count and the photo type.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.util.ECGalleryItemTypeParameters
import com.elsadex.instaxbo19.util.ECPrintModes

class PrintLogHandler (private val activity: ECDirectPrintActivity) : (ECGalleryItem) -> Unit {
    override fun invoke(item: ECGalleryItem) {
        activity.handlePrintImageLog(item)

        // This when is used as an expression, so it must cover every print mode; adding a new mode
        // breaks compilation here until it is mapped.
        val function = when (activity.sharedViewModel.printMode) {
            ECPrintModes.DIRECT_PRINT -> { Function.DIRECT_PRINT }
            ECPrintModes.STILL_PRINT -> { Function.GALLERY }
        }
        AnalyticsHelperClass.handleImageEditWithTextLog(activity.sharedViewModel.textEditor, item, function)

        if (activity.sharedViewModel.printMode == ECPrintModes.DIRECT_PRINT) {
            activity.handleDirectPrintSuccessEvent(item)
        } else {
            // A null text editor is reported as zero text views.
            AnalyticsHelperClass.handleGallerySimplePrintSuccess(
                item, activity.seekBarScaleProgress, activity.seekBarRotationProgress,
                activity.seekBarBrightnessProgress, activity.seekBarContrastProgress,
                activity.seekBarSaturationProgress, activity.sharedViewModel.textEditor?.textViewCount ?: 0,
                ECGalleryItemTypeParameters.PHOTO.value
            )
        }
    }
}
