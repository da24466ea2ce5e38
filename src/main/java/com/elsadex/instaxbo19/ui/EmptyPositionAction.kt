/*
 * Stateless singleton taking a position Int; invoking it does nothing at all.
 */
package com.elsadex.instaxbo19.ui

object EmptyPositionAction : (Int) -> Unit {
    override fun invoke(position: Int) {
        // No operation
    }
}
