package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Request to confirm the completion of URL data upload to the camera.
 *
 * This class constructs a request to confirm completion of the URL data upload.
 * It builds the request by setting the request SID (Service ID) and a payload containing
 * the database index and a status byte built from the image status, audio status,
 * address status, print image status, and video status.
 */
class UrlUploadCompleteRequest(
    private val dbIndex: Int,
    private val imageStatus: Boolean,
    private val audioStatus: Boolean,
    private val addressStatus: Boolean,
    private val printImageStatus: Boolean,
    private val videoStatus: Boolean
) :
    Request(SID.URL_UPLOAD_DATA_COMPLETE) {

    override fun build(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val out = DataOutputStream(outputStream)
        out.writeInt(dbIndex)
        // Each flag sets one bit: image 1, audio 2, address 4, print image 8, video 16. Image plus
        // address gives 5, and all five give 31.
        var status = 0
        if(this.imageStatus) {
            status = status or 1
        }
        if(this.audioStatus) {
            status = status or 2
        }
        if(this.addressStatus) {
            status = status or 4
        }
        if(this.printImageStatus) {
            status = status or 8
        }
        if(this.videoStatus) {
            status = status or 16
        }
        // Bits 5 to 7 are always zero, so the 5-byte payload ends with a value from 0 to 31.
        out.writeByte(status)
        out.flush()
        payload = outputStream.toByteArray()
        return super.build()
    }
}
