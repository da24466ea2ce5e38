/*
 * String callback that ignores its argument, shared through the IGNORE_STRING instance.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

class IgnoreStringAction : (String) -> Unit {

    companion object {
        val IGNORE_STRING = IgnoreStringAction()
    }
    
    override fun invoke(it: String) = Unit
}
