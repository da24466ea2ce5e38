package com.elsadex.wifi.request

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.enums.SID
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * Class to hold the data for FW upgrade
 */
object FwUpgradeRequest {

    /**
     * Represents BackupRequest used for data backup
     */
    fun FwDataBackupRequest(): Request = Request(SID.FW_DATA_BACKUP)

    /**
     * Represents BackupInfoRequest used for data backup info
     */
    fun FwProgramInfoRequest(): Request = Request(SID.FW_PROGRAM_INFO)

    /**
     * Represents AbortRequest used for shutting down camera
     */
    @Throws(IOException::class)
    fun FwUpdateAbortRequest(): Request {
        // Sends SHUT_DOWN with a one-byte payload of 0, assigned directly instead of through a
        // build() override.
        val abortRequest = Request(SID.SHUT_DOWN)
        val byteArrayOutputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(byteArrayOutputStream)
        dataOutputStream.writeByte(0)
        dataOutputStream.flush()
        abortRequest.payload = byteArrayOutputStream.toByteArray()
        return abortRequest
    }

    /**
     * Represents requestupdate request used for FW update
     */
    fun FwUpdateRequest(): Request {
        return Request(SID.FW_UPDATE_REQUEST)
    }

    /**
     * Represents DataUploadRequest used for FW data upload
     */
    fun FwUploadDataRequest(sequenceNumber: Int, partialData: ByteArray): Request {
        // The chunk is kept by reference, so changing the array before build() runs changes what
        // is sent.
        return FirmWareUploadDataRequest(sequenceNumber, partialData)
    }

    /**
     * Represents EndRequest used for upgrade FW
     */
    fun FwUploadEndRequest(): Request {
        return Request(SID.FW_DOWNLOAD_END)
    }

    /**
     * Represents DataUploadStartRequest used for data FW upload start
     */
    fun FwUploadStartRequest(fileSize: Int, wrieAddress: Int): Request {
        // The argument order is kept: fileSize is written before wrieAddress.
        return FirmWareDataUploadStartRequest(fileSize, wrieAddress)
    }
}
