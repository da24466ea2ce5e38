/*
 * Wraps a plain lambda as a named ()->Unit action that just runs it.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

class CallbackAction(private val callback: () -> Unit) : ()->Unit {
    override fun invoke() {
        callback()
    }
}
