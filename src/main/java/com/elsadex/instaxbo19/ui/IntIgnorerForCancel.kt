/*
 * A no-op callback that takes an Int, for handlers that need no action.
 */
package com.elsadex.instaxbo19.ui

object IntIgnorerForCancel : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
