/*
 * Drives the bottom editing toolbar of a print editing screen. Buttons open one panel at a time:
 * the template list, the font list, the image trim and correction sliders, or the text alignment
 * grid. Each user change is forwarded to the hosting activity through OnActionChangeListener, and
 * the host pushes state back through public methods such as updateSeekbars, setRotation,
 * selectedAlignment and applyBorderToSelectedTemplate. activeTemplateEditOption records which
 * panel is open; each toggle handler animates only when it reopens or closes its own panel or when
 * nothing is open, and switches instantly otherwise. One RecyclerView, rvTemplateList, is shared
 * by the template and font lists, so its adapter is swapped whenever either panel opens.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.FragmentVideoPrintBinding
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditOptionsAdapterFactory
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.FontSelectModel
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.adapter.TemplateListAdapter
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.ECJSonUtil
import com.elsadex.instaxbo19.util.TemplateEditOptionSelection
import com.elsadex.instaxbo19.util.TextAlignment
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.animateAndHideView
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.animateAndShowView
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.setViewsGone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import jp.co.elsadex.imagepickerlibrary.adapter.BaseAdapter
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * The host context must implement OnActionChangeListener, or onAttach throws. Every user action
 * leaves the fragment through that listener.
 */
class TemplateEditFragment : Fragment() {
    /**
     * Set in onAttach from the host context and cleared in onDetach. All calls go through ?., so
     * events that arrive with no listener are dropped.
     */
    internal var listener: OnActionChangeListener? = null
    /**
     * Assigned in onCreateView; every method that touches views relies on it, so none of them may
     * run before the view is created.
     */
    lateinit var binding: FragmentVideoPrintBinding
    /**
     * Parallel to textViews: index 0 is template, 1 correction, 2 font and 3 alignment.
     * updateOptionSelection pairs the two lists by index, so both must keep the same order and
     * length.
     */
    private lateinit var imageViews: List<ImageView>
    private lateinit var textViews: List<TextView>
    /**
     * Records which bottom panel is open. The toggle handlers read it to choose between animated
     * and instant transitions, and they reset it to NIL when their panel closes.
     */
    private var activeTemplateEditOption: TemplateEditOptionSelection = TemplateEditOptionSelection.NIL
    /**
     * Holds the current text gravity on each axis. A click on one axis reuses the stored value of
     * the other axis, so the listener always receives a full pair.
     */
    private var alignmentH: Int = Gravity.CENTER_HORIZONTAL
    private var alignmentV: Int = Gravity.CENTER_VERTICAL
    /**
     * Index into the font list. It serves as the adapter's preselected row and as the scroll
     * target when the font panel opens.
     */
    internal var selectedFont: Int = 0
    internal var templateAdapter: TemplateListAdapter? = null
    internal var fontAdapter: BaseAdapter<FontSelectModel>? = null
    /**
     * Name of the template the user tapped last. While it is null or empty, opening the template
     * panel skips scrolling to the selected group and expanding it.
     */
    internal var userSelectedTemplate: String? = null
    /**
     * Parent row of the template the host marked last. applyBorderToSelectedTemplate sets it, and
     * highlightAndScrollToSelectedTemplate uses it as the scroll target.
     */
    private var selectedParentPosition: Int = 0

    /**
     * Toggles the template panel, using the visibility of layoutTemplateList as the open/closed
     * state. It then records the new state in both the option highlight and
     * activeTemplateEditOption.
     */
    internal fun handleTemplateButtonClick() {
        val layoutVisible = binding.layoutTemplateList.isVisible
        // Example: with FONT open, a template click gives false here, so the container changes
        // with no hide or show animation. With NIL or TEMPLATE active, it animates.
        val needsAnimation =
            activeTemplateEditOption == TemplateEditOptionSelection.TEMPLATE ||
                    activeTemplateEditOption == TemplateEditOptionSelection.NIL

        // The container is shared with the font panel. If fonts are showing, this branch closes
        // the container instead of switching to templates.
        if (layoutVisible) {
            if (needsAnimation) binding.layoutTemplateList.animateAndHideView() else binding.layoutTemplateList.gone()
            updateOptionSelection(TemplateEditOptionSelection.NIL)
            activeTemplateEditOption = TemplateEditOptionSelection.NIL
        } else {
            // The font panel may have put its own adapter on the shared RecyclerView. The identity
            // check restores the template adapter only when it is not already attached, which
            // avoids a needless rebind.
            if (binding.rvTemplateList.adapter !== templateAdapter) binding.rvTemplateList.adapter = templateAdapter
            if (needsAnimation) binding.layoutTemplateList.animateAndShowView() else binding.layoutTemplateList.show()
            // Hides the image-edit views so only one bottom panel is visible at a time.
            binding.imageEditContainer.gone()
            binding.editImageSection.gone()
            binding.stillImageEditLayout.gone()
            updateOptionSelection(TemplateEditOptionSelection.TEMPLATE)
            activeTemplateEditOption = TemplateEditOptionSelection.TEMPLATE
            // Runs after the template adapter is restored, so the scroll and the expansion apply
            // to the template list rather than the font list.
            highlightAndScrollToSelectedTemplate()
        }
    }


