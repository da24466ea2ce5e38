/*
 * Stateless singleton no-argument action; each invocation does nothing and returns Unit.
 */
package com.elsadex.instaxbo19.ui

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
