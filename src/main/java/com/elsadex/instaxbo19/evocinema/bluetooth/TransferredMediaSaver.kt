/*
 * Stores a media item received by automatic transfer. It fills in the gallery entry's print type,
 * item type, camera id and firmware version, inserts it into the database and passes the new row
 * id to the service's transfer callback. Video files and QR-framed items become VIDEO entries that
 * keep their existing uid. Plain images get a new uid from the bitmap save. Printed images that
 * have a bitmap are also logged for print analytics, and each call ends with a transfer analytics
 * event.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import android.graphics.Bitmap
import com.elsadex.bluetooth.util.FileType
import com.elsadex.bluetooth.util.PrintingStatus
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.ConnectMode
import com.elsadex.instaxbo19.analytics.ImageSource
import com.elsadex.instaxbo19.analytics.TransferMethod
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType

/**
 * Saves auto transferred pictures and videos to Internal DB
 */
class TransferredMediaSaver(
    private val fileType: Byte,
    private val withQrFrame: Boolean,
    private val bitmap: Bitmap?,
    private val galleryItem: ECGalleryItem,
    private val printStatus: Byte,
    private val service: ECBluetoothServiceClass,
    private val sessionTag: String,
) {
    suspend fun save() {
        // An MP4 or MOV file type, or a QR frame on any type, takes this branch; for example, a
        // non-video file with withQrFrame true is still stored as a VIDEO item.
        if (fileType == FileType.MP4.value || fileType == FileType.MOV.value || withQrFrame) {
            // The QR frame is saved only when a bitmap exists and the entry already has a uid;
            // otherwise the entry is inserted without it.
            if (bitmap != null && withQrFrame) {
                galleryItem.uid?.let {
                    ECGalleryFileUtil.saveTransferredGalleryQRFrame(bitmap, it)
                }
            }
            galleryItem.printType =
                ECBluetoothServiceClass.getPrintType(withQrFrame, printStatus, false)
            galleryItem.galleryItemType = ECGalleryItemType.VIDEO.value
            galleryItem.cameraId = ECBluetoothServiceClass.Camera.instaxInfo?.deviceId
            galleryItem.firmwareVersion = ECHelper.getReadableFirmwareVersion()
            val id = InstaxDatabaseClient.shared.insertECGalleryItem(galleryItem)
            service.autoImageTransferCallback?.onMediaReceived(id, galleryItem)
        } else if (bitmap != null) {
            val uid = ECGalleryFileUtil.saveTransferredGalleryImage(bitmap)
            galleryItem.printType =
                ECBluetoothServiceClass.getPrintType(withQrFrame, printStatus, false)
            galleryItem.galleryItemType = ECGalleryItemType.IMAGE.value
            galleryItem.uid = uid
            galleryItem.cameraId = ECBluetoothServiceClass.Camera.instaxInfo?.deviceId
            galleryItem.firmwareVersion = ECHelper.getReadableFirmwareVersion()
            val id = InstaxDatabaseClient.shared.insertECGalleryItem(galleryItem)
            service.autoImageTransferCallback?.onMediaReceived(id, galleryItem)
        }
        if (printStatus == PrintingStatus.PRINTED.value && bitmap != null) {
            val uri =
                ECHelper.getUriFromBitmap(service.context, bitmap)
            // The image id is the uid set in the image branch, or the entry's existing uid in the
            // video branch.
            AnalyticsHelperClass.logPrintImageValueForEvoCinema(
                context = service.context,
                imageId = galleryItem.uid,
                imageSource = ImageSource.IMAGE_TRANSFER,
                mlKitInputUri = uri,
                exifData = null

            )

        }
        AnalyticsHelperClass.logCameraTransferAnalytics(
            context = service.context,
            ecGalleryItem = galleryItem,
            shootingDateTime = sessionTag,
            printingStatus = printStatus,
            transferMethod = TransferMethod.BLUETOOTH,
            transferMode = ConnectMode.AUTO.value
        )
    }
}
