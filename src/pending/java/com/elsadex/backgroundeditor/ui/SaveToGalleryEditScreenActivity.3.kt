package com.elsadex.backgroundeditor.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.databinding.GradientEditLayoutBinding
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.enumclass.BgEditModes
import com.elsadex.backgroundeditor.model.dataclass.BgColorProperties
import com.elsadex.backgroundeditor.ui.dialog.DialogManager
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.backgroundeditor.viewmodel.PreviewSaveToGalleryViewModel
import com.elsadex.datamodel.enumclass.BackgroundColorName
import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper
import com.elsadex.instaxbo19.util.ImageUtil.FilterTypes
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Name of the app via which the photos were shared last
         */
        var photoSharedViaAppName: String = ""
        /**
         * Kept in the companion, so one value is shared by all instances and outlives any single
         * activity.
         */
        var isClickDisabled: Boolean = false
    }

    private var autoFilterImageUri: Uri? = null
    private var defaultExpansionSeekBarProgress = 0
    private lateinit var imageEditAdjustmentBinding: ImageEditLayoutBinding
    private lateinit var bottomSheetImageEditDialog: BottomSheetDialog
    private lateinit var colorEditAdjustmentBinding: GradientEditLayoutBinding
    private lateinit var bottomSheetColorEditDialog: BottomSheetDialog

    var selectedBackgroundImageUri: Uri? = null
    private var currentBgEditMode = BgEditModes.COLOR_SELECT_MODE
    private var bgColorProperties = BgColorProperties()
    private lateinit var viewModel: PreviewSaveToGalleryViewModel
    var currentFilter: FilterTypes = FilterTypes.NONE
    private var isFirstTime = true

    /**
     * Return whether any Edit done to the selected Background Image or not
     */
    private val isAnyEditDoneToBackgroundImage: Boolean
        get() {
            // True when any control differs from its neutral value. Brightness, contrast,
            // saturation and rotation are neutral at 50, blur at 0, zoom at
            // defaultExpansionSeekBarProgress, and the filter at NONE.
            return (imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness.progress == 50
                        && imageEditAdjustmentBinding.correctionsLayout.seekbarContrast.progress == 50
                        && imageEditAdjustmentBinding.correctionsLayout.seekbarSaturation.progress == 50
                        && currentFilter == FilterTypes.NONE
                        && imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress == 50
                        && imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress == defaultExpansionSeekBarProgress
                        && imageEditAdjustmentBinding.correctionsLayout.seekbarBlur.progress == 0).not()
        }

    private fun loadI2Filter() {
        // I2 filter setup runs on an IO thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            I2FiltersHelper.shared.initI2(this@SaveToGalleryEditScreenActivity)
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // collectLatest cancels handling of an older ratio when a newer one arrives.
            viewModel.selectedRatio.collectLatest { newRatio ->
                changeImageContainerSize()
                val params = binding.imageContainer.layoutParams
                // Portrait and Landscape clear any dimension ratio and fill the parent in both
                // directions. Square keeps its size params and only loses its margins.
                when (newRatio) {
                    is BgCanvasAlignment.Portrait -> {
                        (params as? ConstraintLayout.LayoutParams)?.dimensionRatio = null
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.imageContainer.requestLayout()
                    }

                    is BgCanvasAlignment.Landscape -> {
                        (params as? ConstraintLayout.LayoutParams)?.dimensionRatio = null
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        binding.imageContainer.requestLayout()
                    }

                    is BgCanvasAlignment.Square -> {
                        if (params is ViewGroup.MarginLayoutParams) {
                            params.setMargins(0, 0, 0, 0)
                        }
                    }
                }
                // Runs for every ratio, after the container has been resized.
                shouldShowScreenDimmer(newRatio)
            }
        }
        viewModel.backgroundEditorAction.observe(this) { backgroundEditorActionType ->
            updateUi(backgroundEditorActionType)
        }
        viewModel.isLoadingCompleted.observe(this, ::isLoadingCompletedObserver)
        viewModel.isFirstTime.observe(this) {
            // Mirrors the view model's flag on every change.
            isFirstTime = it
        }

    }

    /**
     * Shows a discard warning if any edits are made to the image, or dismisses the edit sheet
     * and opens the image picker if no changes are detected.
     */
    private fun onBackgroundAdjustmentCancelClick() {
        // Edits exist, so the user must confirm before the sheet closes and every adjustment
        // returns to default. With no edits, the picker reopens directly.
        if (isAnyEditDoneToBackgroundImage) {
            DialogManager.showDiscardWarningDialog(this) {
                bottomSheetImageEditDialog.dismiss()
                resetAlbumEditToDefault()
                updateScreenImageSelectMode()
                resetImageEdit(isFromResetButtonClick = true)
                resetFilter()
                resetImageCorrection()
            }
        } else {
            bottomSheetImageEditDialog.dismiss()
            showImagePicker()
        }
    }

    private fun onBackgroundColorHSBValueChanged(saveColor: Boolean = false) {
        // Hue progress is passed as it is, while saturation and brightness progress are scaled to
        // 0..1, so a progress of 75 becomes 0.75.
        val finalColor = BackgroundEditorHelper.getColorFromHSBValue(
            colorEditAdjustmentBinding.colorGradientLayout.gradientHueSeekBarSaveToGallery.progress.toFloat(),
            colorEditAdjustmentBinding.colorGradientLayout.gradientSaturationSeekBarSaveToGallery.progress / 100f,
            colorEditAdjustmentBinding.colorGradientLayout.gradientBrightnessSeekBarSaveToGallery.progress / 100f,
        )
        // Without saveColor the value only previews; bgColorProperties keeps the last saved color.
        if (saveColor) bgColorProperties.setCurrentBgColorWithHSB(finalColor)
        binding.previewBackgroundColor.setBackgroundColor(finalColor)
    }

    private fun onDiscardButtonClick() {
        // White with no background image means there is nothing to lose, so the color modes finish
        // without asking.
        val noColorSelected =
            bgColorProperties.selectedColorName == BackgroundColorName.WHITE.colorName && selectedBackgroundImageUri == null
        when (currentBgEditMode) {
            BgEditModes.COLOR_EDIT_MODE, BgEditModes.COLOR_SELECT_MODE -> {
                if (noColorSelected) finish()
                else {
                    DialogManager.showDiscardWarningDialog(this) { finish() }
                }
            }

            else -> {
                // Default: Show discard warning dialog for other states
                DialogManager.showDiscardWarningDialog(this) { finish() }
            }
        }
    }

    private fun onFilterSelected(selectedFilter: FilterTypes, view: View) {
        when (selectedFilter) {
            FilterTypes.AUTO -> {
                // The auto-filtered image is built once and reused on later AUTO selections. If
                // applyAutoFilter returns null, nothing is applied and the next AUTO selection
                // tries again.
                if (autoFilterImageUri == null) {
                    selectedBackgroundImageUri?.let { uri ->
                        autoFilterImageUri =
                            I2FiltersHelper.shared.applyAutoFilter(this, uri)?.let {
                                Uri.fromFile(File(it))
                            }
                        autoFilterImageUri?.apply {
                            applyFilter(selectedFilter, view)
                        }
                    }
                } else {
                    applyFilter(selectedFilter, view)
                }
            }

            else -> {
                applyFilter(selectedFilter, view)
            }
        }
    }

    private fun onGradientColorEditCancelClick() {
        bottomSheetColorEditDialog.dismiss()
        // Cancel rebuilds the seek bars from the last saved color, dropping unsaved slider moves.
        calculateAndUpdateGradientHSBSeekBar(bgColorProperties.currentBgColorWithHSB)
    }
}
