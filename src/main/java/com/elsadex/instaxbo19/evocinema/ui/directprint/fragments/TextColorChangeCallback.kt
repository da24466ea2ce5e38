/*
 * Applies a new text color to the shared editor as an HSBA color, skipping any color equal to the
 * one captured at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorSource

class TextColorChangeCallback(val colorValue: Int, val textFragment: TextEditFragment) : (Int) -> Unit {
    override fun invoke(newColor: Int) {
        if (colorValue == newColor) {
            return
        }
        textFragment.sharedViewModel.textEditor?.changeTextColor(newColor, ColorSource.HSBA_COLOR)
    }

}
