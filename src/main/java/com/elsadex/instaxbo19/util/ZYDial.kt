/*
 * Pairs decade labels with positions 0 through 9 so a dial value can be looked up in either
 * direction.
 */
package com.elsadex.instaxbo19.util

// Dial by decades.
enum class ZYDial(val value: Int, val era: String) {
    ERA_1930(0, "1930"),
    ERA_1940(1, "1940"),
    ERA_1950(2, "1950"),
    ERA_1960(3, "1960"),
    ERA_1970(4, "1970"),
    ERA_1980(5, "1980"),
    ERA_1990(6, "1990"),
    ERA_2000(7, "2000"),
    ERA_2010(8, "2010"),
    ERA_2020(9, "2020");

    companion object {
        /**
         * Null or unknown input in either lookup falls back to the 1930 entry; for example,
         * getEraText(12) gives "1930".
         */
        fun getZyDial(era: String?) = values().firstOrNull { it.era == era } ?: ERA_1930
        fun getEraText(value: Int?) = values().firstOrNull { it.value == value }?.era ?: ERA_1930.era
    }
}
