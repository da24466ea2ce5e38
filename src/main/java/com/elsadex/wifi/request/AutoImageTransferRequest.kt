package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID

/**
 * Factory for each auto-upload step. Cancel, end and info requests carry no payload of their own,
 * while start, data and complete use subclasses that build one.
 */
object AutoImageTransferRequest {

    /**
     * Returns a request object to cancel image auto upload transfer
     *
     * @return [Request] with SID "IMAGE_AUTO_UPLOAD_CANCEL"
     */
    fun imageCancelRequest(): Request {
        return Request(SID.IMAGE_AUTO_UPLOAD_CANCEL)
    }

    /**
     * Returns a request object to complete image auto upload transfer
     *
     * @param dbIndex - Identifier of the Image in auto upload transfer model whose status is being
     * tracked
     * @return [Request] with SID "IMAGE_AUTO_UPLOAD_COMPLETE"
     */
    fun imageCompleteRequest(dbIndex: Int): Request {
        // The returned subclass sends dbIndex as a 4-byte payload.
        return AutoImageTransferCompleteRequest(dbIndex)
    }

    /**
     * Returns a request object to transfer with sequenceNo in auto upload transfer
     *
     * @param sequenceNo - Sequence number of the data packet of the image to request
     * @return [Request] with SID "IMAGE_AUTO_UPLOAD_DATA"
     */
    fun imageDataRequest(sequenceNo: Int): Request {
        return AutoImageTransferDataRequest(sequenceNo)
    }

    /**
     * Returns a request object to end the image auto upload transfer
     *
     * @return [Request] with SID "IMAGE_AUTO_UPLOAD_END"
     */
    fun imageEndRequest(): Request {
        return Request(SID.IMAGE_AUTO_UPLOAD_END)
    }

    /**
     * Returns a request object to get image info in auto transfer
     *
     * @return [Request] with SID "IMAGE_AUTO_UPLOAD_INFO"
     */
    fun imageInfoRequest(): Request {
        return Request(SID.IMAGE_AUTO_UPLOAD_INFO)
    }

    /**
     * Returns a request object to start the image auto upload transfer
     *
     * @param dbIndex - Index of the image being downloaded
     * @param numOfCuts - The number of cuts in case of instax camera
     * @return [Request] with SID "IMAGE_AUTO_UPLOAD_START"
     */
    fun imageStartRequest(dbIndex: Int, numOfCuts: Int): Request {
        // numOfCuts is later written as a single byte, so only its low 8 bits reach the camera.
        return AutoImageTransferStartRequest(dbIndex, numOfCuts)
    }
}
