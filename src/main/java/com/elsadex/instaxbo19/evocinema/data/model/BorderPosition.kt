/*
 * Groups four LongPoint corners named a to d; equality compares all four.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class BorderPosition(
    val a: LongPoint,
    val b: LongPoint,
    val c: LongPoint,
    val d: LongPoint
)
