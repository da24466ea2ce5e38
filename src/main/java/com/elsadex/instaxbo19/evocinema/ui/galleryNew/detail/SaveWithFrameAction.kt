/*
 * Downloads the current gallery item to device storage. It first shows a storage-full alert when
 * internal storage is unavailable. Otherwise it sends video items to the view model and everything
 * else to the photo download.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.util.Log
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.FileSaveUtil

class SaveWithFrameAction(private val activity : ECGalleryDetailActivity) : () -> Unit {
    override fun invoke() {
        if (!FileSaveUtil.isInternalStorageAvailable()) {
            activity.showDeviceStorageFullAlert()
        } else {
            // Because && binds tighter than ||, the VIDEO_PRINT comparison runs even without the
            // null guard. Either video type takes the video route, with the video URI path and
            // shooting date.
            if (activity.galleryItem != null && activity.galleryItem?.printType == ECPrintType.VIDEO_QR_PRINT.value || activity.galleryItem?.printType == ECPrintType.VIDEO_PRINT.value) {
                Log.d("TAG", "onShareBtnClick: download video")
                activity.viewModel.downloadVideo(
                    activity.baseContext,
                    activity.fetchVideoFileUriPath(),
                    activity.galleryItem?.shootingDate
                )
            } else {
                activity.showProgressAndDownloadPhoto()
            }
        }
    }
}
