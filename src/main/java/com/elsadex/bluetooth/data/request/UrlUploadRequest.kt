package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

/**
 * Request class for URL Upload
 */
object UrlUploadRequest {
    /**
     * Returns request to upload URL address data.
     * @param dbIndex DB Index number.
     * @return [Request]
     */
    fun urlAddressDataRequest(
        dbIndex: Int
    ): Request {
        return UrlAddressDataRequest(dbIndex)
    }

    /**
     * Returns request to upload URL audio data.
     * @param sequenceNo Sequence number.
     * @return [Request]
     */
    fun urlAudioUploadDataRequest(
        sequenceNo: Int
    ): Request {
        return UrlAudioUploadDataRequest(sequenceNo)
    }

    /**
     * Returns request to end uploading audio data.
     * @return [Request]
     */
    fun urlAudioUploadEndRequest(): Request {
        // Built straight from the SID, with no payload set here.
        return Request(SID.URL_AUDIO_UPLOAD_END)
    }

    /**
     * Returns request to start uploading audio data.
     * @param dbIndex DB Index number.
     * @return [Request]
     */
    fun urlAudioUploadStartRequest(dbIndex: Int): Request {
        return UrlAudioUploadStartRequest(dbIndex)
    }

    /**
     * Returns request to upload URL picture data.
     * @param sequenceNo Sequence number.
     * @return [Request]
     */
    fun urlPictureUploadDataRequest(
        sequenceNo: Int
    ): Request {
        return UrlPictureUploadDataRequest(sequenceNo)
    }

    /**
     * Returns request to end uploading URL picture data.
     * @return [Request]
     */
    fun urlPictureUploadEndRequest(): Request {
        // Like the audio end request, only the SID is given and no payload is set.
        return Request(SID.URL_PICTURE_UPLOAD_END)
    }

    /**
     * Returns request to start uploading URL picture data.
     * @param dbIndex DB Index number.
     * @return [Request]
     */
    fun urlPictureUploadStartRequest(
        dbIndex: Int
    ): Request {
        return UrlPictureUploadStartRequest(dbIndex)
    }

    /**
     * Returns request to notify that uploading data is complete.
     * @param dbIndex DB Index number.
     * @param isSoundCheki Whether status is sound data type or not.
     * @return [Request]
     */
    fun urlUploadCompleteRequest(
        dbIndex: Int,
        isSoundCheki: Boolean
    ): Request {
        // A true isSoundCheki sets the image, audio and address flags and clears print image,
        // giving flag byte 0x07. Otherwise only print image is set, giving 0x08.
        return UrlUploadCompleteRequest(
            dbIndex,
            isSoundCheki,
            isSoundCheki,
            isSoundCheki,
            !isSoundCheki
        )
    }

    /**
     * Returns request to get Uploading information.
     * @return [Request]
     */
    fun urlUploadInfoRequest(): Request {
        // No payload is set, so the request carries only its SID.
        return Request(SID.URL_UPLOAD_INFO)
    }
}
