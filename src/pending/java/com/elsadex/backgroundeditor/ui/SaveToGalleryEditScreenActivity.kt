package com.elsadex.backgroundeditor.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsadex.backgroundeditor.R
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.builder.BlurBuilder
import com.elsadex.backgroundeditor.databinding.ActivitySaveToGalleryEditScreenBinding
import com.elsadex.backgroundeditor.databinding.GradientEditLayoutBinding
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.enumclass.BgEditModes
import com.elsadex.backgroundeditor.enumclass.ImageCorrectionModes
import com.elsadex.backgroundeditor.enumclass.ImageExtensions
import com.elsadex.backgroundeditor.model.dataclass.BgColorProperties
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.backgroundeditor.util.BackgroundEditorImageUtil
import com.elsadex.backgroundeditor.util.ViewUtil
import com.elsadex.backgroundeditor.viewmodel.PreviewSaveToGalleryViewModel
import com.elsadex.datamodel.enumclass.AppThemeMode
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.datamodel.enumclass.BackgroundEditorAction
import com.elsadex.datamodel.enumclass.InstaxFilmType
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.StorageManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import java.io.File

class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {

    //region VARIABLES
    lateinit var binding: ActivitySaveToGalleryEditScreenBinding
    private lateinit var viewModel: PreviewSaveToGalleryViewModel
    private lateinit var bottomSheetImageEditDialog: BottomSheetDialog
    private lateinit var bottomSheetColorEditDialog: BottomSheetDialog
    private lateinit var imageEditAdjustmentBinding: ImageEditLayoutBinding
    private lateinit var colorEditAdjustmentBinding: GradientEditLayoutBinding
    private var inboxEntity: PrintGalleryEntity? = null
    private lateinit var blurBuilder: BlurBuilder
    private var blurThread: Thread? = null
    private var instaxFilmType: InstaxFilmType? = null
    private var previewImagePath: String? = null
    private var originalBitmap: Bitmap? = null
    private lateinit var tempSavingDirectory: File
    private var instaxImageBitmap: Bitmap? = null
    private var autoFilterImageUri: Uri? = null
    private var currentBlurRadius = 0f
    private var lastSelectedTabPosition: Int = 0
    private var isUserClickedDownloadBtn = false
    private var colorFilter: ColorMatrix? = null
    private var backgroundEditorAction: BackgroundEditorAction? = null
    private var appThemeMode: AppThemeMode? = null

