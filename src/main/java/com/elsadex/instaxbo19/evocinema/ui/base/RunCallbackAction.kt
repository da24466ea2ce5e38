/*
 * Wraps a callback as a function object that simply calls it on invoke.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

internal class RunCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
