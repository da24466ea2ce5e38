/*
 * Stand-alone no-op action; invoking it has no effect at all.
 */
package com.elsadex.instaxbo19.evocinema.utility

object NoOpUnitAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
