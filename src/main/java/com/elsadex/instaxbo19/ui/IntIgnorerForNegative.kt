/*
 * Does nothing with its Int, so it fits any (Int) -> Unit slot that needs no action.
 */
package com.elsadex.instaxbo19.ui

object IntIgnorerForNegative : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
