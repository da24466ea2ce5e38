/*
 * For any input other than "_cancelled_", adds the text to the editor, shows the text edit
 * fragment and blocks touches on the custom image view.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

class TextAddedHandler (private val activity: ECDirectPrintActivity) : (String) -> Unit {
    override fun invoke(inputText: String) {
        if (inputText != "_cancelled_") {
            activity.addTextToTextEditor(inputText)
            activity.showFragment(activity.textEditFragment)
            activity.customImageView.setImageTouchBlocked(true)
        }
    }
}
