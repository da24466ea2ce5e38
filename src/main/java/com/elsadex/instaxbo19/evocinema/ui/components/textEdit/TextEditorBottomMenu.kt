/*
 * Drives a text editor's bottom menu, where each menu tap picks one of four edit modes and shows
 * the matching panel: a RecyclerView of colors or fonts, a grid of alignment buttons, or a seekbar
 * panel for scale, rotation and HSBA color. The shared state is currentTextEditMode plus two color
 * fields, one for which color is edited and one for which tool edits it. onTextMenuClick records
 * the previous mode, reports to menuClickCallback, then lets changeTextEditMode compare old and
 * new to close the panel, animate it in, or swap it without animation. Edits go to the TextEditor
 * through its methods, and updateBasedOnActiveText pulls the active text's values back into
 * whichever panel is open. The inner TextSeekbarHelper owns the seekbars and reads and writes this
 * instance's editor and modes directly.
 */
package com.elsadex.instaxbo19.evocinema.ui.components.textEdit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.TexteditorBottomOptionsLayoutBinding
import com.elsadex.instaxbo19.evocinema.ui.components.colorPicker.ColorPickerInterface
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.AutoResizeTextView
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorSource
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TEColorListModel
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TextProperties
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.animateAndHideView
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.animateAndShowView
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setPressedStateProperty
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsGone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds the menu state for one TextEditor, which can be swapped later through changeTextEditor.
 * menuClickCallback receives (true, false) when the back item is tapped and (false,
 * showColorSwitch) for the other menu items, where the second flag is true only when the color
 * mode is being entered.
 */
