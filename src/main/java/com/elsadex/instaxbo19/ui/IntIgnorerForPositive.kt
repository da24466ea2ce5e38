/*
 * Ignores its Int, which the error dialog's positive-button lambda forwards to it.
 */
package com.elsadex.instaxbo19.ui

object IntIgnorerForPositive : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
