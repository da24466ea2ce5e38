/*
 * Tracks one image and video transfer, keyed by dbIndex: file sizes, QR placement, received bytes
 * and the packet counters. Progress and completion are both worked out from seqNumber times
 * frameSize, compared against imageSize or videoSize. setUrlUploadInfo loads a new upload response
 * and empties the receive buffers so the next transfer starts clean. Equality and hashing look
 * only at dbIndex.
 */
package com.elsadex.wifi.models

import android.graphics.Bitmap
import com.elsadex.wifi.enums.Degree
import com.elsadex.wifi.enums.QRColor
import com.elsadex.wifi.enums.ZYDial
import com.elsadex.wifi.response.UrlUploadInfoResponse
import java.io.ByteArrayOutputStream
import kotlin.math.min

/**
 * Since dbIndex is a var and the only hash input, changing it (as setUrlUploadInfo does) changes
 * hashCode, so remove an instance from any hash-based collection before changing it.
 */
data class QRPrintTransferStatus(var dbIndex: Int) {

    var numOfCuts: Int = 1
    var imageSize: Int = 0
    var videoSize: Int = 0
    var fileName: String = ""
    var dateStamp: String = ""
    /**
     * -1f marks a QR position that was not given; setUrlUploadInfo uses the same value when the
     * response has none.
     */
    var qrXPosition: Float = -1f
    var qrYPosition: Float = -1f
    var qrColor: QRColor = QRColor.BLACK
    var zydial: Int? = ZYDial.ERA_1930.value
    var degree: Int? = Degree.ZERO.value
    var urlAddress: String = ""
    var imageTransferRate: String = ""
    var videoTransferRate: String = ""
    var uploadFileInfo: Int = 0
    var imageReceived = arrayListOf<Byte>()
    var videoReceived = ByteArrayOutputStream()
    var bitmap: Bitmap? = null
    var seqNumber: Int = 0
    /**
     * This is the byte count per sequence step; with seqNumber 3, frameSize 1000 and imageSize
     * 5000, image progress is 3000*100/5000 = 60.
     */
    var frameSize: Int = 0
    var imageTransferTime = 0.0
    var videoTransferTime = 0.0
    var filePath = ""
    var totalCutVideoSize: Int = 0

    /**
     * Used to get image download progress
     */
    fun getImageProgress(): Int =
        if (imageSize == 0) 0 else min(seqNumber * frameSize * 100 / imageSize, 100)

    /**
     * Used to get video download progress
     */
    fun getVideoProgress(): Int =
        if (videoSize == 0) 0 else min(seqNumber * frameSize * 100 / videoSize, 100)

    /**
     * Get is image transfer is over or not
     */
    fun isImageTransferCompleted(): Boolean =
        seqNumber * frameSize >= imageSize

    /**
     * Unlike the progress methods there is no zero guard, so a videoSize of 0 counts as complete
     * at once.
     */
    fun isVideoTransferComplete(): Boolean =
        seqNumber * frameSize >= videoSize

    /**
     * Only dbIndex is compared, so two statuses with equal dbIndex are equal whatever their other
     * fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QRPrintTransferStatus) return false

        if (dbIndex != other.dbIndex) return false

        return true
    }

    override fun hashCode(): Int {
        return dbIndex.hashCode()
    }

    fun setUrlUploadInfo(response: UrlUploadInfoResponse) {
        uploadFileInfo = response.uploadInfo
        fileName = response.fileName.toString()
        dbIndex = response.dbIndex
        qrXPosition = response.qrXPosition ?: -1f
        qrYPosition = response.qrYPosition ?: -1f
        qrColor = response.qrColor ?: QRColor.BLACK
        // seqNumber and the sizes are not reset here.
        imageReceived.clear()
        videoReceived.reset()
    }
}
