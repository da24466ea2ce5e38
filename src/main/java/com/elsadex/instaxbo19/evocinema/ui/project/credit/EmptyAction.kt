/*
 * Callback that does nothing, usable wherever a no-argument action is required.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
