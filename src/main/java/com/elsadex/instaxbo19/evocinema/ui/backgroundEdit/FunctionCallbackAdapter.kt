/*
 * Adapts a no-argument callback to a Kotlin function type; each invocation runs it once.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

class FunctionCallbackAdapter(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        callback.invoke()
    }
}
