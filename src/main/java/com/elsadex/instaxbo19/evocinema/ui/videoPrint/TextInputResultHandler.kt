/*
 * Applies text from the input dialog to the currently selected text component.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

/**
 * Handler for text input dialog results
 */
class TextInputResultHandler(
    private val activity: ECVideoPrintActivity
) : (String) -> Unit {

    override fun invoke(inputText: String) {
        // The literal "_cancelled_" marks a cancelled dialog. That input, or having no selected
        // view, leaves everything untouched.
        if (inputText != "_cancelled_" && activity.selectedTextView != null) {
            // With no component index, the stored model is skipped, but the view text is still
            // updated.
            activity.selectedComponentIndex?.let { index ->
                val selectedIndex = index.toInt()
                val oldText = activity.addedComponents[selectedIndex].text?.word

                // Check if text was modified
                if (oldText != inputText) {
                    // The flag is only ever raised here. Entering "Hi" over "Hi" leaves it as it
                    // was.
                    activity.isTemplateEdited = true
                }

                // If the component has no text model, this assignment is skipped.
                activity.addedComponents[selectedIndex].text?.word = inputText
            }
            activity.modifyCurrentText(inputText)
        }
    }
}
