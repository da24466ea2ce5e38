/*
 * Callable with the same shape: passes the color int to the fragment's onColorSelected, then
 * dismisses the fragment.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.colorPicker

class ColorPickerSelectDismissAlt(
	val fragment: ColorPickerDialogFragment
) : (Int) -> Unit{
	override operator fun invoke(colorEnvelope: Int) {
		fragment.onColorSelected(colorEnvelope)
		fragment.dismiss()
	}
}
