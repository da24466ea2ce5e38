package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorSource

/**
 * Colour row clicked (position, colour). Row 0 opens the HSBA picker and row 1 the image dropper;
 * a fixed colour at row n is list index n - 2 and goes to the text or its background. The picker
 * rows carry no colour.
 */
class TextColorSelectListener(private val menu: TextEditorBottomMenu) : (Int, Int?) -> Unit {
    override fun invoke(position: Int, color: Int?) {
        when (position) {
            0 -> {
                menu.currentColorEditMode = TextEditorBottomMenu.ColorEditModes.HSBA_COLOR
                menu.changeTextEditColorMode()
            }
            1 -> {
                menu.currentColorEditMode = TextEditorBottomMenu.ColorEditModes.IMAGE_DROPPER
                menu.changeTextEditColorMode()
            }
            else -> if (color != null) {
                menu.currentColorEditMode = TextEditorBottomMenu.ColorEditModes.COLOR_LIST
                if (menu.textColorEditMode == TextEditorBottomMenu.ColorEditModes.TEXT_BG_COLOR) {
                    menu.textEditor.changeTextBackgroundColor(color, ColorSource.COLOR_LIST, position - 2)
                } else {
                    menu.textEditor.changeTextColor(color, ColorSource.COLOR_LIST, position - 2)
                }
            }
        }
    }
}
