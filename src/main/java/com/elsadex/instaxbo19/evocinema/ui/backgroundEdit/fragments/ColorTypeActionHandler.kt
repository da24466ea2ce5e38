/*
 * Routes a tapped color entry by its color type: a color wheel opens the picker screen, a normal
 * color is applied at once, and a color picker asks the listener for a magnifier. Any other type
 * does nothing, and every listener call is skipped when no listener is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorType
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TEColorListModel

class ColorTypeActionHandler(private val fragment: ColorPickerFragment) :
    (TEColorListModel) -> Unit {
    override fun invoke(teColorListModel: TEColorListModel) {

        when (teColorListModel.colorType) {

            ColorType.COLOR_WHEEL -> {
                fragment.listener?.onMagnifierRemoved(teColorListModel)

                // Before this runs, the magnifier is removed. A missing saved color id is passed
                // as -1.
                fragment.gotoColorPicker(
                    teColorListModel.colorType,
                    fragment.savedColorItem.colorId ?: -1,
                    teColorListModel.indexForLog ?: ""
                )
            }

            ColorType.NORMAL_COLOR -> {
                fragment.listener?.onMagnifierRemoved(teColorListModel)

                fragment.selectedColorModel = teColorListModel
                fragment.listener?.onColorPicked(teColorListModel)
            }

            ColorType.COLOR_PICKER -> {

                // The color arrives later through this callback. A null result is ignored, and a
                // non-null one is applied the same way as a normal color.
                fragment.listener?.onMagnifierAdded { picked -> picked?.let(ColorSelectionHandler(fragment)) }
            }

            else -> {}
        }
    }
}
