/*
 * Adapts a no-argument callback to an Int handler, discarding the Int.
 */
package com.elsadex.instaxbo19.ui

class ErrorDismissCallbackAdapter(private val callback: () -> Unit) : (Int) -> Unit {
    override fun invoke(which: Int) {
        callback()
    }
}
