/*
 * Checks the Wi-Fi frame format without a socket. It builds a request from a service id, parses a
 * built request back, and parses camera answers from CameraFrames into status, service id, result
 * code and payload. Damaged, truncated, unknown and refused answers must come back as a status,
 * not as an exception.
 */
package com.elsadex.wifi

import com.elsadex.wifi.data.Request
import com.elsadex.wifi.data.Response
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.SID
import com.elsadex.wifi.enums.WifiResultCode
import com.elsadex.wifi.request.ManualImageTransferRequest
import com.elsadex.wifi.response.GetPictureTotalNumberResponse
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WifiFramingTest {

    @Test
    fun requestIsFramedWithLengthServiceIdAndChecksum() {
        val bytes = Request(SID.WIFI_CONNECT).build()
        // '$', length 8, mode 0x8B, type 0x10, then 255 - (0x24 + 8 + 0x8B + 0x10) = 0x38
        assertArrayEquals(byteArrayOf(0x24, 0, 0, 0, 8, 0x8B.toByte(), 0x10, 0x38), bytes)

        val withPayload = ManualImageTransferRequest.imageUploadDataRequest(3).build()
        // Every frame's bytes sum to 255 modulo 256; for the frame above, 0x24 + 8 + 0x8B + 0x10 +
        // 0x38 = 255.
        assertEquals(255, withPayload.sum() and 0xFF)
        val parsed = Request(withPayload)
        assertEquals(SID.IMAGE_MANUAL_UPLOAD, parsed.serviceId)
        assertEquals(withPayload.size, parsed.length)
        assertArrayEquals(CameraFrames.ints(3), parsed.payload)
    }

    @Test
    fun cameraAnswerIsParsedIntoServiceIdResultAndPayload() {
        val answer = GetPictureTotalNumberResponse(
            CameraFrames.answer(SID.IMAGE_MANUAL_UPLOAD_COUNT, payload = CameraFrames.ints(7))
        )
        assertEquals(InstaxWifiServiceStatus.OK, answer.status)
        assertEquals(SID.IMAGE_MANUAL_UPLOAD_COUNT, answer.serviceId)
        assertEquals(WifiResultCode.OK, answer.resultCode)
        assertEquals(7, answer.numberOfFiles)
    }

    @Test
    fun damagedOrRefusedAnswersAreReportedNotThrown() {
        val good = CameraFrames.answer(SID.WIFI_CONNECT)

        // Raising the last byte by one makes the sum 256, which is 0 modulo 256.
        val badChecksum = good.copyOf().also { it[it.size - 1] = (it.last() + 1).toByte() }
        assertEquals(InstaxWifiServiceStatus.INVALID_CHECKSUM, Response(badChecksum).status)

        assertEquals(InstaxWifiServiceStatus.INVALID_RESPONSE, Response(good.copyOf(8)).status)

        val unknown = CameraFrames.answer(SID.WIFI_CONNECT).also { it[6] = 0x7F }
        // Byte 6 rose by 0x6F if it held 0x10, as in the request above. Lowering the checksum by
        // 0x6F keeps the sum at 255, so the status reflects the unknown id alone.
        unknown[unknown.size - 1] = (unknown.last() - 0x6F).toByte()
        val unknownResponse = Response(unknown)
        assertEquals(InstaxWifiServiceStatus.INVALID_RESPONSE, unknownResponse.status)
        assertEquals(SID.UNKNOWN, unknownResponse.serviceId)

        val busy = Response(CameraFrames.answer(SID.WIFI_CONNECT, resultCode = 2))
        assertEquals(InstaxWifiServiceStatus.INSTAX_ERROR, busy.status)
        assertEquals(WifiResultCode.CAMERA_BUSY, busy.resultCode)
        // A refused answer carries no payload.
        assertNull(busy.payload)
    }
}
