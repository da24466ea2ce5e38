/*
 * Applies a picked color by storing the model as the fragment's selection, then reporting it to
 * the fragment's listener, if one is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TEColorListModel

class ColorSelectionHandler(private val fragment: ColorPickerFragment) : (TEColorListModel) -> Unit {

    override fun invoke(teColorListModel: TEColorListModel) {

        fragment.selectedColorModel = teColorListModel
        fragment.listener?.onColorPicked(teColorListModel)
    }
}
