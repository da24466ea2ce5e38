/*
 * Stateless singleton taking a position Int and ignoring it entirely, returning nothing.
 */
package com.elsadex.instaxbo19.ui

object EmptyIndexAction : (Int) -> Unit {
    override fun invoke(position: Int) {
        // No operation
    }
}
