/*
 * Lets the user put a prepared photo card on a new background, pick an output aspect ratio, and
 * then save or share the combined picture. The background can be a solid colour (tuned in a
 * gradient sheet), transparent, or a gallery picture that can be zoomed, rotated, filtered,
 * colour-corrected and blurred in a second bottom sheet. A main tab bar switches between the
 * colour, image and ratio pages. Most edit state sits in activity fields such as the mode, filter,
 * blur radius, colour and picked URI. The view model holds the selected ratio, the action type and
 * the loading flag, and observers restyle the screen from them. Saving draws the preview views to
 * bitmaps, scales them to the ratio's size, merges them with the background, and hands the result
 * to the gallery saver or a share chooser, with the window blocked while work runs.
 */
package com.elsadex.backgroundeditor.ui

import android.Manifest
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elsadex.backgroundeditor.R
import com.elsadex.backgroundeditor.adapter.ColorListAdapter
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.builder.BlurBuilder
import com.elsadex.backgroundeditor.databinding.ActivitySaveToGalleryEditScreenBinding
import com.elsadex.backgroundeditor.databinding.GradientEditLayoutBinding
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.enumclass.BgEditModes
import com.elsadex.backgroundeditor.enumclass.BgEditModes.COLOR_EDIT_MODE
import com.elsadex.backgroundeditor.enumclass.BgEditModes.COLOR_SELECT_MODE
import com.elsadex.backgroundeditor.enumclass.BgEditModes.IMAGE_EDIT_MODE
import com.elsadex.backgroundeditor.enumclass.BgEditModes.IMAGE_SELECT_MODE
import com.elsadex.backgroundeditor.enumclass.ImageCorrectionModes
import com.elsadex.backgroundeditor.enumclass.ImageExtensions
import com.elsadex.backgroundeditor.helper.PreviewSaveToGalleryHelper
import com.elsadex.backgroundeditor.model.ColorListModel
import com.elsadex.backgroundeditor.model.dataclass.BgColorProperties
import com.elsadex.backgroundeditor.receiver.ShareApplicationSelectionReceiver
import com.elsadex.backgroundeditor.ui.dialog.DialogManager
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.backgroundeditor.util.BackgroundEditorImageUtil
import com.elsadex.backgroundeditor.util.DeprecationHelper
import com.elsadex.backgroundeditor.util.ExceptionTracker
import com.elsadex.backgroundeditor.util.ViewUtil
import com.elsadex.backgroundeditor.viewmodel.PreviewSaveToGalleryViewModel
import com.elsadex.datamodel.enumclass.AppThemeMode
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.datamodel.enumclass.BackgroundColorName
import com.elsadex.datamodel.enumclass.BackgroundEditorAction
import com.elsadex.datamodel.enumclass.BackgroundEditorAction.PRINT
import com.elsadex.datamodel.enumclass.InstaxFilmType
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.components.CustomImageView
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper
import com.elsadex.instaxbo19.ui.editscreen.util.InstaxImageCreator
import com.elsadex.instaxbo19.ui.imagepicker.ImagePickerActivity
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ImageMimeType
import com.elsadex.instaxbo19.util.ImageSaver
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.ImageUtil.FilterTypes
import com.elsadex.instaxbo19.util.ImageUtil.FilterTypes.AUTO
import com.elsadex.instaxbo19.util.StorageManager
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.doOnGlobalLayout
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.yalantis.ucrop.view.GestureCropImageView
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener itself. Every button and layout registered in initClickListener
 * and initBottomSheetClickListeners passes `this`, and onClick picks the handler by comparing the
 * clicked view with binding views.
 */
class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {
    //region VARIABLES
    lateinit var binding: ActivitySaveToGalleryEditScreenBinding

    /**
     * Assigned in setupViewModel. That must run before setViewmodelData and observeViewModel in
     * initViews, or the lateinit access throws.
     */
    lateinit var viewModel: PreviewSaveToGalleryViewModel

    /**
     * Created once in initializeBottomSheetColorAndImageEditOptions and reused, so the sheet's
     * seek bars keep their values between openings.
     */
    private lateinit var bottomSheetImageEditDialog: BottomSheetDialog

    /**
     * Created once alongside the image sheet. Every dismissal of this sheet stores the slider
     * colour through its dismiss listener.
     */
    private lateinit var bottomSheetColorEditDialog: BottomSheetDialog

    /**
     * The seek bars in this binding are the only record of zoom, rotation, brightness, contrast,
     * saturation and blur. isAnyEditDoneToBackgroundImage, the share logging and the reset methods
     * all read or write them directly.
     */
    lateinit var imageEditAdjustmentBinding: ImageEditLayoutBinding

    private lateinit var colorEditAdjustmentBinding: GradientEditLayoutBinding

    private var inboxEntity: PrintGalleryEntity? = null

    /**
     * Built in initViews before any image can be picked, so applyBlurAndGetBitmap can use it
     * without a check.
     */
    private lateinit var blurBuilder: BlurBuilder

    /**
     * Holds the single worker that recomputes the blurred preview. A new one is started only when
     * this is null or no longer alive.
     */
    private var blurThread: Thread? = null

    private var instaxFilmType: InstaxFilmType? = null

    /**
     * Comes from the "PreviewImagePath" extra. It feeds the card preview and the saved file name,
     * and saveFinalBitmapToGallery saves nothing when it is null.
     */
    private var previewImagePath: String? = null

    /**
     * The unblurred source for the preview. Each blur is computed again from this bitmap, so
     * repeated slider moves never blur an already blurred image.
     */
    private var originalBitmap: Bitmap? = null

    /**
     * Holds the full path of one PNG file, not a folder. createTempImageFile sets it, and
     * shareFinalBitmapToApps reads it right after, so that order must be kept.
     */
    private lateinit var tempSavingDirectory: File

    private var instaxImageBitmap: Bitmap? = null

    /**
     * Cached result of the auto filter for the current picture. resetFilter clears it, so the auto
     * filter is computed at most once per picked image.
     */
    private var autoFilterImageUri: Uri? = null

    /**
     * Blur radius derived from the blur seek bar. Only values above 0 and up to 25 produce a blur;
     * 0 means the preview shows the plain bitmap.
     */
    private var currentBlurRadius = 0f

    /**
     * Set only when tab 0 or tab 2 is selected, so cancelling the picker without any image returns
     * to the colour or ratio page, never to the image tab.
     */
    private var lastSelectedTabPosition: Int = 0

    /**
     * Gates showLoadingOrDownloadedPopup. It becomes true only in the download branch of
     * doBackgroundEditorAction, so the share flow shows no popup.
     */
    private var isUserClickedDownloadBtn = false

    /**
     * The colour matrix last handed to the preview view for the chosen filter.
     */
    private var colorFilter: ColorMatrix? = null

    /**
     * Read from the intent. DOWNLOAD makes the action button save to the gallery; any other value,
     * null included, makes it share.
     */
    private var backgroundEditorAction: BackgroundEditorAction? = null

    private var appThemeMode: AppThemeMode? = null

