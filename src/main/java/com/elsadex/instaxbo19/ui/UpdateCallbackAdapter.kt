/*
 * Adapts a no-argument callback to an Int click handler, ignoring the Int.
 */
package com.elsadex.instaxbo19.ui

class UpdateCallbackAdapter(private val callback: () -> Unit) : (Int) -> Unit {
    override fun invoke(which: Int) {
        callback()
    }
}
