/*
 * Invokes the optional callback if present, silently skipping a null one.
 */
package com.elsadex.instaxbo19.evocinema.utility

class NullSafeCallbackRunner(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
