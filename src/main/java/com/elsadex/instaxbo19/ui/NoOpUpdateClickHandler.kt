package com.elsadex.instaxbo19.ui

/**
 * Default updateButton handler that ignores the button index it receives.
 */
class NoOpUpdateClickHandler : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Intentionally do nothing
    }
}
