/*
 * Int-taking action that ignores its argument and does nothing; ConfirmAlertBuilder uses it for
 * Cancel.
 */
package com.elsadex.instaxbo19.ui.editscreen

internal object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(dummy: Int) {
        // No operation.
    }
}
