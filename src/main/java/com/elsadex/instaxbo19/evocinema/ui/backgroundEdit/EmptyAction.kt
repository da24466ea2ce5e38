/*
 * Shared no-argument callback that does nothing, for places that require an action.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
