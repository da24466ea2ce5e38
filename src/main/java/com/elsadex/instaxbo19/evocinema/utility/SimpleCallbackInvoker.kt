/*
 * Forwards each invocation straight to the given non-null callback, with no checks.
 */
package com.elsadex.instaxbo19.evocinema.utility

class SimpleCallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
