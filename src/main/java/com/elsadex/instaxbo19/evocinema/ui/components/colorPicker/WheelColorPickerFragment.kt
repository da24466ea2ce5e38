/*
 * Hosts a color wheel whose confirm button starts disabled and faded, and becomes usable once the
 * wheel reports a color. Each wheel event writes that color into the shared
 * ColorPickerDialogFragment.selectedColor. WheelConfirmClickListener later reads that field and
 * hands it to onColorSelected, so the wheel and the confirm button talk only through that static
 * field.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.colorPicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elsadex.instaxbo19.databinding.FragmentWheelColorPickerBinding
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class WheelColorPickerFragment(
	private var previousWheelColor: Int?,
	var onColorSelected: (color : Int) -> Unit
): Fragment() {

	private lateinit var binding : FragmentWheelColorPickerBinding

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentWheelColorPickerBinding.inflate(inflater,container,false)
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		retainInstance = true
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The 0.1 alpha shows the button as unavailable until the first wheel event sets it back
		// to 1.
		binding.btnConfirmColor.isEnabled=false
		binding.btnConfirmColor.alpha = 0.1f
		binding.btnConfirmColor.setSafeOnClickListener ( action = WheelConfirmClickListener(this))




		// Only the color int is kept; the other two subscriber arguments are ignored.
		binding.wheelColorPicker.subscribe { colorEnvelope, _, _ ->run{
			binding.btnConfirmColor.isEnabled=true
			binding.btnConfirmColor.alpha = 1f
			ColorPickerDialogFragment.selectedColor = colorEnvelope
		} }

		// A null previous color leaves the wheel at its own default.
		previousWheelColor?.let { binding.wheelColorPicker.setInitialColor(it) }
	}






}
