package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import kotlin.jvm.internal.Ref

/**
 * Writes each received [Long] value into the captured [valueRef].
 */
internal class SetLongValueAction(
    private val valueRef: Ref.LongRef
) : (Long) -> Unit {

    override fun invoke(value: Long) {
        // Overwrites on each call, so only the last value received is kept.
        valueRef.element = value
    }
}
