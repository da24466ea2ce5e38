/*
 * On click, passes the shared selectedColor to the dialog only if it is set, then dismisses the
 * dialog either way.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.colorPicker

import android.view.View

class ConfirmColorClickListener(
	val fragment : ColorPickerDialogFragment
) : (View) -> Unit{

	override fun invoke(it: View) {
		ColorPickerDialogFragment.selectedColor?.let { selected ->
			fragment.onColorSelected(selected) }
		fragment.dismiss()
	}
}
