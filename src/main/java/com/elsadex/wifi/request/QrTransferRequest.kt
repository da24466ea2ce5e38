/*
 * Gathers factory functions for the URL/QR upload exchange, and each returns the base Request
 * type. Steps that carry no arguments are created as a plain Request holding only their SID. Steps
 * that need a database index, sequence number, cut or flags are handed to dedicated subclasses,
 * which encode those arguments when built. The object keeps no state and does not enforce any
 * order among the start, data, end and complete steps.
 */
package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID

object QrTransferRequest {

    fun imageCancelRequest(): Request = Request(SID.URL_QR_UPLOAD_CANCEL)

    fun urlAddressDataRequest(dbIndex: Int): Request = UrlAddressDataRequest(dbIndex)

    fun urlPictureUploadDataRequest(sequenceNo: Int): Request = UrlPictureUploadDataRequest(sequenceNo)

    fun urlPictureUploadEndRequest(): Request = Request(SID.URL_PICTURE_UPLOAD_END)

    fun urlPictureUploadStartRequest(dbIndex: Int): Request = UrlPictureUploadStartRequest(dbIndex)

    /**
     * UrlUploadCompleteRequest packs the five flags into one bitmask byte after dbIndex.
     */
    fun urlUploadCompleteRequest(
        dbIndex: Int,
        imageStatus: Boolean,
        audioStatus: Boolean,
        addressStatus: Boolean,
        printImageStatus: Boolean,
        videoStatus: Boolean
    ): Request = UrlUploadCompleteRequest(dbIndex, imageStatus, audioStatus, addressStatus, printImageStatus, videoStatus)

    fun urlUploadInfoRequest(): Request = Request(SID.URL_UPLOAD_INFO)

    fun urlVideMultiCutRequest(dbIndex: Int): Request = UrlVideoMultiCutRequest(dbIndex)

    fun urlVideoUploadCompleteRequest(dbIndex: Int, noOfCuts: Int): Request = UrlVideoUploadCompleteRequest(dbIndex, noOfCuts)

    fun urlVideoUploadDataRequest(sequenceNo: Int): Request = UrlVideoUploadDataRequest(sequenceNo)

    fun urlVideoUploadEndRequest(): Request = Request(SID.URL_VIDEO_UPLOAD_END)

    fun urlVideoUploadStartRequest(dbIndex: Int, cut: Int): Request = UrlVideoUploadStartRequest(dbIndex, cut)
}
