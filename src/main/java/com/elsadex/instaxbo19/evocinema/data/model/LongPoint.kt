/*
 * Immutable point with Long x and y coordinates.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class LongPoint(val x: Long, val y: Long) {
    /**
     * Prints an A prefix instead of the class name.
     */
    override fun toString(): String = "A(x=$x, y=$y)"
}
