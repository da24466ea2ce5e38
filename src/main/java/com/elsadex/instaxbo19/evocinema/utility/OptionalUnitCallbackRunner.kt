/*
 * Calls the given callback when non-null; a null callback makes invocation a no-op.
 */
package com.elsadex.instaxbo19.evocinema.utility

class OptionalUnitCallbackRunner(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