    /**
     * Toggles the trim/correction panel. The visibility of imageEditContainer, which the alignment
     * panel also uses, decides whether this click opens or closes.
     */
    internal fun handleEditImageButtonClick() {
        val isVisible = binding.imageEditContainer.isVisible
        val needsAnimation =
            activeTemplateEditOption == TemplateEditOptionSelection.EDIT_CORRECTION ||
                    activeTemplateEditOption == TemplateEditOptionSelection.NIL
        // Closing hides every view that the edit and alignment panels may have shown, because the
        // shared container may hold either.
        if (isVisible) {
            if (needsAnimation) {
                binding.viewAlignmentOptions.animateAndHideView()
                binding.imageEditContainer.animateAndHideView()
                binding.stillImageEditLayout.animateAndHideView()
                binding.correctionImageSection.animateAndHideView()
                binding.editImageSection.animateAndHideView()
            } else {
                binding.viewAlignmentOptions.gone()
                binding.imageEditContainer.gone()
                binding.stillImageEditLayout.gone()
                binding.correctionImageSection.gone()
                binding.editImageSection.gone()
            }
            updateOptionSelection(TemplateEditOptionSelection.NIL)
            activeTemplateEditOption = TemplateEditOptionSelection.NIL
        } else {
            if (needsAnimation) {
                binding.imageEditContainer.animateAndShowView()
                binding.stillImageEditLayout.animateAndShowView()
                binding.editImageSection.animateAndShowView()
            } else {
                binding.imageEditContainer.show()
                binding.stillImageEditLayout.show()
                binding.editImageSection.show()
            }
            // Opening always starts on the trim sub-view. The correction and alignment views are
            // hidden, and setInitialTrimCorrectionSelection gives the two buttons matching
            // backgrounds.
            binding.correctionImageSection.gone()
            binding.viewAlignmentOptions.gone()
            binding.layoutTemplateList.gone()
            setInitialTrimCorrectionSelection()
            updateOptionSelection(TemplateEditOptionSelection.EDIT_CORRECTION)
            activeTemplateEditOption = TemplateEditOptionSelection.EDIT_CORRECTION
        }
    }

    /**
     * Follows the same toggle pattern for the alignment grid, which lives inside
     * imageEditContainer. If the edit panel is open, this click closes the container rather than
     * switching to alignment.
     */
    private fun handleAlignButtonClick() {
        val isVisible = binding.imageEditContainer.isVisible
        val needsAnimation =
            activeTemplateEditOption == TemplateEditOptionSelection.ALIGN ||
                    activeTemplateEditOption == TemplateEditOptionSelection.NIL
        if (isVisible) {
            if (needsAnimation) {
                listOf(binding.imageEditContainer, binding.viewAlignmentOptions).forEach { it.animateAndHideView() }
            } else {
                listOf(binding.imageEditContainer, binding.viewAlignmentOptions).forEach { it.gone() }
            }
            updateOptionSelection(TemplateEditOptionSelection.NIL)
            activeTemplateEditOption = TemplateEditOptionSelection.NIL
        } else {
            if (needsAnimation) {
                listOf(binding.imageEditContainer, binding.viewAlignmentOptions).forEach { it.animateAndShowView() }
            } else {
                listOf(binding.imageEditContainer, binding.viewAlignmentOptions).forEach { it.show() }
            }
            // Hides the edit, correction and template views, so only the alignment grid shows
            // inside the container.
            listOf(
                binding.correctionImageSection,
                binding.stillImageEditLayout,
                binding.editImageSection,
                binding.layoutTemplateList
            ).forEach { it.gone() }
            updateOptionSelection(TemplateEditOptionSelection.ALIGN)
            activeTemplateEditOption = TemplateEditOptionSelection.ALIGN
        }
    }


