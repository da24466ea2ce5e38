package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

/**
 * Function object that delegates each invocation to the wrapped callback.
 */
class UnitCallbackWrapper(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
