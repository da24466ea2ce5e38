/*
 * Records media received over wifi as a gallery row. Video files and QR frames are stored as video
 * rows. Any other file that has a bitmap is saved to disk and stored as an image row keyed by the
 * saved filename. Each inserted row's id and item go to the service's auto-transfer callback, if
 * one is set. Printed images then go to print analytics, and every call with a context logs the
 * transfer itself.
 */
package com.elsadex.instaxbo19.evocinema.wifi

import android.graphics.Bitmap
import com.elsadex.bluetooth.util.FileType
import com.elsadex.bluetooth.util.PrintingStatus
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.ImageSource
import com.elsadex.instaxbo19.analytics.TransferMethod
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType

suspend fun insertMediaToDatabaseCoroutine(
    fileType: Byte,
    isQrFrame: Boolean,
    image: Bitmap?,
    galleryItem: ECGalleryItem,
    status: Byte,
    wifiResponseService: ECWifiServiceClass,
    fileID: String?,
    deviceName: String?
)
{
    var imageFilename: String? = ""
    // A QR frame takes this branch whatever its file type is.
    if (fileType == FileType.MP4.value || fileType == FileType.MOV.value || isQrFrame)
    {

        if (image != null && isQrFrame)
            // The frame bitmap is saved under the item's existing uid, so nothing is saved when
            // the uid is null.
            galleryItem.uid?.let { ECGalleryFileUtil.saveTransferredGalleryQRFrame(image, it) };

        galleryItem.printType = ECWifiServiceClass.getPrintType(isQrFrame = isQrFrame, printStatus = status, isRestricted = false)
        galleryItem.galleryItemType = ECGalleryItemType.VIDEO.value
        galleryItem.cameraId = ECBluetoothServiceClass.Camera.instaxInfo?.deviceId
        galleryItem.firmwareVersion = ECHelper.getReadableFirmwareVersion()
        val resultGalleryId = InstaxDatabaseClient.shared.insertECGalleryItem(galleryItem)
        wifiResponseService.autoImageTransferCallback?.onMediaReceived(resultGalleryId, galleryItem)

    }
    else if (image != null)
    {
        // The returned filename becomes the item's uid, so the row points at the saved image.
        imageFilename = ECGalleryFileUtil.saveTransferredGalleryImage(bitmap = image!!)
        galleryItem.printType = ECWifiServiceClass.getPrintType(isQrFrame = isQrFrame, printStatus = status, isRestricted = false)
        galleryItem.galleryItemType = ECGalleryItemType.IMAGE.value
        galleryItem.uid = imageFilename
        galleryItem.cameraId = ECBluetoothServiceClass.Camera.instaxInfo?.deviceId
        galleryItem.firmwareVersion = ECHelper.getReadableFirmwareVersion()
        val resultGalleryId = InstaxDatabaseClient.shared.insertECGalleryItem(galleryItem)
        wifiResponseService.autoImageTransferCallback?.onMediaReceived(resultGalleryId, galleryItem)
    }

    // Print analytics need both a printed status and the bitmap, which is first turned into a URI;
    // nothing is logged without a context.
    if (status == PrintingStatus.PRINTED.value && image != null) {
        wifiResponseService.context?.let { context ->
            val imageUri = ECHelper.getUriFromBitmap(context, image)
            AnalyticsHelperClass.logPrintImageValueForEvoCinema(
                context, galleryItem.uid, ImageSource.IMAGE_TRANSFER, imageUri, null
            )
        }


    }
    // This runs even when no row was inserted, for example for a non-video file with a null
    // bitmap. A null file id or device name is sent as an empty string.
    if (wifiResponseService.context != null)
    {
        AnalyticsHelperClass.logCameraTransferAnalytics(
            wifiResponseService.context!!,
            galleryItem, fileID.orEmpty(), status, TransferMethod.WIFI, deviceName.orEmpty()
        )
    }
}
