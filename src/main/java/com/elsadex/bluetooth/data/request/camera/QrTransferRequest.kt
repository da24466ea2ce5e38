/*
 * Factory functions for the URL and QR upload requests covering pictures, video, addresses and
 * completion; each returns a Request, either a plain one carrying only an SID or a subclass that
 * writes a payload.
 */
package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

object QrTransferRequest {
    fun urlUploadInfoRequest(): Request = Request(SID.URL_UPLOAD_INFO)

    /**
     * UrlUploadCompleteRequest packs the five flags into bits 1, 2, 4, 8 and 16 of one status
     * byte, so image and video true gives 17.
     */
    fun urlUploadCompleteRequest(
        dbIndex: Int,
        imageStatus: Boolean,
        audioStatus: Boolean,
        addressStatus: Boolean,
        printImageStatus: Boolean,
        videoStatus: Boolean
    ): Request = UrlUploadCompleteRequest(dbIndex, imageStatus, audioStatus, addressStatus, printImageStatus, videoStatus)

    fun urlPictureUploadStartRequest(dbIndex: Int): Request = UrlPictureUploadStartRequest(dbIndex)

    fun urlPictureUploadDataRequest(sequenceNo: Int): Request = UrlPictureUploadDataRequest(sequenceNo)

    /**
     * Sends the URL_QR_UPLOAD_CANCEL SID with no payload set here.
     */
    fun imageCancelRequest(): Request = Request(SID.URL_QR_UPLOAD_CANCEL)

    fun urlPictureUploadEndRequest(): Request = Request(SID.URL_PICTURE_UPLOAD_END)

    fun urlVideoUploadStartRequest(dbIndex: Int, cut: Int): Request = UrlVideoUploadStartRequest(dbIndex, cut)

    fun urlVideoUploadDataRequest(sequenceNo: Int): Request = UrlVideoUploadDataRequest(sequenceNo)

    fun urlAddressDataRequest(dbIndex: Int): Request = UrlAddressDataRequest(dbIndex)

    fun urlVideoUploadCompleteRequest(dbIndex: Int, noOfCuts: Int): Request = UrlVideoUploadCompleteRequest(dbIndex, noOfCuts)

    fun urlVideoUploadEndRequest(): Request = Request(SID.URL_VIDEO_UPLOAD_END)

    fun urlVideMultiCutRequest(dbIndex: Int): Request = UrlVideoMultiCutRequest(dbIndex)
}
