/*
 * whetherColorEdit switches between colour mode and image mode. In colour mode
 * ColorPickerFragment's pick, confirm and cancel callbacks preview and store savedColorItem. Image
 * mode runs the system picker, decodes the choice into currentBitmap on the IO dispatcher and
 * opens ECBgImageEditFilterFragment, whose slider callbacks update the seekBar fields and
 * customImageView. Those fields, the edit flags and editSaveViewModel's saved snapshot are shared
 * by the back button, the discard prompts and the share log. Decoding, filter loading and blur run
 * in lifecycleScope on the IO dispatcher, and decoding and filters show the loader while they
 * work.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elsadex.backgroundeditor.builder.BlurBuilder
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.BgAspectRatio
import com.elsadex.instaxbo19.analytics.BgColorForLog
import com.elsadex.instaxbo19.analytics.BgTypeForLogCollection
import com.elsadex.instaxbo19.analytics.DeletedItemType
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundVideoEditBinding
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments.ColorPickerFragment
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments.ECBgImageEditFilterFragment
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel.BGEditSaveObject
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel.BgEditHelper
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel.hasAnyChangeComparedTo
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util.ECBackgroundVideoEditHelper
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.broadCastReceiver.SharedAppInfo
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.ImageMagnifier
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorType
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TEColorListModel
import com.elsadex.instaxbo19.evocinema.utility.AnimationUtil
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.evocinema.utility.FilterClass
import com.elsadex.instaxbo19.util.EditState
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Background editor for a video: the video is placed on a background colour or a picked image,
 * the image can be moved, filtered, corrected and blurred, and the result is generated as a new
 * video and shared. It follows the still background editor, without the ratio and text choices.
 */
