/*
 * Routes each bottom-bar button of the gallery detail screen to the hosting
 * ECGalleryDetailActivity, reading and changing its galleryItem, moviePlayer, fileUri and
 * bottomBarManager directly. Favorite flips the item's flag and saves it through the activity's
 * view model. Mute switches the player volume and refreshes the sound icon. Print chooses one of
 * four paths from the item's print type and item type, and share opens a save dialog with two save
 * actions. The callback keeps no state of its own, so every click acts on the activity's values at
 * that moment.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.detail

import android.util.Log
import com.elsadex.instaxbo19.evocinema.ui.directprint.ECDirectPrintActivity
import com.elsadex.instaxbo19.evocinema.ui.galleryNew.callback.ECGalleryDetailBottomBarInterface
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.DataSource
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintModes
import com.elsadex.instaxbo19.util.ECPrintType
import java.io.File

class ECGalleryDetailBottomBarCallback(private val activity: ECGalleryDetailActivity) :
    ECGalleryDetailBottomBarInterface {

    override fun onDeleteBtnClick() {
        activity.handleDeleteOperation(activity)
    }

    override fun onFavoriteBtnClick() {
        val holder = activity
        // A missing item or a null flag counts as not favorite, so the first toggle sets it to
        // true; the database is written only when an item exists.
        val currentFavStatus = activity.galleryItem?.isFavorite ?: false
        holder.galleryItem?.isFavorite = !currentFavStatus
        holder.galleryItem?.let { item ->
            item.isFavorite?.let { holder.viewModel.updateFavStatusInGalleryDb(item, it) }
        }
    }

    override fun onMuteBtnClick() {
        activity.moviePlayer?.apply {
            // Volume is treated as on or off: any level other than 0, such as 0.5, becomes 0, and
            // 0 becomes 1.
            this.volume = if (activity.moviePlayer?.volume == 0f) 1f else 0f
        }
        // Passes true when the player is now muted; with no player the comparison is false, so the
        // button shows sound on.
        activity.bottomBarManager?.updateSoundButton(activity.moviePlayer?.volume == 0f)
    }

    override fun onPlayBtnClick() {
        activity.handleMoviePlayer()
    }

    override fun onPrintBtnClick() {
        // Conditions are tested in order and the first match wins; a print type that matches none
        // of them, or a null item, does nothing.
        when {
            activity.galleryItem?.printType == ECPrintType.DEFAULT.value
                    && activity.galleryItem?.galleryItemType == ECGalleryItemType.IMAGE.value -> {
                // The uid is asserted non-null with !!, so an item without a uid throws here.
                val base64String = ECGalleryFileUtil.getTransferredGalleryImage(
                    activity,
                    activity.galleryItem?.uid!!,
                    ECGalleryFileUtil.FileRetrievingMode.STRING_URI_PATH
                ) as String?
                val isReceivedByQr = activity.galleryItem?.dataSource == DataSource.REMOTE_DATA_TRANSFER.value
                // The item counts as received by QR only when its data source is
                // REMOTE_DATA_TRANSFER.
                ECDirectPrintActivity.start(
                    context = activity,
                    base64String = base64String,
                    printMode = ECPrintModes.STILL_PRINT,
                    galleryItem = activity.galleryItem,
                    isReceivedByQr = isReceivedByQr
                )
                activity.hideItemInfo()
            }
            activity.galleryItem?.printType == ECPrintType.DEFAULT.value &&
                    activity.galleryItem?.galleryItemType != ECGalleryItemType.IMAGE.value -> {
                activity.handleFrameExtraction()
            }
            activity.galleryItem?.printType == ECPrintType.IMAGE_PRINT.value ||
                    activity.galleryItem?.printType == ECPrintType.VIDEO_PRINT.value -> {
                // The file is stored on the activity as fileUri, and the reprint starts only when
                // the lookup returns a file.
                activity.fileUri = ECGalleryFileUtil.getTransferredGalleryImage(
                    activity,
                    activity.galleryItem?.uid!!,
                    ECGalleryFileUtil.FileRetrievingMode.FILE_PATH
                ) as File?
                activity.fileUri?.let { file ->
                    activity.checkAndCancelAutoTransferForNewTask(ReprintImageAction(activity, file), ReprintImageDismissAction)
                }
            }
            activity.galleryItem?.printType == ECPrintType.VIDEO_QR_PRINT.value -> {
                activity.checkAndCancelAutoTransferForNewTask(QrReprintAction(activity), QrReprintDismissAction)
            }
        }
    }

    override fun onProjectBtnClick() {
        Log.e("xyz", "onProjectBtnClick: ")
    }

    override fun onShareBtnClick() {
        ECDialogUtil().createSaveImagePrintDialog(
            activity,
            SaveWithFrameAction(activity),
            SaveWithBackgroundAction(activity)
        ).show()
    }


}
