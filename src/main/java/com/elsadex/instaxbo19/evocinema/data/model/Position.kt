/*
 * Four LongPoint corners named a to d, plus an angle that stays null when omitted.
 */
package com.elsadex.instaxbo19.evocinema.data.model

data class Position(
    val a: LongPoint,
    val b: LongPoint,
    val c: LongPoint,
    val d: LongPoint,
    val angle: Long? = null
)
