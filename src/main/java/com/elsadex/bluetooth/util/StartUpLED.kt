/*
 * Startup LED color style encoded as bytes 0 to 3 and decoded by parse.
 */
package com.elsadex.bluetooth.util

//起動LED光色・スタイル
enum class StartUpLED(val value: Byte) {
    GRADIENT(0x00),
    WARM(0x01),
    COLD(0x02),
    WHITE(0x03);

    companion object {

        /**
         * Bytes 0 to 2 match their entries; any other byte, such as 7, becomes WHITE rather than
         * failing.
         */
        fun parse(value: Byte): StartUpLED {
            return when (value) {
                0x00.toByte() -> GRADIENT
                0x01.toByte() -> WARM
                0x02.toByte() -> COLD
                else -> WHITE
            }
        }
    }

}
