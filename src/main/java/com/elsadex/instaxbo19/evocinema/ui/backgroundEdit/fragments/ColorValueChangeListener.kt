/*
 * Turns an index change into a selected color. A new model at the new index becomes the fragment's
 * selection and is sent to the listener.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorType
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TEColorListModel

class ColorValueChangeListener(
    private val previousIndex: Int,
    private val colorType: ColorType,
    private val colorLabel: String,
    private val fragment: ColorPickerFragment
) : (Int) -> Unit {

    override fun invoke(newIndex: Int) {
        // Repeats of the construction-time index are ignored: built with previousIndex 3, a call
        // with 3 returns early, while 5 selects index 5.
        if (previousIndex == newIndex) return
        val teColorListModel = TEColorListModel(
            1,
            newIndex,
            isSelected = true,
            colorType = colorType,
            indexForLog = colorLabel
        )
        fragment.selectedColorModel = teColorListModel
        fragment.listener?.onColorPicked(teColorListModel)
    }
}
