/*
 * On click, passes the shared selectedColor to the grid fragment's callback; a null color does
 * nothing, and nothing is dismissed.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.colorPicker

import android.view.View

class GridConfirmClickListener(
	val gridFragment : GridColorPickerFragment
) : (View) -> Unit{

	override fun invoke(it: View) {
		ColorPickerDialogFragment.selectedColor?.let { selected ->
			gridFragment.onColorSelected(selected) }
	}
}
