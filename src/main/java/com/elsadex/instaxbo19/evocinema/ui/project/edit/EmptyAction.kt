/*
 * No-argument callback that does nothing, shared through the EMPTY instance.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

class EmptyAction : () -> Unit {

    companion object {
        val EMPTY = EmptyAction()
    }

    override fun invoke() = Unit
}