    // Logs the share event with the current edit settings once the share flow returns
    private var activityResultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Logs only when an app name is present, then clears it, so a second return without a
            // new chooser selection logs nothing.
            if (photoSharedViaAppName.isNotEmpty()) {
                // The values are read from the seek bars at return time, so they reflect the edit
                // state when the share flow ends.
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
                    viewModel.getSelectedRatioValue(),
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
                photoSharedViaAppName = ""
            }
        }

    lateinit var tabLayout: TabLayout
    /**
     * Lets code outside this class check whether setupMainTabLayout has run. It runs late in
     * initViews, after the view model observers are already registered.
     */
    internal val isTabLayoutInitialized: Boolean get() = this::tabLayout.isInitialized

    private lateinit var ratioSelectionPage: ConstraintLayout

    private lateinit var imageSelectionPage: ConstraintLayout

    private lateinit var colorSelectionPage: ConstraintLayout

    private lateinit var trimOptionsPage: ConstraintLayout

    private lateinit var correctionOptionsPage: ConstraintLayout

    private lateinit var filterOptionsPage: ConstraintLayout

    private lateinit var imageEditOptionsTab: TabLayout

    /**
     * URI of the resized temp copy of the picked picture. It stays null until a pick succeeds, and
     * many branches (picker, discard, image tab, reload) depend on that null.
     */
    var selectedBackgroundImageUri: Uri? = null

    /**
     * Zoom progress treated as "no zoom" by isAnyEditDoneToBackgroundImage.
     */
    var defaultExpansionSeekBarProgress = 0

    /**
     * Set to true on every ratio click; nothing in this class sets it back to false.
     */
    internal var isRatioSwitched = false

    /**
     * Starts at 2 to match the adapter's initialSelectedIndex of 2. Position 1 is the transparent
     * entry, which updateScreenColorSelectMode and showPreview treat specially.
     */
    var selectedColorPosition = 2

    /**
     * COLOR_SELECT and COLOR_EDIT mean a colour background is saved. IMAGE_SELECT and IMAGE_EDIT
     * mean the edited picture is cropped and saved (see saveEditedImageToGallery).
     */
    internal var currentBgEditMode = BgEditModes.COLOR_SELECT_MODE

    /**
     * Follows the selected tab of the image edit sheet. The trim and correction reset buttons both
     * route through onImageCorrectionResetClick, which uses this field to decide what to reset.
     */
    private var currentImageCorrectionMode = ImageCorrectionModes.SCALE_ROTATE_EDIT

    /**
     * Shared colour state. An originalBgColor of 0 is treated as "no solid colour picked yet", and
     * currentBgColorWithHSB is the colour that gets saved.
     */
    internal var bgColorProperties = BgColorProperties()

    internal var currentFilter = ImageUtil.FilterTypes.NONE

    /**
     * Only read in onBackPressed; when true, the back action is ignored.
     */
    var isViewClickBlocked: Boolean = false

    /**
     * Mirrors the view model's isFirstTime LiveData through the observer in observeViewModel.
     */
    internal var isFirstTime = true

    internal var isBackgroundImageSelected: Boolean = false

    //endregion

    companion object {
        /**
         * Name of the app via which the photos were shared last
         */
        var photoSharedViaAppName: String = ""
        /**
         * Kept in the companion, so it is shared by all instances. It mirrors the last isToBlock
         * passed to doClickBlockOrEnable.
         */
        var isClickDisabled: Boolean = false
    }

    /**
     * Stores the ratio in the view model, which drives the layout change through the selectedRatio
     * collector. The colour and image tabs (0 and 1) are disabled for RATIO_NO_BACKGROUND and
     * re-enabled for any other ratio.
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

    /**
     * Resizes the three preview layers to the ratio string in one call so they stay aligned, then
     * animates the transition on the preview and the transparent background layout.
     */
    internal fun animateRatioChange(ratio: String) {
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

    /**
     * Used when the picker is cancelled before any picture exists. It reselects tab 0 or 2 and
     * forces the bold active style on it.
     */
    private fun changeImageTabToPreviousTab() {
        tabLayout.getTabAt(lastSelectedTabPosition)?.select()
        setTabTextStyle(
            tabLayout.getTabAt(lastSelectedTabPosition),
            Typeface.BOLD,
            with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(R.attr.colorActive) }
        )
    }

    /**
     * Order matters here: the check mark, the matrix, the view filter and currentFilter are
     * updated first. Only then does updatePreviewImageBackground choose the auto-filtered or the
     * original file based on the new currentFilter.
     */
    private fun applyFilter(filterType: ImageUtil.FilterTypes, filterView: View) {
        updateFilterView(filterView)
        colorFilter = ImageUtil.getImageFilter(filterType)
        binding.previewBackgroundImageView.setFilter(colorFilter)
        currentFilter = filterType
        updatePreviewImageBackground()
    }

    /**
     * Blurs the receiver using currentBlurRadius only when it lies in (0, 25]. The blurred bitmap
     * is scaled to the receiver's width and height so the preview keeps the same pixel size. If
     * the builder returns null, or the radius is out of range, the receiver itself is returned.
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

    /**
     * With zero brightness every hue and saturation give black, and with zero saturation every hue
     * gives the same grey. In those cases the stored hue (and saturation) are kept so the sliders
     * do not jump. Example: picking black gives brightness 0, so hue and saturation stay at
     * bgColorProperties values and only brightness moves to 0.
     */
    private fun calculateAndUpdateGradientHSBSeekBar(selectedColor: Int) {
        val hsbValue = BackgroundEditorHelper.getHSBValue(selectedColor)
        binding.previewBackgroundColor.setBackgroundColor(selectedColor)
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
     * Writes the three HSB values to the gradient sliders, truncating toward zero; a hue of 200.7
     * becomes progress 200.
     */
    private fun updateGradientSeekBar(
        hsbValue: BgColorProperties,
        bottomSheetDialog: SaveToGalleryEditScreenActivity,
        hue: Float = hsbValue.colorHue,
        saturation: Float = hsbValue.colorSaturation,
        brightness: Float = hsbValue.colorBrightness
    ) {
        val colorEditBinding = colorEditAdjustmentBinding.colorGradientLayout
        colorEditBinding.gradientHueSeekBarSaveToGallery.progress = hue.toInt()
        colorEditBinding.gradientSaturationSeekBarSaveToGallery.progress = saturation.toInt()
        colorEditBinding.gradientBrightnessSeekBarSaveToGallery.progress = brightness.toInt()
    }

    /**
     * Disables each tab's view and dims its title and icon with colorDim. Null tabs and missing
     * child views are skipped through the safe calls.
     */
    private fun disableTabs(vararg tabs: TabLayout.Tab?) {
        tabs.forEach { tab ->
            tab?.view?.isEnabled = false

            tab?.customView?.findViewById<TextView>(com.elsadex.backgroundeditor.R.id.backgroundEditTabName)
                ?.apply {
                    setTextColor(
                        with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(R.attr.colorDim) }
                    )
                    setTypeface(null, Typeface.NORMAL)
                }

            tab?.customView?.findViewById<ImageView>(com.elsadex.backgroundeditor.R.id.backgroundEditTabImage)
                ?.apply {
                    setColorFilter(
                        with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(R.attr.colorDim) }
                    )
                }
        }
    }

    /**
     * Sets one drawable on all four ratio icons based on the film type: WIDE uses the 3:4
     * drawable, SQUARE the 1:1, MINI the 9:16, and any other value or null falls back to the 3:4
     * drawable.
     */
    private fun changeCardType(filmType: InstaxFilmType?) {
        return ViewUtil.changeImageResources(
            arrayOf(
                binding.layoutRatioChange.ivFilm11, binding.layoutRatioChange.ivFilm34,
                binding.layoutRatioChange.ivFilm916,
                binding.layoutRatioChange.ivFilmNoBg
            ),
            when (filmType) {
                InstaxFilmType.WIDE -> {
                    R.drawable.ic_film34_dimmed_blue
                }
                InstaxFilmType.SQUARE -> {
                    R.drawable.ic_film11_dimmed_blue
                }
                InstaxFilmType.MINI -> {
                    R.drawable.ic_film916_dimmed_blue
                }
                else -> {
                    R.drawable.ic_film34_dimmed_blue
                }
            }
        )
    }

    /**
     * Builds a timestamped .png name and records the full path in tempSavingDirectory before
     * writing the bitmap into the temp directory. The share step that follows relies on that path.
     */
    private fun createTempImageFile(bitmap: Bitmap) {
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

    /**
     * DOWNLOAD blocks touches on the preview image and marks the download flow so the popup shows.
     * Clearing the loading flag lets the observer show the loading state before saving. Every
     * other action writes a temp file and opens the share chooser.
     */
    private fun doBackgroundEditorAction(mergedBitmap: Bitmap) {
        if (backgroundEditorAction == BackgroundEditorAction.DOWNLOAD) {
            binding.previewBackgroundImageView.setImageTouchBlocked(true)
            isUserClickedDownloadBtn = true
            viewModel.setLoadingCompleted(false)
            this.saveFinalBitmapToGallery(mergedBitmap)
        } else {
            this.createTempImageFile(mergedBitmap)
            this.shareFinalBitmapToApps()
        }
    }

    /**
     * Tabs 0 to 2 follow !isToBlock, except when called after sharing with RATIO_NO_BACKGROUND
     * selected: then all three stay disabled. The listed buttons and layouts, including the action
     * button and all ratio options, are toggled the same way either way.
     */
    internal fun doClickBlockOrEnable(isToBlock: Boolean, shareFile: Boolean = false) {
        if (shareFile) {
            if (viewModel.getSelectedRatioValue() == AspectRatio.RATIO_NO_BACKGROUND) {
                ViewUtil.enableOrDisableTab(
                    arrayOf(
                        tabLayout.getTabAt(0),
                        tabLayout.getTabAt(1),
                        tabLayout.getTabAt(2)
                    ),
                    false
                )
            } else {
                ViewUtil.enableOrDisableTab(
                    arrayOf(
                        tabLayout.getTabAt(0),
                        tabLayout.getTabAt(1),
                        tabLayout.getTabAt(2)
                    ),
                    !isToBlock
                )
            }
        } else {
            ViewUtil.enableOrDisableTab(
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2)
                ),
                !isToBlock
            )
        }

        // Recorded before the views change so other code can read the blocked state through the
        // companion.
        isClickDisabled = isToBlock
        ViewUtil.enableOrDisableViews(
            arrayOf(
                binding.back,
                binding.previewIcon,
                binding.imageSelectionLayout.imageAdjustmentLayout,
                binding.imageSelectionLayout.imageChangeLayout,
                colorEditAdjustmentBinding.colorGradientLayout.btnResetGradientEdit,
                colorEditAdjustmentBinding.btnOkGradientColorEdit,
                binding.layoutRatioChange.layoutRatio11,
                binding.layoutRatioChange.layoutRatio34,
                binding.layoutRatioChange.layoutRatio916,
                binding.layoutRatioChange.layoutRatioNoBg,
                binding.btnAction
            ),
            !isToBlock
        )
    }

    /**
     * Re-enables each tab's view and gives its text and icon the tabSelectedColor with normal
     * weight.
     */
    private fun enableTabs(vararg tabs: TabLayout.Tab?) {

        tabs.forEach { tab ->

            tab?.view?.isEnabled = true

            tab?.customView?.findViewById<TextView>(R.id.previewLayoutText)?.let { textView ->
                textView.setTextColor(
                    with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(R.attr.tabSelectedColor) }
                )
                textView.setTypeface(null, Typeface.NORMAL)
            }

            tab?.customView?.findViewById<ImageView>(R.id.previewLayoutImage)?.let { imageView ->
                imageView.setColorFilter(
                    with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(R.attr.tabSelectedColor) }
                )
            }
        }
    }

    /**
     * Missing extras leave the fields null. A null action selects the share branch, and a null
     * film type picks the default ratio icons.
     */
    private fun fetchIntentValues() {
        previewImagePath = intent.getStringExtra("PreviewImagePath")
        inboxEntity = with(DeprecationHelper) { intent.getSerializable("inboxEntity", PrintGalleryEntity::class.java) }
        backgroundEditorAction =
            with(DeprecationHelper) { intent.getSerializable("BackgroundEditorType", BackgroundEditorAction::class.java) }
        instaxFilmType = with(DeprecationHelper) { intent.getSerializable("InstaxFilmType", InstaxFilmType::class.java) }
    }

    /**
     * function to resize bitmap but maintain aspect ratio
     * */
    private fun getResizedBitmap(bitmap: Bitmap, maxImageSize: Int = 1080): Bitmap {
        var resizedHeight = bitmap.height
        var resizedWidth = bitmap.width
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()

        //For landscape
        if (aspectRatio > 1) {
            // Landscape example: 4000x3000 gives an aspect of 1.33, so the width becomes 1080 and
            // the height 1080 / 1.33 = 810. A landscape bitmap already 1080 wide or less is
            // returned unchanged.
            if (bitmap.width <= maxImageSize) return bitmap
            resizedWidth = maxImageSize
            resizedHeight = (resizedWidth / aspectRatio).toInt()
        } else if (bitmap.height > maxImageSize) {
            resizedHeight = maxImageSize
            resizedWidth = (resizedHeight * aspectRatio).toInt()
        }

        // A portrait or square bitmap with height 1080 or less keeps its size but still passes
        // through createScaledBitmap.
        return Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true)
    }

    // Theming realted function
    private fun initAppTheme() {
        // Must run before super.onCreate so the chosen theme applies when the window and views are
        // created.
        appThemeMode = with(DeprecationHelper) { intent.getSerializable("AppThemeMode", AppThemeMode::class.java) }
        setTheme(BackgroundEditorHelper.fetchThemeMode(appThemeMode))
    }

    private fun initBottomSheetClickListeners() {
        // Everything goes to onClick, so a button added to the sheets needs both a registration
        // here and a branch there.
        colorEditAdjustmentBinding.colorGradientLayout.btnResetGradientEdit.setOnClickListener(this)
        colorEditAdjustmentBinding.btnCancelGradientColorEdit.setOnClickListener(this)
        colorEditAdjustmentBinding.btnOkGradientColorEdit.setOnClickListener(this)
        imageEditAdjustmentBinding.btnCancel.setOnClickListener(this)
        imageEditAdjustmentBinding.btnOk.setOnClickListener(this)
        imageEditAdjustmentBinding.filterLayout.normalFilter.setOnClickListener(this)
        imageEditAdjustmentBinding.filterLayout.monoFilter.setOnClickListener(this)
        imageEditAdjustmentBinding.filterLayout.sepiaFilter.setOnClickListener(this)
        imageEditAdjustmentBinding.filterLayout.autoFilter.setOnClickListener(this)
        imageEditAdjustmentBinding.trimLayout.btnReset.setOnClickListener(this)
        imageEditAdjustmentBinding.trimLayout.btnRotate.setOnClickListener(this)
        imageEditAdjustmentBinding.correctionsLayout.btnReset.setOnClickListener(this)
    }

    private fun initClickListener() {
        with(binding) {
            // Runs after binding is inflated in onCreate; the sheet bindings are wired separately
            // because they are only created in initializeBottomSheetColorAndImageEditOptions.
            previewIcon.setOnClickListener(this@SaveToGalleryEditScreenActivity)
            back.setOnClickListener(this@SaveToGalleryEditScreenActivity)
            imageSelectionLayout.imageAdjustmentLayout.setOnClickListener(
                this@SaveToGalleryEditScreenActivity
            )
            imageSelectionLayout.imageChangeLayout.setOnClickListener(
                this@SaveToGalleryEditScreenActivity
            )
            layoutRatioChange.layoutRatio11.setOnClickListener(this@SaveToGalleryEditScreenActivity)
            layoutRatioChange.layoutRatio34.setOnClickListener(this@SaveToGalleryEditScreenActivity)
            layoutRatioChange.layoutRatio916.setOnClickListener(
                this@SaveToGalleryEditScreenActivity
            )
            layoutRatioChange.layoutRatioNoBg.setOnClickListener(
                this@SaveToGalleryEditScreenActivity
            )
            binding.btnAction.setOnClickListener(this@SaveToGalleryEditScreenActivity)
        }
    }

    private fun initViews() {
        // The order below is required. Intent values come first because the card image and the
        // action depend on them. The view model must exist before its data and observers are set.
        // The sheets must exist before their click and seek bar listeners, and the tab bar is
        // built last, which selects tab 0.
        setNotificationBarColor()
        fetchIntentValues()
        blurBuilder = BlurBuilder(this)
        setImagePathToInstaxCardView(previewImagePath.orEmpty())
        // The colour grid is built only after the RecyclerView has been laid out.
        binding.colorSelectionLayout.colorsRecyclerView.doOnGlobalLayout {
            setupColorList()
        }
        initClickListener()
        setupViewModel()
        setViewmodelData()
        observeViewModel()
        updateScreenColorSelectMode()
        initializeBottomSheetColorAndImageEditOptions()
        initBottomSheetClickListeners()
        setBgAlbumEditModeCorrectionSeekBarListener()
        setGradientColorModeEditSeekBarListener()
        setBgAlbumEditModeEditSeekBarListener()
        setupMainTabLayout()
        changeCardType(instaxFilmType)
        loadI2Filter()
    }

    /**
     * Initializes the [bottomSheetColorEditDialog] and [bottomSheetImageEditDialog] bottom sheet options
     * for the user to modify color and image edit settings.
     */
    private fun initializeBottomSheetColorAndImageEditOptions() {

        bottomSheetColorEditDialog = BottomSheetDialog(this, R.style.BackgroundEditorBottomSheet)
        // Both sheets open fully expanded instead of at the peek height.
        bottomSheetColorEditDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        colorEditAdjustmentBinding =
            GradientEditLayoutBinding.inflate(bottomSheetColorEditDialog.layoutInflater)
        PreviewSaveToGalleryHelper.initializeBottomSheetColorEditOptions(
            bottomSheetColorEditDialog,
            colorEditAdjustmentBinding
        )
        // Swiping away, pressing back or tapping outside all pass through this listener, so every
        // dismissal saves the slider colour as the background colour.
        bottomSheetColorEditDialog.setOnDismissListener {
            onGradientColorEditOkClick()
        }

        bottomSheetImageEditDialog = BottomSheetDialog(this, R.style.BackgroundEditorBottomSheet)
        bottomSheetImageEditDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        imageEditAdjustmentBinding =
            ImageEditLayoutBinding.inflate(bottomSheetImageEditDialog.layoutInflater)
        PreviewSaveToGalleryHelper.initializeBottomSheetImageEditOptions(
            bottomSheetImageEditDialog,
            imageEditAdjustmentBinding
        )
    }

    /**
     * Return whether any Edit done to the selected Background Image or not
     */
    private val isAnyEditDoneToBackgroundImage: Boolean
        get() {
            // Neutral values are 50 for brightness, contrast, saturation and rotation,
            // defaultExpansionSeekBarProgress for zoom, 0 for blur, and filter NONE. The property
            // is true as soon as any one of these differs.
            return (imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness.progress == 50
                        && imageEditAdjustmentBinding.correctionsLayout.seekbarContrast.progress == 50
                        && imageEditAdjustmentBinding.correctionsLayout.seekbarSaturation.progress == 50
                        && currentFilter == FilterTypes.NONE
                        && imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress == 50
                        && imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress == defaultExpansionSeekBarProgress
                        && imageEditAdjustmentBinding.correctionsLayout.seekbarBlur.progress == 0).not()
        }

    private fun loadI2Filter() {
        // Runs the filter engine set-up on the IO dispatcher so it stays off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            I2FiltersHelper.shared.initI2(this@SaveToGalleryEditScreenActivity)
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // collectLatest cancels any unfinished handling of an older ratio when a new one
            // arrives, so only the newest ratio finishes its layout update.
            viewModel.selectedRatio.collectLatest { newRatio ->
                observeAspectRatioChange(newRatio)
            }
        }
        viewModel.backgroundEditorAction.observe(this) { backgroundEditorActionType ->
            updateUi(backgroundEditorActionType)
        }
        // The observer receives the activity and reacts to loading-state changes;
        // setLoadingCompleted calls in this class drive it.
        viewModel.isLoadingCompleted.observe(this, LoadingPopupObserver(this))
        viewModel.isFirstTime.observe(this) {
            isFirstTime = it
        }

    }

    /**
     * Shows a discard warning if any edits are made to the image, or dismisses the edit sheet
     * and opens the image picker if no changes are detected.
     */
    private fun onBackgroundAdjustmentCancelClick() {
        // With edits present, the user must confirm. The sheet is then closed and the picture's
        // zoom, rotation, filter and corrections go back to defaults. With no edits, the sheet
        // closes and the picker opens at once.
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

    internal fun onBackgroundColorHSBValueChanged(saveColor: Boolean = false) {
        // Hue progress is passed as-is and the other two are scaled to 0..1. Example: progress
        // 200, 50, 100 gives HSB (200, 0.5, 1.0).
        val finalColor = BackgroundEditorHelper.getColorFromHSBValue(
            colorEditAdjustmentBinding.colorGradientLayout.gradientHueSeekBarSaveToGallery.progress.toFloat(),
            colorEditAdjustmentBinding.colorGradientLayout.gradientSaturationSeekBarSaveToGallery.progress / 100f,
            colorEditAdjustmentBinding.colorGradientLayout.gradientBrightnessSeekBarSaveToGallery.progress / 100f,
        )
        // Without saveColor only the preview changes; the colour used for saving stays as it was.
        if (saveColor) bgColorProperties.currentBgColorWithHSB = finalColor
        binding.previewBackgroundColor.setBackgroundColor(finalColor)
    }

    private fun onDiscardButtonClick() {
        // Only white with no picked image counts as "nothing to lose"; that case alone closes
        // without asking, and only in a colour mode.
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
                // The auto result is computed once from the picked picture and cached. If no
                // picture exists or the helper returns no path, nothing is applied and the
                // previous filter stays.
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
        calculateAndUpdateGradientHSBSeekBar(bgColorProperties.currentBgColorWithHSB)
    }

    internal fun processAndApplyBlurFromSeekBarProgress(progress: Int, isFromStopTrackingTouch: Boolean = false): Boolean {
        // The blur seek bar's range is mapped onto radius 0..25. With max 100 the divisor is 4, so
        // progress 50 gives radius 12.5. The field is updated even when no new worker starts.
        currentBlurRadius = progress / (imageEditAdjustmentBinding.correctionsLayout.seekbarBlur.max / 25.0F)
        // Only one worker may run. It blurs originalBitmap off the main thread and posts the
        // result to the preview on the UI thread.
        if (blurThread == null || !blurThread!!.isAlive) {
            blurThread = Thread {
                originalBitmap?.let {
                    val blurUpdatedBitmap = it.applyBlurAndGetBitmap()
                    runOnUiThread {
                        binding.previewBackgroundImageView.getImageView().setImageBitmap(blurUpdatedBitmap)
                    }
                }
            }.also {
                it.start()
            }
        } else {
            // A blur is still running; the final value from the released seek bar must not be lost
            if (isFromStopTrackingTouch) {
                // While a worker is busy, drag updates are dropped. The value at release is
                // reposted to the view's queue and tried again until a worker can start, so the
                // final position is always rendered.
                binding.previewBackgroundImageView.post {
                    processAndApplyBlurFromSeekBarProgress(progress, isFromStopTrackingTouch)
                }
            }
            // true means no worker was started for this call; false means a new worker started.
            return true
        }

        return false
    }

    private fun processEditedImageAndSaveToGallery(instaxImageBitmap: Bitmap) {
        // Takes a snapshot of the preview image view before the crop. The callback receives that
        // snapshot together with the scaled card bitmap to finish the merge.
        val editedImageBitmap = binding.previewBackgroundImageView.drawToBitmap()
        binding.previewBackgroundImageView.getEditedImage(
            EditedImageCropCallback(editedImageBitmap, this, instaxImageBitmap), true, false)
    }

    private fun processBackgroundColorAndSaveToGallery(instaxImageBitmap: Bitmap) {
        // A transparent colour replaces the chosen one when RATIO_NO_BACKGROUND is selected, so
        // that ratio never saves a coloured background.
        saveAsImage(null, if (viewModel.getSelectedRatioValue() == AspectRatio.RATIO_NO_BACKGROUND) Color.TRANSPARENT else bgColorProperties.currentBgColorWithHSB, instaxImageBitmap)
        updateWindowTouchable(true)
    }

    private fun processBackgroundImageUriAndSetToPreview(backgroundImageUri: Uri) {
        // Decodes the whole file on the calling thread with EXIF orientation applied. The
        // unblurred result replaces originalBitmap, so later blur changes start from this file,
        // for example the auto-filtered one.
        val originalBackgroundImageBitmap = BackgroundEditorImageUtil.getBitmapApplyingExifOrientation(backgroundImageUri.toFile())
        originalBackgroundImageBitmap?.let {
            originalBitmap = it
            val blurUpdatedBitmap = it.applyBlurAndGetBitmap()
            binding.previewBackgroundImageView.getImageView().setImageBitmap(blurUpdatedBitmap)
        }
    }

    private fun processSelectedImageUri(uri: Uri) {
        // The window stays untouchable until the image reload callback, or the failure dialog,
        // turns it back on.
        updateWindowTouchable(false)
        // Decoding and resizing run on a plain thread; every view change is posted back with
        // runOnUiThread.
        Thread {
            val bitmap = BackgroundEditorImageUtil.getBitmapApplyingExifOrientation(uri.toFile())
            bitmap?.let {
                runOnUiThread {
                    // Forcing IMAGE_SELECT_MODE makes updateScreenImageSelectMode open the edit
                    // sheet and then switch the mode to IMAGE_EDIT_MODE.
                    currentBgEditMode = BgEditModes.IMAGE_SELECT_MODE
                    resetAlbumEditToDefault()
                    updateScreenImageSelectMode()
                }
                // Caps the longer side at 1080 before saving, so the preview and the crop work on
                // a smaller copy.
                val resizedBitmap = getResizedBitmap(it)
                // The copy is saved under the fixed name "saveToGallery" in the temp directory.
                // These two fields are assigned on the worker thread.
                selectedBackgroundImageUri = FileSaveUtil.saveImageToStorage(resizedBitmap, StorageManager.tempDirectory(this), "saveToGallery")
                originalBitmap = resizedBitmap
                runOnUiThread {
                    // Loading the saved copy into the crop view needs its measured size, so it
                    // runs on the UI thread.
                    reloadImage {
                        updateWindowTouchable(true)
                    }
                }
            } ?: runOnUiThread {
                // Reached when the file cannot be decoded; the window is made touchable again
                // because no reload will do it.
                DialogHelper.showImageNotSupportedDialog(this)
                updateWindowTouchable(true)
            }
        }.start()
    }

    private fun onGradientColorEditOkClick() {
        // Stores the slider colour and shows it. The dismiss that follows runs the same handler
        // again through the dismiss listener.
        onBackgroundColorHSBValueChanged(true)
        bottomSheetColorEditDialog.dismiss()
    }

    /**
     * Puts the sliders and the preview back to the colour last saved in bgColorProperties.
     */
    private fun onGradientEditResetClick() {
        calculateAndUpdateGradientHSBSeekBar(bgColorProperties.currentBgColorWithHSB)
    }

    private fun onImageCorrectionResetClick() {
        // Resets only the page shown in the sheet. In FILTER mode the reset does nothing.
        when (currentImageCorrectionMode) {
            ImageCorrectionModes.SCALE_ROTATE_EDIT -> resetImageEdit()
            ImageCorrectionModes.COLOR_BLUR_CORRECTION -> resetImageCorrection()
            else -> {}
        }
    }

    private fun onReplaceImageClick() {
        // Opens the picker directly only when nothing would be lost: no edits and no current
        // picture. Otherwise it asks first.
        if (!isAnyEditDoneToBackgroundImage && selectedBackgroundImageUri == null) showImagePicker()
        else {
            DialogManager.showDiscardWarningDialog(this) {
                showImagePicker()
            }
        }
    }

    private fun onImageBackgroundClick() {
        // With no picture yet, the picker opens. With a picture, the mode set by the tab listener
        // decides whether the sheet opens or only the preview is shown.
        if (selectedBackgroundImageUri == null) showImagePicker()
        else {
            isBackgroundImageSelected = true
            updateScreenImageSelectMode()
        }
    }

    private fun onRotateImageBy90DegreeClick() {
        // Rotates to the angle returned by roundProgressTo90DegreeMultiple and writes the same
        // value back to the seek bar, so slider and image agree.
        val ajustedAngle = roundProgressTo90DegreeMultiple(imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress)
        binding.previewBackgroundImageView.rotateImage(ajustedAngle)
        imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress = ajustedAngle
    }

    private fun onSaveToGalleryButtonClick() {
        // Clicks within 1500 ms of the last one are ignored. The controls are blocked before the
        // views are captured, so nothing changes mid-capture.
        if (ViewUtil.avoidMultipleClick(1500L)) {
            doClickBlockOrEnable(true)
            saveEditedImageToGallery()
        }
    }

    /**
     * Keeps the picture's zoom, rotation and position when the preview frame changes size. Each
     * nested post waits for the next layout pass, so every step sees the new dimensions.
     */
    fun reloadAspectRatioImage(previousImageMatrix: Matrix?, oldCenter: PointF) {
        // A colour background has nothing to move.
        if (selectedBackgroundImageUri == null) return
        val previewImageView = binding.previewBackgroundImageView
        val uCropView = previewImageView.getImageView()
        // The image is hidden and bound animation turned off, so the intermediate wraps are not
        // seen animating.
        with(ViewUtil) { uCropView.hideContent() }
        previewImageView.disableBoundAnimation()
        previewImageView.post {
            // Tells the crop view its new size, then fits the image without animation.
            previewImageView.updateImageDimensions(uCropView.measuredWidth.toFloat(), uCropView.measuredHeight.toFloat(), true)
            previewImageView.wrapImageToBounds(false)
            uCropView.post {
                // Keep the image centred where it was before the aspect ratio changed
                val newCenter = PointF(uCropView.width / 2F, uCropView.height / 2F)
                // Example: an old centre of (540, 720) and a new 1080x1080 view with centre (540,
                // 540) give a shift of (0, -180), which the old matrix is translated by.
                val translateX = newCenter.x - oldCenter.x
                val translateY = newCenter.y - oldCenter.y
                previousImageMatrix?.postTranslate(translateX, translateY)

                if (previousImageMatrix != null) previewImageView.setImageMatrix(previousImageMatrix)

                // After the matrix is applied, animation is turned back on, the image is pulled
                // inside the new bounds, and it fades back in after 100 ms.
                uCropView.post {
                    previewImageView.enableBoundAnimation()
                    previewImageView.wrapImageToBounds()
                    with(ViewUtil) { uCropView.fadeInWithDelay(100L) }
                }
            }
        }
    }

    private fun reloadImage(onLoadingCompleted: () -> Unit) {
        // Does nothing when no picture is stored, so onLoadingCompleted does not run in that case.
        selectedBackgroundImageUri?.let { uri ->
            binding.previewBackgroundImageView.post {
                binding.previewBackgroundImageView.setImagePathWithAspectRatio(
                    uri,
                    binding.previewBackgroundImageView.width.toFloat(),
                    binding.previewBackgroundImageView.height.toFloat(),
                    ImageEditingCallback(this),
                    ImageLoadCallback(this) {
                        // Touches are restored here for every reload, before the caller's
                        // completion runs.
                        updateWindowTouchable(true)
                        onLoadingCompleted()
                    },
                    ImageTouchCallback(this)
                )
            }
        }
    }

    private fun resetAlbumEditToDefault() {
        // false makes resetImageEdit set zoom through scaleImage(0) instead of the animated reset.
        resetImageEdit(false)
        resetImageCorrection()
        resetFilter()
    }

    private fun resetFilter() {
        // Clearing the cached auto result forces it to be recomputed the next time AUTO is chosen.
        updateFilterView(imageEditAdjustmentBinding.filterLayout.normalFilter)
        autoFilterImageUri = null
        colorFilter = ImageUtil.getImageFilter(ImageUtil.FilterTypes.NONE)
        binding.previewBackgroundImageView.setFilter(colorFilter)
        currentFilter = ImageUtil.FilterTypes.NONE
    }

    private fun resetImageCorrection() {
        // Progress 50 is the neutral point for the three corrections, so the matrix is reset to
        // match the sliders set below.
        binding.previewBackgroundImageView.setColours(BackgroundEditorHelper.getCorrectionColorMatrix(50, 50, 50))
        imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness.progress = 50
        imageEditAdjustmentBinding.correctionsLayout.seekbarContrast.progress = 50
        imageEditAdjustmentBinding.correctionsLayout.seekbarSaturation.progress = 50
        imageEditAdjustmentBinding.correctionsLayout.seekbarBlur.progress = 0
        // The blur slider is set by code, which the user-only listener ignores, so the radius is
        // cleared here. The preview is then reloaded without blur.
        currentBlurRadius = 0F
        updatePreviewImageBackground()
    }

    /**
     * Resets the image changes(Zoom and Rotation)
     */
    private fun resetImageEdit(isFromResetButtonClick: Boolean = true) {
        // 50 is the neutral rotation on the slider, the same value isAnyEditDoneToBackgroundImage
        // expects.
        imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress = 50
        binding.previewBackgroundImageView.rotateImage(50, false)
        // Zoom is reset only when the slider is away from 0.
        if (imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress != 0) {
            imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress = 0
            // The reset button zooms back around the view's pivot to the scale given by
            // getScaleForResetting and then fits the image to the bounds. Other callers set the
            // scale directly.
            if (isFromResetButtonClick) {
                val maskedImageViewMatrix = binding.previewBackgroundImageView.getImageView()
                binding.previewBackgroundImageView.getImageView().zoomInImage(
                    binding.previewBackgroundImageView.getScaleForResetting(),
                    maskedImageViewMatrix.pivotX,
                    maskedImageViewMatrix.pivotY
                )
                binding.previewBackgroundImageView.wrapImageToBounds()
            } else {
                binding.previewBackgroundImageView.scaleImage(0)
            }
        }
    }

    /**
     * Merges the background and the instax image and hands the result on to be saved.
     */
    internal fun saveAsImage(
        backgroundImageBitmap: Bitmap?,
        backgroundColor: Int = 0,
        instaxImageBitmap: Bitmap
    ) {
        val imagesToCombine = ArrayList<Bitmap>()
        // Passes the background first and the card bitmap last. With no background bitmap, only
        // the card and the colour are merged.
        backgroundImageBitmap?.let { imagesToCombine.add(it) }
        imagesToCombine.add(instaxImageBitmap)
        val finalBitmap =
            BackgroundEditorHelper.mergeBitmaps(
                instaxImageBitmap,
                backgroundColor,
                *imagesToCombine.toTypedArray()
            )

        // The window becomes touchable before the save or share step starts; the other controls
        // stay blocked until that step re-enables them.
        updateWindowTouchable(true)
        doBackgroundEditorAction(finalBitmap)
        // Reloads the preview background after the merged bitmap has been handed on.
        updatePreviewImageBackground()
    }

    /**
     * draw the preview layout or cardLayout of the instaxCard to a layout view to save the image to gallery.
     */
    private fun saveEditedImageToGallery() {
        // With no background, only the card layout is captured; otherwise the whole preview layout
        // is captured.
        val instaxImageBitmap = if (viewModel.getSelectedRatioValue() == AspectRatio.RATIO_NO_BACKGROUND) {
            // Save image without background
            binding.previewInstaxCardView.cardLayout.drawToBitmap()
        } else {
            binding.imagePreviewLayout.drawToBitmap()
        }

        // Scales the capture to the pixel size defined by the selected ratio, so the output size
        // does not depend on screen size.
        val resizedBitmap = Bitmap.createScaledBitmap(
            instaxImageBitmap, viewModel.getSelectedRatioValue().width,
            viewModel.getSelectedRatioValue().height, true
        )

        // Colour modes merge with a colour; image modes first crop the edited picture in the
        // callback.
        if (currentBgEditMode != BgEditModes.IMAGE_EDIT_MODE && currentBgEditMode != BgEditModes.IMAGE_SELECT_MODE) {
            processBackgroundColorAndSaveToGallery(resizedBitmap)
        } else {
            processEditedImageAndSaveToGallery(resizedBitmap)
        }
    }

    /**
     * Method to save finalBitmap to Gallery once got it merged with the background.
     */
    private fun saveFinalBitmapToGallery(
        mergedBitmap: Bitmap,
        imageExtension: String = ImageExtensions.PNG.value,
        memeType: ImageMimeType = ImageMimeType.PNG
    ) {
        // Writes the merged bitmap into the external cache under a random UUID name. Nothing is
        // written when the cache dir is unavailable or previewImagePath is null.
        val savedImagePath: String? =
            externalCacheDir?.absolutePath?.let { savedFolder ->
                previewImagePath?.let {
                    FileSaveUtil.saveImageToStorage(
                        mergedBitmap,
                        File(savedFolder),
                        UUID.randomUUID().toString() + imageExtension
                    ).path
                }
            }

        // The gallery copy is named after the preview file's base name, and TransferSaveCallback
        // receives the completion.
        if (null != savedImagePath && previewImagePath != null) {
            val currentFileName = File(previewImagePath!!).nameWithoutExtension
            ImageSaver(this, savedImagePath, currentFileName, memeType, imageExtension)
                .saveToPictures(onCompletion = TransferSaveCallback(this))
        } else {
            // When nothing could be written, the loading state is cleared, the controls are
            // unblocked and the popup is hidden.
            viewModel.setLoadingCompleted(false)
            doClickBlockOrEnable(false)
            with(ViewExtensions) {
                binding.loadingAndDownloadCompletedPopup.gone()
            }
        }
    }

    private fun setBgAlbumEditModeCorrectionSeekBarListener() {
        // Each correction slider rebuilds the full matrix from all three current values, so moving
        // one keeps the other two. Only user moves count, so code-driven resets do not trigger it.
        setSeekBarProgressListener(imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness, { progress, isFromUser ->
            if (isFromUser) {
                binding.previewBackgroundImageView.setColours(
                    BackgroundEditorHelper.getCorrectionColorMatrix(
                        progress,
                        imageEditAdjustmentBinding.correctionsLayout.seekbarContrast.progress,
                        imageEditAdjustmentBinding.correctionsLayout.seekbarSaturation.progress
                    )
                )
            }
        })
        setSeekBarProgressListener(imageEditAdjustmentBinding.correctionsLayout.seekbarContrast, { progress, isFromUser ->
            if (isFromUser) {
                binding.previewBackgroundImageView.setColours(
                    BackgroundEditorHelper.getCorrectionColorMatrix(
                        imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness.progress,
                        progress,
                        imageEditAdjustmentBinding.correctionsLayout.seekbarSaturation.progress
                    )
                )
            }
        })
        setSeekBarProgressListener(imageEditAdjustmentBinding.correctionsLayout.seekbarSaturation, { progress, isFromUser ->
            if (isFromUser) {
                binding.previewBackgroundImageView.setColours(
                    BackgroundEditorHelper.getCorrectionColorMatrix(
                        imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness.progress,
                        imageEditAdjustmentBinding.correctionsLayout.seekbarContrast.progress,
                        progress
                    )
                )
            }
        })
        // Drags are throttled by the single blur worker; the release callback passes true so the
        // final value is still applied.
        setSeekBarProgressListener(imageEditAdjustmentBinding.correctionsLayout.seekbarBlur,
            { progress, isFromUser ->
                if (isFromUser) processAndApplyBlurFromSeekBarProgress(progress)
            },
            { progress -> processAndApplyBlurFromSeekBarProgress(progress, true) })

    }

    //**************************************************** Image Edit layout start *************************************************


    private fun setBgAlbumEditModeEditSeekBarListener() {

        // Rotation follows the slider live, and only for user moves.
        imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.setSeekBarProgressListener(
            onProgressChange = { seekBarLevel, isTriggeredByUser ->
                if (isTriggeredByUser)
                    binding.previewBackgroundImageView.rotateImage(seekBarLevel)

            },
        )

        // Zoom follows the slider live. Releasing the slider fits the image back inside the frame
        // with animation.
        imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.setSeekBarProgressListener(
            onProgressChange = { seekBarLevel, isTriggeredByUser ->
                if (isTriggeredByUser)
                    binding.previewBackgroundImageView.scaleImage(seekBarLevel)

            },
            onTouchUp = {
                binding.previewBackgroundImageView.wrapImageToBounds(true)
            })
    }

    private fun setGradientColorModeEditSeekBarListener() {

        // Hue gets its own listener type, while saturation and brightness share
        // GradientSeekBarChangeListener.
        colorEditAdjustmentBinding.colorGradientLayout.gradientHueSeekBarSaveToGallery.setSeekBarProgressListener(
            GradientHueSeekBarListener(
                colorEditAdjustmentBinding.colorGradientLayout,
                this
            )
        )

        colorEditAdjustmentBinding.colorGradientLayout.gradientSaturationSeekBarSaveToGallery.setSeekBarProgressListener(
            GradientSeekBarChangeListener(
                colorEditAdjustmentBinding.colorGradientLayout,
                this
            )
        )

        colorEditAdjustmentBinding.colorGradientLayout.gradientBrightnessSeekBarSaveToGallery.setSeekBarProgressListener(
            GradientSeekBarChangeListener(
                colorEditAdjustmentBinding.colorGradientLayout,
                this
            )
        )

    }

    private fun setImagePathToInstaxCardView(imagePath: String) {
        // The card shows a plain ImageView added to the preview card, filled by Glide below.
        val imageView = ImageView(this, null)

        binding.previewInstaxCardView.addViewToCard(imageView)

        try {

            // Builds the framed card bitmap and keeps it in instaxImageBitmap.
            val instaxImageCreator = InstaxImageCreator(this, imagePath)
            instaxImageBitmap = instaxImageCreator.createImageWithFrame()

            val uri = Uri.parse(imagePath)
            val instaxImagePath = uri.path
            // The disk cache is skipped, so a changed file at the same path is not served from
            // cache.
            Glide.with(this).load(instaxImagePath).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
        } catch (ex: java.lang.Exception) {
            // Any failure is only logged, so the screen still opens with an empty card.
            ExceptionTracker.printExceptionTrackTrace(ex)
        }
    }

    //**************************************************** Image Edit layout end *************************************************

    private fun setTabTextStyle(tab: TabLayout.Tab?, textStyle: Int, textColor: Int) {
        tab?.customView?.apply {
            val titleTextView = this.findViewById<TextView>(com.elsadex.backgroundeditor.R.id.textview)
            titleTextView?.apply {
                this.setTextColor(textColor)
                this.setTypeface(null, textStyle)
            }
        }

    }

    private fun setUpImageEditOptionsTabLayout() {
        // Runs on each opening of the image sheet from updateScreenImageSelectMode or the
        // adjustment layout.
        imageEditOptionsTab = imageEditAdjustmentBinding.tabLayout
        trimOptionsPage = imageEditAdjustmentBinding.trimLayout.editImageLayout
        filterOptionsPage = imageEditAdjustmentBinding.filterLayout.filterListLayout
        correctionOptionsPage = imageEditAdjustmentBinding.correctionsLayout.editImageLayout

        val icons = listOf(
            Pair(getString(com.elsadex.backgroundeditor.R.string.image), com.elsadex.backgroundeditor.R.drawable.img_edit),
            Pair(
                getString(com.elsadex.backgroundeditor.R.string.filter),
                com.elsadex.backgroundeditor.R.drawable.blend_mode
            ),
            Pair(
                getString(com.elsadex.backgroundeditor.R.string.correction),
                com.elsadex.backgroundeditor.R.drawable.tune
            )

        )

        // Removes the old tabs and shows only the trim page, so each opening starts on the same
        // page.
        fun resetView() {
            imageEditOptionsTab.removeAllTabs()
            with(ViewUtil) { trimOptionsPage.showContent() }
            with(ViewUtil) { filterOptionsPage.hideContentWithGone() }
            with(ViewUtil) { correctionOptionsPage.hideContentWithGone() }
        }

        resetView()

        // Tab order sets the positions used below: 0 is image (trim), 1 is filter, 2 is
        // correction.
        for ((title, iconResId) in icons) {
            val tab: TabLayout.Tab = imageEditOptionsTab.newTab()
            val listItem = LayoutInflater.from(this).inflate(com.elsadex.backgroundeditor.R.layout.base_tab_view_item, null)
            val textView = listItem.findViewById<TextView>(com.elsadex.backgroundeditor.R.id.textview)
            val noteImgView = listItem.findViewById<ImageView>(com.elsadex.backgroundeditor.R.id.img_view)
            textView.text = title
            noteImgView.setImageResource(iconResId)
            tab.setCustomView(listItem)
            imageEditOptionsTab.addTab(tab)
        }


        // Showing a page and setting currentImageCorrectionMode go together, so the reset button
        // always matches the visible page.
        imageEditOptionsTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        with(ViewUtil) { trimOptionsPage.showContent() }
                        currentImageCorrectionMode = ImageCorrectionModes.SCALE_ROTATE_EDIT
                    }

                    1 -> {
                        with(ViewUtil) { filterOptionsPage.showContent() }
                        currentImageCorrectionMode = ImageCorrectionModes.FILTER

                    }

                    2 -> {
                        with(ViewUtil) { correctionOptionsPage.showContent() }
                        currentImageCorrectionMode = ImageCorrectionModes.COLOR_BLUR_CORRECTION

                    }
                }

                setTabTextStyle(
                    tab,
                    Typeface.BOLD,
                    with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(com.elsadex.backgroundeditor.R.attr.attr_tab_selected_color) }
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> with(ViewUtil) { trimOptionsPage.hideContentWithGone() }
                    1 -> with(ViewUtil) { filterOptionsPage.hideContentWithGone() }
                    2 -> with(ViewUtil) { correctionOptionsPage.hideContentWithGone() }
                }
                setTabTextStyle(
                    tab,
                    Typeface.NORMAL,
                    with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(com.elsadex.backgroundeditor.R.attr.attr_base_color) }
                )

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Selecting tab 0 makes sure the trim page and SCALE_ROTATE_EDIT start together; the bold
        // style is then forced on that tab.
        imageEditOptionsTab.getTabAt(0)?.select()


        setTabTextStyle(
            imageEditOptionsTab.getTabAt(0),
            Typeface.BOLD,
            with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(com.elsadex.backgroundeditor.R.attr.attr_tab_selected_color) }
        )
    }

    private fun setViewmodelData() {
        backgroundEditorAction?.let {
            viewModel.setBackgroundEditorAction(it)
        }
    }

    private fun setupColorList() {

        // Positions in this list are the ones used by selectedColorPosition: index 1 is
        // transparent and index 2 is the initial selection.
        val colorList: List<ColorListModel> = BackgroundEditorHelper.getColorList()
        val colorsRecyclerView: RecyclerView = binding.colorSelectionLayout.colorsRecyclerView

        val adapter = ColorListAdapter(
            items = colorList,
            layoutId = R.layout.layout_color_item,
            recyclerView = colorsRecyclerView,
            initialSelectedIndex = 2,
            defaultSelectionAllowed = true,
            adapterCallback = object : ColorListAdapter.BaseAdapterCallback<ColorListModel>() {
                override fun onClickedAt(
                    pos: Int,
                    clickedAdapter: ColorListAdapter<ColorListModel>,
                    holder: RecyclerView.ViewHolder
                ) {
                    // Any tap switches to colour edit mode and records the colour names before the
                    // tapped entry is checked.
                    currentBgEditMode = BgEditModes.COLOR_EDIT_MODE
                    colorList[pos].let {
                        bgColorProperties.selectedColorName = it.color.colorName
                        bgColorProperties.loggingColorName = it.color.loggingColorName
                        if (it.isGradientSelect) {
                            // The gradient entry edits a picked solid colour. With none picked yet
                            // (0), the tap returns before setSelectedItem, so the highlight does
                            // not move.
                            if (bgColorProperties.originalBgColor == 0) {
                                return
                            } else {
                                // Opens the sheet with sliders derived from the colour last saved.
                                selectedColorPosition = pos
                                calculateAndUpdateGradientHSBSeekBar(bgColorProperties.currentBgColorWithHSB)
                                bottomSheetColorEditDialog.show()
                            }
                        } else {
                            selectedColorPosition = pos
                            val backgroundColor = it.getColorFromRes(this@SaveToGalleryEditScreenActivity)
                            // Setting both values to the tapped colour restarts gradient editing
                            // from it.
                            bgColorProperties.originalBgColor = backgroundColor
                            bgColorProperties.currentBgColorWithHSB = backgroundColor
                            // Position 1 is the transparent background entry
                            if (pos == 1) {
                                with(ViewUtil) { binding.previewBackgroundColor.hideContent() }
                                with(ViewUtil) { binding.previewTransparentBackground.showContent() }
                            } else {
                                with(ViewUtil) { binding.previewTransparentBackground.hideContent() }
                                binding.previewBackgroundColor.setBackgroundColor(backgroundColor)
                                with(ViewUtil) { binding.previewBackgroundColor.showContent() }
                            }
                        }
                    }
                    // Moves the adapter highlight to the tapped entry; skipped in the early return
                    // above.
                    clickedAdapter.setSelectedItem(pos)
                }

                override fun onBindModel(
                    itemView: View,
                    model: ColorListModel,
                    pos: Int,
                    isItemSelected: Boolean
                ) {
                    val colorListItem = itemView.findViewById<ImageView>(R.id.co_color_list_item)
                    val selectedIndicator =
                        itemView.findViewById<ImageView>(R.id.co_selected_color_indicator)
                    colorListItem.setImageResource(model.drawableResId)
                    // INVISIBLE keeps the indicator's space, so item sizes stay the same whether
                    // or not an entry is selected.
                    selectedIndicator.visibility = if (isItemSelected) View.VISIBLE else View.INVISIBLE
                }
            }
        )
        binding.colorSelectionLayout.colorsRecyclerView.adapter = adapter
        // Selects entry 2 and paints the preview white, matching selectedColorPosition's default
        // of 2.
        adapter.setSelectedItem(2)
        binding.previewBackgroundColor.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.co_color_white
            )
        )
        // Lays the colours out in six columns.
        binding.colorSelectionLayout.colorsRecyclerView.layoutManager = GridLayoutManager(this, 6)
    }

    private fun setupMainTabLayout() {

        tabLayout = binding.tabLayout
        colorSelectionPage = binding.colorSelectionLayout.colorEditOptionsLayout
        imageSelectionPage = binding.imageSelectionLayout.imageEditOptionsLayout
        ratioSelectionPage = binding.layoutRatioChange.changeRatioLayout
        // Pair order fixes the positions: 0 colour, 1 image, 2 ratio. Other code uses these
        // positions through getTabAt.
        val mainTabs = listOf(
            Pair(getString(R.string.bg_editor_color), R.drawable.ic_bg_editor_color),
            Pair(getString(R.string.bg_editor_upload_image), R.drawable.ic_bg_editor_image),
            Pair(getString(R.string.bg_editor_change_ratio), R.drawable.ic_bg_editor_ratio)
        )
        for ((title, icon) in mainTabs) {
            val tab: TabLayout.Tab = tabLayout.newTab()
            val customTabView: View = LayoutInflater.from(this)
                .inflate(R.layout.layout_edit_screen_custom_tab, null)
            val tabTitle: TextView = customTabView.findViewById(R.id.tab_title)
            val tabIcon: ImageView = customTabView.findViewById(R.id.tab_icon)
            tabTitle.text = title
            tabIcon.setImageResource(icon)
            tab.customView = customTabView
            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // No need any actions
            }

            // Each selection shows its page and sets the mode before restyling the tab.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        currentBgEditMode = BgEditModes.COLOR_SELECT_MODE
                        with(ViewUtil) { colorSelectionPage.showContent() }
                        updateScreenColorSelectMode()
                        lastSelectedTabPosition = tab.position
                    }
                    1 -> {
                        // With a picture present the mode becomes IMAGE_EDIT_MODE, so
                        // onImageBackgroundClick shows the preview and closes the sheet instead of
                        // reopening it.
                        if (selectedBackgroundImageUri != null) {
                            currentBgEditMode = BgEditModes.IMAGE_EDIT_MODE
                        }
                        with(ViewUtil) { imageSelectionPage.showContent() }
                        // lastSelectedTabPosition is not updated for tab 1, so a cancelled first
                        // pick can fall back to the previous tab.
                        onImageBackgroundClick()
                    }
                    2 -> {
                        with(ViewUtil) { ratioSelectionPage.showContent() }
                        lastSelectedTabPosition = tab.position
                    }
                }
                setTabTextStyle(tab, Typeface.BOLD, with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(R.attr.co_color_text_primary) })
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        with(ViewUtil) { colorSelectionPage.hideContentWithGone() }
                    }
                    1 -> {
                        with(ViewUtil) { imageSelectionPage.hideContentWithGone() }
                    }
                    2 -> {
                        with(ViewUtil) { ratioSelectionPage.hideContentWithGone() }
                    }
                }
                setTabTextStyle(tab, Typeface.NORMAL, with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(R.attr.co_color_text_secondary) })
            }
        })
        // Selecting tab 0 runs onTabSelected, so colour select mode and the colour page are in
        // place on first display; the bold style is then forced on that tab.
        tabLayout.getTabAt(0)?.select()
        setTabTextStyle(tabLayout.getTabAt(0), Typeface.BOLD, with(BackgroundEditorHelper) { this@SaveToGalleryEditScreenActivity.parseColorFromAttr(R.attr.co_color_text_primary) })
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[PreviewSaveToGalleryViewModel::class.java]
    }

    private fun shareFinalBitmapToApps() {
        // The temp file written by createTempImageFile is shared through a FileProvider content
        // URI instead of a file path.
        val photoURI: Uri = FileProvider.getUriForFile(
            this,
            "com.elsadex.instaxBo19.fileprovider",
            tempSavingDirectory
        )
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, photoURI)
            type = "image/*"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // Passing this IntentSender to createChooser makes the platform send a broadcast to
        // ShareApplicationSelectionReceiver when the user picks a target.
        val actionIntent = Intent(this, ShareApplicationSelectionReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(this, 0, actionIntent, PendingIntent.FLAG_MUTABLE)
        val shareIntent = Intent.createChooser(sendIntent, null, pendingIntent.intentSender)
        // Launching through activityResultLaunch makes its callback run when the share flow
        // returns, which logs the share.
        activityResultLaunch.launch(shareIntent)
        // Unblocks the controls with shareFile set, so tabs stay disabled when RATIO_NO_BACKGROUND
        // is selected.
        doClickBlockOrEnable(false, true)
    }

    private fun showImagePicker() {
        when {
            // Android 13 and later check READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE.
            // Request code 1002 is the one onActivityResult handles.
            Helper.isAndroidVersion13AndAbove -> {
                if (Helper.hasPermission(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    startActivityForResult(ImagePickerActivity.startIntent(this, 1002), 1002)
                } else {
                    showPermissionSettingsDialog(this, BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value)
                }
            }
            else -> {
                if (Helper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startActivityForResult(ImagePickerActivity.startIntent(this, 1002), 1002)
                } else {
                    showPermissionSettingsDialog(this, BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value)
                }
            }
        }
    }

    internal fun showLoadingOrDownloadedPopup(isLoadingCompleted: Boolean = false) {
        // Does nothing outside the download flow.
        if (isUserClickedDownloadBtn) {
            if (isLoadingCompleted) {
                // The finish animation plays once; at its end the loading flag is cleared, the
                // controls are unblocked and the popup is hidden.
                val animatedDrawable = APNGDrawable(AssetStreamLoader(this, "apng_images/icon_finish.png"))
                ViewUtil.loadApngImage(
                    animatedDrawable, binding.ivLoaderOrCompleted, true,
                    completion = {
                        viewModel.setLoadingCompleted(false)
                        doClickBlockOrEnable(false)
                        binding.loadingAndDownloadCompletedPopup.gone()
                    }
                )
                binding.tvLoaderOrCompleted.setText(R.string.lbl_download_completed)
            } else {
                // The loading animation and text show until the completed state is posted.
                val animatedDrawable = APNGDrawable(AssetStreamLoader(this, "apng_images/icon_loading.png"))
                ViewUtil.loadApngImage(animatedDrawable, binding.ivLoaderOrCompleted)
                binding.tvLoaderOrCompleted.setText(R.string.lbl_download_process)
            }
            binding.loadingAndDownloadCompletedPopup.show()
        }
    }

    private fun showPreview() {
        if (ViewUtil.avoidMultipleClick()) {
            val aspectRatio = viewModel.getSelectedRatioValue()
            var background: Bitmap? = null
            if (currentBgEditMode == COLOR_EDIT_MODE || currentBgEditMode == COLOR_SELECT_MODE) {
                // The transparent entry passes a null background so the dialog shows the card
                // alone.
                if (selectedColorPosition == 1) {
                    // Transparent mode is selected
                    background = null
                } else {
                    background = binding.previewBackgroundColor.drawToBitmap()
                }
            } else {
                // In image modes the preview image view itself is captured, including its current
                // edits.
                background = binding.previewBackgroundImageView.drawToBitmap()
            }
            var dialog: Dialog? = null
            aspectRatio?.let {
                dialog = DialogManager.showBackgroundEditorPreviewDialog(
                    context = this,
                    bitmap = background,
                    ratio = aspectRatio,
                    imagePath = previewImagePath,
                    positiveButtonCallback = {}
                )
            }
            // The dialog is shown after a 400 ms delay. If the ratio is null no dialog is built,
            // and the delayed call does nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                dialog?.show()
            }, 400L)
        }
    }

    private fun updateFilterView(view: View) {
        imageEditAdjustmentBinding.filterLayout.apply {
            ViewUtil.hideMultipleViews(
                ivNormalFilterSelected, ivMonoFilterSelected, ivSepiaFilterSelected,
                ivAutoFilterSelected
            )
            // Only one check mark stays visible; an id that is not auto, mono or sepia marks the
            // normal filter.
            val filterButton = when (view.id) {
                R.id.autoFilter -> ivAutoFilterSelected
                R.id.monoFilter -> ivMonoFilterSelected
                R.id.sepiaFilter -> ivSepiaFilterSelected
                else -> ivNormalFilterSelected
            }
            ViewUtil.showMultipleViews(filterButton)
        }
    }

    internal fun updatePreviewImageBackground() {
        // AUTO shows the cached auto-filtered file; any other filter shows the picked picture,
        // with the matrix filter applied by the view. Without a matching URI the preview is left
        // as it is.
        if (currentFilter == AUTO) {
            autoFilterImageUri?.let {
                processBackgroundImageUriAndSetToPreview(backgroundImageUri = it)
            }
        } else {
            selectedBackgroundImageUri?.let {
                processBackgroundImageUriAndSetToPreview(backgroundImageUri = it)
            }
        }
    }

    //region Helping methods ------------------------------------------------------------------------------

    /**
     * This method is used to update the preview screen for color/transparent mode
     */
    private fun updateScreenColorSelectMode() {
        binding.colorSelectionLayout.colorsRecyclerView.show()
        ViewUtil.hideMultipleViews(binding.previewBackgroundImageView)
        // Transparent (position 1) shows the checkered layer; any other colour shows the coloured
        // layer.
        val currentView =
            if (selectedColorPosition == 1) binding.previewTransparentBackground else binding.previewBackgroundColor
        ViewUtil.showMultipleViews(binding.colorSelectionLayout.colorListContainer, currentView)
    }

    /**
     * This method is used to update the preview screen for image mode
     */
    private fun updateScreenImageSelectMode() {
        // The first call after a pick builds the tabs, opens the sheet and moves to
        // IMAGE_EDIT_MODE. Later calls only show the picture and close the sheet.
        if (currentBgEditMode == IMAGE_SELECT_MODE) {
            ViewUtil.hideMultipleViews(binding.previewBackgroundColor, binding.previewTransparentBackground)
            setUpImageEditOptionsTabLayout()
            bottomSheetImageEditDialog.show()
            ViewUtil.showMultipleViews(binding.previewBackgroundImageView)
            currentBgEditMode = IMAGE_EDIT_MODE
        } else {
            ViewUtil.hideMultipleViews(binding.previewBackgroundColor, binding.previewTransparentBackground)
            ViewUtil.showMultipleViews(binding.previewBackgroundImageView)
            bottomSheetImageEditDialog.dismiss()
        }
    }

    //endregion

    //region Overridden methods ------------------------------------------------------------------------------

    /**
     * Updates the icon and the text of the action button based on the given background editor action
     */
    private fun updateUi(backgroundEditorActionType: BackgroundEditorAction?) {
        // PRINT shows the save icon with the download-for-printing text; any other value, null
        // included, shows the print icon with the print-now text.
        when (backgroundEditorActionType) {
            PRINT -> {
                binding.apply {
                    icon.setImageResource(R.drawable.ic_save_to_gallery)
                    btnBackgroundEditorAction.setText(R.string.lbl_download_for_printing)
                }
            }
            else -> {
                binding.apply {
                    icon.setImageResource(R.drawable.ic_print)
                    btnBackgroundEditorAction.setText(R.string.print_now)
                }
            }
        }
    }

    /**
     *  We are checking if the user selected a valid image; if valid, call
     *  processSelectedImageUri(), otherwise show the image not supported popup
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's request code 1002 is handled here.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // Get the uri of background image
                val backgroundImageUri = Uri.parse(data?.getStringExtra("image_path"))

                // Check for valid bitmap
                if (BackgroundEditorHelper.isValidBitmap(backgroundImageUri)) {
                    // The resets below run on the UI thread right away, while the worker started
                    // here is still decoding.
                    processSelectedImageUri(backgroundImageUri)
                    resetImageEdit()
                    resetFilter()
                    resetImageCorrection()
                } else {
                    DialogHelper.showImageNotSupportedDialog(this)
                }
            } else {
                // When the picker is cancelled and a picture already exists, edits are reset and
                // the screen stays in image mode.
                if (selectedBackgroundImageUri != null) {
                    resetAlbumEditToDefault()
                    updateScreenImageSelectMode()
                    resetImageEdit(true)
                    resetFilter()
                    resetImageCorrection()
                } else {
                    // With no picture at all, the previous colour or ratio tab is selected again.
                    changeImageTabToPreviousTab()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while isViewClickBlocked is true; otherwise it goes through the same
        // discard check as the back button.
        if (isViewClickBlocked.not()) {
            onDiscardButtonClick()
        }
    }

    override fun onClick(view: View?) {
        // The branches compare view identity in order, and the first match wins; a view not listed
        // does nothing.
        when {
            view == binding.previewIcon -> {
                showPreview()
            }
            view == binding.back -> {
                onBackPressed()
            }

            // Opens the edit sheet for the current picture directly, without going through
            // updateScreenImageSelectMode.
            view == binding.imageSelectionLayout.imageAdjustmentLayout -> {
                currentBgEditMode = BgEditModes.IMAGE_EDIT_MODE
                setUpImageEditOptionsTabLayout()
                bottomSheetImageEditDialog.show()
            }

            view == imageEditAdjustmentBinding.btnCancel -> {
                onBackgroundAdjustmentCancelClick()
            }

            view == imageEditAdjustmentBinding.btnOk -> {
                bottomSheetImageEditDialog.dismiss()
            }

            view == binding.imageSelectionLayout.imageChangeLayout -> {
                onReplaceImageClick()
            }

            view == imageEditAdjustmentBinding.filterLayout.normalFilter -> {
                onFilterSelected(ImageUtil.FilterTypes.NONE, imageEditAdjustmentBinding.filterLayout.normalFilter)
            }

            view == imageEditAdjustmentBinding.filterLayout.monoFilter -> {
                onFilterSelected(ImageUtil.FilterTypes.MONOCHROME, imageEditAdjustmentBinding.filterLayout.monoFilter)
            }

            view == imageEditAdjustmentBinding.filterLayout.sepiaFilter -> {
                onFilterSelected(ImageUtil.FilterTypes.SEPIA, imageEditAdjustmentBinding.filterLayout.sepiaFilter)
            }

            view == imageEditAdjustmentBinding.filterLayout.autoFilter -> {
                onFilterSelected(ImageUtil.FilterTypes.AUTO, imageEditAdjustmentBinding.filterLayout.autoFilter)
            }

            view == imageEditAdjustmentBinding.trimLayout.btnReset -> {
                onImageCorrectionResetClick()
            }
            view == imageEditAdjustmentBinding.trimLayout.btnRotate -> {
                onRotateImageBy90DegreeClick()
            }
            view == imageEditAdjustmentBinding.correctionsLayout.btnReset -> {
                onImageCorrectionResetClick()
            }

            view == colorEditAdjustmentBinding.colorGradientLayout.btnResetGradientEdit -> {
                onGradientEditResetClick()
            }
            view == colorEditAdjustmentBinding.btnCancelGradientColorEdit -> {
                onGradientColorEditCancelClick()
            }
            view == colorEditAdjustmentBinding.btnOkGradientColorEdit -> {
                onGradientColorEditOkClick()
            }

            view == binding.layoutRatioChange.layoutRatio11 -> {
                changeSelectedRatio(AspectRatio.RATIO_1_1)
            }

            view == binding.layoutRatioChange.layoutRatio34 -> {
                changeSelectedRatio(AspectRatio.RATIO_3_4)
            }

            view == binding.layoutRatioChange.layoutRatio916 -> {
                changeSelectedRatio(AspectRatio.RATIO_9_16)
            }

            view == binding.layoutRatioChange.layoutRatioNoBg -> {
                changeSelectedRatio(AspectRatio.RATIO_NO_BACKGROUND)
            }

            view == binding.btnAction -> {
                onSaveToGalleryButtonClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the window and all inflated
        // views.
        initAppTheme()
        super.onCreate(savedInstanceState)

        InstaxPostHogAnalytics.shared
            .logPostHogScreenEvent(ScreenNames.SAVE_TO_GALLERY_EDIT_SCREEN_ACTIVITY)

        binding = ActivitySaveToGalleryEditScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Padding is applied for edge-to-edge display before the views are initialised.
        with(ViewExtensions) { binding.root.applyEdgeToEdgePadding() }
        initViews()
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches. Clearing it restores input; the
     * other controls keep their own enabled state.
     */
    override fun updateWindowTouchable(isWindowTouchable: Boolean) {
        if (isWindowTouchable) {
            this.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            this.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
