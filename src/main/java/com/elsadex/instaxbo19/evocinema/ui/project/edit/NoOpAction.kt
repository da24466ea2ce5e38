/*
 * No-argument callback that does nothing, shared through the NO_OP instance.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

class NoOpAction : () -> Unit {

    companion object {
        val NO_OP = NoOpAction()
    }

    override fun invoke() = Unit
}
