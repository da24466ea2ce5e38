/*
 * Shows a grid of selectable colors, eight per row and sized to fit the screen, with OK and Cancel
 * buttons, and can open a full color-picker dialog. The host activity must implement
 * OnColorPicked; onAttach stores it as listener and onDetach clears it. updateCurrentSelectedColor
 * records a pending choice in selectedColorModel. OK confirms that choice, or savedColorItem if
 * there is none. Cancel resets the grid's selection to savedColorItem.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.elsadex.instaxbo19.databinding.FragmentEcColorSelectorBinding
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.adapter.ECColorSelectorAdapter
import com.elsadex.instaxbo19.evocinema.ui.components.colorPicker.ColorPickerDialogFragment
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorType
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TEColorListModel

class ColorPickerFragment(
    var savedColorItem: TEColorListModel,
) : Fragment() {

    private lateinit var binding: FragmentEcColorSelectorBinding
    private var adapter: ECColorSelectorAdapter? = null
    internal var listener: OnColorPicked? = null
    /**
     * Stays null until updateCurrentSelectedColor is called, and OK then falls back to
     * savedColorItem.
     */
    internal var selectedColorModel: TEColorListModel? = null

    @SuppressLint("ResourceType")
    internal fun gotoColorPicker(colorType: ColorType, previousColor: Int, indexForLog: String) {
        val fm = activity?.supportFragmentManager
        // The lambda runs ColorValueChangeListener only for a non-null color, so a null result
        // from the dialog is ignored.
        val colorPicker: DialogFragment = ColorPickerDialogFragment(
            false,
            { newColor ->
                newColor?.let(
                    ColorValueChangeListener(
                        previousColor,
                        colorType,
                        indexForLog,
                        this
                    )
                )
            },
            previousColor
        )
        // The !! throws if the fragment has no activity, so call this only while attached.
        colorPicker.show(fm!!, ColorPickerDialogFragment.TAG)
    }

    private fun setupBgSelectableRecyclerView() {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val densityPixel = displayMetrics.density
        // This is a margin of 4.16% on each side: with a width of 1080 px the margin is about 44.9
        // and the usable width about 990.2.
        val marginWidth = 0.0416 * width
        val minimalAbsoluteWidthPadding = width - (marginWidth * 2)

        val NUM_COLOR_PER_ROW = 8
        val paddingEachDirection = 3 * densityPixel
        val requireRowSpaceCount = NUM_COLOR_PER_ROW - 1
        val requireColumnSpaceCount = 2
        val horizontalSpace = (requireRowSpaceCount * paddingEachDirection)
        val verticalSpace = (requireColumnSpaceCount * paddingEachDirection)
        // With density 3 the padding is 9, so seven gaps take 63, and (990.2 - 63) / 8 gives about
        // 115.9 px per cell.
        val targetWidthWithBorder =
            (minimalAbsoluteWidthPadding - horizontalSpace)/NUM_COLOR_PER_ROW
        // Three rows share 21.6% of the screen height
        val targetHeightWithBorder = (height * 0.216 - verticalSpace) / 3
        // With a height of 2340 px, (505.44 - 18) / 3 is about 162.5, so the width limit of 115.9
        // wins and toInt passes 115 to the adapter.
        val minWidthOrHeight = minOf(targetWidthWithBorder, targetHeightWithBorder)
        val anchorAlignedMinWidthOrHeight =
            minWidthOrHeight / densityPixel * densityPixel

        adapter = ECColorSelectorAdapter(
            anchorAlignedMinWidthOrHeight.toInt(),
            savedColorItem,
            ColorTypeActionHandler(this)
        )
        binding.colorListRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), NUM_COLOR_PER_ROW)
        binding.colorListRecyclerView.clipToPadding = false
        binding.colorListRecyclerView.isNestedScrollingEnabled = false
        binding.colorListRecyclerView.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement OnColorPicked fails here instead of later at
        // a listener call.
        if (context !is OnColorPicked) {
            throw ClassCastException("$context must implement OnActionChangeListener")
        }
        listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEcColorSelectorBinding.inflate(inflater, container, false)
        // Must follow the inflate on the line above, because the setup reads the lateinit binding.
        setupBgSelectableRecyclerView()

        binding.btnOk.setOnClickListener(ColorPickerClickHandler(this, 0))
        binding.btnCancel.setOnClickListener(ColorPickerClickHandler(this, 1))

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        @JvmStatic
        fun onOkClicked(fragment: ColorPickerFragment, view: View) {
            // also returns the non-null model, so the run branch executes only when no color was
            // selected.
            fragment.selectedColorModel?.also { selectedColor ->
                fragment.listener?.onConfirmed(selectedColor)
            } ?: run {
                fragment.listener?.onConfirmed(fragment.savedColorItem)
            }
            // The saved item is passed here even when a different color was just confirmed.
            fragment.listener?.onMagnifierRemoved(fragment.savedColorItem)
        }

        @JvmStatic
        fun onCancelClicked(fragment: ColorPickerFragment, view: View) {
            // Moves the grid highlight back to the saved color before the host is told about the
            // cancel.
            fragment.adapter?.updateSelection(fragment.savedColorItem)
            fragment.listener?.onMagnifierRemoved(fragment.savedColorItem)
            fragment.listener?.onCancelled()
        }
    }

    fun updateCurrentSelectedColor(item: TEColorListModel) {
        selectedColorModel = item
    }

    fun updateSavedColor(savedColor: TEColorListModel) {
        // This changes the OK fallback and the Cancel target, but the adapter built in setup keeps
        // the item it was given.
        savedColorItem = savedColor
    }

    /**
     * The callbacks the host activity must provide. onAttach enforces this by checking the
     * context's type.
     */
    interface OnColorPicked {
        fun onMagnifierAdded(onSelected: (TEColorListModel?) -> Unit)
        fun onMagnifierRemoved(item: TEColorListModel)
        fun onColorPicked(item: TEColorListModel)
        fun onConfirmed(item: TEColorListModel)
        fun onCancelled()
    }
}
