/*
 * Shows one of two color grids, chosen by chekiParaEdit, with a confirm button that stays dimmed
 * and disabled until a color is picked. Each pick is parsed into an int and written to
 * ColorPickerDialogFragment.selectedColor, which the confirm button then passes to
 * onColorSelected, whose dialog callback forwards it and dismisses the dialog.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.colorPicker

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentGridColorPickerBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.prirelor.gridcolorpicker.OnColorSelectListener
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class GridColorPickerFragment(
    private val chekiParaEdit : Boolean,
    private var previousColor: String?,
    internal val onColorSelected: (Int?) -> Unit
) : Fragment() {

    private lateinit var binding: FragmentGridColorPickerBinding

    private fun initializeColorSelectedListener() {
        // Shared by both grids, since only one of them is shown.
        val listener = object : OnColorSelectListener {
            override fun afterColorChanged(color: String) {
            }

            override fun onColorChanged(color: String) {
                binding.btnConfirmColor.isEnabled = true
                binding.btnConfirmColor.alpha = 1.0f
                // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException otherwise; "#FFFF0000" becomes -65536.
                ColorPickerDialogFragment.selectedColor = Color.parseColor(color)
            }
        }

        binding.gridColorPicker.setOnColorSelectListener(listener)
        binding.chekiparaGridColorPicker.setOnColorSelectListener(listener)

    }

    private fun isDarkMode(): Boolean {
        // Keeps only the night bits of uiMode; an undefined night mode counts as light.
        return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                false
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGridColorPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btnConfirmColor.apply {
                isEnabled = false
                alpha = 0.5f
                setSafeOnClickListener {
                    // Reads the shared companion value, so it sends whatever a grid last wrote
                    // there, even from an earlier dialog if nothing was picked.
                    onColorSelected(ColorPickerDialogFragment.selectedColor)
                }
            }
            // Only the dark case recolors the opacity label; otherwise the layout's color stays.
            if (isDarkMode()) {
                opacity.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            }
            with(ViewExtensions) {
                if (chekiParaEdit) {
                    chekiparaGridColorPicker.show()
                    gridColorPicker.gone()
                    // previousColor is the hex string built by the dialog's getColorHex, marked in
                    // the visible grid only.
                    previousColor?.let { chekiparaGridColorPicker.checkColor(it) }
                } else {
                    chekiparaGridColorPicker.gone()
                    gridColorPicker.show()
                    previousColor?.let { gridColorPicker.checkColor(it) }
                }
            }
        }
        initializeColorSelectedListener()
    }
}
