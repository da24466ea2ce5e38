/*
 * Shows the outcome of saving an image on a progress dialog that is already displayed. The result
 * is handled on the main dispatcher inside the activity's lifecycle scope, so the dialog is only
 * touched from the UI thread and the work is cancelled once the activity is destroyed.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import androidx.lifecycle.lifecycleScope
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.util.ProgressDialogType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageSaveResultCallback(
    private val activity : ECGalleryDetailActivity ,
    private val progressDialog: ECCustomProgressDialog,
) : (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (isSaved) {

                // On success the dialog stays open and switches to its completed state with the
                // transfer-success message.
                progressDialog.updateMode(
                    ProgressDialogType.COMPLETED,
                    activity.getString(R.string.transfer_success_text)
                )

            } else {
                // On failure the dialog is dismissed, and a log line is written.
                BTLog.i("saveFinalBitmapToGallery :  image saving failed")
                progressDialog.dismiss()
            }
        }
    }
}
