/*
 * Zero-argument function object whose invoke call has no effect.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
