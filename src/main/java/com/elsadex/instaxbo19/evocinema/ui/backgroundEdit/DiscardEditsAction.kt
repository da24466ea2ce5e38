/*
 * Callback object that, when invoked, calls the activity's discardEditsAndGoFullScreen.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

class DiscardEditsAction(private val activity: ECBackgroundEditActivity) : () -> Unit {

    override fun invoke() {
        activity.discardEditsAndGoFullScreen()
    }
}
