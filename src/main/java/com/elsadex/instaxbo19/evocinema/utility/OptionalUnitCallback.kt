/*
 * Wraps a nullable callback so callers can always invoke it safely.
 */
package com.elsadex.instaxbo19.evocinema.utility

class OptionalUnitCallback(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