    /**
     * Toggles the font list in the shared layoutTemplateList container. When the template list is
     * showing, a click closes the container instead.
     */
    private fun handleChangeFontButtonClick() {
        val layoutVisible = binding.layoutTemplateList.isVisible
        val needsAnimation =
            activeTemplateEditOption == TemplateEditOptionSelection.FONT ||
                    activeTemplateEditOption == TemplateEditOptionSelection.NIL

        if (layoutVisible) {
            if (needsAnimation) binding.layoutTemplateList.animateAndHideView() else binding.layoutTemplateList.gone()
            updateOptionSelection(TemplateEditOptionSelection.NIL)
            activeTemplateEditOption = TemplateEditOptionSelection.NIL
        } else {
            // Builds a new font adapter each time the panel opens, so it picks up the current
            // selectedFont as its preselected row.
            createTextAdapter()
            if (needsAnimation) binding.layoutTemplateList.animateAndShowView() else binding.layoutTemplateList.show()
            binding.imageEditContainer.gone()
            updateOptionSelection(TemplateEditOptionSelection.FONT)
            activeTemplateEditOption = TemplateEditOptionSelection.FONT
        }
    }

    /**
     * Shows exactly one of three indicators per axis: ivAlignSelect1 to 3 for start, centre and
     * end, and ivAlignSelect4 to 6 for top, bottom and centre. Any unmatched value, such as
     * Gravity.LEFT, falls to the centre indicator but is still stored unchanged in alignmentH or
     * alignmentV.
     */
    private fun updateTextAlignmentSelection(horizontal: Int, vertical: Int) {
        when (horizontal) {
            Gravity.START -> {
                binding.ivAlignSelect1.show()
                arrayOf<View>(binding.ivAlignSelect2, binding.ivAlignSelect3).setViewsGone()
            }
            Gravity.END -> {
                binding.ivAlignSelect3.show()
                arrayOf<View>(binding.ivAlignSelect1, binding.ivAlignSelect2).setViewsGone()
            }
            else -> {
                binding.ivAlignSelect2.show()
                arrayOf<View>(binding.ivAlignSelect1, binding.ivAlignSelect3).setViewsGone()
            }
        }

        when (vertical) {
            Gravity.TOP -> {
                binding.ivAlignSelect4.show()
                arrayOf<View>(binding.ivAlignSelect5, binding.ivAlignSelect6).setViewsGone()
            }
            Gravity.BOTTOM -> {
                binding.ivAlignSelect5.show()
                arrayOf<View>(binding.ivAlignSelect4, binding.ivAlignSelect6).setViewsGone()
            }
            else -> {
                binding.ivAlignSelect6.show()
                arrayOf<View>(binding.ivAlignSelect4, binding.ivAlignSelect5).setViewsGone()
            }
        }

        alignmentH = horizontal
        alignmentV = vertical
    }

    /**
     * Setup order matters: loadSelectionOptions fills the lists that updateOptionSelection
     * indexes, and resettingBottomHeight clones the constraints last, after the row ratios and
     * container height have been set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoPrintBinding.inflate(inflater, container, false)

        loadSelectionOptions()
        // context is non-null here because onCreateView follows onAttach; let only satisfies the
        // nullable type.
        context?.let { ratioSetBottomToolMenu(it) }
        setClickListener()
        setTemplateAdapter()
        callBacksForEditSection()
        callBacksForCorrection()

        ECHelper.setViewHeightByPercentage(binding.imageEditContainer, 0.165625)
        resettingBottomHeight()

        return binding.root
    }

    /**
     * Throws ClassCastException when the host does not implement the listener, so every later
     * callback can assume one was present at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnActionChangeListener) {
            listener = context
        } else {
            throw ClassCastException("$context must implement OnActionChangeListener")
        }
    }

    /**
     * Wires the rotate and scale sliders plus the rotate and reset-edit buttons. Values are
     * forwarded raw, so their meaning is decided by the listener.
     */
    private fun callBacksForEditSection() {
        binding.seekbarRotate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override
            // Also fires for programmatic changes, such as updateSeekbars or the rotate button,
            // with fromUser false, which lets the listener tell them apart.
            fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onRotateChange(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.seekbarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override
            fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onScaleChange(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Only the scale slider reports the end of a drag, and it passes the final progress.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onScaleEnd(seekBar.progress)
            }
        })

