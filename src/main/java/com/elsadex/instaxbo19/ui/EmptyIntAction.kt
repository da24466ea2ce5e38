/*
 * Stateless singleton accepting one Int value; invoking it changes no state.
 */
package com.elsadex.instaxbo19.ui

object EmptyIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {
        // No operation
    }
}
