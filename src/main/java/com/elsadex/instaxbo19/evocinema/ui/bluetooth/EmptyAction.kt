/*
 * A shared callback that does nothing when invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

object EmptyAction : () -> Unit {
    override fun invoke() {
        // Nothing
    }
}
