/*
 * Tracks one image-and-video transfer. Counters are updated as frames arrive. The progress and
 * completion properties compare seqNumber times frameSize against imageSize or videoSize.
 * setUrlUploadInfo reloads identity and QR placement from a response and empties both received
 * buffers, so it should run before a new transfer starts filling them.
 */
package com.elsadex.bluetooth.models

import android.graphics.Bitmap
import com.elsadex.bluetooth.data.response.ECUrlUploadInfoResponse
import com.elsadex.bluetooth.util.Degree
import com.elsadex.bluetooth.util.QRColor
import com.elsadex.bluetooth.util.ZYDial
import java.io.ByteArrayOutputStream

data class QRPrintTransferStatus(var dbIndex: Int) {
    var numOfCuts: Int = 1
    var seqNumber: Int = 0
    var fileName: String = ""
    var dateStamp: String = ""
    /**
     * -1 marks a position the response did not supply, and setUrlUploadInfo restores it when the
     * value is null.
     */
    var qrXPosition: Float = -1f
    var qrYPosition: Float = -1f
    var qrColor: QRColor = QRColor.TYPE_00
    var zydial: Int? = ZYDial.ERA_1930.value
    var degree: Int? = Degree.ZERO.value
    var urlAddress: String = ""

    var imageTransferRate: String = ""

    var videoTransferRate: String = ""

    var frameSize: Int = 0

    var imageSize: Int = 0

    var imageTransferTime: Double = 0.0

    var videoSize: Int = 0
    var totalCutVideoSize: Int = 0

    var videoTransferTime: Double = 0.0

    var uploadFileInfo: Int = 0

    var imageReceived: ArrayList<Byte> = arrayListOf()

    var videoReceived = ByteArrayOutputStream()

    var filePath = ""

    var bitmap: Bitmap? = null


    /**
     * Percent of imageSize sent, capped at 100. For example, seqNumber 5, frameSize 200 and
     * imageSize 4000 give 5*200*100/4000 = 25. A zero size returns 0 instead of dividing.
     */
    val imageProgress: Int
        get() = if (imageSize == 0) {
            0
        } else {
            kotlin.math.min(seqNumber * frameSize * 100 / imageSize, 100)
        }

    val videoProgress: Int
        get() = if (videoSize == 0) {
            0
        } else {
            kotlin.math.min(seqNumber * frameSize * 100 / videoSize, 100)
        }

    /**
     * While imageSize is still 0 this is true at once, since any non-negative product reaches it.
     */
    val isImageTransferCompleted: Boolean get() = seqNumber * frameSize >= imageSize

    val isVideoTransferComplete: Boolean
        get() = seqNumber * frameSize >= videoSize

    fun setUrlUploadInfo(response: ECUrlUploadInfoResponse) {
        uploadFileInfo = response.uploadInfo
        fileName = response.fileName.toString()
        dbIndex = response.dbIndex
        qrXPosition = response.qrXPosition ?: -1f
        qrYPosition = response.qrYPosition ?: -1f
        qrColor = response.qrColor ?: QRColor.TYPE_00
        imageReceived.clear()
        videoReceived.reset()
    }
}
