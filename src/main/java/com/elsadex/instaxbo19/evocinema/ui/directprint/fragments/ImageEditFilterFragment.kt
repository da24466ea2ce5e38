/*
 * Drives the bottom editing toolbar of a print preview and sends taps and slider moves to the host
 * activity through OnActionChangeListener, which onAttach requires. Button highlights and section
 * panels live in parallel lists indexed by ImageEditOptions ordinal, and activeButtonIndex picks
 * which entry turns white or is shown. onCreateView reads the print mode from the shared view
 * model. That mode chooses between the five-option direct print toolbar and a two-button still
 * print toolbar, where isCorrectionSelected swaps between the trim and correction sections. The
 * reset methods move sliders and the filter back, and each change fires the same listener
 * callbacks as user input.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.fragments

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentImageEditFilterBinding
import com.elsadex.instaxbo19.evocinema.ui.directprint.ECDirectPrintViewModel
import com.elsadex.instaxbo19.evocinema.ui.directprint.adapter.ECFilterSelectionAdapter
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.evocinema.utility.ECJSonUtil
import com.elsadex.instaxbo19.evocinema.utility.snapToCenter
import com.elsadex.instaxbo19.util.ECPrintModes
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.animateAndHideView
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.animateAndShowView
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ImageEditFilterFragment : Fragment() {

    /**
     * Every slider callback receives the raw SeekBar progress unchanged, so the host does all
     * mapping to image values.
     */
    interface OnActionChangeListener {

        fun onFilterSelected(
            filterType: ECImageUtil.LiveFilters,
            filterParamsJsonPath: String?
        )

        fun onBrightnessChange(progress: Int)
        fun onContrastChange(progress: Int)
        fun onSaturationChange(progress: Int)
        fun onRotateChange(progress: Int, fromUser: Boolean)
        fun onScaleChange(progress: Int, fromUser: Boolean)
        fun onScaleEnd(progress: Int)
        fun onResetEdit()
        fun onResetCorrection()
        fun onTextEditClicked()
        fun onPrintButtonClick()
        fun onRotate90Degree(progress: Int)
    }

    /**
     * Assigned in onCreateView, so calling setScale, setRotation or any reset before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentImageEditFilterBinding

    private var filterAdapter: ECFilterSelectionAdapter? = null
    internal var listener: OnActionChangeListener? = null
    /**
     * Only matters in still print: true means the correction section is active, false means the
     * trim section shown through editImageSection.
     */
    internal var isCorrectionSelected = false

    internal var currentPrintMode: ECPrintModes = ECPrintModes.DIRECT_PRINT

    /**
     * Starts at TEXT, so the first tap on any section counts as opening it, and
     * handleFilterOptionsDisplay animates it in.
     */
    internal var activeButtonIndex: ImageEditOptions = ImageEditOptions.TEXT

    enum class ImageEditOptions {
        TEXT, EDIT, PRINT, FILTER, CORRECTION
    }

    var currentFilter: ECImageUtil.LiveFilters = ECImageUtil.LiveFilters.NONE

    private val sharedViewModel: ECDirectPrintViewModel by activityViewModels()

    /**
     * All three lists are read by index against ImageEditOptions ordinals, and null entries mark
     * slots with no view to tint or show.
     */
    private lateinit var layouts: List<ConstraintLayout?>
    private lateinit var textViews: List<TextView?>
    private lateinit var imageViews: List<ImageView?>

    /**
     * Rebuilt on every read from the three correction sliders, so it always matches their current
     * positions.
     */
    val currentColorMatrix: ColorMatrix
        get() = ECImageUtil.getColorMatrix(
            binding.brightnessSeekbar.progress,
            binding.seekbarContrast.progress,
            binding.seekbarSaturation.progress
        )


    /**
     * Setting progress in code fires onScaleChange with fromUser false, but never onScaleEnd,
     * which only follows a touch.
     */
    fun setScale(scaleProgress: Int) {
        binding.seekbarSize.progress = scaleProgress
    }

    // right spacing between filter items, none after the last one
    inner class HorizontalSpacingDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // With 5 items, positions 0 to 3 get the right spacing and position 4 gets none; a
            // missing adapter makes the limit -1, so no item is spaced.
            if (position < (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.right = spacing
            }
        }
    }

    /** attaching listener here */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the interface; otherwise attaching fails at once with
        // ClassCastException instead of dropping callbacks silently.
        if (context is OnActionChangeListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement OnActionChangeListener")
        }
    }

    /**
     * on create call first after attaching lifecycle method called
     *
     * */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageEditFilterBinding.inflate(inflater, container, false)

        // getting current print mode from shared view model
        currentPrintMode = sharedViewModel.printMode

        // The print mode has to be known before setButtons, because setButtons picks the list
        // layout from it.
        if (currentPrintMode == ECPrintModes.STILL_PRINT) {
            updateUIForStillPrint()
        }
        // Must run before handleFilterOptionsDisplay can be called, since that reads the lists
        // built here.
        setButtons()
        clickListener()
        callBacksForEditSection()
        callBacksForCorrection()
        setFilterAdapter()

        return binding.root
    }


    private fun clickListener() {

        binding.btnAddText.setSafeOnClickListener(500) {
            listener?.onTextEditClicked()
            // In still print with correction active, opening text closes the section panel first.
            if (currentPrintMode == ECPrintModes.STILL_PRINT && isCorrectionSelected) {
                removeStillImageEditView()
            }
            handleFilterOptionsDisplay(binding.sectionLayout, ImageEditOptions.TEXT)
        }

        binding.btnEditImage.setSafeOnClickListener(500) {
            // handle "Edit" direct print button layout visibility
            handleFilterOptionsDisplay(binding.sectionLayout, ImageEditOptions.EDIT)
        }

        binding.btnPrint.setSafeOnClickListener(2000) {
            listener?.onPrintButtonClick()
        }

        binding.btnFilterImage.setSafeOnClickListener(500) {
            // handle "Filter" direct print button layout visibility
            handleFilterOptionsDisplay(binding.sectionLayout, ImageEditOptions.FILTER)
        }

        binding.btnAdjustment.setSafeOnClickListener(500) {
            // handle "Correction" direct print button layout visibility
            // In still print with trim selected the button reopens the trim section, which a tap
            // outside hides along with EDIT's layout.
            if (currentPrintMode == ECPrintModes.STILL_PRINT && !isCorrectionSelected) {
                // In still print, handleFilterOptionsDisplay does not walk the layouts list, so
                // the trim section has to be made visible here.
                binding.editImageSection.show()
            }
            handleFilterOptionsDisplay(
                binding.sectionLayout,
                if (currentPrintMode == ECPrintModes.STILL_PRINT && !isCorrectionSelected) ImageEditOptions.EDIT
                else ImageEditOptions.CORRECTION
            )
        }

        // region still print mode click listeners

        binding.btnCorrection.setSafeOnClickListener {
            // Repeated taps on the already selected button do nothing, so the section is not
            // re-laid out or re-animated.
            if (!isCorrectionSelected) {
                isCorrectionSelected = true
                handleImageEditSectionOnStillEdit()
            }
        }

        binding.btnTrimImage.setSafeOnClickListener {
            if (isCorrectionSelected) {
                isCorrectionSelected = false
                handleImageEditSectionOnStillEdit()
            }
        }

        binding.stillImageEditLayout.setSafeOnClickListener {
            // Tapping the still print edit area closes the open section, but not while text
            // editing is active.
            if (activeButtonIndex != ImageEditOptions.TEXT) {
                animateHideLayout()
            }
        }
        // endregion

        // to handle button background shape animation when user tap on button
        setPressedStatePropertyFor(
            binding.btnRestoreCorrection,
            binding.btnRotate,
            binding.btnRestore
        )
    }

    private fun callBacksForCorrection() {

        // Forwards every change, including programmatic ones from resetCorrections, since fromUser
        // is ignored.
        binding.brightnessSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                listener?.onBrightnessChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        binding.seekbarContrast.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Update contrast adjustment based on progress
                listener?.onContrastChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        binding.seekbarSaturation.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onSaturationChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // Only notifies the host; the correction sliders are expected to be moved back through
        // resetAllSelections or similar calls.
        binding.btnRestore.setSafeOnClickListener {
            listener?.onResetCorrection()
        }

    }

    /** manage rotate and size slider callback */
    private fun callBacksForEditSection() {

        binding.seekbarRotate.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // fromUser is passed on so the host can tell drags apart from setRotation and reset
            // calls.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onRotateChange(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        binding.seekbarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onScaleChange(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Reports the final value once per drag gesture, after the many onScaleChange
                // calls during it.
                listener?.onScaleEnd(seekBar.progress)

            }
        })

        binding.btnRotate.setOnClickListener {
            // step the rotate slider by 90 degrees instead of free rotation
            val currentProgress = binding.seekbarRotate.progress
            var newProgress: Int

            // Steps to the next quarter mark: 30 becomes 50, 60 becomes 75, 80 becomes 100, 100
            // wraps to 25, and anything below 25 jumps to 25.
            when (currentProgress) {
                in 25..49 -> newProgress = 50
                in 50..74 -> newProgress = 75
                in 75..99 -> newProgress = 100
                100 -> newProgress = 25
                else -> {
                    newProgress = 25
                }
            }

            // Setting progress also fires onRotateChange with fromUser false before
            // onRotate90Degree is called.
            binding.seekbarRotate.progress = newProgress
            listener?.onRotate90Degree(newProgress)
        }

        binding.btnRestoreCorrection.setSafeOnClickListener {
            listener?.onResetEdit()
        }

    }


    fun setRotation(currentAngleProgress: Int) {
        // Values outside 0 to the slider maximum are ignored, leaving the slider where it was.
        if (currentAngleProgress in 0..binding.seekbarRotate.max) {
            binding.seekbarRotate.progress = currentAngleProgress
        }
    }

    /** set adapter of filters and pass the selected filter to listener */
    private fun setFilterAdapter() {
        val mJsonData = ECJSonUtil.getEffectListFromJson(requireContext())
        // The current filter's value serves as the adapter's initial selection; the callback
        // stores the pick before telling the host, so currentFilter is already updated inside
        // onFilterSelected.
        filterAdapter = ECFilterSelectionAdapter(mJsonData, currentFilter.value) { filter, filterParamsJsonPath ->
            currentFilter = filter
            listener?.onFilterSelected(currentFilter, filterParamsJsonPath)
        }

        val params = resources.getDimensionPixelSize(R.dimen.dp_25)
        val padding = resources.getDimensionPixelSize(R.dimen.dp_150)
        val recyclerView = binding.filterOptionsRecyclerview
        recyclerView.apply {
            setPadding(padding, 0, padding, 0)
            // With clipToPadding off, the wide side padding lets the first and last items scroll
            // into the middle of the strip.
            clipToPadding = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = filterAdapter
            addItemDecoration(HorizontalSpacingDecoration(params))
        }
    }

    private fun setButtons() {
        /** using [imageViews] and [textViews] to change color of layout in [resetButtonSelection]*/
        imageViews = if (currentPrintMode == ECPrintModes.DIRECT_PRINT) {
            // Direct print uses five slots matching TEXT, EDIT, PRINT, FILTER and CORRECTION
            // ordinals; PRINT has no icon to tint, so its slot is null.
            listOf(
                binding.addTextImage, binding.editImage,
                null, binding.filterImage, binding.adjustmentImage
            )
        } else {
            // Still print has two slots, so the adjustment button sits at index 1, the EDIT
            // ordinal used when trim is selected.
            listOf(binding.addTextImage, binding.adjustmentImage)
        }
        textViews = if (currentPrintMode == ECPrintModes.DIRECT_PRINT) {
            listOf(
                binding.addText, binding.editText,
                null, binding.filterText, binding.correctionText
            )
        } else {
            listOf(binding.addText, binding.correctionText)
        }
        // section layouts indexed by ImageEditOptions ordinal
        layouts = listOf(
            null,
            binding.editImageSection,
            null,
            binding.filterImageSection,
            binding.correctionImageSection
        )
    }

    private fun setPressedStatePropertyFor(vararg views: View) {
        // The vararg is spread into a new array so the ViewExtensions array extension can be
        // called on it.
        with(ViewExtensions) { arrayOf(*views).setPressedStateProperty() }
    }

    /**
     * hide the direct print only buttons and adjust the layout for still print mode.
     */
    private fun updateUIForStillPrint() {
        binding.btnEditImage.gone()
        binding.filterImage.gone()
        binding.btnFilterImage.gone()
        binding.adjustmentImage.setImageResource(R.drawable.ic_trim_screen_active)
        binding.correctionText.text = getString(R.string.text_trim)
        val layoutParams =
            binding.btnAddText.layoutParams as ViewGroup.MarginLayoutParams

        // Set the margin end to 30
        layoutParams.marginEnd = 30
        // The changed params are assigned back so the view gets the new margin and is laid out
        // again.
        binding.btnAddText.layoutParams = layoutParams

        val adjustMemtLayoutParams =
            binding.btnAdjustment.layoutParams as ViewGroup.MarginLayoutParams
        adjustMemtLayoutParams.marginStart = 30
        binding.btnAdjustment.layoutParams = adjustMemtLayoutParams
        // Allows the longer trim label to wrap instead of being cut off.
        binding.correctionText.maxLines = 2
    }


    /** Hide all option layouts and reset button colors
     *
     * @see dismissOpenOptions */
    internal fun resetImageFilters() {
        // Hides every section right away without animation, unlike animateHideLayout.
        layouts.forEach { it?.gone() }
        resetButtonSelection()
    }

    /** reset image [ImageView] and [TextView]*/
    internal fun resetButtonSelection() {
        // Reads textViews with imageViews indices, so both lists must always be replaced together
        // with the same length.
        for (i in imageViews.indices) {
            val imageView = imageViews[i]
            val textView = textViews[i]
            if (imageView != null) changeColor(imageView, R.color.medium_gray)
            if (textView != null) changeColor(textView, R.color.medium_gray)
        }
    }

    private fun updateButtonColors() {
        for (i in imageViews.indices) {
            val imageView = imageViews[i]
            val textView = textViews[i]
            // A button is white only when its slot index equals the active option's ordinal, so an
            // option with no slot leaves every button gray.
            if (i == activeButtonIndex.ordinal) {
                if (imageView != null) changeColor(imageView, R.color.white)
                if (textView != null) changeColor(textView, R.color.white)
            } else {
                if (imageView != null) changeColor(imageView, R.color.medium_gray)
                if (textView != null) changeColor(textView, R.color.medium_gray)
            }
        }
    }

    internal fun handleImageEditSectionOnStillEdit() {
        if (isCorrectionSelected) {
            binding.btnCorrection.setBackgroundResource(R.drawable.bgc_textview_medium_gray)
            binding.btnTrimImage.setBackgroundResource(R.drawable.bgc_textview_white)
            // Widened to five slots so the adjustment button sits at the CORRECTION ordinal and is
            // highlighted while correction is active.
            imageViews = listOf(binding.addTextImage, null, null, null, binding.adjustmentImage)
            textViews = listOf(binding.addText, null, null, null, binding.correctionText)
            binding.correctionImageSection.show()
            binding.editImageSection.gone()
            handleFilterOptionsDisplay(binding.correctionImageSection, ImageEditOptions.CORRECTION)
        } else {
            binding.btnTrimImage.setBackgroundResource(R.drawable.bgc_textview_medium_gray)
            binding.btnCorrection.setBackgroundResource(R.drawable.bgc_textview_white)
            // Back to two slots, where the adjustment button matches the EDIT ordinal used for
            // trim.
            imageViews = listOf(binding.addTextImage, binding.adjustmentImage)
            textViews = listOf(binding.addText, binding.correctionText)
            binding.editImageSection.show()
            binding.correctionImageSection.gone()
            handleFilterOptionsDisplay(binding.editImageSection, ImageEditOptions.EDIT)
        }
    }

    internal fun handleFilterOptionsDisplay(view: View, imageEditOptions: ImageEditOptions) {
        // Handle visibility of layouts for STILL_PRINT mode
        if (currentPrintMode == ECPrintModes.STILL_PRINT) {
            binding.sectionLayout.animateAndShowView()
        }

        binding.sectionLayout.show()
        // The given section is resized through ECHelper before it is shown.
        ECHelper.setViewHeightByPercentage(view, 0.19375)
        val preActiveButtonIndex = activeButtonIndex
        var isOpen = false
        // Opening happens when the same option is tapped again or when coming from TEXT or PRINT;
        // for example, going from EDIT to FILTER is a switch, while tapping FILTER twice is an
        // open.
        if (preActiveButtonIndex == imageEditOptions ||
            preActiveButtonIndex == ImageEditOptions.TEXT ||
            preActiveButtonIndex == ImageEditOptions.PRINT
        ) {
            isOpen = true
        }
        activeButtonIndex = imageEditOptions
        updateButtonColors()
        if (isOpen) {
            // Show the layout of the clicked button with animation
            if (currentPrintMode == ECPrintModes.STILL_PRINT) {
                binding.sectionLayout.animateAndShowView()
                binding.stillImageEditLayout.animateAndShowView()
            } else {
                animateShowAndHideLayouts()
            }
        } else {
            // Show the corresponding layout for the clicked button
            if (currentPrintMode == ECPrintModes.STILL_PRINT) {
                // In still print, a switch between different options closes the panel instead of
                // showing a new one.
                binding.sectionLayout.gone()
                binding.stillImageEditLayout.gone()
            } else {
                normalShowAndHideLayouts()
            }
        }
       // Handle scroll position for FILTER option
        if (imageEditOptions == ImageEditOptions.FILTER) {
            val recyclerView = binding.filterOptionsRecyclerview
            // Scrolls the strip so the selected filter sits in the middle, using the same value
            // the adapter was given.
            recyclerView.snapToCenter(currentFilter.value)
        }
    }

    private fun animateShowAndHideLayouts() {
        for (i in layouts.indices) {
            // Only the active option's layout is animated in; all others are hidden, and null
            // slots are skipped.
            if (i == activeButtonIndex.ordinal) {
                layouts[i]?.animateAndShowView()
            } else {
                layouts[i]?.gone()
            }
        }
    }

    private fun normalShowAndHideLayouts() {
        for (i in layouts.indices) {
            if (i == activeButtonIndex.ordinal) {
                layouts[i]?.show()
            } else {
                layouts[i]?.gone()
            }
        }
    }

    fun resetAllSelections() {
        resetZoomAndRotate()
        resetCorrections()
        resetFilterApplied()
    }

    fun resetEditsSeekBar() {
        // Moves size before rotation, so onScaleChange reaches the host before onRotateChange
        // whenever both values change.
        binding.seekbarSize.progress = 0
        binding.seekbarRotate.progress = 50
    }

    private fun resetZoomAndRotate() {
        // Same values as resetEditsSeekBar, but rotation is reset first, so the host gets the
        // callbacks in the opposite order.
        binding.seekbarRotate.progress = 50
        binding.seekbarSize.progress = 0
    }

    private fun resetCorrections() {
        binding.brightnessSeekbar.progress = 50
        binding.seekbarSaturation.progress = 50
        binding.seekbarContrast.progress = 50
    }

    private fun resetFilterApplied() {
        // Does nothing when no filter is set, so the host gets no extra onFilterSelected call and
        // the list keeps its scroll position.
        if (currentFilter != ECImageUtil.LiveFilters.NONE) {
            currentFilter = ECImageUtil.LiveFilters.NONE
            listener?.onFilterSelected(currentFilter, null)
            filterAdapter?.notifyDataSetChanged()
            binding.filterOptionsRecyclerview.scrollToPosition(0)
        }
    }


    fun hideStillImageSection() {
        // Hides only a visible still print panel, without animation.
        if (currentPrintMode == ECPrintModes.STILL_PRINT && binding.sectionLayout.visibility == View.VISIBLE) {
            binding.sectionLayout.gone()
        }
    }

    internal fun removeStillImageEditView() {
        if (currentPrintMode == ECPrintModes.STILL_PRINT) {
            // Unlike hideStillImageSection, it hides the panel without checking whether it is
            // visible.
            binding.sectionLayout.gone()
        }
    }

    /** dismiss open options on tap of screen after selecting options*/
    fun dismissOpenOptions(showAnimation: Boolean) {
        // The animated path keeps activeButtonIndex, so tapping that option again reopens it; the
        // plain path hides every section at once.
        if (showAnimation) {
            animateHideLayout()
        } else {
            resetImageFilters()
        }
    }

    internal fun animateHideLayout() {
        hideStillImageEditSectionLayout()
        // Only the active option's layout is animated out, since the others are already hidden.
        for (i in layouts.indices) {
            if (i != activeButtonIndex.ordinal) {
                continue
            }
            layouts[i]?.animateAndHideView()
        }
        resetButtonSelection()
    }

    private fun hideStillImageEditSectionLayout() {
        if (currentPrintMode == ECPrintModes.STILL_PRINT && binding.sectionLayout.visibility == View.VISIBLE) {
            // The still print panel is animated out only when it is visible, so an already hidden
            // panel is left alone.
            binding.sectionLayout.animateAndHideView()
        }
    }

    /** Tints an [ImageView] or sets the text color of a [TextView] **/
    private fun changeColor(view: View, colorResId: Int) {
        val color = ContextCompat.getColor(view.context, colorResId)
        // ImageViews get an SRC_IN tint that recolors the icon but keeps its transparency; views
        // of any other type are left unchanged.
        when (view) {
            is ImageView -> {
                view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }

            is TextView -> {
                view.setTextColor(color)
            }

            else -> {}
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, every listener?. call in this class does nothing, so late slider or click
        // events are dropped.
        listener = null
    }
}
