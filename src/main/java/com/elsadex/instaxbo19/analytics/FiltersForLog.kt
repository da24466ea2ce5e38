/*
 * Maps each filter constant to the string that is logged for it.
 */
package com.elsadex.instaxbo19.analytics

enum class FiltersForLog(val value: String) {
    NONE("none"),
    SEPIA("sepia"),
    MONO("mono"),
    AUTO("auto"),
    AIRY("airy"),
    /**
     * Several logged strings differ from the constant name, such as BITTER as "rugged" and POP as
     * "summer", so match logs by value.
     */
    BITTER("rugged"),
    COOL("cool"),
    ELEGANT("elegant"),
    FRESH("fresh"),
    LATTE("latte"),
    LOWVIVID("vivid"),
    MEMORY("misty"),
    MOCHA("mocha"),
    MODERN("modern"),
    POP("summer"),
    RETRO("antique"),
    SWEET("soft"),
    WARM("warm"),
    WILD("intense")
}
