package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID

/**
 * Factory for the manual upload steps. Cancel and end requests carry no payload.
 */
object ManualImageTransferRequest {

    /**
     * Returns a request object to get count of total images in camera
     *
     * @return [Request] with SID "IMAGE_MANUAL_UPLOAD_COUNT"
     */
    fun getTotalImageCount(): Request {
        // Always asks for the count of MEDIUM_SIZE_IMAGE media. No other type is counted through
        // this call.
        return ManualImageUploadCountRequest(MediaType.MEDIUM_SIZE_IMAGE)
    }

    /**
     * Returns a request object to cancel image manual upload transfer
     *
     * @return [Request] with SID "IMAGE_MANUAL_UPLOAD_CANCEL"
     */
    fun imageUploadCancelRequest(): Request {
        return Request(SID.IMAGE_MANUAL_UPLOAD_CANCEL)
    }

    /**
     * Returns a request object to transfer with sequenceNo in manual upload transfer
     *
     * @param sequenceNo - Sequence number of the data packet of the image to request
     * @return [Request] for the manual upload data
     */
    fun imageUploadDataRequest(sequenceNo: Int): Request {
        return ManualTransferDataRequest(sequenceNo)
    }

    /**
     * Returns a request object to end the image manual upload transfer
     *
     * @return [Request] with SID "IMAGE_MANUAL_UPLOAD_END"
     */
    fun imageUploadEndRequest(): Request {
        return Request(SID.IMAGE_MANUAL_UPLOAD_END)
    }

    /**
     * Returns a request object to start the image manual upload transfer
     *
     * @param image - Media value of the image
     * @param mediaType - Type of image that needs to be downloaded
     * @param fileIndex - File index of the image
     * @return [Request] with SID "IMAGE_MANUAL_UPLOAD_START"
     */
    fun imageUploadStartRequest(image: Int, mediaType: MediaType,
                                fileIndex: Int): Request {
        // image is written as one byte, then mediaType's value as one byte, then fileIndex as a
        // 4-byte int.
        return ManualImageUploadStartRequest(image, mediaType, fileIndex)
    }

    /**
     * Returns a request object to specify the number of image files that will be used for
     * downloading
     *
     * @param media - Indicates whether this a file or folder
     * @param numberOfSelections - Number of photos or folders selected
     * @param fileIndexList - {@code MutableList<Int>} file indices when transferring in file
     * designation and folder numbers when transferring folder designation.
     * @return [Request] for the image selection setting
     */
    fun setPictureRequest(media: Int, numberOfSelections: Int, fileIndexList: MutableList<Int>): Request {
        // Arguments pass straight through. numberOfSelections is given separately from
        // fileIndexList, so keeping the two consistent is up to the caller.
        return  ManualTransferImageSettingRequest(media, numberOfSelections, fileIndexList)
    }
}
