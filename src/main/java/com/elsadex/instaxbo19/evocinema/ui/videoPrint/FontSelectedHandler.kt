/*
 * Applies a font pick: records the position on the fragment, marks the model as selected, redraws
 * the font list and reports the typeface and position to the listener.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.FontSelectModel

/**
 * Handler for font selection
 */
class FontSelectedHandler(
    private val fragment: TemplateEditFragment
) : (Int, FontSelectModel) -> Unit {

    override fun invoke(position: Int, fontModel: FontSelectModel) {
        fragment.selectedFont = position
        fontModel.isSelected = true
        // A full refresh makes the adapter rebind every row, so the new selection flag is shown.
        fragment.fontAdapter?.notifyDataSetChanged()
        fragment.listener?.onFontChangeSelected(fontModel.typeface, position)
    }
}
