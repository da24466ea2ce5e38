/*
 * Ten era dial positions, each pairing a numeric code 0 to 9 with a four-digit decade string;
 * lookups go by code or by that string.
 */
package com.elsadex.bluetooth.util

enum class ZYDial(val value: Int, val era: String) {
    ERA_1930(0x00, "1930"),
    ERA_1940(0x01, "1940"),
    ERA_1950(0x02, "1950"),
    ERA_1960(0x03, "1960"),
    ERA_1970(0x04, "1970"),
    ERA_1980(0x05, "1980"),
    ERA_1990(0x06, "1990"),
    ERA_2000(0x07, "2000"),
    ERA_2010(0x08, "2010"),
    ERA_2020(0x09, "2020");

    companion object {
        /**
         * Scans all entries in order; an unmatched code such as 10 or -1 returns ERA_1930.
         */
        fun fromValue(value: Int): ZYDial {
            for (dial in ZYDial.values()) {
                if (dial.value == value) {
                    return dial
                }
            }
            return ERA_1930
        }

        /**
         * Matches the era text exactly, so "1930s" or null both fall back to ERA_1930.
         */
        fun getZyDial(era: String?): ZYDial {
            for (dial in ZYDial.values()) {
                if (dial.era == era) {
                    return dial
                }
            }
            return ERA_1930
        }
    }
}
