/*
 * Ignores its Int, which the update dialog's button lambda forwards to it.
 */
package com.elsadex.instaxbo19.ui

object IntIgnorerForUpdate : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
