/*
 * Factory functions for the automatic image upload requests, so callers need not name the concrete
 * classes.
 */
package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

object AutoImageTransferRequest {
    /**
     * Info, cancel and end are plain Request objects with no payload set here; start, data and
     * complete use subclasses that write one.
     */
    fun imageInfoRequest(): Request = Request(SID.IMAGE_AUTO_UPLOAD_INFO)

    fun imageStartRequest(dbIndex: Int, numOfCuts: Int): Request = AutoImageTransferStartRequest(dbIndex, numOfCuts)

    fun imageDataRequest(sequenceNo: Int): Request = AutoImageTransferDataRequest(sequenceNo)

    fun imageCompleteRequest(dbIndex: Int): Request = AutoImageTransferCompleteRequest(dbIndex)

    fun imageCancelRequest(): Request = Request(SID.IMAGE_AUTO_UPLOAD_CANCEL)

    fun imageEndRequest(): Request = Request(SID.IMAGE_AUTO_UPLOAD_END)
}
