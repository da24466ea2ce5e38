/*
 * Feeds single Intel HEX text records to one FirmwareIntelHex and reads back the return code, the
 * decoded address and the data bytes written into a shared 256-byte buffer. The parser keeps the
 * extended linear address from one call to the next, so the order of calls inside a test matters.
 */
package com.elsadex.bluetooth.util.firmware

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Intel HEX firmware records as FirmwareData reads them, record by record. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirmwareIntelHexTest {

    private val parser = FirmwareIntelHex()
    private val out = ByteArray(256)

    private fun parse(record: String): Pair<Int, Long> {
        val param = parser.AnalysisHexParam()
        param.byInputData = record.toByteArray()
        param.byOutputData = out
        return parser.AnalysisHex(param) to param.Address
    }

    @Test
    fun dataRecordsAreDecodedAtTheExtendedLinearAddress() {
        // Type 04 sets the upper address to 0x0800 and writes nothing, so the next data record's
        // offset 0x0030 becomes 0x08000030.
        assertEquals(FirmwareAbsHex.RET_NOWRITE, parse(":020000040800F2").first)

        // Count 03, offset 0030, type 00, data 02 33 7A. The bytes sum to 0xE2, so the checksum is
        // 0x1E, and the result is the byte count, 3.
        assertEquals(3 to 0x08000030L, parse(":0300300002337A1E"))
        assertArrayEquals(byteArrayOf(0x02, 0x33, 0x7A), out.copyOf(3))

        assertEquals(FirmwareAbsHex.RET_ENDRECORD, parse(":00000001FF").first)
    }

    @Test
    fun brokenRecordsAreRefused() {
        assertEquals(FirmwareAbsHex.ERR_HEXFAULT, parse(":0300300002337A1F").first) // checksum off by one
        assertEquals(FirmwareAbsHex.ERR_HEXFAULT, parse("S10300300002337A1E").first) // no ':' header
        assertEquals(FirmwareAbsHex.ERR_HEXFAULT, parse(":0300300002337A").first) // cut before the checksum
    }
}
