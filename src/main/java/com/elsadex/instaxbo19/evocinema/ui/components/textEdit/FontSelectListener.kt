package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.annotation.SuppressLint
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.FontSelectModel

/**
 * Font row clicked (position, model). A shadow row toggles the text shadow; any other row selects
 * its typeface for the active text. The adapter leaves marking the row selected to this callback.
 */
class FontSelectListener(private val menu: TextEditorBottomMenu) : (Int, FontSelectModel) -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(position: Int, model: FontSelectModel) {
        if (model.isShadow) {
            model.isSelected = !model.isSelected
            menu.textEditor.setTextShadow(model.isSelected)
        } else {
            model.isSelected = true
            menu.textEditor.changeTextFont(model.typeface, position, model)
        }
        menu.textEditRecycleView.adapter?.notifyDataSetChanged()
    }
}
