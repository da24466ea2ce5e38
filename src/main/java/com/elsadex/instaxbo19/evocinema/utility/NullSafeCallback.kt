/*
 * Runs the wrapped callback when one was given; otherwise invoking does nothing.
 */
package com.elsadex.instaxbo19.evocinema.utility

class NullSafeCallback(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
