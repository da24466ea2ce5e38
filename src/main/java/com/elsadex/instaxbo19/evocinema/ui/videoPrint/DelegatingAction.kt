package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Helper class that runs the given callback
 */
class DelegatingAction(private val callback: () -> Unit) : () -> Unit {
    /**
     * Forwards to the wrapped callback each time it is invoked.
     */
    override fun invoke() {
        callback.invoke()
    }
}
