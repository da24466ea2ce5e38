/*
 * Checks request framing byte by byte, the parsing of a well-formed reply, and the status given to
 * each kind of bad reply. Replies are built with FakeCamera's reply helper, so these tests rely on
 * its framing matching what Response expects.
 */
package com.elsadex.bluetooth.data

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.request.DeviceSettingsRequest
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.SID
import com.elsadex.instaxbo19.evocinema.bluetooth.FakeCamera.Companion.reply
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Bluetooth packet format: what a request is built into and how a device reply is read back. */
class PacketTest {

    @Test
    fun requestIsFramedWithLengthServiceIdPayloadAndChecksum() {
        val bytes = DeviceSettingsRequest(isPowerOffEnabled = true, isReprintEnabled = true).build()

        // "Ab", length 9, SID AXIS_ACTION_SETTINGS (48, 2), payload [2 items, flags 0b11], checksum.
        assertArrayEquals(byteArrayOf(0x41, 0x62, 0x00, 0x09, 0x30, 0x02, 0x02, 0x03, 0x1C), bytes)
        // All bytes of a frame, checksum included, sum to 0xFF modulo 256. Here the bytes before
        // the checksum sum to 227, and 227 + 0x1C = 255.
        assertEquals(0xFF, bytes.sum() and 0xFF)
    }

    @Test
    fun replyIsParsedIntoServiceIdResultAndPayload() {
        val response = Response(reply(SID.SUPPORT_FUNCTION_INFO, 0x00, 0x05, 0x00, 0x00, 0x01, 0x2C))

        assertEquals(InstaxServiceStatus.OK, response.status)
        assertEquals(SID.SUPPORT_FUNCTION_INFO, response.serviceId)
        assertEquals(ResultCode.OK, response.resultCode)
        assertArrayEquals(byteArrayOf(0x05, 0x00, 0x00, 0x01, 0x2C), response.payload)
    }

    @Test
    fun malformedRepliesAreRejectedWithTheirStatus() {
        // A header that claims 7 bytes but arrives with only 4 is rejected.
        assertEquals(InstaxServiceStatus.INVALID_RESPONSE, Response(byteArrayOf(0x41, 0x62, 0x00, 0x07)).status)

        // Incrementing the last byte, which is the checksum, breaks the sum rule.
        val badChecksum = reply(SID.SUPPORT_FUNCTION_INFO, 0x00, 0x05).also { it[it.size - 1]++ }
        assertEquals(InstaxServiceStatus.INVALID_CHECKSUM, Response(badChecksum).status)

        val unknownService = reply(SID.UNKNOWN, 0x00)
        assertEquals(InstaxServiceStatus.INVALID_RESPONSE, Response(unknownService).status)

        // A reply with result byte 0xC2 gets status INSTAX_ERROR, and its result code is still
        // decoded.
        val deviceError = Response(reply(SID.SUPPORT_FUNCTION_INFO, 0xC2))
        assertEquals(InstaxServiceStatus.INSTAX_ERROR, deviceError.status)
        assertEquals(ResultCode.NOW_PRINTING_ERROR, deviceError.resultCode)
    }
}
