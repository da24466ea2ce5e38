/*
 * Stateless singleton no-argument action whose invoke has an empty body.
 */
package com.elsadex.instaxbo19.ui

object EmptyVoidAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
