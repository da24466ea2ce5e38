/*
 * Holds a mode plus highlight and shadow keys as mutable integers.
 */
package com.elsadex.instaxbo19.evocinema.utility

data class Hypertone (
    var mode: Int,
    var highlightKey: Int,
    var shadowKey: Int
) {
    /**
     * The output matches Kotlin's default data class text form.
     */
    override fun toString(): String {
        return "Hypertone(mode=$mode, " +
                "highlightKey=$highlightKey, shadowKey=$shadowKey)"
    }
}
