/*
 * Forwards each invoke call unchanged to the wrapped no-argument callback.
 */
package com.elsadex.instaxbo19.ui

class CallbackAdapter(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
