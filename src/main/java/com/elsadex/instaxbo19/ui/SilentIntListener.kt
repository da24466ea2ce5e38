package com.elsadex.instaxbo19.ui

/**
 * Ignores the position, for places that require an (Int) -> Unit but need no reaction.
 */
object SilentIntListener : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Silent listener: no action required
    }
}
