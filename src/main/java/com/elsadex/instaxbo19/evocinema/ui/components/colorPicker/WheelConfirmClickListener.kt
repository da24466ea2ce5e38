/*
 * On click, passes the shared selectedColor to the wheel fragment's callback; a null color does
 * nothing.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.colorPicker

import android.view.View

class WheelConfirmClickListener(
	val wheelFragment : WheelColorPickerFragment
): (View) -> Unit{

	override fun invoke(it: View) {
		ColorPickerDialogFragment.selectedColor?.let { selected ->
			wheelFragment.onColorSelected(selected)
		}
	}
}
