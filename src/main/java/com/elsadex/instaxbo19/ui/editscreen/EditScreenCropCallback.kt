/*
 * Handles the outcome of a crop from the custom image view. With a path, it stores the path on the
 * activity, then opens the print confirmation or an unsupported-size dialog depending on whether
 * the camera supports the image size. With no path, it only records a non-fatal analytics event;
 * errors are only logged.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.view.View
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.components.CustomImageView
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.NonFatalErrorCodes

class EditScreenCropCallback(
    private val view: View,
    private val activity: EditScreenActivity
) : CustomImageView.CustomImageViewCallback {

    override fun onCropped(imagePath: String?) {
        BTLog.i("imagePath $view ")
        if (imagePath != null) {
            activity.apply {
                // Stored before the size check so the print-progress callback can later return it
                // as the edited image path.
                croppedImagePath = imagePath
                if (Helper.isPrintImageSizeSupportedByCamera(imagePath, this))
                    showPrintConfirmationDialog(imagePath)
                else
                    DialogHelper.showUnsupportedPrintImageSizeDialog(activity)
            }
        } else
            AppEventHandler.logNonFatalEvent(
                NonFatalErrorCodes.U_CROP_IMAGE_PATH_NOT_AVAILABLE.value,
                "Edit Screen Activity : ucrop image path not available on print button click"
            )
    }

    override fun onError(string: String) {
        BTLog.e("Error in selected image $string ")
    }
}