        // Steps the rotate slider to the next quarter value: 25..49 goes to 50, 50..74 to 75 and
        // 75..99 to 100, while 100 or anything below 25 wraps to 25. Example: progress 60 becomes
        // 75.
        binding.btnRotate.setOnClickListener { view ->
            val progress = binding.seekbarRotate.progress
            val nextProgress = when (progress) {
                in 25..49 -> 50
                in 50..74 -> 75
                in 75..99 -> 100
                100 -> 25
                else -> 25
            }
            // Setting progress first triggers onProgressChanged with fromUser false;
            // onRotate90Degree then receives the same value.
            binding.seekbarRotate.progress = nextProgress
            listener?.onRotate90Degree(nextProgress)
        }

        binding.btnRestoreCorrection.setSafeOnClickListener {
            listener?.onResetEdit()
        }
    }

    /**
     * The three correction sliders forward every change, whether user-driven or programmatic,
     * because fromUser is not passed on. resetCorrections and updateSeekbars therefore also notify
     * the listener whenever they move one of these sliders.
     */
    private fun callBacksForCorrection() {
        binding.brightnessSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override
            fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onBrightnessChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.seekbarContrast.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override
            fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onContrastChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.seekbarSaturation.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override
            fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.onSaturationChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        binding.btnRestore.setSafeOnClickListener {
            listener?.onResetCorrection()
        }
    }

    /**
     * Attaches all toolbar click handlers. btnPrint passes 2000 to its listener helper, while the
     * other buttons that use that helper rely on its default.
     */
    private fun setClickListener() {
        with(binding) {
            btnPrint.setSafeOnClickListener(2000) {
                listener?.onPrintSelected()
            }

            btnTemplate.setSafeOnClickListener {
                handleTemplateButtonClick()
            }

            // updateFontAdapter runs first so the list shows the existing font adapter scrolled to
            // selectedFont. If the panel then opens, createTextAdapter replaces it with a fresh
            // one.
            btnChangeFont.setOnClickListener {
                updateFontAdapter()
                handleChangeFontButtonClick()
                // Clears any edit or alignment sub-view left over from another panel.
                binding.stillImageEditLayout.gone()
                binding.viewAlignmentOptions.gone()
            }

            btnEditImage.setSafeOnClickListener {
                handleEditImageButtonClick()
            }

            // Trim and correction swap the same two drawables between their buttons to mark which
            // sub-view is active. Each then shows the edit container with only its own section.
            btnTrimImage.setOnClickListener {
                binding.btnCorrection.background = ContextCompat.getDrawable(requireContext(), 2131230876)
                binding.btnTrimImage.background = ContextCompat.getDrawable(requireContext(), 2131230877)
                binding.imageEditContainer.show()
                binding.stillImageEditLayout.show()
                binding.correctionImageSection.gone()
                binding.editImageSection.show()
            }

            btnCorrection.setOnClickListener {
                binding.btnCorrection.background = ContextCompat.getDrawable(requireContext(), 2131230877)
                binding.btnTrimImage.background = ContextCompat.getDrawable(requireContext(), 2131230876)
                binding.imageEditContainer.show()
                binding.stillImageEditLayout.show()
                binding.correctionImageSection.show()
                binding.editImageSection.gone()
            }

            btnAlign.setOnClickListener {
                handleAlignButtonClick()
            }

            // Each grid cell changes one axis and keeps the other from alignmentH or alignmentV.
            // The listener is told first, and then the indicators and stored gravity are updated.
            viewAlign1.setOnClickListener {
                listener?.changeTextAlignment(Gravity.START, alignmentV)
                updateTextAlignmentSelection(Gravity.START, alignmentV)
            }

            viewAlign2.setOnClickListener {
                listener?.changeTextAlignment(Gravity.CENTER_HORIZONTAL, alignmentV)
                updateTextAlignmentSelection(Gravity.CENTER_HORIZONTAL, alignmentV)
            }

            viewAlign3.setOnClickListener {
                listener?.changeTextAlignment(Gravity.END, alignmentV)
                updateTextAlignmentSelection(Gravity.END, alignmentV)
            }

            viewAlign4.setOnClickListener {
                listener?.changeTextAlignment(alignmentH, Gravity.TOP)
                updateTextAlignmentSelection(alignmentH, Gravity.TOP)
            }

            viewAlign5.setOnClickListener {
                listener?.changeTextAlignment(alignmentH, Gravity.BOTTOM)
                updateTextAlignmentSelection(alignmentH, Gravity.BOTTOM)
            }

            viewAlign6.setOnClickListener {
                listener?.changeTextAlignment(alignmentH, Gravity.CENTER_VERTICAL)
                updateTextAlignmentSelection(alignmentH, Gravity.CENTER_VERTICAL)
            }

            btnDone.setOnClickListener {
                goToMainScreen()
            }
        }
    }

    /**
     * Returns from text editing to the main button row, closes all panels, clears the option
     * highlight and tells the host that editing is done.
     */
    private fun goToMainScreen() {
        binding.buttonSection.show()
        binding.textSelectionSection.gone()
        binding.imageEditContainer.gone()
        binding.layoutTemplateList.gone()
        binding.viewAlignmentOptions.gone()
        updateOptionSelection(TemplateEditOptionSelection.NIL)
        listener?.onDoneClicked()
    }

    /**
     * Loads the template groups from JSON and wires the two-level adapter. Clicking a parent row
     * scrolls it to the left edge; clicking a child reports the template name and both positions.
     */
    private fun setTemplateAdapter() {
        val templateList = ECJSonUtil.getTemplateListFromJson(requireContext())
        templateAdapter =
            TemplateListAdapter(
                requireContext(),
                templateList,
                object : TemplateListAdapter.OnChildItemClickListener {
                    override fun onParentItemClick(position: Int) {
                        // The cast relies on the horizontal LinearLayoutManager that is set below,
                        // before any click can occur.
                        val layoutManager: RecyclerView.LayoutManager? = binding.rvTemplateList.layoutManager
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    }

                    override fun onChildItemClick(mainPosition: Int, childPosition: Int) {
                        val templateName = templateList[mainPosition].name
                        listener?.onTemplateSelected(
                            templateName,
                            childPosition,
                            mainPosition
                        )
                        // Recorded after the listener is notified; a non-empty value later enables
                        // highlightAndScrollToSelectedTemplate.
                        userSelectedTemplate = templateName
                    }
                },
            )
        binding.rvTemplateList.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))
        (binding.rvTemplateList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvTemplateList.setAdapter(templateAdapter)
        // The list starts hidden, and handleTemplateButtonClick reads its visibility as the
        // open/closed flag.
        binding.layoutTemplateList.hide()
    }

    /**
     * Called by the host when the image is tapped. It animates the template and edit panels
     * closed, returns to the main button row and clears the highlight.
     */
    fun applyBottomViewChangesOnImageClick() {
        if (binding.layoutTemplateList.isVisible) binding.layoutTemplateList.animateAndHideView()

        if (binding.imageEditContainer.isVisible) binding.imageEditContainer.animateAndHideView()
        hideImageEditSeekbarMenuLayout()

        if (!binding.buttonSection.isVisible) binding.buttonSection.show()
        if (binding.textSelectionSection.isVisible) binding.textSelectionSection.gone()

        updateOptionSelection(TemplateEditOptionSelection.NIL)
    }

    /**
     * Switches the toolbar to the text row. With isInverseText true, the font and align buttons
     * are hidden.
     */
    fun showTextSelectionOptions(isInverseText: Boolean = false) {
        if (binding.imageEditContainer.isVisible) binding.imageEditContainer.animateAndHideView()
        hideImageEditSeekbarMenuLayout()

        if (binding.layoutTemplateList.isVisible) binding.layoutTemplateList.animateAndHideView()
        binding.textSelectionSection.show()
        binding.buttonSection.hide()
        hideTextFormattingMenuForInverseText(isInverseText)
    }

    /**
     * Only clears the option highlight; panel visibility and activeTemplateEditOption are left as
     * they are.
     */
    fun updateTextEditBottomView() {
        updateOptionSelection(TemplateEditOptionSelection.NIL)
    }

    /**
     * Animates every open panel closed and, if the text row was showing, brings back the main
     * button row.
     */
    fun dismissOpenOptions() {
        if (binding.imageEditContainer.isVisible) binding.imageEditContainer.animateAndHideView()
        if (binding.layoutTemplateList.isVisible) binding.layoutTemplateList.animateAndHideView()
        if (binding.viewAlignmentOptions.isVisible) binding.viewAlignmentOptions.animateAndHideView()

        hideImageEditSeekbarMenuLayout()

        if (binding.textSelectionSection.isVisible) {
            binding.textSelectionSection.gone()
            binding.buttonSection.show()
        }
        updateOptionSelection(TemplateEditOptionSelection.NIL)
    }

    /**
     * The edit section is hidden only when stillImageEditLayout is visible, because the trim and
     * edit handlers show both together.
     */
    private fun hideImageEditSeekbarMenuLayout() {
        if (binding.stillImageEditLayout.isVisible) {
            binding.stillImageEditLayout.animateAndHideView()
            binding.editImageSection.animateAndHideView()
        }
    }

    private fun hideTextFormattingMenuForInverseText(isInverseText: Boolean) {
        if (isInverseText) {
            binding.btnChangeFont.hide()
            binding.btnAlign.hide()
        } else {
            binding.btnChangeFont.show()
            binding.btnAlign.show()
        }
    }

    /**
     * Each index here is compared against TemplateEditOptionSelection.value in
     * updateOptionSelection, so this order decides which option lights which icon and label pair.
     */
    private fun loadSelectionOptions() {
        imageViews =
            listOf(
                binding.imgAddTemplate,
                binding.imageCorrection,
                binding.imageChangeFont,
                binding.imageTextAlign,
            )

        textViews =
            listOf(
                binding.textTemplate,
                binding.textCorrection,
                binding.textChangeFont,
                binding.textTextAlign,
            )
    }

    /**
     * Gives the first colour to the icon and label pair whose index equals template.value, and the
     * second colour to every other pair. A value outside 0..3 leaves all four pairs in the second
     * colour.
     */
    private fun updateOptionSelection(template: TemplateEditOptionSelection) {
        for (i in imageViews.indices) {
            val imageView = imageViews[i]
            val textView = textViews[i]

            if (i == template.value) {
                imageView?.let { changeColor(it, 2131099847) }
                textView?.let { changeColor(it, 2131099847) }
            } else {
                imageView?.let { changeColor(it, 2131099855) }
                textView?.let { changeColor(it, 2131099855) }
            }
        }
    }

    /**
     * Image views get the colour as an SRC_IN filter, which tints every opaque pixel. Text views
     * change their text colour, and any other view type is left unchanged.
     */
    private fun changeColor(view: View, color: Int) {
        val teal = ContextCompat.getColor(view.context, color)
        when (view) {
            is ImageView -> view.setColorFilter(teal, PorterDuff.Mode.SRC_IN)
            is TextView -> view.setTextColor(teal)
        }
    }

    /**
     * Pushes the host's stored values back onto the five sliders. Each slider whose value changes
     * fires its listener with fromUser false, so the correction values are echoed back to the
     * host.
     */
    fun updateSeekbars(
        seekBarBrightnessProgress: Int,
        seekBarContrastProgress: Int,
        seekBarSaturationProgress: Int,
        seekBarRotationProgress: Int,
        seekBarScaleProgress: Int
    ) {
        binding.brightnessSeekbar.setProgress(seekBarBrightnessProgress)
        binding.seekbarSaturation.setProgress(seekBarSaturationProgress)
        binding.seekbarContrast.setProgress(seekBarContrastProgress)

        binding.seekbarRotate.setProgress(seekBarRotationProgress)
        binding.seekbarSize.setProgress(seekBarScaleProgress)
    }

    /**
     * Callback interface for notifying the parent activity or listener about specific actions.
     *
     *
     * This interface is used to communicate click actions or selection events from the fragment
     * to the implementing class, which is typically the activity that hosts this fragment.
     */
    interface OnActionChangeListener {
        /**
         * Called when the template button is clicked.
         * Implement this method to respond to user interactions with the template button.
         */
        fun btnTemplateClicked()

        /**
         * Called when the edit image button is clicked.
         * Implement this method to handle the action of editing an image.
         */
        fun btnEditImageClicked()

        /**
         * Called when the "DONE" action is performed.
         * Implement this method to handle the confirmation of actions taken in the UI.
         */
        fun onDoneClicked()

        /**
         * Called when a template is selected from the list.
         *
         * @param selectedTemplate The name of the selected template.
         * @param childItemPosition The position of the child item in the template list.
         * @param mainItemPosition The position of the parent item in the template list.
         */
        fun onTemplateSelected(
            selectedTemplate: String,
            childItemPosition: Int,
            mainItemPosition: Int
        )

        /**
         * Changes the text alignment based on the provided horizontal and vertical values.
         *
         * @param centerHorizontal The horizontal gravity (start, center or end).
         * @param alignmentV The vertical gravity (top, center or bottom).
         */
        fun changeTextAlignment(
            centerHorizontal: Int,
            alignmentV: Int
        )

        /**
         * Handles the change of font based on the selected typeface and position.
         *
         * @param font The selected Typeface object for the text.
         * @param position The position of the selected font in the font list.
         */
        fun onFontChangeSelected(font: Typeface, position: Int)

        /**
         * Called when the scale seekbar changes.
         *
         * @param progress The new scale seekbar progress.
         * @param fromUser A boolean indicating whether the change was initiated by the user.
         */
        fun onScaleChange(
            progress: Int,
            fromUser: Boolean
        )

        /**
         * Called when the user stops dragging the scale seekbar.
         *
         * @param progress The final scale seekbar progress.
         */
        fun onScaleEnd(progress: Int)

        /**
         * Called when the rotate seekbar changes.
         *
         * @param progress The rotate seekbar progress.
         * @param fromUser A boolean indicating whether the change was initiated by the user.
         */
        fun onRotateChange(
            progress: Int,
            fromUser: Boolean
        )

        /**
         * Called when the rotate button steps the rotation by 90 degrees.
         *
         * @param progress The new rotate seekbar progress.
         */
        fun onRotate90Degree(progress: Int)

        /**
         * Called when the print button is clicked.
         * Implement this method to handle the action of printing the selected template or image.
         */
        fun onPrintSelected()

        /**
         * Called to handle the brightness change of the selected image or template.
         *
         * @param progress The new brightness value.
         */
        fun onBrightnessChange(progress: Int)

        /**
         * Called to handle the contrast change of the selected image or template.
         *
         * @param progress The new contrast value.
         */
        fun onContrastChange(progress: Int)

        /**
         * Called to handle the saturation change of the selected image or template.
         *
         * @param progress The new saturation value.
         */
        fun onSaturationChange(progress: Int)

        /**
         * Called when the reset edit button is clicked.
         * Implement this method to handle the action of resetting the edits made to the image or template.
         */
        fun onResetEdit()

        /**
         * Called when the reset correction button is clicked.
         * Implement this method to handle the action of resetting any corrections made to the image or template.
         */
        fun onResetCorrection()

        /**
         * Called when the template option is selected.
         * Implement this method to handle actions related to template selection.
         */
        fun onTemplateOptionSelected()
    }

    /**
     * Applies the same drawables as a btnTrimImage click, so the buttons match the trim sub-view
     * that opens first.
     */
    private fun setInitialTrimCorrectionSelection() {
        binding.btnCorrection.background = ContextCompat.getDrawable(requireContext(), 2131230876)
        binding.btnTrimImage.background = ContextCompat.getDrawable(requireContext(), 2131230877)
    }

    /**
     * Builds a fresh font adapter with selectedFont preselected and swaps it onto the shared
     * RecyclerView. A row click reports the typeface and its position.
     */
    private fun createTextAdapter() {
        fontAdapter = TextEditOptionsAdapterFactory(requireContext())
            .createFontTypefacesAdapter(false, selectedFont) { position, model ->
                listener?.onFontChangeSelected(model.typeface, position)
            }
        binding.rvTemplateList.adapter = fontAdapter
        binding.rvTemplateList.adapter?.notifyDataSetChanged()
    }

    /**
     * Puts the last font adapter back on the shared list and scrolls the selected font to the
     * start. Before the font panel has ever opened, fontAdapter is null and the list is left
     * without an adapter.
     */
    private fun updateFontAdapter() {
        binding.rvTemplateList.adapter = fontAdapter
        (binding.rvTemplateList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectedFont, 0)
        binding.rvTemplateList.adapter?.notifyDataSetChanged()
    }

    /**
     * Called by the host after a selection. The adapter draws the border, and the parent index is
     * kept for scrolling the next time the template panel opens.
     */
    fun applyBorderToSelectedTemplate(selectedChildItemPosition: Int, selectedMainItemPosition: Int) {
        templateAdapter?.applyBorderToSelectedTemplate(selectedChildItemPosition, selectedMainItemPosition)
        selectedParentPosition = selectedMainItemPosition
    }

    /**
     * Scrolls to the parent kept by applyBorderToSelectedTemplate and expands it, but only after
     * the user has picked a template.
     */
    private fun highlightAndScrollToSelectedTemplate() {
        if (!userSelectedTemplate.isNullOrEmpty()) {
            binding.rvTemplateList.scrollToPosition(selectedParentPosition)
            templateAdapter?.expandSelectedParent()
        }
    }

    /**
     * Copies the host's angle into the rotate slider except in two edge cases. With the slider at
     * 0, it stays there unless the angle is 99, which moves it to 1; an angle of 99 never
     * overwrites a non-zero slider. Example: slider 40 and angle 60 gives 60, while slider 0 and
     * angle 60 leaves 0.
     */
    fun setRotation(currentAngleProgress: Int) {
        with(binding) {
            if (seekbarRotate.progress != 0 && currentAngleProgress != 99) seekbarRotate.progress = currentAngleProgress
            else if (seekbarRotate.progress == 0 && currentAngleProgress == 99) seekbarRotate.progress = 1
        }
    }

    /**
     * Only stores the index. It takes effect the next time the font adapter is built or the font
     * list scrolls.
     */
    fun setSelectedFont(font: Int) {
        selectedFont = font
    }

    fun setScale(scaleProgress: Int) {
        binding.seekbarSize.progress = scaleProgress
    }

    /**
     * Puts both slider groups at their defaults: rotate and the corrections at 50, scale at 0.
     * Every slider that moves fires its change callback.
     */
    fun resetAllSelections() {
        resetZoomAndRotate()
        resetCorrections()
    }

    private fun resetCorrections() {
        binding.brightnessSeekbar.progress = 50
        binding.seekbarSaturation.progress = 50
        binding.seekbarContrast.progress = 50
    }

    /**
     * Sets the same values as resetEditsSeekBar.
     */
    private fun resetZoomAndRotate() {
        binding.seekbarRotate.progress = 50
        binding.seekbarSize.progress = 0
    }

    fun resetEditsSeekBar() {
        binding.seekbarSize.progress = 0
        binding.seekbarRotate.progress = 50
    }

    /**
     * Sets width:height ratios for the toolbar rows: the text and button rows use the first ratio,
     * and the edit and correction sections use the second. Tablets get shorter rows, for example
     * 360:60 instead of 360:84.
     */
    private fun ratioSetBottomToolMenu(context: Context) {
        val secondRowRatio = if (with(ECHelper) { context.isTablet() }) "360:96" else "360:120"
        val firstRowRatio = if (with(ECHelper) { context.isTablet() }) "360:60" else "360:84"

        // Apply the ratio for `textSelectionSection`
        binding.textSelectionSection.layoutParams.let { params ->
            (params as ConstraintLayout.LayoutParams).dimensionRatio = firstRowRatio
            // Reassigning the params makes the view request a new layout with the changed ratio.
            binding.textSelectionSection.layoutParams = params
        }

        // Apply the ratio for `buttonSection`
        binding.buttonSection.layoutParams.let { params ->
            (params as ConstraintLayout.LayoutParams).dimensionRatio = firstRowRatio
            binding.buttonSection.layoutParams = params
        }

        // Apply the ratio for `editImageSection`
        binding.editImageSection.layoutParams.let { params ->
            (params as ConstraintLayout.LayoutParams).dimensionRatio = secondRowRatio
            binding.editImageSection.layoutParams = params
        }

        // Apply the ratio for `correctionImageSection`
        binding.correctionImageSection.layoutParams.let { params ->
            (params as ConstraintLayout.LayoutParams).dimensionRatio = secondRowRatio
            binding.correctionImageSection.layoutParams = params
        }
    }

    /**
     * Anchors the bottom of the template list to the top of the edit container, so the list sits
     * directly above it. The set is cloned from the current root, so all other constraints stay as
     * they are.
     */
    private fun resettingBottomHeight() {
        val clMainContainer = binding.root
        ConstraintSet().apply {
            clone(clMainContainer)
            connect(
                R.id.layoutTemplateList,
                ConstraintSet.BOTTOM,
                binding.imageEditContainer.id,
                ConstraintSet.TOP
            )
        }.applyTo(clMainContainer)
    }

    /**
     * Translates the host's alignment strings into Gravity values and then refreshes the
     * indicators. Unknown strings fall back to centre on either axis, and
     * TextAlignment.CENTER.value is the centre match for both axes.
     */
    fun selectedAlignment(alignment: String, gravity: String) {
        when (alignment) {
            TextAlignment.LEFT.value -> {
                alignmentH = Gravity.START
            }
            TextAlignment.CENTER.value -> {
                alignmentH = Gravity.CENTER_HORIZONTAL
            }
            TextAlignment.RIGHT.value -> {
                alignmentH = Gravity.END
            }
            else -> {
                alignmentH = Gravity.CENTER_HORIZONTAL
            }
        }
        when (gravity) {
            TextAlignment.TOP.value -> {
                alignmentV = Gravity.TOP
            }
            TextAlignment.CENTER.value -> {
                alignmentV = Gravity.CENTER_VERTICAL
            }
            TextAlignment.BOTTOM.value -> {
                alignmentV = Gravity.BOTTOM
            }
            else -> {
                alignmentV = Gravity.CENTER_VERTICAL
            }
        }

        updateTextAlignmentSelection(
            alignmentH,
            alignmentV,
        )
    }

    /**
     * Drops the listener reference on detach so the fragment stops calling into the host.
     */
    override fun onDetach() {
        super.onDetach()
        if (context is OnActionChangeListener) {
            listener = null
        }
    }
}
