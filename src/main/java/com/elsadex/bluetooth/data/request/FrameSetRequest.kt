/*
 * Factory functions for the frame picture download requests: a start (picture type, frame number,
 * size and frame type), numbered data chunks, a name setting and an end request.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.FrameImageType
import com.elsadex.bluetooth.util.PictureType
import com.elsadex.bluetooth.util.SID

object FrameSetRequest {

    fun imageStartRequest(pictureType: PictureType, frameNo: Int, imageSize: Int,
                          frameType: FrameImageType): Request {
        return FrameSetStartRequest(pictureType, frameNo, imageSize, frameType)
    }

    fun imageDataRequest(sequenceNumber: Int, partialData: ByteArray): Request {
        return FrameSetDataRequest(sequenceNumber, partialData)
    }

    fun setNameRequest(frameNo: Int, name: String): Request {
        return FrameSetNameRequest(frameNo, name)
    }

    fun imageEndRequest(): Request {
        // The end request is a bare Request for its SID; no payload is assigned here.
        return Request(SID.FRAME_PICTURE_DOWNLOAD_END)
    }

}