class TextEditorBottomMenu(
    private val context: Context,
    internal var textEditor: TextEditor,
    private val bottomMenuLayout: ViewGroup,
    private val textEditOptionsBinding: TexteditorBottomOptionsLayoutBinding,
    private val textColorSwitchLayout: ViewGroup,
    private val colorPickerInterface: ColorPickerInterface,
    private val menuClickCallback: (Boolean, Boolean) -> Unit
) {
    /**
     * NONE means no options panel is open. Each other value selects one panel: color and font
     * share the recycler list, align uses the alignment grid, and scale/position uses the seekbar
     * panel.
     */
    enum class TextEditModes {
        NONE,
        CHANGE_COLOR_MODE,
        CHANGE_FONT_MODE,
        CHANGE_ALIGN_MODE,
        CHANGE_SCALE_POS_MODE,
    }

    /**
     * Two separate choices share this enum. TEXT_COLOR and TEXT_BG_COLOR are stored in
     * textColorEditMode and choose which color is edited. COLOR_LIST, HSBA_COLOR and IMAGE_DROPPER
     * are stored in currentColorEditMode and choose the input tool.
     */
    enum class ColorEditModes {
        TEXT_COLOR, TEXT_BG_COLOR, COLOR_LIST, HSBA_COLOR, IMAGE_DROPPER
    }

    /**
     * elapsedRealtime of the last menu click that avoidMultipleClick accepted, in milliseconds.
     */
    private var lastClicked: Long = 0

    /**
     * Adapter position the color list scrolls to. getTextColorAdapter recomputes it each time it
     * builds a color adapter.
     */
    private var textColorSelectedPosition: Int = 0

    private var currentTextEditMode: TextEditModes = TextEditModes.NONE
    internal var currentColorEditMode: ColorEditModes = ColorEditModes.COLOR_LIST
    internal var textColorEditMode: ColorEditModes = ColorEditModes.TEXT_COLOR

    /**
     * These switches sit in a separate layout, not in the options binding, and get their click
     * listeners only when the color mode is opened.
     */
    private val txtColorSwitch = textColorSwitchLayout.findViewById<ImageView>(R.id.btn_text_color_select)
    private val txtBackgroundColorSwitch = textColorSwitchLayout.findViewById<ImageView>(R.id.btn_bg_color_select)

    private val btnTxtResetEdits = textEditOptionsBinding.btnTxtResetEdits
    private val btnRotateText90 = textEditOptionsBinding.btnRotateText90
    internal val textEditRecycleView = textEditOptionsBinding.textEditRecycleView
    private val recyclerViewLayout = textEditOptionsBinding.recyclerViewLayout

    private val txtSeekbarsLayout = textEditOptionsBinding.txtSeekbarsLayout
    private val viewAlignmentOptions = textEditOptionsBinding.viewAlignmentOptions

    /**
     * Built during property initialization, before the init block runs. HsbaColorCallback receives
     * the ARGB int assembled from the HSBA seekbars.
     */
    private val textSeekbarHelper = TextSeekbarHelper(
        txtSeekbarsLayout,
        btnTxtResetEdits,
        btnRotateText90,
        HsbaColorCallback(this)
    )

    /**
     * Kotlin runs initializers in declaration order, so this block runs before MAX_DIMENSION and
     * MIN_DIMENSION below are assigned. Nothing reached from initAllControls may read them.
     */
    init {
        initAllControls()
    }

    /**
     * Pixel bounds of the width range that calculateScaleFactor maps onto the scale seekbar.
     */
    private val MAX_DIMENSION = Helper.dpToPx(700f)
    private val MIN_DIMENSION = Helper.dpToPx(70f)

    private fun initAllControls() {
        initTextMenuControls()
        initTextAlignmentControls()
        initTextSelectionControls()
    }

    /**
     * SRC_IN replaces the icon's colors with purple_500 when selected and white otherwise, while
     * keeping the icon's alpha shape.
     */
    private fun setSelected(button: ImageView, isSelected: Boolean) {
        val color = if (isSelected) {
            ContextCompat.getColor(context, R.color.purple_500)
        } else {
            ContextCompat.getColor(context, R.color.white)
        }
        button.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
    /**
     * Text counterpart of the icon overload, used for the labels inside each menu item.
     */
    private fun setSelected(text: TextView, isSelected: Boolean) {
        val color = if (isSelected) {
            ContextCompat.getColor(context, R.color.purple_500)
        } else {
            ContextCompat.getColor(context, R.color.white)
        }
        text.setTextColor(color)
    }

    private fun addImageMagnifierComponent() {
        textEditor.addMagnifierView()
    }

    /**
     * Returns true and stores the time only when at least 200 ms have passed since the last
     * accepted click. Rejected clicks do not move lastClicked, so a burst is measured from the
     * last accepted tap. Example: accepted at 1000, a tap at 1150 is rejected, and a tap at 1210
     * is accepted.
     */
    private fun avoidMultipleClick(): Boolean {
        // avoid multiple clicks in time below 200ms
        if (SystemClock.elapsedRealtime() - lastClicked < 200) {
            return false
        }
        lastClicked = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Maps a container width to a fraction of MAX_DIMENSION - MIN_DIMENSION after removing
     * MIN_DIMENSION and both horizontal paddings. Example in pixels with MIN 140, MAX 1400 and
     * padding 16: width 770 gives 770 - (140 + 32) = 598, and 598 / 1260 = 0.4746, which is
     * formatted to 0.475. Widths of 172 or less return 0.
     */
    private fun calculateScaleFactor(width: Int, context: Context): Float {
        val emptySpaceOnEitherSide =
            (context.resources.getDimension(R.dimen.text_editor_horizontal_padding) * 2).toInt()
        val range = MAX_DIMENSION - MIN_DIMENSION
        val adjustedWidth = width - (MIN_DIMENSION + emptySpaceOnEitherSide)
        return if (adjustedWidth > 0) {
            // The US symbols with a '.' separator keep the formatted string parseable by toFloat
            // on every device locale. A comma separator would make toFloat throw
            // NumberFormatException.
            val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            decimalFormatSymbols.decimalSeparator = '.'
            val ratio = DecimalFormat("#.###", decimalFormatSymbols)
                .format(adjustedWidth.toFloat() / range).toFloat()
            ratio
        } else {
            0.0f
        }
    }

    /**
     * Refreshes the color panel for the current tool after the text/background switch changes. The
     * list tool rebuilds the adapter and smooth-scrolls to the selected entry, HSBA notifies the
     * color picker interface, and the dropper adds the editor's magnifier.
     */
    internal fun changeTextEditColorMode() {
        if (currentColorEditMode == ColorEditModes.COLOR_LIST) {
            val isTextColorMode = textColorEditMode == ColorEditModes.TEXT_COLOR
            val adapter = getTextColorAdapter(isTextColorMode)
            textEditRecycleView.adapter = adapter
            // Posting delays the scroll until the new adapter has been attached and laid out.
            textEditRecycleView.post { textEditRecycleView.smoothScrollToPosition(textColorSelectedPosition) }
        } else if (currentColorEditMode == ColorEditModes.HSBA_COLOR) {
            colorPickerInterface.onSelected()
        } else if (currentColorEditMode == ColorEditModes.IMAGE_DROPPER) {
            addImageMagnifierComponent()
        }
    }

    /**
     * Expects currentTextEditMode to be set to the new mode already, with the old value passed in.
     * Tapping the open mode again closes the panel. Example: while colors are open, tapping colors
     * dismisses with animation and sets the mode to NONE. Opening from NONE lets the show* helpers
     * animate. Switching between modes shows without animation.
     */
    private fun changeTextEditMode(previousEditMode: TextEditModes) {
        if (currentTextEditMode != TextEditModes.NONE && previousEditMode == currentTextEditMode) {
            // The user has selected the currently selected item, so dismiss the options screen
            dismissTextEditOptionsLayout(true)
            return
        }

        // Show options screen
        when (currentTextEditMode) {
            TextEditModes.CHANGE_SCALE_POS_MODE -> {
                showTransformOptions(previousEditMode)
            }
            TextEditModes.CHANGE_ALIGN_MODE -> {
                showAlignmentOptions(previousEditMode)
            }
            else -> {
                // Font and color modes both come here because they share the recycler list.
                // setupTextEditAdapters picks the adapter for the mode.
                showTextTypeFaceOptions(previousEditMode)
            }
        }

        // On a first open the color switches get their listeners before the panel slides in. On a
        // switch away from color mode, the color tool is reset and the magnifier is removed before
        // the new panel appears.
        if (previousEditMode == TextEditModes.NONE) {
            if (this.currentTextEditMode == TextEditModes.CHANGE_COLOR_MODE) {
                slideInTextAndBGColorOptions(true)
            }
            slideInBottomOptions()
        } else {
            if (previousEditMode == TextEditModes.CHANGE_COLOR_MODE) {
                // When quitting text colour mode, reset the colour edit mode and remove the image magnifier
                currentColorEditMode = ColorEditModes.COLOR_LIST
                textEditor.removeMagnifierView()
            }
            slideInBottomOptions()
            if (this.currentTextEditMode == TextEditModes.CHANGE_COLOR_MODE) {
                slideInTextAndBGColorOptions(false)
            }
        }
        // Retints the menu so only the item of the new mode is highlighted.
        updateMenuIconSelected()
    }

    /**
     * The id must refer to a ViewGroup because updateMenuIconSelected walks its children.
     */
    private fun getMenuItem(id: Int): ViewGroup = bottomMenuLayout.findViewById<ViewGroup>(id)

    /**
     * Builds the color adapter and, as a side effect, sets textColorSelectedPosition. The source
     * and index are read from textColorEditMode, while the list contents depend on
     * isTextColorMode. Both callers derive that flag from the same field.
     */
    private fun getTextColorAdapter(isTextColorMode: Boolean): TEBaseSelectableAdapter<TEColorListModel> {
        val textEditOptionsAdapterFactory = TextEditOptionsAdapterFactory(context)

        val currentTextProperties = textEditor.activeTextProperties
        val colorSource: ColorSource =
            if (textColorEditMode == ColorEditModes.TEXT_COLOR) currentTextProperties.textColorSource else currentTextProperties.textBGColorSource
        val colorListIndex: Int =
            if (textColorEditMode == ColorEditModes.TEXT_COLOR) currentTextProperties.textColorListIndex else currentTextProperties.textBGColorListIndex

        val adapterColors: ArrayList<TEColorListModel> =
            textEditOptionsAdapterFactory.getColorModelListFor(isTextColorMode)

        // If the text property has a color list index, then we need to scroll the recyclerview to show that item
        if (colorSource == ColorSource.COLOR_LIST) {
            textColorSelectedPosition = (colorListIndex + 2) // +2 as to accommodate the hsba and image magnifier buttons
            // Clamps the position to the last adapter entry. Example: index 30 with 25 entries
            // gives 32, which becomes 24.
            if (textColorSelectedPosition >= adapterColors.size - 1) {
                textColorSelectedPosition = adapterColors.size - 1
            }
        } else if (colorSource == ColorSource.HSBA_COLOR) {
            // The HSBA button is entry 0 and the dropper button is entry 1, ahead of the listed
            // colors.
            textColorSelectedPosition = 0
        } else if (colorSource == ColorSource.IMAGE_DROPPER) {
            textColorSelectedPosition = 1
        }

        // The adapter receives the source and index so it can mark the current entry, and picks
        // are routed back through TextColorSelectListener.
        val adapter = TextEditOptionsAdapterFactory(context).createTextColorsAdapter(
            adapterColors, colorSource, colorListIndex, TextColorSelectListener(this)
        )
        return adapter
    }

    /**
     * Maps the tapped id to a mode. The back item resets both color fields, reports (true, false),
     * and returns without touching the mode or the panels. An unknown id leaves the mode
     * unchanged, so changeTextEditMode treats it as a repeat tap and closes any open panel.
     */
    private fun onTextMenuClick(menuItem: View) {
        val previousEditMode = this.currentTextEditMode
        when (menuItem.id) {
            R.id.text_menu_alignment -> {
                currentTextEditMode = TextEditModes.CHANGE_ALIGN_MODE
            }
            R.id.text_menu_colors -> {
                currentTextEditMode = TextEditModes.CHANGE_COLOR_MODE
            }
            R.id.text_menu_font -> {
                currentTextEditMode = TextEditModes.CHANGE_FONT_MODE
            }
            R.id.text_menu_transform -> {
                currentTextEditMode = TextEditModes.CHANGE_SCALE_POS_MODE
            }
            R.id.text_menu_back_from_text -> {
                textColorEditMode = ColorEditModes.TEXT_COLOR
                currentColorEditMode = ColorEditModes.COLOR_LIST
                menuClickCallback.invoke(true, false)
                return
            }
        }
        // The host is told whether to show the color switch before the panels change.
        val showColorSwitch = currentTextEditMode == TextEditModes.CHANGE_COLOR_MODE
        menuClickCallback.invoke(false, showColorSwitch)
        changeTextEditMode(previousEditMode)
    }

    /** Apply the pressed state property to the given views */
    private fun setPressedStatePropertyFor(vararg views: View) {
        arrayOf<View>(*views).setPressedStateProperty()
    }

    /**
     * One debounced listener serves all five menu items, and onTextMenuClick tells them apart by
     * view id.
     */
    private fun initTextMenuControls() {
        // Add button listeners
        val menuItemClickListener = View.OnClickListener { view ->
            if (avoidMultipleClick()) {
                onTextMenuClick(view)
            }
        }
        getMenuItem(R.id.text_menu_colors).setOnClickListener(menuItemClickListener)
        getMenuItem(R.id.text_menu_transform).setOnClickListener(menuItemClickListener)
        getMenuItem(R.id.text_menu_font).setOnClickListener(menuItemClickListener)
        getMenuItem(R.id.text_menu_alignment).setOnClickListener(menuItemClickListener)
        getMenuItem(R.id.text_menu_back_from_text).setOnClickListener(menuItemClickListener)
    }

    /**
     * viewAlign1 to viewAlign6 are left, horizontal center, right, top, bottom and vertical
     * center. This matches ivAlignSelect1 to ivAlignSelect6 in updateTextAlignmentSelection.
     */
    private fun initTextAlignmentControls() {
        textEditOptionsBinding.viewAlign1.setOnClickListener { onAlignLeftClicked(it) }
        textEditOptionsBinding.viewAlign2.setOnClickListener { onAlignHorizontalCenterClicked(it) }
        textEditOptionsBinding.viewAlign3.setOnClickListener { onAlignRightClicked(it) }
        textEditOptionsBinding.viewAlign4.setOnClickListener { onAlignTopClicked(it) }
        textEditOptionsBinding.viewAlign5.setOnClickListener { onAlignBottomClicked(it) }
        textEditOptionsBinding.viewAlign6.setOnClickListener { onAlignVerticalCenterClicked(it) }
    }

    /**
     * Only the pressed-state look is set here. Their click listeners are attached in
     * TextSeekbarHelper.
     */
    private fun initTextSelectionControls() {
        setPressedStatePropertyFor(
            textEditOptionsBinding.btnTxtResetEdits,
            textEditOptionsBinding.btnRotateText90
        )
    }

    /**
     * Each alignment handler changes one axis and passes the other axis on from the active
     * properties. The same textProps object is then handed to updateTextAlignmentSelection, so the
     * indicators show whatever it holds after changeTextAlignment returns.
     */
    private fun onAlignLeftClicked(view: View) {
        val textProps = textEditor.activeTextProperties
        textEditor.changeTextAlignment(Gravity.START, textProps.alignmentV)
        updateTextAlignmentSelection(textProps)
    }

    private fun onAlignHorizontalCenterClicked(view: View) {
        val textProps = textEditor.activeTextProperties
        textEditor.changeTextAlignment(Gravity.CENTER_HORIZONTAL, textProps.alignmentV)
        updateTextAlignmentSelection(textProps)
    }

    private fun onAlignRightClicked(view: View) {
        val textProps = textEditor.activeTextProperties
        textEditor.changeTextAlignment(Gravity.END, textProps.alignmentV)
        updateTextAlignmentSelection(textProps)
    }

    private fun onAlignTopClicked(view: View) {
        val textProps = textEditor.activeTextProperties
        textEditor.changeTextAlignment(textProps.alignmentH, Gravity.TOP)
        updateTextAlignmentSelection(textProps)
    }

    private fun onAlignVerticalCenterClicked(view: View) {
        val textProps = textEditor.activeTextProperties
        textEditor.changeTextAlignment(textProps.alignmentH, Gravity.CENTER_VERTICAL)
        updateTextAlignmentSelection(textProps)
    }

    private fun onAlignBottomClicked(view: View) {
        val textProps = textEditor.activeTextProperties
        textEditor.changeTextAlignment(textProps.alignmentH, Gravity.BOTTOM)
        updateTextAlignmentSelection(textProps)
    }

    /**
     * Builds the recycler adapter for the current mode: the color adapter, the font adapter with
     * the current shadow flag and font index, or null, which empties the list. Color mode adds a
     * 15 dp left inset with clipToPadding off, so items scroll into the inset. Font mode leaves
     * the padding as it was last set.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupTextEditAdapters() {
        // make recyclerview adapter for font/color depending on the edit mode
        val currentTextProperties = textEditor.activeTextProperties
        val adapter: RecyclerView.Adapter<*>?
        when (currentTextEditMode) {
            TextEditModes.CHANGE_COLOR_MODE -> {
                val isTextColorMode = textColorEditMode == ColorEditModes.TEXT_COLOR
                adapter = getTextColorAdapter(isTextColorMode)
            }
            TextEditModes.CHANGE_FONT_MODE -> {
                adapter = TextEditOptionsAdapterFactory(context).createFontTypefacesAdapter(
                    currentTextProperties.hasShadow,
                    currentTextProperties.fontIndex,
                    FontSelectListener(this)
                )
            }
            else -> {
                adapter = null
            }
        }
        textEditRecycleView.adapter = adapter
        if (currentTextEditMode == TextEditModes.CHANGE_COLOR_MODE) {
            // Scroll to the currently selected item
            textEditRecycleView.post { textEditRecycleView.scrollToPosition(textColorSelectedPosition) }
            textEditRecycleView.setPadding(Helper.dpToPx(15f), 0, 0, 0)
            textEditRecycleView.clipToPadding = false
        } else if (currentTextEditMode == TextEditModes.CHANGE_FONT_MODE) {
            textEditRecycleView.post { textEditRecycleView.scrollToPosition(currentTextProperties.fontIndex) }
        } else {
            textEditRecycleView.setPadding(0, 0, 0, 0)
            textEditRecycleView.clipToPadding = true
        }
    }

    /**
     * Hides the list and only the scale/rotation group of the seekbar panel, sizes the alignment
     * grid with ECHelper using 0.1937, and animates it only on a first open. The indicators are
     * refreshed from the active text.
     */
    private fun showAlignmentOptions(
        previousEditMode: TextEditModes
    ) {
        recyclerViewLayout.gone()
        textSeekbarHelper.hideScaleRotationBars()
        ECHelper.setViewHeightByPercentage(viewAlignmentOptions, 0.1937)
        if (previousEditMode == TextEditModes.NONE) {
            viewAlignmentOptions.animateAndShowView()
        } else {
            viewAlignmentOptions.show()
        }
        // Set the current selections color
        updateTextAlignmentSelection()
    }

    /**
     * Shared by font and color modes. The list is shown before its adapter is built, and the
     * alignment grid and the whole seekbar panel are hidden.
     */
    private fun showTextTypeFaceOptions(
        previousEditMode: TextEditModes
    ) {
        ECHelper.setViewHeightByPercentage(recyclerViewLayout, 0.1937)
        if (previousEditMode == TextEditModes.NONE) {
            recyclerViewLayout.animateAndShowView()
        } else {
            recyclerViewLayout.show()
        }
        viewAlignmentOptions.gone()
        textSeekbarHelper.hideAll()

        setupTextEditAdapters()
    }

    /**
     * The seekbar panel animates only when no panel was open before.
     */
    private fun showTransformOptions(
        previousEditMode: TextEditModes
    ) {
        recyclerViewLayout.gone()
        viewAlignmentOptions.gone()
        textSeekbarHelper.showScaleRotationBars(previousEditMode == TextEditModes.NONE)
    }

    private fun slideInBottomOptions(withAnimation: Boolean = true) {
    }

    /** Set up the text and BG color switches when colors is selected */
    private fun slideInTextAndBGColorOptions(withAnimation: Boolean) {
        // The listeners are reattached each time color mode opens. Each tap sets the target, tells
        // the editor, rebuilds the panel for the current tool, and resyncs the HSBA bars if that
        // tool is active.
        updateTextColorSelection()
        txtColorSwitch.setOnClickListener {
            textColorEditMode = ColorEditModes.TEXT_COLOR
            updateTextColorSelection()
            textEditor.switchToTextColorMode()
            changeTextEditColorMode()
            if (currentColorEditMode == ColorEditModes.HSBA_COLOR) {
                textSeekbarHelper.updateHSBASeekBar()
            }
        }
        txtBackgroundColorSwitch.setOnClickListener {
            textColorEditMode = ColorEditModes.TEXT_BG_COLOR
            updateTextColorSelection()
            textEditor.switchToBackgroundColorMode()
            changeTextEditColorMode()
            if (currentColorEditMode == ColorEditModes.HSBA_COLOR) {
                textSeekbarHelper.updateHSBASeekBar()
            }
        }
    }

    /**
     * Tints the four mode items so that only the one matching currentTextEditMode is highlighted.
     * The back item is never tinted. Only direct ImageView and TextView children are recolored, so
     * views nested deeper keep their colors.
     */
    private fun updateMenuIconSelected() {
        // Color the currently selected menu item
        val menuItems = intArrayOf(
            R.id.text_menu_colors,
            R.id.text_menu_transform,
            R.id.text_menu_font,
            R.id.text_menu_alignment
        )
        // For each menu item
        for (i in menuItems) {
            val menuItem = getMenuItem(i)
            // Firstly find out if its selected
            val idMenuItem = menuItem.id
            var isSelected = false
            when (idMenuItem) {
                R.id.text_menu_colors -> if (currentTextEditMode == TextEditModes.CHANGE_COLOR_MODE) {
                    isSelected = true
                }
                R.id.text_menu_font -> if (currentTextEditMode == TextEditModes.CHANGE_FONT_MODE) {
                    isSelected = true
                }
                R.id.text_menu_alignment -> if (currentTextEditMode == TextEditModes.CHANGE_ALIGN_MODE) {
                    isSelected = true
                }
                R.id.text_menu_transform -> if (currentTextEditMode == TextEditModes.CHANGE_SCALE_POS_MODE) {
                    isSelected = true
                }
            }

            // Then loop through all views in the item and see if they are a text or image. If so, then colour
            // them accordingly
            val childCount = menuItem.childCount
            for (j in 0 until childCount) {
                val child = menuItem.getChildAt(j)
                if (child is ImageView) {
                    setSelected(child, isSelected)
                } else if(child is TextView) {
                    setSelected(child, isSelected)
                }
            }
        }
    }

    /**
     * The default argument reads the active properties at call time. START shows indicator 1, END
     * shows 3, and any other horizontal value shows 2. TOP shows 4, BOTTOM shows 5, and any other
     * vertical value shows 6. One indicator per axis is visible and the other two are set gone.
     */
    private fun updateTextAlignmentSelection(textProps: TextProperties = textEditor.activeTextProperties) {
        val b = textEditOptionsBinding

        when (textProps.alignmentH) {
            Gravity.START -> {
                b.ivAlignSelect1.show()
                arrayOf<View>(b.ivAlignSelect2, b.ivAlignSelect3).setViewsGone()
            }
            Gravity.END -> {
                b.ivAlignSelect3.show()
                arrayOf<View>(b.ivAlignSelect1, b.ivAlignSelect2).setViewsGone()
            }
            else -> {
                b.ivAlignSelect2.show()
                arrayOf<View>(b.ivAlignSelect1, b.ivAlignSelect3).setViewsGone()
            }
        }

        when(textProps.alignmentV) {
            Gravity.TOP -> {
                b.ivAlignSelect4.show()
                arrayOf<View>(b.ivAlignSelect5, b.ivAlignSelect6).setViewsGone()
            }
            Gravity.BOTTOM -> {
                b.ivAlignSelect5.show()
                arrayOf<View>(b.ivAlignSelect4, b.ivAlignSelect6).setViewsGone()
            }
            else -> {
                b.ivAlignSelect6.show()
                arrayOf<View>(b.ivAlignSelect4, b.ivAlignSelect5).setViewsGone()
            }
        }
    }

    private fun setSelectedForTextColorSelection(button: ImageView, isSelected: Boolean) {

    }

    private fun setSelectedForTextBoxColorSelection(button: ImageView, isSelected: Boolean) {

    }

    /** Make the correct text color and color box border selected when showing the text edit screen*/
    private fun updateTextColorSelection() {
        setSelectedForTextColorSelection(
            txtColorSwitch,
            textColorEditMode == ColorEditModes.TEXT_COLOR
        )
        setSelectedForTextBoxColorSelection(
            txtBackgroundColorSwitch,
            textColorEditMode == ColorEditModes.TEXT_BG_COLOR
        )
    }

    /** Switch to a newly selected text editor */
    fun changeTextEditor(textEditor: TextEditor) {
        // Only the reference changes. The seekbar helper reads textEditor through the outer
        // instance on each use, so it follows the new editor. The rotation/scale listener stays on
        // the previous editor until showScaleRotationBars runs again.
        this.textEditor = textEditor
    }

    /**
     * With animation, only the panel of the current mode is animated out. Without animation, all
     * three panels are hidden at once. The magnifier is removed if color mode was open, the mode
     * returns to NONE and the tool to COLOR_LIST, while textColorEditMode is kept.
     */
    fun dismissTextEditOptionsLayout(showAnimation: Boolean = false) {
        if(showAnimation) {
            when (currentTextEditMode) {
                TextEditModes.CHANGE_SCALE_POS_MODE -> textSeekbarHelper.hideAll(true)
                TextEditModes.CHANGE_ALIGN_MODE -> {
                    viewAlignmentOptions.animateAndHideView()
                }
                TextEditModes.CHANGE_COLOR_MODE, TextEditModes.CHANGE_FONT_MODE -> {
                    recyclerViewLayout.animateAndHideView()
                }
                else -> {
                    recyclerViewLayout.gone()
                    viewAlignmentOptions.gone()
                    textSeekbarHelper.hideAll()
                }
            }
        } else {
            recyclerViewLayout.gone()
            viewAlignmentOptions.gone()
            textSeekbarHelper.hideAll()
        }
        if (this.currentTextEditMode == TextEditModes.CHANGE_COLOR_MODE) {
            textEditor.removeMagnifierView()
        }
        this.currentTextEditMode = TextEditModes.NONE
        currentColorEditMode = ColorEditModes.COLOR_LIST
        updateMenuIconSelected()
    }

    /**
     * Sets minWidth to the rounded width that this view's paint measures for text.
     */
    fun TextView.setMinWidthWithText(text: String) {
        val textWidth = paint.measureText(text)
        minWidth = textWidth.roundToInt()
    }

    /**
     * Resyncs the open panel to the editor's active text. Transform reloads both bars, the color
     * list rebuilds its adapter, HSBA reloads its bars and the adapter, font rebuilds its adapter,
     * and align refreshes the indicators. NONE and the dropper tool do nothing.
     */
    fun updateBasedOnActiveText() {
        if (currentTextEditMode == TextEditModes.CHANGE_SCALE_POS_MODE) {
            textSeekbarHelper.updateRotationSeekBar()
            textSeekbarHelper.updateScaleSeekBar()
        } else if (currentTextEditMode == TextEditModes.CHANGE_COLOR_MODE) {
            if (currentColorEditMode == ColorEditModes.COLOR_LIST) {
                setupTextEditAdapters()
            } else if (currentColorEditMode == ColorEditModes.HSBA_COLOR) {
                textSeekbarHelper.updateHSBASeekBar()
                setupTextEditAdapters()
            }
        } else if (currentTextEditMode == TextEditModes.CHANGE_FONT_MODE) {
            setupTextEditAdapters()
        } else if (currentTextEditMode == TextEditModes.CHANGE_ALIGN_MODE) {
            updateTextAlignmentSelection()
        }
    }

    /**
     * Inner class, so it reads the outer textEditor, currentTextEditMode, textColorEditMode and
     * context on each use.
     */
    inner class TextSeekbarHelper(
        private val seekbarLayout: ConstraintLayout,
        private val btnResetEdits: ImageView,
        private val btnRotateText90Degree: ImageView,
        private val onColorCallback: (Int) -> Unit
    ) {

        /**
         * The lateinit bars are assigned in addSeekBarListeners, which init calls before any other
         * method can run.
         */
        private lateinit var rotationSeekbar: SeekBar
        private lateinit var scaleSeekbar: SeekBar
        /**
         * Rotation progress is in degrees between these bounds. MIN_SEEKBAR_SCALE is the lowest
         * scale progress that reset and updateScaleSeekBar write.
         */
        private val MIN_SEEKBAR_ROTATION = -180
        private val MAX_SEEKBAR_ROTATION = 180
        private val MIN_SEEKBAR_SCALE = 1

        private lateinit var colorHueSeekbar: SeekBar
        private lateinit var colorSatSeekbar: SeekBar
        private lateinit var colorBrightSeekbar: SeekBar
        private lateinit var colorAlphaSeekbar: SeekBar

        /**
         * The reset and rotate buttons stay hidden until showScaleRotationBars shows them.
         */
        init {
            addSeekBarListeners()
            addButtonListeners()

            btnResetEdits.gone()
            btnRotateText90Degree.gone()
        }

        private fun addButtonListeners() {
            // Acts only in transform mode. Progress set from code reaches the listeners with
            // fromUser false, so they skip the editor, and onScaleRotationValueChanged must push
            // the new values explicitly before the editor resets the view.
            btnResetEdits.setOnClickListener {
                if (currentTextEditMode == TextEditModes.CHANGE_SCALE_POS_MODE) {
                    // Reset the rotation and scale back to defaults, then reset the text edits
                    rotationSeekbar.progress = 0
                    scaleSeekbar.progress = MIN_SEEKBAR_SCALE
                    onScaleRotationValueChanged()

                    textEditor.resetCurrentTextView()
                }
            }
            btnRotateText90Degree.setOnClickListener { rotateViewBy90Degree() }
        }

        private fun addSeekBarListeners() {
            scaleSeekbar = seekbarLayout.findViewById<SeekBar>(R.id.text_edit_seekbar_scale)
            rotationSeekbar = seekbarLayout.findViewById<SeekBar>(R.id.text_edit_seekbar_rotate)
            colorHueSeekbar = seekbarLayout.findViewById<SeekBar>(R.id.colorHueSeekbar)
            colorSatSeekbar = seekbarLayout.findViewById<SeekBar>(R.id.colorSatSeekbar)
            colorBrightSeekbar = seekbarLayout.findViewById<SeekBar>(R.id.colorBrightSeekbar)
            colorAlphaSeekbar = seekbarLayout.findViewById<SeekBar>(R.id.colorAlphaSeekbar)

            scaleSeekbar.setOnSeekBarChangeListener(object : SeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // The fromUser check stops updateScaleSeekBar's own progress writes from
                    // feeding back into the editor. The cast requires tvBObjText in the active
                    // view to be an AutoResizeTextView.
                    if (fromUser) {
                        val currentTextView = textEditor.activeView
                        if (currentTextView != null) {
                            val autoResizeTextView =
                                currentTextView.findViewById<View>(R.id.tvBObjText) as AutoResizeTextView
                            autoResizeTextView.setZoomBehaviour()
                        }

                        onScaleRotationValueChanged()
                    }
                }
            })
            rotationSeekbar.setOnSeekBarChangeListener(object : SeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        onScaleRotationValueChanged()
                    }
                }
            })
            colorHueSeekbar.setOnSeekBarChangeListener(object : SeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser && seekBar != null) {
                        // Hue is held within 1 to max - 1. If max were 360, dragging to 0 would
                        // snap to 1, and dragging to 360 would snap to 359, before the color is
                        // applied.
                        if (progress in 1..<seekBar.max) {
                            onColorHSBAValueChanged()
                        } else {
                            if (progress < 1) {
                                colorHueSeekbar.progress = 1
                            } else {
                                colorHueSeekbar.progress = colorHueSeekbar.max - 1
                            }
                            onColorHSBAValueChanged()
                        }
                    }
                }
            })
            colorSatSeekbar.setOnSeekBarChangeListener(object : SeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        onColorHSBAValueChanged()
                    }
                }
            })
            colorBrightSeekbar.setOnSeekBarChangeListener(object : SeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        onColorHSBAValueChanged()
                    }
                }
            })
            colorAlphaSeekbar.setOnSeekBarChangeListener(object : SeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        onColorHSBAValueChanged()
                    }
                }
            })
        }

        /**
         * Hides the whole seekbar panel, including the HSBA bars, along with both buttons.
         */
        fun hideAll(showAnimation: Boolean = false) {
            if (showAnimation) {
                seekbarLayout.animateAndHideView()
            } else {
                seekbarLayout.gone()
            }

            btnResetEdits.gone()
            btnRotateText90Degree.gone()
        }

        /**
         * Hides only the views in the constraint Group, leaving the rest of seekbarLayout as it
         * was.
         */
        fun hideScaleRotationBars() {
            (seekbarLayout.findViewById<Group>(R.id.group)).gone()
        }

        /**
         * Shows the scale/rotation group, clears padding, sizes the panel with 0.19375, and shows
         * it with or without animation. It then shows both buttons, loads the bars from the active
         * view, and registers the gesture listener.
         */
        fun showScaleRotationBars(
            showAnimation: Boolean
        ) {
            (seekbarLayout.findViewById<Group>(R.id.group)).show()

            seekbarLayout.setPadding(0, 0, 0, 0)
            ECHelper.setViewHeightByPercentage(seekbarLayout, 0.19375)

            if (showAnimation) {
                seekbarLayout.animateAndShowView()
            } else {
                seekbarLayout.show()
            }

            btnResetEdits.show()
            btnRotateText90Degree.show()

            updateRotationSeekBar()
            updateScaleSeekBar()

            initRotationScaleListener()
        }

        /** Listen for changes in the scale and rotation of the text in realtime */
        private fun initRotationScaleListener() {
            // Replaces any earlier listener on this editor, so gesture rotation and scaling move
            // the bars live.
            textEditor.rotationOrScaleListener = (object : TextEditor.RotationScale {
                override fun onRotated(view: View) {
                    updateRotationSeekBar()
                }

                override fun onScaled(view: View) {
                    updateScaleSeekBar()
                }
            })
        }

        /**
         * Hue progress is used as degrees, while saturation and brightness progress are divided by
         * 100. The raw hue and saturation are stored on the editor for the chosen target, so
         * updateHSBASeekBar can restore them for black or grey. The alpha progress becomes the
         * alpha channel of the ARGB passed to onColorCallback.
         */
        internal fun onColorHSBAValueChanged() {
            val h = colorHueSeekbar.progress.toFloat() // 0..360
            val s = colorSatSeekbar.progress.toFloat() / 100f // 0..1
            val b = colorBrightSeekbar.progress.toFloat() / 100f // 0..1

            val isBackgroundSwitchSelected = textColorEditMode == ColorEditModes.TEXT_BG_COLOR
            textEditor.setSaturationProgress(colorSatSeekbar.progress.toFloat(), isBackgroundSwitchSelected)
            textEditor.setHueProgress(colorHueSeekbar.progress.toFloat(), isBackgroundSwitchSelected)

            val color = Color.HSVToColor(floatArrayOf(h, s, b))
            val argb = Color.argb(colorAlphaSeekbar.progress, Color.red(color), Color.green(color), Color.blue(color))
            onColorCallback(argb)
        }

        /**
         * Sends the raw progress values, and the editor converts them.
         */
        internal fun onScaleRotationValueChanged() {
            textEditor.onScaleRotationSeekbarValueChange(scaleSeekbar.progress, rotationSeekbar.progress)
        }

        /**
         * Snaps rotation to the next quarter turn. Example: -45 becomes 0, 0 becomes 90, 120
         * becomes 180, and 180 or anything below -90 becomes -90.
         */
        private fun rotateViewBy90Degree() {
            // Get the current rotation. From there we can rotate it by 90 degrees based on the current value
            val currentRotation = rotationSeekbar.progress
            if (currentRotation in -90..<0) {
                setRotationProgress(0)
            } else if (currentRotation in 0..<90) {
                setRotationProgress(90)
            } else if (currentRotation in 90..<180) {
                setRotationProgress(180)
            } else {
                setRotationProgress(-90)
            }
        }

        private fun setRotationProgress(newRotationProgress: Int) {
            // Reset the rotation by setting the seekbar progress to -180 and then readjusting it
            rotationSeekbar.setProgress(MIN_SEEKBAR_ROTATION)
            rotationSeekbar.setProgress(newRotationProgress)
            onScaleRotationValueChanged()
        }

        /**
         * Floats are truncated by toInt. Saturation and brightness are expected on the 0 to 100
         * scale.
         */
        private fun setHSBASeekBarValues(alpha: Int, h: Float, s: Float, b: Float) {
            colorHueSeekbar.progress = h.toInt()
            colorSatSeekbar.progress = s.toInt()
            colorBrightSeekbar.progress = b.toInt()
            colorAlphaSeekbar.progress = alpha
        }

        /**
         * Loads the bars from the target color converted to HSV, with saturation and value scaled
         * to 0 to 100. HSV carries no hue for greys and neither hue nor saturation for black, so
         * those come from the values stored by onColorHSBAValueChanged. Example: opaque mid-grey
         * gives s = 0 and b of about 50, so the stored hue is used.
         */
        fun updateHSBASeekBar() {
            val currentTextView = this@TextEditorBottomMenu.textEditor
            val activeColor: Int =
                currentTextView.getTextColor(textColorEditMode == ColorEditModes.TEXT_BG_COLOR)
            val alpha = Color.alpha(activeColor)
            val hsv = FloatArray(3)
            Color.colorToHSV(activeColor, hsv)
            val h = hsv[0] // 0..360
            val s = hsv[1] * 100 // 0..100
            val b = hsv[2] * 100 // 0..100

            val isBackgroundMode = textColorEditMode == ColorEditModes.TEXT_BG_COLOR
            val textProps = this@TextEditorBottomMenu.textEditor.activeTextProperties
            // Background list entry 0 while editing the background: brightness is forced to 0, and
            // the computed hue and saturation are saved on the text properties.
            if (textProps.textBGColorListIndex == 0 && textProps.textBGColorSource == ColorSource.COLOR_LIST && isBackgroundMode) {
                setHSBASeekBarValues(alpha, h, s, 0f)
                textProps.backgroundSaturation = s
                textProps.backgroundHue = h
            } else if (b == 0f) {
                // If the set color is black (ie. [0, 0, 0]), then get the previous hue and saturation values
                // and use them with the brightness
                val hue = textEditor.getHueProgress(isBackgroundMode)
                val sat = textEditor.getSaturationProgress(isBackgroundMode)
                setHSBASeekBarValues(alpha, hue, sat, b)
            } else if (s == 0f) {
                // If the saturation is zero, keep the previous hue and use the current saturation and brightness
                val hue = textEditor.getHueProgress(isBackgroundMode)
                setHSBASeekBarValues(alpha, hue, s, b)
            } else {
                //  Otherwise set the regular values of hue, saturation and brightness
                setHSBASeekBarValues(alpha, h, s, b)
            }
        }

        /**
         * Rotation is read from the container's rotation and truncated, so 45.7 becomes 45. Values
         * outside -180 to 180 leave the bar unchanged. A missing active view or container makes !!
         * throw, and the catch prints the trace and leaves the bar as it was.
         */
        fun updateRotationSeekBar() {
            try {
                val rotationLayout =
                    textEditor.activeView?.findViewById<FrameLayout>(R.id.text_edit_fl_rotation_container)!!
                val rotation = (rotationLayout.rotation / 1.0f).toInt() // Convert to int
                if (rotation >= MIN_SEEKBAR_ROTATION && rotation <= MAX_SEEKBAR_ROTATION) {
                    // Set the progress to the minimum first, then to the actual rotation
                    rotationSeekbar.setProgress(MIN_SEEKBAR_ROTATION)
                    rotationSeekbar.setProgress(rotation)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Returns early without an active view or container. The container width becomes a
         * fraction, then a percentage. Example: a factor of 0.474 gives 47. The result is clamped
         * between MIN_SEEKBAR_SCALE and the bar's max, so a factor of 0 gives 1.
         */
        fun updateScaleSeekBar() {
            val currentTextView = textEditor.activeView ?: return
            val scaleLayout =
                currentTextView.findViewById<FrameLayout>(R.id.text_edit_fl_rotation_container) ?: return
            try {
                // Convert the value to a range between the min and max dimension, making sure
                // the value is plausible
                val scaleFactor =
                    calculateScaleFactor(scaleLayout.layoutParams.width, context)
                val progress = (scaleFactor * 100.0f).roundToInt()
                scaleSeekbar.progress = progress.coerceIn(MIN_SEEKBAR_SCALE, scaleSeekbar.max)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
