/*
 * Stateless singleton taking one Int, which it ignores, and doing nothing.
 */
package com.elsadex.instaxbo19.ui

object EmptyCodeAction : (Int) -> Unit {
    override fun invoke(code: Int) {
        // No operation
    }
}