class ECBackgroundVideoEditActivity : ECBaseActivity(),
    ECBgImageEditFilterFragment.OnActionChangeListener, ColorPickerFragment.OnColorPicked {

    /**
     * Assigned first in onCreate, before any other member touches a view.
     */
    internal lateinit var binding: ActivityEcBackgroundVideoEditBinding
    /**
     * Same view as binding.ivBgImage; it must be set before toggleColorAndBackgroundUI runs in
     * onCreate, which reads it.
     */
    internal lateinit var customImageView: CustomImageViewCinema
    /**
     * Kept so dismissLoader can close what showLoader opened; a new dialog replaces it only when
     * none is showing.
     */
    internal var progressDialog: ECCustomProgressDialog? = null
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>
    private lateinit var blurBuilder: BlurBuilder
    /**
     * Set by processBlur as progress / 4; applyBlurAndGetBitmap blurs only for values in (0, 25],
     * so progress 0 gives no blur and progress 100 gives radius 25.
     */
    private var currentBlurRadius: Float = 0f

    var galleryItem: ECGalleryItem? = null
    var originalImageUri: Uri? = null
    /**
     * Unblurred image decoded from the picker; every blur starts from it and onResetCorrection
     * puts it back. Null when the stream cannot be opened or decoded.
     */
    internal var currentBitmap: Bitmap? = null
    var colorFilter: ColorMatrix? = null
    var currentFilter: ECImageUtil.LiveFilters = ECImageUtil.LiveFilters.NONE
    private var currentFilterJsonPath: String? = null
    /**
     * Replaced by a fresh instance in loadBgImage; its binding is read by applyEditingLayout,
     * onResetEdit, onResetCorrection and applySavedImageState, so those need its view to exist.
     */
    var imageEditFilterFragment = ECBgImageEditFilterFragment()
    /**
     * NEUTRAL in colour mode, BG_EDITING while an image is loaded with the edit panel closed,
     * BG_EDIT_DONE while applyEditingLayout has the panel open; onBackButtonClick branches on it.
     */
    var editingState: EditState = EditState.NEUTRAL
    /**
     * Set to the view's matrix each time applyEditCompletionLayout runs and cleared when a new
     * image is loaded.
     */
    private var previousMatrix: Matrix? = null

    /**
     * Neutral values are rotation 50, scale 0, brightness, contrast and saturation 50 and blur 0;
     * resetBgImageMode restores them and the reset callbacks compare against them.
     */
    var seekBarRotationProgress: Int = 50
    var seekBarScaleProgress: Int = 0
    private var seekBarBrightnessProgress: Int = 50
    private var seekBarContrastProgress: Int = 50
    private var seekBarSaturationProgress: Int = 50
    private var seekBarBlurProgress: Int = 0

    var initialScalingCompleted = false
    /**
     * Set when setImageToView starts a load; while true the image picker and the edit layout
     * switches do nothing.
     */
    var disableButton = false
    /**
     * isBgColorAdded turns true on any colour preview; isBgColorEdited turns true only when
     * onConfirmed keeps that colour.
     */
    var isBgColorAdded: Boolean = false
    /**
     * isBgImageAdded is set by loadBgImage; isBgImageEdited is set by filter, correction and blur
     * changes and cleared by resetBgImageMode and applyBgColorMode.
     */
    var isBgImageAdded: Boolean = false
    internal var isBgColorEdited: Boolean = false
    var isBgImageEdited: Boolean = false
    /**
     * True in colour mode; it decides which background view is visible and whether
     * changeIconColors samples the colour or currentBitmap.
     */
    private var whetherColorEdit = true
    private var imageMagnifierComponent: ImageMagnifier? = null
    /**
     * When true, the next colour the magnifier reports is ignored; it starts true, is cleared
     * after each report and is set again when the magnifier is removed.
     */
    private var isColorPickerDropped = true

    // Read by the resize listener when the colour or image panel opens.
    var editSectionLayoutHeight = 0
    /**
     * Set in onCreate from ECBackgroundVideoEditHelper.isScreenRatio9by16.
     */
    var is16By9Resolution = false

    /**
     * Activity-scoped ViewModel, so the saved edit snapshot survives configuration changes such as
     * rotation.
     */
    private val editSaveViewModel: BgEditHelper by viewModels()

    /**
     * The confirmed colour. Its indexForLog "color_01" is what logVideoShare reports for this
     * preset, and the magnifier callbacks change colorType to mark dropper picks.
     */
    private var savedColorItem: TEColorListModel =
        TEColorListModel(
            drawable = R.drawable.circle_background,
            colorId = R.color.bg_default_pink,
            indexForLog = "color_01",
        )
    /**
     * Rebuilt from savedColorItem each time applyBgColorMode opens the colour panel.
     */
    private var colorPickerFragment = ColorPickerFragment(savedColorItem)

    // The share chooser of the generated video returns here.
    internal val videoEditActivityResultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Selector 0 routes this launcher's result, while pickImageLauncher uses 1 with the
            // same handler class. As a property initializer, this registration happens during
            // construction, before the activity starts.
            VideoActivityResultHandler(this, 0).onActivityResult(it)
        }

    companion object {
        /**
         * Intent extra key for the card image path read in onCreate.
         */
        private const val IMAGE_PATH = "edited_image_path"
        /**
         * Fixed file name, so each applyExifOrientationAndBlur call replaces the previous
         * temporary image.
         */
        private const val SHARE_IMG_FILENAME = "share_img.png"

        /**
         * galleryItem is put as a Parcelable and read back with getParcelableExtra in onCreate;
         * the custom animation slides the new screen in from the end.
         */
        fun startActivity(context: Context, image: String, galleryItem: ECGalleryItem) {
            Intent(context, ECBackgroundVideoEditActivity::class.java).apply {
                putExtra(IMAGE_PATH, image)
                putExtra("GALLERY_ITEM_KEY", galleryItem)
                context.startActivity(
                    this,
                    ActivityOptionsCompat.makeCustomAnimation(
                        context,
                        R.anim.slide_from_end_to_half_slow,
                        R.anim.slide_to_half_start
                    ).toBundle()
                )
            }
        }

        @JvmStatic
        fun showLoadingDialog(activity: ECBackgroundVideoEditActivity) {
            activity.showLoader()
        }

        @JvmStatic
        fun handleVideoEditResult(activity: ECBackgroundVideoEditActivity, result: ActivityResult) {
            // The ActivityResult is not read; only the app name stored in SharedAppInfo decides
            // whether anything is logged.
            activity.logVideoShare()
        }

        @JvmStatic
        fun invokeOnImagePicked(activity: ECBackgroundVideoEditActivity, uri: Uri?) {
            // A null uri, as GetContent returns when the picker is closed without a choice, does
            // nothing.
            uri?.let { activity.onImagePicked(it) }
        }

        @JvmStatic
        fun showBlurredBitmap(activity: ECBackgroundVideoEditActivity, bitmap: Bitmap?) {
            // A null bitmap, such as processBlur returns with no image loaded, leaves the view
            // unchanged.
            bitmap?.let { activity.customImageView.getImageView().setImageBitmap(it) }
        }

        @JvmStatic
        fun onBgColorChangeClick(activity: ECBackgroundVideoEditActivity, view: View) {
            // Switching to colour asks before discarding an added or edited image.
            if (activity.isBgImageEdited || activity.isBgImageAdded) {
                activity.showDiscardDialog(ResetBgImageLambda(activity))
            } else {
                activity.applyBgColorMode()
            }
        }

        @JvmStatic
        fun onBgImageChangeClick(activity: ECBackgroundVideoEditActivity, view: View) {
            // Switching to an image asks only when the colour or the image was edited.
            if (activity.isBgColorEdited || activity.isBgImageEdited) {
                // resetBgColor calls its callback only when the new default colour has an id,
                // which the default preset always has, so ClearBgEditStateLambda runs after the
                // colour is repainted.
                activity.showDiscardDialog { activity.resetBgColor(ClearBgEditStateLambda(activity)) }
            } else {
                activity.applyBgImageMode()
            }
        }

        @JvmStatic
        fun setImageMatrixSafely(activity: ECBackgroundVideoEditActivity, matrix: Matrix) {
            activity.customImageView.setImageMatrix(matrix)
        }

        @JvmStatic
        fun postSavedMatrix(activity: ECBackgroundVideoEditActivity, matrix: Matrix) {
            // Posting to the image view runs the matrix after work already queued on it, such as a
            // pending layout; selector 0 marks this path.
            activity.customImageView.getImageView().post(VideoMatrixApplyTask(activity, matrix, 0))
        }

        @JvmStatic
        fun runEditorResize(
            activity: ECBackgroundVideoEditActivity,
            binding: ActivityEcBackgroundVideoEditBinding,
            statusBarHeight: Int
        ) {
            // The heights are read at call time, so views not yet laid out contribute 0.
            binding.colorAndBgFragment.addOnLayoutChangeListener(
                ResizeEditorLayoutChangeListener(
                    activity.resources.displayMetrics.heightPixels,
                    binding,
                    binding.bottomPaddingView.height,
                    binding.layoutTopBar.root.height,
                    statusBarHeight,
                    activity
                )
            )
        }

        @JvmStatic
        fun applyImageWithAspectRatio(activity: ECBackgroundVideoEditActivity, uri: Uri, fromReload: Boolean) {
            // fromReload is passed on as setImageToView's fromImageRatioSetting flag.
            activity.setImageToView(uri, fromReload)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcBackgroundVideoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses go through onBackButtonClick instead of closing the activity directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackButtonClick()
            }
        })
        customiseBackgroundEditTopBar(
            binding.layoutTopBar,
            R.drawable.no_color_box,
            iconTopBarEnd = R.drawable.no_image_box
        )
        // The result lambda runs on the main thread with the chosen Uri, or null when nothing was
        // chosen.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
            VideoActivityResultHandler(this, 1).onActivityResult(it)
        }
        // The typed getParcelableExtra overload exists from API 33; older releases use the
        // deprecated untyped one.
        galleryItem = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("GALLERY_ITEM_KEY", ECGalleryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("GALLERY_ITEM_KEY")
        }
        customImageView = binding.ivBgImage
        // A missing IMAGE_PATH extra passes null to loadImage.
        binding.instaxCardView.loadImage(intent?.getStringExtra(IMAGE_PATH))
        is16By9Resolution = ECBackgroundVideoEditHelper.isScreenRatio9by16(this)
        ECBackgroundVideoEditHelper.setTopbarPadding(this, binding)
        ECBackgroundVideoEditHelper.setBottomBarPadding(binding.bottomPaddingView)
        // A pre-draw listener runs once sizes are measured but before the first frame, so the
        // display section can be sized from real values.
        binding.imageDisplaySection.viewTreeObserver.addOnPreDrawListener(
            ConstrainImageDisplayPreDrawListener(binding, this)
        )
        blurBuilder = BlurBuilder(this)
        // Filter setup runs on the IO dispatcher and is cancelled with the activity's lifecycle
        // scope.
        lifecycleScope.launch(Dispatchers.IO) { InitI2FiltersCoroutine(this@ECBackgroundVideoEditActivity).invoke() }
        // customImageView is already set, which this call needs; with whetherColorEdit true it
        // shows the colour view.
        toggleColorAndBackgroundUI()
        setClickListeners()
        // Shows the default colour at once, without the fade that addBgColor uses; colorId is a
        // colour resource here and is resolved with getColor.
        savedColorItem.colorId?.toInt()?.let { colorId ->
            binding.bgColorDisplayView.setBackgroundColor(ContextCompat.getColor(this, colorId))
        }
    }

    private fun setClickListeners() {
        binding.layoutTopBar.ivTopBarStart.setSafeOnClickListener(BackButtonClickListener(this))
        binding.layoutTopBar.ivTopBarEnd.setSafeOnClickListener(GenerateVideoClickListener(this))
        binding.layoutTopBar.tvTopBarEnd.setSafeOnClickListener(EditStateClickListener(this))
        // Selectors 0 and 1 tell VideoClickHandler which of the two buttons was pressed.
        binding.btnColorChange.setOnClickListener(VideoClickHandler(this, 0))
        binding.btnImageChange.setOnClickListener(VideoClickHandler(this, 1))
    }

    /**
     * Reads the filter parameters from the given asset JSON file.
     */
    internal fun createFilterObjectFromJson(filterParamsJsonPath: String?): FilterClass? =
        filterParamsJsonPath?.let {
            // A null path skips this and returns null; a path missing from assets throws from
            // open, and use closes the reader either way.
            assets.open(it).bufferedReader().use { reader ->
                Gson().fromJson(reader.readText(), FilterClass::class.java)
            }
        }

    private fun onImagePicked(uri: Uri) {
        showLoader()
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO thread; openInputStream returns null for an unreadable Uri and
            // decodeStream returns null for undecodable data, leaving currentBitmap null. It is
            // set before ResizeImageCoroutine starts, in the same coroutine.
            currentBitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ResizeImageCoroutine(this@ECBackgroundVideoEditActivity, uri).invoke()
        }
    }

    /**
     * Loads background image into custom image view.
     */
    internal fun loadBgImage(uri: Uri) {
        // setImageToView sets disableButton, which blocks the picker and the panel switches from
        // here on.
        setImageToView(uri)
        // Image mode must be set before toggleColorAndBackgroundUI below, which reads it to show
        // ivBgImage.
        whetherColorEdit = false
        isBgImageAdded = true
        toggleBackgroundEditMode(false)
        previousMatrix = null
        // A fresh fragment instance for the new image, shown in place of any earlier one.
        imageEditFilterFragment = ECBgImageEditFilterFragment()
        showFragment(imageEditFilterFragment)
        toggleColorAndBackgroundUI()
        // Clears slider values and filters left from a previous image; the empty callback means
        // nothing follows.
        resetBgImageMode {}
        // Touch stays blocked until applyEditingLayout opens the edit panel.
        customImageView.setImageTouchBlocked(true)
        editingState = EditState.BG_EDITING
        ECBackgroundVideoEditHelper.configureTopBarUI(this, binding, editingState)
    }

    private fun setImageToView(filePath: Uri, fromImageRatioSetting: Boolean = false) {
        disableButton = true
        // Deferred with post so setImagePath runs after work already queued on the view, such as
        // its layout.
        customImageView.post {
            customImageView.setImagePath(
                filePath,
                ImageEditingCallback(this, fromImageRatioSetting),
                ImageLoadCallback(this)
            )
        }
    }

    /**
     * Resets background image editing values.
     */
    internal fun resetBgImageMode(done: () -> Unit) {
        // All editing values go back to neutral; a blur of 40 (radius 10) becomes 0 with radius
        // 0f.
        initialScalingCompleted = false
        isBgImageEdited = false
        seekBarScaleProgress = 0
        seekBarRotationProgress = 50
        seekBarBlurProgress = 0
        currentBlurRadius = 0f
        seekBarBrightnessProgress = 50
        seekBarContrastProgress = 50
        seekBarSaturationProgress = 50
        currentFilter = ECImageUtil.LiveFilters.NONE
        currentFilterJsonPath = null
        colorFilter = null
        customImageView.setFilter(null)
        // Passes 50, 50, 50 explicitly, which gives the neutral correction matrix.
        customImageView.setColours(getCurrentColorAdjustments(50, 50, 50))
        // done runs synchronously after the reset.
        done()
    }

    /**
     * Sets background color to the predefined color item.
     */
    internal fun resetBgColor(done: () -> Unit) {
        // Replaces the saved colour with the default preset before repainting.
        savedColorItem =
            TEColorListModel(
                drawable = R.drawable.circle_background,
                colorId = R.color.bg_default_pink,
            )
        // resetColor repaints and closes the panel, then done runs.
        savedColorItem.colorId?.let {
            resetColor()
            done.invoke()
        }
    }

    /**
     * Opens the edit panel and lets gestures move the image; the size and rotate sliders are then
     * set from the view's current scale and rotation so they match what gestures did.
     */
    internal fun applyEditingLayout() {
        if (!disableButton) {
            customImageView.setImageTouchBlocked(false)
            toggleBackgroundEditMode(true)
            editingState = EditState.BG_EDIT_DONE
            ECBackgroundVideoEditHelper.configureTopBarUI(this, binding, editingState)
            val fragmentBinding = imageEditFilterFragment.binding
            fragmentBinding.seekbarSize.progress = customImageView.getCurrentScaling()
            fragmentBinding.seekbarRotate.progress = customImageView.getCurrentRotation()
        }
    }

    /**
     * Closes the panel and blocks touch while no load is running; previousMatrix is captured even
     * while disableButton is set.
     */
    internal fun applyEditCompletionLayout() {
        if (!disableButton) {
            customImageView.setImageTouchBlocked(true)
            toggleBackgroundEditMode(false)
            editingState = EditState.BG_EDITING
            ECBackgroundVideoEditHelper.configureTopBarUI(this, binding, editingState)
        }
        previousMatrix = customImageView.getCurrentMatrix()
    }

    /**
     * Tints the top bar and edit icons so they stay readable on the current background.
     */
    internal fun changeIconColors() {
        // Colour mode passes no bitmap and a colour int: custom colours already hold an ARGB
        // value, while presets hold a resource id resolved with getColor. Image mode passes
        // currentBitmap and no colour.
        ECBackgroundVideoEditHelper.setContrastingImage(
            originalBitmap = if (whetherColorEdit) null else currentBitmap,
            colorID = if (whetherColorEdit) savedColorItem.colorId?.let {
                if (savedColorItem.isCustomColor) it else ContextCompat.getColor(this, it)
            } else null,
            parentView = binding.imageDisplaySection,
            childView = binding.ivInstaxLogo,
            renderDarkImage = SetBlackBgIconAction(binding.ivInstaxLogo),
            renderWhiteImage = SetWhiteBgIconAction(binding.ivInstaxLogo)
        )
    }

    private fun applyBlurAndGetBitmap(bitmap: Bitmap): Bitmap {
        // Radius 0 means no blur and the input comes back; values above 25 also skip blurring.
        // Progress 60 gives radius 15, which is blurred.
        if (currentBlurRadius > 0f && currentBlurRadius <= 25f) {
            return blurBuilder.createBlurredBitmap(bitmap, currentBlurRadius)?.let {
                // The blurred result is scaled back to the source's width and height; a null
                // result falls back to the unblurred input.
                Bitmap.createScaledBitmap(it, bitmap.width, bitmap.height, true)
            } ?: bitmap
        }
        return bitmap
    }

    /**
     * Loads the image file with its EXIF orientation applied and the current blur,
     * and saves the result as a temporary image.
     */
    internal fun applyExifOrientationAndBlur(backgroundImageUri: Uri): Uri? {
        // toFile needs a file Uri and throws IllegalArgumentException for other schemes such as
        // content. A null bitmap from the EXIF load makes the whole call return null.
        val bitmap = ImageUtil.getBitmapApplyingExifOrientation(backgroundImageUri.toFile())?.let {
            applyBlurAndGetBitmap(it)
        }
        return bitmap?.let {
            // Saved in the temporary transfer directory under SHARE_IMG_FILENAME, overwriting the
            // last file.
            FileSaveUtil.saveImageToStorageNew(
                it,
                FileSaveUtil.getTempTransferredImagesDir(this),
                SHARE_IMG_FILENAME
            )
        }
    }

    /**
     * Defaults are the stored slider values, so a slider callback can pass only the value it
     * changed; onContrastChange(70) builds the matrix from the brightness field, 70 and the
     * saturation field.
     */
    private fun getCurrentColorAdjustments(
        brightnessProgress: Int = seekBarBrightnessProgress,
        contrastProgress: Int = seekBarContrastProgress,
        saturationProgress: Int = seekBarSaturationProgress
    ): ColorMatrix = ImageUtil.getCorrectionColorMatrix(brightnessProgress, contrastProgress, saturationProgress)

    /**
     * Resets the image to the last saved edit and leaves edit mode.
     */
    internal fun discardEditsAndGoFullScreen() {
        // applySavedImageState reads editSaveViewModel.savedValue, so it runs before
        // resetEditValue.
        applyEditCompletionLayout()
        applySavedImageState()
        editSaveViewModel.resetEditValue()
    }

    /**
     * Leaving image mode clears both image flags, so the back button and logging treat the screen
     * as colour-only.
     */
    internal fun applyBgColorMode() {
        whetherColorEdit = true
        isBgImageEdited = false
        isBgImageAdded = false
        editingState = EditState.NEUTRAL
        ECBackgroundVideoEditHelper.configureTopBarUI(this, binding, editingState)
        // A new picker built from savedColorItem so it opens on the confirmed colour.
        colorPickerFragment = ColorPickerFragment(savedColorItem)
        showFragment(colorPickerFragment)
        toggleBackgroundEditMode(true)
        toggleColorAndBackgroundUI()
        // Fades the background to the saved colour.
        addBgColor(savedColorItem)
    }

    internal fun applyBgImageMode() {
        // While an image is loading, the picker is not opened.
        if (!disableButton)
            pickImageLauncher.launch("image/*")
    }

    private fun addBgColor(colorItem: TEColorListModel) {
        // isCustomColor means colorId is an ARGB value, as the magnifier builds with
        // Color.parseColor; otherwise it is a colour resource id. A null colorId leaves the
        // background unchanged.
        colorItem.colorId?.toInt()?.let { colorId ->
            if (colorItem.isCustomColor) {
                AnimationUtil.fadeBackgroundColor(binding.bgColorDisplayView, colorId)
            } else {
                AnimationUtil.fadeBackgroundColor(
                    binding.bgColorDisplayView,
                    ContextCompat.getColor(this, colorId)
                )
            }
        }
    }

    private fun toggleBackgroundEditMode(isBgEditClicked: Boolean) {
        if (isBgEditClicked) {
            binding.editSelectionLayout.gone()
            binding.colorAndBgFragment.show()
            // Reads the top padding height now and attaches the resize listener to the fragment
            // container.
            runEditorResize(this, binding, binding.topPaddingView.height)
        } else {
            binding.editSelectionLayout.show()
            binding.colorAndBgFragment.gone()
            // Animates the display section back to scale 1 and no vertical offset over 200 ms.
            binding.imageDisplaySection.animate().scaleX(1f).scaleY(1f).translationY(0f)
                .setDuration(200).start()
        }
    }

    private fun toggleColorAndBackgroundUI() {
        // Touch is blocked in both modes; applyEditingLayout is what unblocks it.
        customImageView.setImageTouchBlocked(true)
        if (whetherColorEdit) {
            binding.bgColorDisplayView.show()
            binding.ivBgImage.gone()
        } else {
            binding.bgColorDisplayView.gone()
            binding.ivBgImage.show()
        }
    }

    private fun showFragment(fragment: Fragment) {
        // The tag is the class's simple name, so one tag serves each fragment class; an old
        // fragment with that tag is removed before the replace.
        val fragmentTag = fragment.javaClass.simpleName
        supportFragmentManager.findFragmentByTag(fragmentTag)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        // commit only schedules each transaction; they run later on the main thread in the order
        // committed.
        supportFragmentManager.beginTransaction()
            .replace(R.id.colorAndBgFragment, fragment, fragmentTag)
            .commit()
        // Updates the colorPickerFragment field, which applyBgColorMode set to this same instance
        // before calling.
        if (fragment is ColorPickerFragment) {
            colorPickerFragment.updateSavedColor(savedColorItem)
        }
    }

    private fun showLoader() {
        // Posting to the main thread lets background coroutines call it; a dialog already showing
        // is kept, so repeated calls show one dialog.
        runOnUiThread {
            if (progressDialog?.isShowing == true) return@runOnUiThread
            progressDialog = ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
            progressDialog?.show()
        }
    }

    internal fun dismissLoader() {
        // Does nothing when no dialog was created or it is already hidden.
        progressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    private fun showDiscardDialog(discardAction: () -> Unit) {
        // The positive button uses the cancel text and does nothing; only the negative, discard
        // button runs discardAction. The heading is left empty.
        ECDialogUtil().showCustomDialog(
            context = this,
            heading = "",
            message = getString(R.string.do_you_want_to_discard_this_moment_content),
            positiveText = getString(R.string.cancel_button_text),
            negativeText = getString(R.string.discard_the_moments),
            positiveCallback = {},
            negativeCallBack = discardAction
        ).show()
    }

    /**
     * Arguments are positional, with saturation before contrast, so their order must follow
     * BGEditSaveObject's constructor; saveEditedImageValues stores this snapshot and
     * onBackButtonClick compares it.
     */
    private fun currentSaveObject(matrix: Matrix) = BGEditSaveObject(
        matrix,
        seekBarScaleProgress,
        seekBarRotationProgress,
        seekBarBrightnessProgress,
        seekBarSaturationProgress,
        seekBarContrastProgress,
        seekBarBlurProgress,
        currentFilter,
        currentFilterJsonPath
    )

    private fun applySavedImageState() {
        // Only a stored snapshot with a matrix is restored; otherwise nothing changes.
        editSaveViewModel.savedValue?.let { savedValue ->
            savedValue.imageMatrix?.let { matrix ->
                imageEditFilterFragment.setScale(savedValue.scale)
                seekBarScaleProgress = savedValue.scale
                imageEditFilterFragment.setRotation(savedValue.rotation)
                with(imageEditFilterFragment.binding) {
                    brightnessSeekbar.progress = savedValue.brightness
                    seekbarContrast.progress = savedValue.contrast
                    seekbarSaturation.progress = savedValue.saturation
                    seekbarBlur.progress = savedValue.blur
                }
                // The current filter is cleared before the saved one is applied, and applyFilter
                // shows the loader while that filter loads.
                customImageView.setFilter(null)
                currentFilter = savedValue.filterType
                currentFilterJsonPath = savedValue.filterParamsJsonPath
                applyFilter(savedValue.filterType, savedValue.filterParamsJsonPath)
                imageEditFilterFragment.refreshAdapter(currentFilter)
                customImageView.setColours(
                    ECImageUtil.getColorMatrix(savedValue.brightness, savedValue.contrast, savedValue.saturation)
                )
                seekBarBlurProgress = savedValue.blur
                // The blurred preview is rebuilt from the saved blur value.
                ShowBlurredPreviewCoroutine(this, savedValue).execute()
                // Posted last so the saved matrix is applied after work already queued on the
                // view; selector 1 marks this path.
                customImageView.post(VideoMatrixApplyTask(this, matrix, 1))
            }
        }
    }

    internal fun saveEditedImageValues() {
        // Nothing is saved when the view has no current matrix.
        customImageView.getCurrentMatrix()?.let { imageMatrix ->
            editSaveViewModel.saveEditValue(currentSaveObject(imageMatrix))
        }
    }

    override fun onScaleChange(progress: Int, fromUser: Boolean) {
        seekBarScaleProgress = progress
        // Only user drags move the image; progress set from code updates just the field.
        if (fromUser) {
            customImageView.scaleImage(seekBarScaleProgress, false)
        }
    }

    override fun onScaleEnd(progress: Int) {
        seekBarScaleProgress = progress
        // On release the final progress is applied with scaleImage's default options.
        customImageView.scaleImage(progress)
    }

    override fun onRotateChange(progress: Int, fromUser: Boolean) {
        // Progress set from code is ignored entirely, leaving both the view and the field
        // unchanged.
        if (fromUser) {
            customImageView.rotateImage(progress)
            seekBarRotationProgress = progress
        }
    }

    override fun onRotate90Degree(progress: Int) {
        customImageView.rotateImage(progress)
        seekBarRotationProgress = progress
    }

    override fun onBrightnessChange(progress: Int) {
        seekBarBrightnessProgress = progress
        // Each correction marks the image as edited and rebuilds the full matrix from all three
        // values.
        isBgImageEdited = true
        customImageView.setColours(getCurrentColorAdjustments(brightnessProgress = progress))
    }

    override fun onContrastChange(progress: Int) {
        seekBarContrastProgress = progress
        isBgImageEdited = true
        customImageView.setColours(getCurrentColorAdjustments(contrastProgress = progress))
    }

    override fun onSaturationChange(progress: Int) {
        seekBarSaturationProgress = progress
        isBgImageEdited = true
        customImageView.setColours(getCurrentColorAdjustments(saturationProgress = progress))
    }

    override fun onBlurChange(progress: Int) {
        // Only records the value; the blur itself is computed when the drag ends.
        seekBarBlurProgress = progress
        isBgImageEdited = true
    }

    override fun onBlurStopTrack(progress: Int) {
        seekBarBlurProgress = progress
        // Blurring runs on the IO thread and the bitmap is shown on the UI thread through
        // VideoBitmapApplyTask; processBlur also updates currentBlurRadius from this thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = processBlur(progress)
            runOnUiThread(VideoBitmapApplyTask(this@ECBackgroundVideoEditActivity, bitmap, 0))
        }
    }

    override fun onResetEdit() {
        // Runs only when rotation or scale differ from the neutral 50 and 0.
        if (seekBarRotationProgress != 50 || seekBarScaleProgress != 0) {
            seekBarRotationProgress = 50
            imageEditFilterFragment.binding.seekbarSize.progress = 0
            seekBarScaleProgress = 0
            customImageView.rotateImage(50, false)
            customImageView.scaleImage(0, false, true)
        }
    }

    override fun onResetCorrection() {
        // Runs only when some correction differs from neutral; it puts currentBitmap back in the
        // view unblurred.
        if (seekBarBrightnessProgress != 50 || seekBarContrastProgress != 50 ||
            seekBarSaturationProgress != 50 || seekBarBlurProgress != 0
        ) {
            seekBarBrightnessProgress = 50
            seekBarContrastProgress = 50
            seekBarSaturationProgress = 50
            seekBarBlurProgress = 0
            currentBlurRadius = 0f
            customImageView.setColours(getCurrentColorAdjustments(50, 50, 50))
            imageEditFilterFragment.binding.seekbarBlur.progress = 0
            customImageView.getImageView().setImageBitmap(currentBitmap)
        }
    }

    override fun onFilterSelected(filterType: ECImageUtil.LiveFilters, filterParamsJsonPath: String?) {
        // Clears the old filter first so it is not shown while the new one loads.
        customImageView.setFilter(null)
        currentFilter = filterType
        currentFilterJsonPath = filterParamsJsonPath
        isBgImageEdited = true
        applyFilter(filterType, filterParamsJsonPath)
    }

    /**
     * Every branch shows the loader; the coroutine of the filter dismisses it on the main thread.
     */
    private fun applyFilter(filterType: ECImageUtil.LiveFilters, filterParamsJsonPath: String?) {
        showLoader()
        // Custom filters need a JSON path; without one the loader is dismissed at once instead of
        // waiting for a coroutine.
        when (filterType) {
            ECImageUtil.LiveFilters.NONE -> lifecycleScope.launch(Dispatchers.IO) { LoadNoFilterCoroutine(this@ECBackgroundVideoEditActivity).execute() }
            ECImageUtil.LiveFilters.SEPIA -> lifecycleScope.launch(Dispatchers.IO) { LoadSepiaCoroutine(this@ECBackgroundVideoEditActivity).execute() }
            ECImageUtil.LiveFilters.MONO -> lifecycleScope.launch(Dispatchers.IO) { LoadMonoCoroutine(this@ECBackgroundVideoEditActivity).execute() }
            ECImageUtil.LiveFilters.AUTO -> lifecycleScope.launch(Dispatchers.IO) { AutoFilterCoroutine(this@ECBackgroundVideoEditActivity).invoke() }
            else -> filterParamsJsonPath?.let { applyFilterJob(it) } ?: dismissLoader()
        }
    }

    override fun onColorPicked(item: TEColorListModel) {
        // Preview only: the background changes but savedColorItem stays until onConfirmed.
        isBgColorAdded = true
        addBgColor(item)
    }

    override fun onConfirmed(item: TEColorListModel) {
        // Without a preview the saved colour stays, and only the panel closes and the icons are
        // retinted.
        if (isBgColorAdded) {
            savedColorItem = item
            isBgColorEdited = true
        }
        toggleBackgroundEditMode(false)
        changeIconColors()
    }

    override fun onCancelled() {
        // Repaints savedColorItem over any previewed colour and closes the panel.
        resetColor()
    }

    private fun resetColor() {
        // Paints without the fade; custom colours are used as ARGB values and presets are resolved
        // from resources.
        savedColorItem.colorId?.toInt()?.let { colorId ->
            if (savedColorItem.isCustomColor) {
                binding.bgColorDisplayView.setBackgroundColor(colorId)
            } else {
                binding.bgColorDisplayView.setBackgroundColor(ContextCompat.getColor(this, colorId))
            }
        }
        toggleBackgroundEditMode(false)
    }

    override fun onMagnifierAdded(onSelected: (TEColorListModel?) -> Unit) {
        // Marks the magnifier as the source so the colour is logged as DROPPER.
        savedColorItem.colorType = ColorType.COLOR_PICKER
        addMagnifierView(onSelected)
    }

    override fun onMagnifierRemoved(item: TEColorListModel) {
        // colorType is taken from item, replacing the COLOR_PICKER mark set in onMagnifierAdded
        // when item carries another type.
        savedColorItem.colorType = item.colorType
        // Both the cached component's children and the container on the card are cleared;
        // resetting the flag makes the next magnifier skip its first report as well.
        imageMagnifierComponent?.removeAllViews()
        binding.instaxCardView.imageMagnifier.removeAllViews()
        isColorPickerDropped = true
    }

    /**
     * Adds the magnifier over the card; it samples a snapshot of the card taken when it is added.
     * The first colour it reports is the one under its starting point and is skipped.
     */
    private fun addMagnifierView(onSelected: (TEColorListModel?) -> Unit) {
        val magnifierLayout = binding.instaxCardView.imageMagnifier
        val imageHolder = binding.instaxCardView.imageHolder
        // Returns when a magnifier is already on the card or the holder has no size yet;
        // createBitmap would throw for a zero width or height.
        if (magnifierLayout.childCount != 0 || imageHolder.width == 0 || imageHolder.height == 0) return
        // The component is created once and reused across add and remove.
        val magnifier = imageMagnifierComponent ?: ImageMagnifier(this).also { imageMagnifierComponent = it }
        // An ARGB_8888 snapshot the size of the holder, drawn once; later changes to the card are
        // not seen by the magnifier.
        val bitmap = Bitmap.createBitmap(imageHolder.width, imageHolder.height, Bitmap.Config.ARGB_8888)
        imageHolder.draw(Canvas(bitmap))
        magnifierLayout.addView(magnifier)
        magnifier.setBitmap(bitmap)
        magnifier.setHeight(imageHolder.height.toFloat())
        magnifier.setWidth(imageHolder.width.toFloat())
        magnifier.bringToFront()
        magnifier.getCurrentColor(object : ImageMagnifier.ImageColorSelectionCallback {
            override fun onColorChanged(color: String?) {
                // The first report, while isColorPickerDropped is true, is skipped. Later reports
                // are parsed with Color.parseColor into a custom colour that is sent to the
                // picker, the caller and the background.
                if (!isColorPickerDropped && color != null) {
                    val colorItem = TEColorListModel(
                        drawable = 0,
                        colorId = Color.parseColor(color),
                        isCustomColor = true,
                        colorType = ColorType.COLOR_PICKER
                    )
                    colorPickerFragment.updateCurrentSelectedColor(colorItem)
                    onSelected.invoke(colorItem)
                    addBgColor(colorItem)
                }
                isColorPickerDropped = false
            }
        })
    }

    internal fun processBlur(progress: Int): Bitmap? {
        // Float division: progress 50 gives radius 12.5, and progress 7 gives 1.75.
        currentBlurRadius = progress / 4f
        // Null when no image has been decoded.
        return currentBitmap?.let { applyBlurAndGetBitmap(it) }
    }

    /**
     * Logs the share of the generated video once the chooser reports the app it was sent to.
     */
    private fun logVideoShare() {
        // A null or empty name ends the call; the name is then cleared so a share is logged only
        // once.
        val appName = SharedAppInfo.photoSharedViaAppName?.takeIf { it.isNotEmpty() } ?: return
        SharedAppInfo.photoSharedViaAppName = ""
        // Without a gallery item uid nothing is logged, though the name has already been cleared.
        val uid = galleryItem?.uid ?: return
        // Wheel colours log PICKER, dropper colours log DROPPER, and presets log their index
        // label.
        val bgColor = when (savedColorItem.colorType) {
            ColorType.COLOR_WHEEL -> BgColorForLog.PICKER.value
            ColorType.COLOR_PICKER -> BgColorForLog.DROPPER.value
            else -> savedColorItem.indexForLog
        }
        // With an image and no filter, the filter is logged as "off"; otherwise the helper's name
        // for the filter is used.
        val filterName = if (isBgImageAdded && currentFilter == ECImageUtil.LiveFilters.NONE) {
            "off"
        } else {
            AnalyticsHelperClass.getCurrentFilter(currentFilter)
        }
        // The aspect ratio is always NINE_BY_SIXTEEN and the type VIDEO; the background type
        // depends on isBgImageAdded.
        InstaxAnalytics.shared.logGalleryShare(
            uid,
            DeletedItemType.VIDEO.value,
            appName,
            BgAspectRatio.NINE_BY_SIXTEEN.value,
            (if (isBgImageAdded) BgTypeForLogCollection.USER_IMAGE else BgTypeForLogCollection.COLOR).value,
            bgColor,
            seekBarScaleProgress,
            seekBarRotationProgress,
            filterName,
            seekBarBrightnessProgress,
            seekBarContrastProgress,
            seekBarSaturationProgress,
            seekBarBlurProgress
        )
    }

    override fun finish() {
        // The exit transition is set right after super.finish(), so every close of this screen
        // uses it.
        super.finish()
        activityTransitionExitFromLeftToRight()
    }

    fun onBackButtonClick() {
        // With no image or colour changes the screen closes at once. While editing, closing asks
        // first. Otherwise the saved edit state decides between a discard prompt and leaving edit
        // mode.
        val edited = isBgImageEdited || isBgColorEdited || isBgImageAdded
        if (!edited) {
            finish()
        } else if (editingState == EditState.BG_EDITING) {
            showDiscardDialog(FinishActivityAction(this))
        } else {
            // Without a saved snapshot or a current matrix nothing is compared, and edit mode is
            // left without a prompt.
            val savedValue = editSaveViewModel.savedValue
            val currentMatrix = customImageView.getCurrentMatrix()
            if (savedValue != null && currentMatrix != null &&
                currentSaveObject(currentMatrix).hasAnyChangeComparedTo(savedValue)
            ) {
                showDiscardDialog(DiscardEditsAction(this))
            } else {
                applyEditCompletionLayout()
            }
        }
    }
}
