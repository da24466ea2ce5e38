/*
 * Factory functions for the firmware update exchange, each returning a Request tagged with its
 * service id. Most carry no payload. The two upload steps pass their arguments unchanged to
 * FirmWareDataUploadStartRequest and FirmWareUploadDataRequest.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException

object FwUpgradeRequest {
    fun FwUpdateRequest(): Request {
        return Request(SID.FW_UPDATE_REQUEST)
    }

    @Throws(IOException::class)
    fun FwUpdateAbortRequest(): Request {
        // The abort goes out under SID.SHUT_DOWN with a payload of exactly one zero byte. That
        // payload is set here when the request is created, not in a build override.
        val request = Request(SID.SHUT_DOWN)
        val stream = ByteArrayOutputStream()
        DataOutputStream(stream).apply {
            this.writeByte(0)
        }.also {
            it.flush()
        }
        request.payload = stream.toByteArray()
        return request
    }

    fun FwDataBackupRequest(): Request {
        return Request(SID.FW_DATA_BACKUP)
    }

    fun FwProgramInfoRequest(): Request {
        return Request(SID.FW_PROGRAM_INFO)
    }

    fun FwUploadStartRequest(fileSize: Int, wrieAddress: Int): Request {
        return FirmWareDataUploadStartRequest(fileSize, wrieAddress)
    }

    fun FwUploadDataRequest(sequenceNumber: Int, partialData: ByteArray): Request {
        return FirmWareUploadDataRequest(sequenceNumber, partialData)
    }

    fun FwUploadEndRequest(): Request {
        return Request(SID.FW_DOWNLOAD_END)
    }
}
