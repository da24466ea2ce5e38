package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorSource

/**
 * Receives the ARGB colour of the HSBA seek bars and applies it to the text or to its background,
 * whichever the colour switch has selected.
 */
class HsbaColorCallback(private val menu: TextEditorBottomMenu) : (Int) -> Unit {
    override fun invoke(color: Int) {
        if (menu.textColorEditMode == TextEditorBottomMenu.ColorEditModes.TEXT_BG_COLOR) {
            menu.textEditor.changeTextBackgroundColor(color, ColorSource.HSBA_COLOR)
        } else {
            menu.textEditor.changeTextColor(color, ColorSource.HSBA_COLOR)
        }
    }
}
