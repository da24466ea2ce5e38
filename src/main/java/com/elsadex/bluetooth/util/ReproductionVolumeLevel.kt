/*
 * Holds eleven volume steps, each storing its byte code from 0x00 to 0x0A, and parse turns a
 * received byte back into a step.
 */
package com.elsadex.bluetooth.util

enum class ReproductionVolumeLevel(val value: Byte) {
    LEVEL_0(0x00),
    LEVEL_1(0x01),
    LEVEL_2(0x02),
    LEVEL_3(0x03),
    LEVEL_4(0x04),
    LEVEL_5(0x05),
    LEVEL_6(0x06),
    LEVEL_7(0x07),
    LEVEL_8(0x08),
    LEVEL_9(0x09),
    LEVEL_10(0x0A);

    companion object{
        /**
         * Bytes 0x00 to 0x09 match directly. Any other byte, whether 0x0A, 0x0B or a negative byte
         * such as 0xFF, becomes LEVEL_10, so bad input is read as the top step rather than
         * failing.
         */
        fun parse(value: Byte) : ReproductionVolumeLevel {
            return when(value){
                0x00.toByte() -> LEVEL_0
                0x01.toByte() -> LEVEL_1
                0x02.toByte() -> LEVEL_2
                0x03.toByte() -> LEVEL_3
                0x04.toByte() -> LEVEL_4
                0x05.toByte() -> LEVEL_5
                0x06.toByte() -> LEVEL_6
                0x07.toByte() -> LEVEL_7
                0x08.toByte() -> LEVEL_8
                0x09.toByte() -> LEVEL_9
                else -> LEVEL_10
            }
        }
    }
}
