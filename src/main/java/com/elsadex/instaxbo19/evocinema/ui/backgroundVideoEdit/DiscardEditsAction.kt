/*
 * No-argument action that has the activity discard edits and go full screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

internal class DiscardEditsAction(private val activity: ECBackgroundVideoEditActivity) : () -> Unit {
    override fun invoke() {
        activity.discardEditsAndGoFullScreen()
    }
}
