/*
 * Writes the low 24 bits of an int as three bytes, dropping any higher bits.
 */
package app.io

import java.io.DataOutputStream

internal class Int24Writer(
    private val stream: DataOutputStream
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // Least significant byte first, so 0x123456 is written as 0x56, 0x34, 0x12.
        stream.writeByte(value and 0xFF)
        stream.writeByte((value ushr 8) and 0xFF)
        stream.writeByte((value ushr 16) and 0xFF)
    }
}