    // Logs the share event with the current edit settings once the share flow returns
    private var activityResultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // photoSharedViaAppName lives in the companion object, so it is shared by every
            // instance of this screen. An empty name skips logging entirely.
            if (photoSharedViaAppName.isNotEmpty()) {
                // Seek bar positions are read when the result arrives, so they reflect the edits
                // at that moment. imageEditAdjustmentBinding is lateinit, so this callback
                // requires it to have been set before any share result returns.
                val zoomProgress = imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress
                val rotateProgress = imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress
                val brightnessProgress =
                    imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness.progress
                val contrastProgress =
                    imageEditAdjustmentBinding.correctionsLayout.seekbarContrast.progress
                val saturationProgress =
                    imageEditAdjustmentBinding.correctionsLayout.seekbarSaturation.progress
                val blurProgress = imageEditAdjustmentBinding.correctionsLayout.seekbarBlur.progress
                InstaxAnalytics.shared.logImageTransferShare(
                    photoSharedViaAppName,
                    viewModel.getSelectedRatio_2(),
                    currentBgEditMode.editLoggingName,
                    bgColorProperties.loggingColorName,
                    zoomProgress,
                    rotateProgress,
                    BackgroundEditorHelper.getCurrentFilter(currentFilter),
                    brightnessProgress,
                    contrastProgress,
                    saturationProgress,
                    blurProgress
                )
            }
        }
    private lateinit var tabLayout: TabLayout

    private lateinit var ratioSelectionPage: ConstraintLayout
    private lateinit var imageSelectionPage: ConstraintLayout
    private lateinit var colorSelectionPage: ConstraintLayout
    private lateinit var trimOptionsPage: ConstraintLayout
    private lateinit var correctionOptionsPage: ConstraintLayout
    private lateinit var filterOptionsPage: ConstraintLayout
    private lateinit var imageEditOptionsTab: TabLayout
    private var selectedBackgroundImageUri: Uri? = null
    var defaultExpansionSeekBarProgress = 0
    private var isRatioSwitched = false
    var selectedColorPosition = 2
    internal var currentBgEditMode = BgEditModes.COLOR_SELECT_MODE
    private var currentImageCorrectionMode = ImageCorrectionModes.SCALE_ROTATE_EDIT
    internal var bgColorProperties = BgColorProperties()
    internal var currentFilter = ImageUtil.FilterTypes.NONE
    private var isViewClickBlocked: Boolean = false
    private var isFirstTime = true
    private var isBackgroundImageSelected: Boolean = false
    //endregion

    companion object {
        var photoSharedViaAppName: String = ""
        var isClickDisabled: Boolean = false
    }

    /**
     * RATIO_NO_BACKGROUND disables the first two tabs and any other ratio enables them again.
     * isRatioSwitched is set on every call, even when the same ratio is chosen again.
     */
    private fun changeSelectedRatio(ratio: AspectRatio) {
        viewModel.setSelectedRatio(ratio)
        isRatioSwitched = true
        if (ratio == AspectRatio.RATIO_NO_BACKGROUND) {
            disableTabs(
                tabLayout.getTabAt(0),
                tabLayout.getTabAt(1)
            )
        } else {
            enableTabs(
                tabLayout.getTabAt(0),
                tabLayout.getTabAt(1)
            )
        }
    }

    private fun animateRatioChange(ratio: String) {
        // The preview layout, background image and transparent background are resized together to
        // the given ratio so they stay the same size.
        ViewUtil.updateLayoutParamsForMultipleViews(
            arrayOf<View>(
                binding.imagePreviewLayout,
                binding.previewBackgroundImageView,
                binding.previewTransparentBackground
            ), ratio
        )
        ViewUtil.applyTransitionToMultipleViews(
            binding.imagePreviewLayout,
            binding.layoutTransparentBackground
        )
    }

    private fun changeImageTabToPreviousTab() {
        // Selecting the tab alone does not restyle it, so the previous tab's label is made bold
        // and active-coloured here.
        tabLayout.getTabAt(lastSelectedTabPosition)?.select()
        setTabTextStyle(
            tabLayout.getTabAt(lastSelectedTabPosition),
            Typeface.BOLD,
            BackgroundEditorHelper.parseColorFromAttr(
                this,
                R.attr.colorActive
            )
        )
    }

    private fun applyFilter(filterType: ImageUtil.FilterTypes, filterView: View) {
        updateFilterView(filterView)
        // The colour matrix is stored and applied to the preview view before currentFilter changes
        // and before the preview background is refreshed.
        colorFilter = ImageUtil.getImageFilter(filterType)
        binding.previewBackgroundImageView.setFilter(colorFilter)
        currentFilter = filterType
        updatePreviewImageBackground()
    }

    /**
     * Blurs only when the radius is in (0, 25]; a radius of zero, a negative one or one above 25
     * returns the receiver unchanged, as does a null result from createBlurredBitmap. A blurred
     * bitmap is scaled back to the receiver's width and height, so the caller always gets a bitmap
     * the size of the input.
     */
    private fun Bitmap.applyBlurAndGetBitmap(): Bitmap {
        return if (currentBlurRadius > 0 && currentBlurRadius <= 25) {
            blurBuilder.createBlurredBitmap(this, currentBlurRadius)?.let {
                Bitmap.createScaledBitmap(
                    it,
                    width,
                    height,
                    true
                )
            } ?: this
        } else {
            this
        }
    }

    private fun calculateAndUpdateGradientHSBSeekBar(selectedColor: Int) {
        val hsbValue = BackgroundEditorHelper.getHSBValue(selectedColor)
        binding.previewBackgroundColor.setBackgroundColor(selectedColor)
        // Hue and saturation carry no information for a colour with zero brightness, and hue
        // carries none when saturation is zero. In those cases the seek bars keep the hue (and, at
        // zero brightness, the saturation) already held in bgColorProperties instead of jumping to
        // the zeros the conversion gives.
        when {
            hsbValue.colorBrightness == 0f -> {
                updateGradientSeekBar(
                    hsbValue,
                    this, bgColorProperties.colorHue,
                    bgColorProperties.colorSaturation
                )
            }

            hsbValue.colorSaturation == 0f -> {
                updateGradientSeekBar(
                    hsbValue,
                    this, bgColorProperties.colorHue
                )
            }
            else -> {
                updateGradientSeekBar(hsbValue, this)
            }
        }
    }

    /**
     * Any of hue, saturation and brightness left out defaults to the matching field of hsbValue.
     */
    private fun updateGradientSeekBar(
        hsbValue: BgColorProperties,
        bottomSheetDialog: SaveToGalleryEditScreenActivity,
        hue: Float = hsbValue.colorHue,
        saturation: Float = hsbValue.colorSaturation,
        brightness: Float = hsbValue.colorBrightness
    ) {
        val colorEditBinding = colorEditAdjustmentBinding.colorGradientLayout
        // Progress values are truncated with toInt, so a hue of 359.8 sets the bar to 359.
        colorEditBinding.gradientHueSeekBarSaveToGallery.progress = hue.toInt()
        colorEditBinding.gradientSaturationSeekBarSaveToGallery.progress = saturation.toInt()
        colorEditBinding.gradientBrightnessSeekBarSaveToGallery.progress = brightness.toInt()
    }

    private fun disableTabs(vararg tabs: TabLayout.Tab?) {
        // Null tabs, for example from getTabAt with an index out of range, are skipped. A disabled
        // tab's name is dimmed and set to normal weight, and its icon is tinted with the same dim
        // colour.
        tabs.forEach { tab ->
            tab?.view?.isEnabled = false

            tab?.customView?.findViewById<TextView>(com.elsadex.backgroundeditor.R.id.backgroundEditTabName)
                ?.apply {
                    setTextColor(
                        BackgroundEditorHelper.parseColorFromAttr(
                            this@SaveToGalleryEditScreenActivity,
                            R.attr.colorDim
                        )
                    )
                    setTypeface(null, Typeface.NORMAL)
                }

            tab?.customView?.findViewById<ImageView>(com.elsadex.backgroundeditor.R.id.backgroundEditTabImage)
                ?.apply {
                    setColorFilter(
                        BackgroundEditorHelper.parseColorFromAttr(
                            this@SaveToGalleryEditScreenActivity,
                            R.attr.colorDim
                        )
                    )
                }
        }
    }

    private fun changeCardType(filmType: InstaxFilmType?) {
        return ViewUtil.changeImageResources(
            arrayOf(
                binding.layoutRatioChange.ivFilm11, binding.layoutRatioChange.ivFilm34,
                binding.layoutRatioChange.ivFilm916,
                binding.layoutRatioChange.ivFilmNoBg
            ),
            when (filmType) {
                InstaxFilmType.INSTAX_WIDE_FILM -> {
                    R.drawable.ic_film34_dimmed_blue
                }
                InstaxFilmType.INSTAX_SQUARE_FILM -> {
                    R.drawable.ic_film11_dimmed_blue
                }
                InstaxFilmType.INSTAX_MINI_FILM -> {
                    R.drawable.ic_film916_dimmed_blue
                }
                else -> {
                    R.drawable.ic_film34_dimmed_blue
                }
            }
        )
    }

    private fun createTempImageFile(bitmap: Bitmap) {
        // The file name is a PNG name built from the current timestamp.
        ImageExtensions.PNG.value.let { imageExtension ->
            BackgroundEditorImageUtil.generateFileNameWithCurrentTimeStamp(
                imageExtension
            )
        }.let { fileName ->
            tempSavingDirectory =
                File(StorageManager.tempDirectory(this).toString() + "/" + fileName)
            FileSaveUtil.saveImageToStorage(
                bitmap,
                StorageManager.tempDirectory(this),
                fileName
            )
        }
    }
}
