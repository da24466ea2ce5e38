/*
 * Action that closes the given edit screen activity by calling finish when invoked.
 */
package com.elsadex.instaxbo19.ui.editscreen

class FinishActivityAction(
    private val activity: EditScreenActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
