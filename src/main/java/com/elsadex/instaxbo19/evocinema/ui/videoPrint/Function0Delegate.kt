/*
 * Wraps a no-argument lambda as a Function0 that simply calls it.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

class Function0Delegate(val function: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        function()
    }
}
