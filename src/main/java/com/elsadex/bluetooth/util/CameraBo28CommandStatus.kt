/*
 * Camera command acceptance states by byte code; parse maps unknown bytes to ACCEPTABLE, so a code
 * of 3 reads the same as 0.
 */
package com.elsadex.bluetooth.util

enum class CameraBo28CommandStatus(val value: Int) {
    ACCEPTABLE(0x00),
    NOT_ACCEPTABLE(0x01),
    PROCESSING(0x02);

    companion object {
        fun parse(value: Byte): CameraBo28CommandStatus {
            return when (value.toInt()) {
                0 -> ACCEPTABLE
                1 -> NOT_ACCEPTABLE
                2 -> PROCESSING
                else -> ACCEPTABLE
            }
        }
    }
}
