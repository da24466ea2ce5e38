/*
 * Runs the wrapped callback every time it is invoked, nothing more.
 */
package com.elsadex.instaxbo19.evocinema.utility

class SimpleCallbackRunner(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
