/*
 * Stateless singleton no-argument action whose invoke returns immediately with no effect.
 */
package com.elsadex.instaxbo19.ui

object EmptyHandlerAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
