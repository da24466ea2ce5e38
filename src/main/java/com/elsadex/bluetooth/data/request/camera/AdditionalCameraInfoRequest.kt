package com.elsadex.bluetooth.data.request.camera

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

/**
 * Request to get additional camera information.
 *
 * This class constructs a request to fetch additional information from the camera.
 * It builds the request by setting the request SID (Service ID) and a payload array
 * containing a single byte with the value 0.
 */
class AdditionalCameraInfoRequest : Request(SID.ADDITIONAL_CAMERA_INFO) {

    override fun build(): ByteArray {
        val data = mutableListOf<Byte>()
        // The payload is always one byte holding 0, so every build yields a 1-byte payload.
        data.add(0)
        payload = data.toByteArray()
        return super.build()
    }
}
