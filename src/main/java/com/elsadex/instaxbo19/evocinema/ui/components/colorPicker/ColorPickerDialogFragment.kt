/*
 * Shows a full-screen dialog with a palette tab and a chromatic-wheel tab, each swapping a freshly
 * built child fragment into R.id.content. The running choice lives in the static selectedColor,
 * which the grid child writes and which the done button and each tab switch read. onViewCreated
 * seeds selectedColor, adds the tabs, inflates customTab and only then shows the tab saved in
 * InstaxPreferences. The done button and a child's confirm both pass the color to onColorSelected
 * and dismiss the dialog.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.colorPicker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentColorPickerBinding
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.google.android.material.tabs.TabLayout
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ColorPickerDialogFragment (
    private val chekiParaEdit : Boolean,
    internal val onColorSelected: (Int?) -> Unit,
    private val previousColor: Int?
) : DialogFragment() {

    private lateinit var gridColorPickerFragment: GridColorPickerFragment
    private lateinit var wheelColorPickerFragment: WheelColorPickerFragment

    private lateinit var customTab: TextView

    private lateinit var binding: FragmentColorPickerBinding

    private var isInitialSetUp = true

    companion object {
        /**
         * Static, so it outlives a single dialog; onViewCreated resets it to previousColor before
         * any child is built from it.
         */
        var selectedColor: Int? = 0
        var TAG = "color_picker_dialog"
    }

    /**
     * Replaces both children with new ones seeded with color (the grid as a hex string); each
     * callback forwards the pick and dismisses the whole dialog.
     */
    private fun createFragmentInstanceBasedOnColor(color: Int?) {
        gridColorPickerFragment =
            GridColorPickerFragment(
                chekiParaEdit,
                getColorHex(color)
            ) { selected ->
                onColorSelected(selected)
                dismiss()
            }
        wheelColorPickerFragment =
            WheelColorPickerFragment(
                color
            ) { selected ->
                onColorSelected(selected)
                dismiss()
            }
    }

    /**
     * Eight uppercase hex digits in ARGB order, with negative ints printed unsigned: 0xFFFF0000
     * (-65536) gives "#FFFF0000"; a null color falls back to R.color.color_main.
     */
    private fun getColorHex(color: Int?): String =
        if (color != null) {
            String.format("#%08X", color)
        } else {
            String.format("#%08X", ContextCompat.getColor(requireContext(), R.color.color_main))
        }

    private fun initializeTabSelectedListeners() {
        binding.colorPickerTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setCustomTabView(tab.position)
                setCurrentTabFragment(tab.position)
            }

            // Clears the leaving tab's custom view so the single shared customTab sits only in the
            // selected tab, and the old tab shows its plain text again.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabAt = binding.colorPickerTabLayout.getTabAt(tab.position)
                tabAt?.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // unused
            }
        })
    }

    private fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content, fragment)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        fragmentTransaction.commit()
    }

    private fun setCurrentTabFragment(tabPosition: Int) {
        // Rebuilt from the current selectedColor so a tab switch opens on the latest pick;
        // positions other than 0 and 1 rebuild but swap nothing in.
        createFragmentInstanceBasedOnColor(selectedColor)

        when (tabPosition) {
            0 -> {
                replaceFragment(gridColorPickerFragment)
                InstaxPreferences.shared.isColorPickerGridSelected = true
            }
            1 -> {
                replaceFragment(wheelColorPickerFragment)
                InstaxPreferences.shared.isColorPickerGridSelected = false
            }
        }
    }

    /**
     * select() on a tab not yet selected fires onTabSelected, which calls this method again and
     * swaps fragments once more.
     */
    @SuppressLint("InflateParams")
    private fun setCustomTabView(position: Int) {
        if (position == 0) {
            customTab.text = getString(R.string.generic_label_palette)
        } else {
            customTab.text = getString(R.string.edit_image_color_picker_chromatic_wheel)
        }

        val tabAt =
            binding.colorPickerTabLayout.getTabAt(position)
        tabAt?.customView = customTab

        val tabAtView =
            binding.colorPickerTabLayout.getTabAt(position)
        tabAtView?.select()
    }

    private fun setupTabLayout(color: Int?) {
        createFragmentInstanceBasedOnColor(color)

        binding.colorPickerTabLayout.apply {
            addTab(
                newTab()
                    .setText(getString(R.string.generic_label_palette)),
                true
            )
            addTab(
                newTab()
                    .setText(getString(R.string.edit_image_color_picker_chromatic_wheel))
            )
        }
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentColorPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        retainInstance = true
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs are added before the listener exists, so selecting the palette tab here swaps no
        // fragment.
        setupTabLayout(previousColor)
        initializeTabSelectedListeners()
        binding.titleArea.actionbarTitle.text = getString(R.string.edit_colors)
        binding.titleArea.titleHomeButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_done_icon))

        // Must precede setCurrentTabFragment below, or the children would start from a color left
        // by an earlier dialog.
        selectedColor = previousColor

        binding.titleArea.titleHomeButton.setSafeOnClickListener {
            // Sends previousColor if no child has written a pick.
            onColorSelected(selectedColor)
            dismiss()
        }

        // A lateinit, so it must be inflated before setCustomTabView runs below.
        customTab = LayoutInflater.from(requireContext())
            .inflate(
                R.layout.tab_title_layout,
                null
            ) as TextView

        val currentTab =
            if (InstaxPreferences.shared.isColorPickerGridSelected) 0 else 1

        // With a saved value of 1, setCustomTabView selects tab 1 and the listener clears tab 0's
        // custom view.
        setCurrentTabFragment(currentTab)
        setCustomTabView(currentTab)

        val tabContainer =
            binding.colorPickerTabLayout.tabCount
        for (i in 0 until tabContainer) {
            // Child 0 of the TabLayout is its strip of tab views; setMargins takes pixels, so each
            // tab gets 20 px on both sides.
            val tab =
                (binding.colorPickerTabLayout.getChildAt(0) as ViewGroup).getChildAt(i)

            val p = tab.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(20, 0, 20, 0)
            tab.requestLayout()
        }
    }

}
