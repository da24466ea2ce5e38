/*
 * Saves a printed video's QR frame as a new gallery item that has its own copy of the source
 * video's files. invoke stores the bitmap, stamps the item with the camera id and firmware
 * version, and copies files from the source video folder into a folder keyed by the new uid. The
 * copy callback then inserts the item into the database and notifies the listener. A null bitmap
 * does nothing.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.graphics.Bitmap
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.callback.SaveMediaListener
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SavePrintedVideoQRAction(
    private val qrBitmap: Bitmap?,
    private val galleryItem: ECGalleryItem,
    private val videoItem: ECGalleryItem,
    private val listener: SaveMediaListener?,
    private val videoName: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (qrBitmap != null) {
            // The returned uid names both the saved frame and the destination video folder used
            // below.
            val imageUid = ECGalleryFileUtil.saveTransferredGalleryQRFrame(qrBitmap, ECGalleryFileUtil.generateFileName())
            galleryItem.uid = imageUid
            galleryItem.cameraId = ECBluetoothServiceClass.Camera.instaxInfo?.deviceId
            galleryItem.firmwareVersion = ECHelper.getReadableFirmwareVersion()

            // Both uids are force-unwrapped, so a null videoItem.uid throws NullPointerException
            // before any copying.
            val sourceFolder = ECGalleryFileUtil.getGalleryDirectory(ECGalleryDirectory.VIDEOS, videoItem.uid!!)
            val destinationFolder = ECGalleryFileUtil.getGalleryDirectory(ECGalleryDirectory.VIDEOS, galleryItem.uid!!)

            PrintUtil.copyAndRenameFiles(sourceFolder, destinationFolder, videoItem) { videoInfo ->
                galleryItem.videoInfo = videoInfo
                // The insert and the listener call run in a new coroutine on the caller's scope.
                // invoke can return before they finish, and cancelling the scope skips them.
                scope.launch {
                    InstaxDatabaseClient.shared.insertECGalleryItem(galleryItem)
                    listener?.onVideoSaved(galleryItem, videoName)
                }
            }
        }
    }
}
