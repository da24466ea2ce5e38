/*
 * A fragment with three switchable panels (edit, filter, correction) for adjusting a background
 * image; it changes no image itself and only forwards seekbar, button and filter-selection events
 * to its host through OnActionChangeListener. onCreateView fills three parallel lists of icons,
 * labels and panels indexed by ImageEditOptions ordinal, wires every listener, then opens the edit
 * panel. activeButtonIndex decides which panel is shown and which tab is highlighted, while
 * currentFilter tracks the chosen filter and is changed by the adapter callback, refreshAdapter
 * and the reset path. The host can push values back with setRotation, setScale, refreshAdapter and
 * resetAllSelections, and read the correction sliders through getCurrentColorMatrix, all of which
 * need the view to exist.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.EcFragmentBgImageEditFilterBinding
import com.elsadex.instaxbo19.evocinema.ui.directprint.adapter.ECFilterSelectionAdapter
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.evocinema.utility.ECJSonUtil
import com.elsadex.instaxbo19.evocinema.utility.snapToCenter
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECBgImageEditFilterFragment : Fragment() {
    /**
     * Assigned in onCreateView; the public methods below read it, so calling them before the view
     * is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EcFragmentBgImageEditFilterBinding
    private var filterAdapter: ECFilterSelectionAdapter? = null
    /**
     * Set in onAttach and cleared in onDetach; every forwarding call uses a safe call, so events
     * arriving after detach are dropped.
     */
    internal var listener: OnActionChangeListener? = null
    /**
     * imageViews, textViews and layouts are index-aligned with ImageEditOptions ordinals (0 edit,
     * 1 filter, 2 correction); reordering either the enum or these lists breaks highlighting and
     * panel switching.
     */
    private lateinit var imageViews: List<ImageView>
    private lateinit var textViews: List<TextView>
    private lateinit var layouts: List<ConstraintLayout>
    /**
     * Starts as EDIT, so the first handleFilterOptionsDisplay call from onCreateView counts as a
     * re-tap and shows the edit panel with the animated path.
     */
    private var activeButtonIndex: ImageEditOptions = ImageEditOptions.EDIT
    /**
     * Its value is used directly as the adapter position of the selected filter and as the scroll
     * target of the filter list.
     */
    var currentFilter: ECImageUtil.LiveFilters = ECImageUtil.LiveFilters.NONE

    enum class ImageEditOptions {
        EDIT, FILTER, CORRECTION
    }

    /**
     * onBlurStopTrack and onBlurChange have empty default bodies, so a host may leave them out;
     * every other method must be implemented.
     */
    interface OnActionChangeListener {
        fun onRotateChange(progress: Int, fromUser: Boolean)
        fun onScaleChange(progress: Int, fromUser: Boolean)
        fun onFilterSelected(filterType: ECImageUtil.LiveFilters, filterParamsJsonPath: String?)
        fun onBrightnessChange(progress: Int)
        fun onContrastChange(progress: Int)
        fun onSaturationChange(progress: Int)
        fun onScaleEnd(progress: Int)
        fun onBlurStopTrack(progress: Int) {}
        fun onBlurChange(progress: Int) {}
        fun onResetCorrection()
        fun onResetEdit()
        fun onRotate90Degree(progress: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment can only be attached to a context implementing the listener; anything else
        // fails at attach time rather than later on first use.
        if (context is OnActionChangeListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement OnActionChangeListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = EcFragmentBgImageEditFilterBinding.inflate(inflater, container, false)
        // setButtons must run before handleFilterOptionsDisplay, which reads the lateinit lists it
        // fills.
        setButtons()
        clickListener()
        callBacksForEditSection()
        callBacksForCorrection()
        setFilterAdapter()
        handleFilterOptionsDisplay(binding.editImageSection, ImageEditOptions.EDIT)
        return binding.root
    }

    private fun callBacksForEditSection() {
        // Callbacks for onProgressChange to rotate image
        binding.seekbarRotate.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is passed on because programmatic changes (btnRotate, setRotation) also
                // trigger this callback, with fromUser false.
                listener?.onRotateChange(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Empty
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Empty
            }
        })

        // Callbacks for onProgressChange to scale image
        binding.seekbarSize.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onScaleChange(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Empty
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Fires once per drag with the final value, while onScaleChange fires for every
                // intermediate step.
                listener?.onScaleEnd(seekBar.progress)
            }
        })

        // Steps the rotation to the next quarter of the seekbar range
        binding.btnRotate.setOnClickListener {
            // Cycles through 25, 50, 75, 100: 30 becomes 50, 80 becomes 100, while 100 or anything
            // below 25 becomes 25; setting the progress also fires onRotateChange(tempProgress,
            // false) before onRotate90Degree.
            var tempProgress = binding.seekbarRotate.progress
            tempProgress = when (tempProgress) {
                in 25..49 -> 50
                in 50..74 -> 75
                in 75..99 -> 100
                else -> 25
            }
            binding.seekbarRotate.progress = tempProgress
            listener?.onRotate90Degree(tempProgress)
        }
        binding.btnRestoreCorrection.setSafeOnClickListener {
            listener?.onResetCorrection()
        }
    }

    private fun clickListener() {
        with(binding) {

            // Each tab passes its own panel and option; the panel's height is resized inside
            // handleFilterOptionsDisplay.
            btnEditImage.setSafeOnClickListener(intervalDuration = 500) {
                handleFilterOptionsDisplay(editImageSection, ImageEditOptions.EDIT)
            }

            btnFilterImage.setSafeOnClickListener(intervalDuration = 500) {
                handleFilterOptionsDisplay(filterImageSection, ImageEditOptions.FILTER)
            }

            btnAdjustment.setSafeOnClickListener(intervalDuration = 500) {
                handleFilterOptionsDisplay(correctionImageSection, ImageEditOptions.CORRECTION)
            }

            setPressedStatePropertyFor(btnRotate, btnRestore, btnRestoreCorrection)
        }
    }

    private fun setPressedStatePropertyFor(vararg views: View) {
        // The varargs are copied into an array so the ViewExtensions array extension can be called
        // on them.
        with(ViewExtensions) { arrayOf(*views).setPressedStateProperty() }
    }

    /**
     * Re-tapping the active tab replays the panel's show animation, while switching tabs shows the
     * new panel without animation; colors are updated in both cases.
     */
    internal fun handleFilterOptionsDisplay(view: View, imageEditOptions: ImageEditOptions) {
        // ECHelper sizes the chosen panel to the 0.19375 fraction on every call, including
        // re-taps.
        ECHelper.setViewHeightByPercentage(view = view, percentage = 0.19375)

        // Check if we are re-tapping the same view
        val isAlreadyActive = activeButtonIndex == imageEditOptions

        // Update the active button index in all situations
        activeButtonIndex = imageEditOptions

        // Update the colors based on the active button
        updateButtonColors()
        if (isAlreadyActive) {
            animateShowAndHideLayouts()
        } else {
            normalShowAndHideLayouts()
        }

        // Programmatically scroll the RecyclerView to the selected item
        if (imageEditOptions == ImageEditOptions.FILTER) {
            // Opening the filter tab re-centres the list on the current filter, which may have
            // changed through refreshAdapter or a reset while the tab was hidden.
            binding.filterOptionsRecyclerview.snapToCenter(currentFilter.value)
        }
    }

    private fun animateShowAndHideLayouts() {
        with(ViewExtensions) {
            // Only the panel whose index equals the active ordinal is shown; the other two are set
            // gone.
            layouts.forEachIndexed { index, linearLayout ->
                if (index == activeButtonIndex.ordinal) {
                    linearLayout?.animateAndShowView()
                } else {
                    linearLayout?.gone()
                }
            }
        }
    }

    private fun normalShowAndHideLayouts() {
        with(ViewExtensions) {
            layouts.forEachIndexed { index, linearLayout ->
                if (index == activeButtonIndex.ordinal) {
                    linearLayout?.show()
                } else {
                    linearLayout?.gone()
                }
            }
        }
    }


    private fun updateButtonColors() {
        // The active tab's icon and label turn white and the others take the muted color, both
        // looked up by the same index.
        imageViews.forEachIndexed { index, imageView ->
            val textView = textViews[index]
            if (index == activeButtonIndex.ordinal) {
                imageView?.changeColor(R.color.white)
                textView?.changeColor(R.color.white)
            } else {
                imageView?.changeColor(R.color.demo_ff0000_96_A6)
                textView?.changeColor(R.color.demo_ff0000_96_A6)
            }
        }
    }

    /**
     * The color argument is a resource id resolved against the view's context; views that are
     * neither ImageView nor TextView are left unchanged.
     */
    private fun View.changeColor(color: Int) {
        val c = ContextCompat.getColor(context, color)
        if (this is ImageView) {
            // SRC_IN keeps the icon's shape and alpha but replaces its pixels with the tint color.
            this.setColorFilter(c, PorterDuff.Mode.SRC_IN)
        } else if (this is TextView) {
            this.setTextColor(c)
        }
    }

    private fun callBacksForCorrection() {
        // Callbacks for onProgressChange of brightness progress
        binding.brightnessSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Correction sliders forward only the progress, without fromUser, so
                // resetCorrections also reaches the host as ordinary changes.
                listener?.onBrightnessChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Empty
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Empty
            }
        })

        // Callbacks for onProgressChange of contrast progress
        binding.seekbarContrast.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onContrastChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Empty
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Empty
            }
        })

        // Callbacks for onProgressChange of saturation progress
        binding.seekbarSaturation.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onSaturationChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Empty
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Empty
            }
        })

        // Callbacks for onProgressChange of blur progress
        binding.seekbarBlur.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onBlurChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Empty
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // As with scaling, a single end-of-drag call follows the stream of onBlurChange
                // updates.
                listener?.onBlurStopTrack(seekBar.progress)
            }
        })
        binding.btnRestore.setSafeOnClickListener {
            listener?.onResetEdit()
        }
    }

    private fun setButtons() {
        with(binding) {
            imageViews = listOf(editImage, filterImage, adjustmentImage)
            textViews = listOf(editText, filterText, correctionText)
            layouts = listOf(editImageSection, filterImageSection, correctionImageSection)
        }
    }

    private fun setFilterAdapter() {
        val context = requireContext()
        // The filter list is loaded from JSON on each call; the adapter's positions must match
        // LiveFilters values, since currentFilter.value is used as the position.
        val filterList = ECJSonUtil.getEffectListFromJson(context)
        filterAdapter = ECFilterSelectionAdapter(
            filters = filterList,
            selectedPosition = currentFilter.value,
            filterSelectedCallback = { filterType, filterParamsJsonPath ->
                currentFilter = filterType
                listener?.onFilterSelected(filterType, filterParamsJsonPath)
            }
        )

        val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.margin_12)
        val sidePadding = resources.getDimensionPixelSize(R.dimen.margin_20)

        binding.filterOptionsRecyclerview.apply {
            // Side padding combined with clipToPadding false lets the first and last items scroll
            // fully into view while the list starts indented.
            setPadding(sidePadding, 0, sidePadding, 0)
            clipToPadding = false
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = filterAdapter
            addItemDecoration(HorizontalSpacingDecoration(horizontalSpacing))
        }
    }

    fun setRotation(currentAngleProgress: Int) {
        // Values outside 0..max are ignored rather than clamped, leaving the slider where it was.
        if (currentAngleProgress in 0..binding.seekbarRotate.max) {
            binding.seekbarRotate.progress = currentAngleProgress
        }
    }

    fun setScale(scaleProgress: Int) {
        // Unlike setRotation there is no range check here; the SeekBar clamps the value to its own
        // range.
        binding.seekbarSize.progress = scaleProgress
    }

    /**
     * Adds a right-hand gap after every item except the last: with 5 items, positions 0 to 3 get
     * spacing and position 4 gets none, and with no adapter lastItemPosition is -1 so no item gets
     * any.
     */
    inner class HorizontalSpacingDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            val lastItemPosition = parent.adapter?.itemCount?.minus(1) ?: -1

            // Add spacing only if it's not the last item
            if (position < lastItemPosition) {
                outRect.right = spacing
            }
        }
    }

    fun refreshAdapter(filter: ECImageUtil.LiveFilters) {
        currentFilter = filter
        // The list is reloaded only to find an index equal to filter.value; if no index matches,
        // only currentFilter changes and the adapter keeps its old highlight.
        ECJSonUtil.getEffectListFromJson(requireContext()).forEachIndexed { position, _ ->
            if (position == filter.value) {
                filterAdapter?.updateSelectedPosition(position)
                // A full refresh is used because both the old and the new selected items must
                // redraw.
                filterAdapter?.notifyDataSetChanged()
                binding.filterOptionsRecyclerview.scrollToPosition(position)
            }
        }
    }

    private fun resetCorrections() {
        // Sliders return to the midpoint 50, and each change reaches the host through the
        // correction listeners; blur is not reset here.
        binding.brightnessSeekbar.progress = 50
        binding.seekbarSaturation.progress = 50
        binding.seekbarContrast.progress = 50
    }

    private fun resetFilterApplied() {
        // Nothing happens when no filter is set, so the host is not told again; otherwise it
        // receives NONE with a null params path and the list scrolls back to its start.
        if (currentFilter != ECImageUtil.LiveFilters.NONE) {
            currentFilter = ECImageUtil.LiveFilters.NONE
            listener?.onFilterSelected(currentFilter, null)
            filterAdapter?.updateSelectedPosition(currentFilter.value)
            filterAdapter?.notifyDataSetChanged()
            binding.filterOptionsRecyclerview.scrollToPosition(0)
        }
    }

    /**
     * Corrections are reset before the filter, so the host gets the slider updates first and the
     * onFilterSelected call last.
     */
    fun resetAllSelections() {
        resetCorrections()
        resetFilterApplied()
    }

    fun getCurrentColorMatrix(): ColorMatrix {
        // The matrix is built from the live brightness, contrast and saturation slider values;
        // blur is not part of it.
        with(binding) {
            return ECImageUtil.getColorMatrix(
                brightnessSeekbar.progress,
                seekbarContrast.progress,
                seekbarSaturation.progress
            )
        }
    }
}
