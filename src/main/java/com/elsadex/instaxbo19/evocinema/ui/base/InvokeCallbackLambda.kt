/*
 * Function wrapper that simply forwards each invocation to the given callback.
 */
package com.elsadex.instaxbo19.evocinema.ui.base

internal class InvokeCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
