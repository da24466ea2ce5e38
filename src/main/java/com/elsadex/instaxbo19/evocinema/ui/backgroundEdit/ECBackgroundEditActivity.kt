package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Matrix
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.BgAspectRatio
import com.elsadex.instaxbo19.analytics.BgColorForLog
import com.elsadex.instaxbo19.analytics.BgTypeForLogCollection
import com.elsadex.instaxbo19.analytics.DeletedItemType
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundEditBinding
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments.ColorPickerFragment
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.fragments.ECBgImageEditFilterFragment
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.util.ECBackgroundEditHelper
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel.BGEditSaveObject
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel.BgEditHelper
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.viewmodel.hasAnyChangeComparedTo
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.broadCastReceiver.SharedAppInfo
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinemaBGEdit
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
import com.elsadex.instaxbo19.util.ImageDisplayRatio
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.backgroundeditor.builder.BlurBuilder
import com.google.gson.Gson
import java.io.File
import kotlin.io.readText
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECBackgroundEditActivity : ECBaseActivity(),
    ECBgImageEditFilterFragment.OnActionChangeListener, ColorPickerFragment.OnColorPicked {

    internal val textOpacity = 0.4f

    internal var progressDialog: ECCustomProgressDialog? = null
    internal val SHARE_IMG_FILENAME = "share_img.png"
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>

    private lateinit var blurBuilder: BlurBuilder
    private var currentBlurRadius: Float = 0f
    internal var currentBitmap: Bitmap? = null
    var colorFilter: ColorMatrix? = null

    var currentRatio = ImageDisplayRatio.RATIO_ONE
    var originalImageUri: Uri? = null

    private lateinit var imageViewLayout: ImageView
    private var imageMagnifierComponent: ImageMagnifier? = null
    private lateinit var imageMagnifierLayout: RelativeLayout
    internal lateinit var binding: ActivityEcBackgroundEditBinding
    private var whetherColorEdit = true
    private var isColorPickerDropped = true
    internal lateinit var customImageView: CustomImageViewCinemaBGEdit
    var disableButton = false

    private var isImageCorrectionValuesReset = false

    var initialScalingCompleted = false
    var previousMatrix: Matrix? = null

    private var shouldResetBgFragment = false

    // fragment related
    private var activeFragment: Fragment? = null
    var imageEditFilterFragment = ECBgImageEditFilterFragment()
    private var currentFilterJsonPath: String? = null
    var currentFilter: ECImageUtil.LiveFilters = ECImageUtil.LiveFilters.NONE


    var seekBarRotationProgress: Int = 50
    var seekBarScaleProgress: Int = 0
    private var seekBarBrightnessProgress: Int = 50
    private var seekBarContrastProgress: Int = 50
    private var seekBarSaturationProgress: Int = 50
    private var seekBarBlurProgress: Int = 0

    // Flag to track if the background color is added
    var isBgColorAdded: Boolean = false
        set(value) {
            field = value
        }

    // Flag to track if the background image is added
    var isBgImageAdded: Boolean = false
        set(value) {
            field = value
        }

    // Flag to track if the background color has been edited
    internal var isBgColorEdited: Boolean = false
        set(value) {
            field = value
        }

    // Flag to track if the background image has been edited
    var isBgImageEdited: Boolean = false
        set(value) {
            field = value
        }

    private val editSaveViewModel: BgEditHelper by viewModels()

    var editingState: EditState = EditState.NEUTRAL

    private var savedColorItem: TEColorListModel =
        TEColorListModel(
            drawable = R.drawable.circle_background,
            colorId = R.color.bg_default_pink,
            indexForLog = "color_01",
        )

    private var colorPickerFragment = ColorPickerFragment(savedColorItem)
    var isRatioChange: Boolean = false

    // Logs the share once the share screen returns
    internal val imageEditActivityResultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ActivityResultHandler(this, 1).onActivityResult(it)
        }

    /**
     * Logs the share once the share screen returns.
     */
    private fun logImageShare() {
        val sharedAppName = SharedAppInfo.photoSharedViaAppName
        // Logging happens only after the chooser reports a non-empty app name. Nothing is
        // logged when the gallery item or its uid is missing.
        if (sharedAppName != null && sharedAppName.length > 0) {
            val galleryItem = if (Build.VERSION.SDK_INT >= 33) {
                // intent here is this activity's own launch intent, built by startActivity
                // below, not the share result. The gallery item is read from it on each share.
                intent.getParcelableExtra("GALLERY_ITEM_KEY", ECGalleryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ECGalleryItem>("GALLERY_ITEM_KEY")
            }
            // The display ratios map one to one onto the logged aspect ratios: 1:1, 3:4 and
            // 9:16.
            val aspectRatio = when (currentRatio) {
                ImageDisplayRatio.RATIO_ONE -> BgAspectRatio.ONE_BY_ONE
                ImageDisplayRatio.RATIO_TWO -> BgAspectRatio.THREE_BY_FOUR
                ImageDisplayRatio.RATIO_THREE -> BgAspectRatio.NINE_BY_SIXTEEN
            }
            // An added image takes priority over a colour when logging the background type.
            val bgType = (if (isBgImageAdded) BgTypeForLogCollection.USER_IMAGE else BgTypeForLogCollection.COLOR).value
            // The wheel is logged as PICKER and the magnifier as DROPPER. A preset colour is
            // logged with its own index.
            val bgColor = when (savedColorItem.colorType) {
                ColorType.COLOR_WHEEL -> BgColorForLog.PICKER.value
                ColorType.COLOR_PICKER -> BgColorForLog.DROPPER.value
                ColorType.NORMAL_COLOR -> savedColorItem.indexForLog
            }
            // "off" is logged only for an image background with no filter. Any other case is
            // logged under the helper's filter name.
            val filterName = if (isBgImageAdded && currentFilter == ECImageUtil.LiveFilters.NONE) {
                "off"
            } else {
                AnalyticsHelperClass.getCurrentFilter(currentFilter)
            }
            val itemType = DeletedItemType.SIMPLE_PRINT.value
            SharedAppInfo.photoSharedViaAppName?.takeIf { it.isNotEmpty() }?.let { appName ->
                galleryItem?.uid?.let { uid ->
                    InstaxAnalytics.shared.logGalleryShare(
                        uid,
                        itemType,
                        appName,
                        aspectRatio.value,
                        bgType,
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
            }
            SharedAppInfo.photoSharedViaAppName = ""
        }
    }

    companion object {
        private const val IMAGE_PATH = "edited_image_path"

        @JvmStatic
        fun dispatchShowLoader(activity: ECBackgroundEditActivity) {
            activity.showLoader()
        }

        @JvmStatic
        fun dispatchApplyEditCompletionLayout(activity: ECBackgroundEditActivity) {
            activity.applyEditCompletionLayout()
        }

        @JvmStatic
        fun dispatchColorModeClick(activity: ECBackgroundEditActivity, view: View) {
            // Switching to colour asks before discarding an added or edited image.
            if (activity.isBgImageEdited || activity.isBgImageAdded) {
                activity.showDiscardDialog {
                    activity.resetBgImageMode { activity.applyBgColorMode() }
                }
            } else {
                activity.applyBgColorMode()
            }
        }

        @JvmStatic
        fun dispatchImageModeClick(activity: ECBackgroundEditActivity, view: View) {
            // Switching to an image asks only when the colour or the image was edited.
            if (activity.isBgColorEdited || activity.isBgImageEdited) {
                activity.showDiscardDialog {
                    activity.resetBgColor { activity.applyBgImageMode() }
                }
            } else {
                activity.applyBgImageMode()
            }
        }

        @JvmStatic
        fun dispatchSetImageMatrix(activity: ECBackgroundEditActivity, matrix: Matrix) {
            activity.customImageView.setImageMatrix(matrix)
        }

        @JvmStatic
        fun dispatchPostImageMatrix(activity: ECBackgroundEditActivity, matrix: Matrix) {
            activity.customImageView.imageView.post(MatrixApplyTask(activity, matrix, 0))
        }

        @JvmStatic
        fun dispatchOnImagePicked(activity: ECBackgroundEditActivity, uri: Uri?) {
            uri?.let { activity.onImagePicked(it) }
        }

        @JvmStatic
        fun dispatchImageEditResult(activity: ECBackgroundEditActivity, result: ActivityResult) {
            activity.logImageShare()
        }

        @JvmStatic
        fun dispatchSetImageToView(activity: ECBackgroundEditActivity, uri: Uri, fromImageRatioSetting: Boolean) {
            activity.setImageToView(uri, fromImageRatioSetting)
        }

        @JvmStatic
        fun dispatchOnBlurChange(activity: ECBackgroundEditActivity, bitmap: Bitmap?) {
            activity.customImageView.imageView.setImageBitmap(bitmap)
        }
        private const val TAG = "BackgroundEdit"
        /**
         * The extra keys must match those read in loadImage and in the share result callback.
         */
        fun startActivity(context: Context, image: String, galleryItem: ECGalleryItem) {
            Intent(context, ECBackgroundEditActivity::class.java).apply {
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
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcBackgroundEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back gesture and the top bar start icon share onBackButtonClick.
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

        // Result launchers must be registered before the activity starts, which onCreate
        // satisfies.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            ActivityResultHandler(this, 0).onActivityResult(uri)
        }
        // loadImage assigns customImageView, which the calls below use, so it must run first.
        loadImage()
        blurBuilder = BlurBuilder(this)
        loadI2Filter()
        toggleColorAndBackgroundUI()
        initialiseMagnifierComponents()
        setClickListeners()
        applyDefaultColor()
    }

    /**
     * Loads the image into custom image view.
     */
    private fun loadImage() {
        val filePath = intent?.getStringExtra(IMAGE_PATH)
        customImageView = binding.ivBgImage
        binding.instaxCardView.loadImage(filePath)
    }

    /**
     * Reads the filter parameters from the given asset JSON file.
     */
    internal fun createFilterObjectFromJson(filterParamsJsonPath: String?) =
        filterParamsJsonPath?.let {
            // The path is relative to the app's assets. A null path returns null without opening
            // anything.
            assets.open(it).bufferedReader().use {
                val filterParams = it.readText()
                Gson().fromJson(filterParams, FilterClass::class.java)
            }
        }

    private fun onImagePicked(uri: Uri) {
        // This dialog is dismissed from the success or failure callback in setImageToView.
        progressDialog =
            ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
        progressDialog?.show()
        CoroutineScope(Dispatchers.IO).launch {
            originalImageUri = uri
            // A null stream leaves currentBitmap null. Blur and the auto filter then do nothing,
            // but the image is still shown through its uri.
            currentBitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            withContext(Dispatchers.Main) {
                loadBgImage(uri)
            }
        }
    }

    /**
     * Loads background image into custom image view.
     */
    internal fun loadBgImage(uri: Uri) {
        setImageToView(uri)
        whetherColorEdit = false
        isBgImageAdded = true
        toggleBackgroundEditMode(false)
        // Clearing previousMatrix keeps a new image from inheriting the last image's placement.
        previousMatrix = null
        // A fresh fragment starts its controls at their defaults, matching the values
        // resetBgImageMode sets.
        imageEditFilterFragment =
            ECBgImageEditFilterFragment()
        showFragment(imageEditFilterFragment)
        toggleColorAndBackgroundUI()
        resetBgImageMode {}
        customImageView.setImageTouchBlocked(true)
        editingState = EditState.BG_EDITING
        ECBackgroundEditHelper.configureTopBarUI(
            this,
            binding,
            editingState
        )
    }

    /**
     * Resets background image editing values.
     */
    internal fun resetBgImageMode(done: () -> Unit) {
        // Scale, rotation and blur go back to neutral (0, 50, 0), brightness, contrast and
        // saturation go back to 50, and the filter is cleared. done runs synchronously.
        initialScalingCompleted = false
        isBgImageEdited = false
        seekBarScaleProgress = 0
        Log.d(TAG, "progress onResetBGImageMode=$seekBarScaleProgress")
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
        customImageView.setColours(getCurrentColorAdjustments(50, 50, 50))
        done()
    }

    /**
     * Applies default color (pink color) to the background of the color display view.
     */
    private fun applyDefaultColor() {
        savedColorItem.colorId?.toInt()?.let { colorId ->
            binding.bgColorDisplayView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    colorId
                )
            )
        }
    }

    /**
     * sets background color to predefined color item.
     */
    internal fun resetBgColor(done: () -> Unit) {
        savedColorItem =
            TEColorListModel(
                drawable = R.drawable.circle_background,
                colorId = R.color.bg_default_pink,
            )
        // done runs only when the item has a colorId. Here it is always set from bg_default_pink.
        savedColorItem.colorId?.let {
            resetColor()
            done.invoke()
        }
    }

    /**
     * Performs neutral state layout of UI element
     * based on current mode => Background Color or Background Image
     */
    internal fun applyEditingLayout() {
        // Ignored while an image load is in progress.
        if (!disableButton) {
            setCustomImageBackgroundColor(1)
            if (shouldResetBgFragment) {
                imageEditFilterFragment =
                    ECBgImageEditFilterFragment()
                showFragment(imageEditFilterFragment)
                shouldResetBgFragment = false
            }
            customImageView.setImageTouchBlocked(false)
            toggleBackgroundEditMode(true)
            editingState = EditState.BG_EDIT_DONE
            ECBackgroundEditHelper.configureTopBarUI(
                this,
                binding,
                editingState
            )
            // Syncs the seek bars with the view's actual scaling and rotation after touch
            // gestures.
            val fragmentBinding = imageEditFilterFragment.binding
            fragmentBinding.seekbarSize.progress =
                customImageView.getCurrentScaling()
            fragmentBinding.seekbarRotate.progress =
                customImageView.getCurrentRotation()
        }
    }

    /**
     * Performs the edit completion on UI element
     *  Bg edit Done => Edit Done
     */
    internal fun applyEditCompletionLayout() {
        // disableButton blocks only the layout switch. The matrix capture below runs in either
        // case.
        if (!disableButton) {
            setCustomImageBackgroundColor(0)
            customImageView.setImageTouchBlocked(true)
            toggleBackgroundEditMode(false)
            editingState = EditState.BG_EDITING
            ECBackgroundEditHelper.configureTopBarUI(this, binding, editingState)
        }
        // Keeps the adjusted image matrix once the layout has settled
        Handler(Looper.getMainLooper()).postDelayed({
            val currentMatrix = binding.ivBgImage.getCurrentMatrix()
            if (currentMatrix != null && (seekBarScaleProgress > 0 || isImageCorrectionValuesReset ||
                        seekBarRotationProgress != 50)
            ) {
                previousMatrix = currentMatrix
                isImageCorrectionValuesReset = false
            }
        }, 100L)
    }

    /**
     * Sets the background color of image view
     * @param color : 0 for transparent, any other value for white
     */
    internal fun setCustomImageBackgroundColor(color: Int) {
        binding.ivBgImage.setBackgroundColor(
            when (color) {
                0 -> Color.TRANSPARENT // NEUTRAL state
                1 -> Color.WHITE // Changes based on the mode
                else -> Color.WHITE // Fallback color
            }
        )
    }

    /**
     * toggleImageRatio changes ratio of the ConstraintLayout containing an ImageView.
     *
     * @param ratio Img display custom ratio String (Ex : w:h)
     */
    fun toggleImageRatio(ratio: String) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.imageLayoutConstrain)
        constraintSet.setDimensionRatio(binding.ivBgImage.id, ratio)
        constraintSet.applyTo(binding.imageLayoutConstrain)
    }

    /**
     * Sets image to be displayed on custom image view.
     * @param filePath : Selected Img Uri / photo set Img path Uri
     */
    private fun setImageToView(filePath: Uri, fromImageRatioSetting: Boolean = false) {
        // Loading sets disableButton, so the editing layouts and the image picker ignore taps
        // until a callback clears it. The load callback clears the flag before calling
        // applyEditingLayout, because that method does nothing while the flag is set.
        disableButton = true
        val loadCallback = BackgroundImageLoadCallback(this)
        customImageView.post {
            customImageView.setImagePathWithAspectRatio(
                filePath,
                currentRatio,
                ECImageEditingCallback(this, fromImageRatioSetting),
                object : CustomImageViewCinemaBGEdit.CustomImageViewLoadCallback {
                    override fun onComplete(isLoaded: Boolean) {
                        loadCallback.onComplete(isLoaded)
                        dismissLoader()
                        if (!isLoaded) disableButton = false
                    }

                    override fun onCompleteScale() {
                        loadCallback.onCompleteScale()
                        toggleBackgroundEditMode(true)
                        applyEditingLayout()
                    }
                },
                BackgroundInitialAnimationListener(this)
            )
        }
    }

    /**
     * Trims the child bitmap based on the specified width and height
     * and scales it according to the display for the image saved.
     */
    internal fun trimChildBitmapFromParent(
        originalBitmap: Bitmap,
        childWidth: Int,
        childHeight: Int
    ): Bitmap {
        // Clamping to the parent size keeps the crop inside the source bitmap, so createBitmap
        // never reads out of bounds.
        val width = minOf(childWidth, originalBitmap.width)
        val height = minOf(childHeight, originalBitmap.height)

        // Centres the crop. For a 1000x1400 parent and a 900x1200 child, x = 50 and y = 100.
        val x = (originalBitmap.width - width) / 2
        val y = (originalBitmap.height - height) / 2

        val trimmedBitmap = Bitmap.createBitmap(originalBitmap, x, y, width, height)
        return scaleBasedOnDimension(trimmedBitmap)
    }

    /**
     * Scales the bitmap based on the current ratio selected.
     */
    private fun scaleBasedOnDimension(bitmap: Bitmap): Bitmap {
        // Output sizes follow the ratio: 1080x1080 for 1:1, 600x800 for 3:4 and 1080x1920 for
        // 9:16, matching the aspect mapping used for analytics. A crop with a different aspect is
        // stretched to fit.
        return when (currentRatio) {
            ImageDisplayRatio.RATIO_ONE -> {
                Bitmap.createScaledBitmap(bitmap, 1080, 1080, true)
            }

            ImageDisplayRatio.RATIO_TWO -> {
                Bitmap.createScaledBitmap(bitmap, 600, 800, true)
            }

            ImageDisplayRatio.RATIO_THREE -> {
                Bitmap.createScaledBitmap(bitmap, 1080, 1920, true)
            }
        }
    }

    /**
     *  Applies specified blur radius to bitmap
     *  and creates a blurred version of the image
     *  @param bitmap The bitmap to be blurred.
     */
    private fun applyBlurAndGetBitmap(bitmap: Bitmap): Bitmap {
        // A radius of 0 or less, or above 25, returns the input bitmap unchanged. When the blur
        // returns null, the input is returned as well.
        if (currentBlurRadius > 0f && currentBlurRadius <= 25f) {
            // Only apply blur if the radius is greater than zero and does not exceed 25
            return blurBuilder.createBlurredBitmap(bitmap, currentBlurRadius)?.let {
                // The blurred result is scaled back to the input's width and height, so callers
                // always get a bitmap of the original size.
                Bitmap.createScaledBitmap(it, bitmap.width, bitmap.height, true)
            } ?: bitmap
        }
        return bitmap
    }

    /**
     * Loads the image file with its EXIF orientation applied and the current blur,
     * and saves the result as a temporary image.
     *
     * @return The uri of the saved image, or null if the image could not be processed.
     */
    internal fun applyExifOrientationAndBlur(backgroundImageUri: Uri): Uri? {
        val bitmap = ImageUtil.getBitmapApplyingExifOrientation(backgroundImageUri.toFile())?.let {
            applyBlurAndGetBitmap(it)
        }
        return bitmap?.let {
            FileSaveUtil.saveImageToStorageNew(
                it,
                FileSaveUtil.getTempTransferredImagesDir(this),
                SHARE_IMG_FILENAME
            )
        }
    }

    /**
     * Generates ColorMatrix based on the given brightness, contrast, and saturation values.
     */
    private fun getCurrentColorAdjustments(
        brightnessProgress: Int = seekBarBrightnessProgress,
        contrastProgress: Int = seekBarContrastProgress,
        saturationProgress: Int = seekBarSaturationProgress
    ): ColorMatrix = ImageUtil.getCorrectionColorMatrix(brightnessProgress, contrastProgress, saturationProgress)

    /**
     * Resets the text and image values
     */
    internal fun discardEditsAndGoFullScreen() {
        isImageCorrectionValuesReset = false
        applyEditCompletionLayout()
        applySavedImageState()
        editSaveViewModel.resetEditValue()
    }

    /**
     * Reloads the Image View based on Ratio change
     */
    internal fun reloadAspectRatioImage(
        previousImageMatrix: Matrix?,
        oldCentre: PointF
    ) {
        val imageView = binding.ivBgImage
        val imageViewCenter = PointF(
            binding.ivBgImage.imageView.width / 2f,
            binding.ivBgImage.imageView.height / 2f
        )
        // Shifts the saved matrix so the old image centre lands on the new view centre. For an old
        // centre of (400, 500) and a 360x640 view, dx = 180 - 400 = -220 and dy = 320 - 500 =
        // -180. postTranslate changes the passed Matrix in place.
        val dx = imageViewCenter.x - oldCentre.x
        val dy = imageViewCenter.y - oldCentre.y
        previousImageMatrix?.postTranslate(dx, dy)
        previousImageMatrix?.let {
            imageView.setImageMatrix(previousImageMatrix)
        }
    }

    /**
     * Returns the content uri of the given file for sharing.
     */
    internal fun getFileProvider(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "com.elsadex.instaxBo19.fileprovider", file)

    /**
     * Returns the directory used for shared images.
     */
    internal fun imageShareDirectory(context: Context): File =
        File(context.filesDir, "ImageShare")

    /**
     * Triggers the load I2 Filter
     */
    private fun loadI2Filter() = CoroutineScope(Dispatchers.IO).launch {
        InitFiltersHelperTask(this@ECBackgroundEditActivity).run()
    }

    /**
     * Sets click listeners
     */
    private fun setClickListeners() {
        binding.layoutTopBar.ivTopBarStart.setSafeOnClickListener {
            onBackButtonClick()
        }
        binding.layoutTopBar.ivTopBarEnd.setSafeOnClickListener {
           shareImage()
        }

        binding.layoutTopBar.tvTopBarEnd.setSafeOnClickListener {
            // From BG_EDIT_DONE, the values are saved and the editing ends. Any other state enters
            // editing.
            editingState.let { state ->
                if (state == EditState.BG_EDIT_DONE) {
                    saveEditedImageValues()
                    applyEditCompletionLayout()
                } else {
                    applyEditingLayout()
                }
            }
        }

        binding.tvTextTemplate1.setSafeOnClickListener(ECRatioOneClickListener(this, binding))
        binding.tvTextTemplate2.setSafeOnClickListener(ECRatioTwoClickListener(this, binding))
        binding.tvTextTemplate3.setSafeOnClickListener(ECRatioThreeClickListener(this, binding))

        // Set click listener for the predefined color change button
        binding.btnColorChange.setOnClickListener(ActivityClickHandler(this, 0))

        // Set click listener for the custom image change button
        binding.btnImageChange.setOnClickListener(ActivityClickHandler(this, 1))
    }

    /**
     * Applies background color mode in the UI.
     */
    internal fun applyBgColorMode() {
        // Update flags and UI for predefined color mode
        whetherColorEdit = true
        isBgImageEdited = false
        isBgImageAdded = false
        editingState = EditState.NEUTRAL

        ECBackgroundEditHelper.configureTopBarUI(
            this@ECBackgroundEditActivity,
            binding,
            editingState
        )

        // fragment initialisation based on the selected color item
        colorPickerFragment = ColorPickerFragment(savedColorItem)
        showFragment(colorPickerFragment)

        // Activating  the background edit mode and toggling color/background UI
        toggleBackgroundEditMode(true)
        toggleColorAndBackgroundUI()
        addBgColor(savedColorItem)
    }

    /**
     * Applies background image mode in the UI.
     */
    internal fun applyBgImageMode() {
        // Opens the gallery to pick a background image
        if (!disableButton)
            // While an image is loading, the picker is not opened.
            pickImageLauncher.launch("image/*")
    }

    /**
     * Adds a background color to the view based on the provided color item.
     *
     * @param colorItem The color item containing the color ID and optional custom color flag.
     */
    private fun addBgColor(colorItem: TEColorListModel) {
        // A custom colour stores a raw ARGB int. A preset colour stores a resource id that must be
        // resolved.
        colorItem.colorId?.toInt()?.let { colorId ->
            if (colorItem.isCustomColor) {
                AnimationUtil.fadeBackgroundColor(
                    binding.bgColorDisplayView,
                    colorId
                )
            } else {
                AnimationUtil.fadeBackgroundColor(
                    binding.bgColorDisplayView,
                    ContextCompat.getColor(this, colorId)
                )
            }
        }
    }

    /**
     * Toggles the background edit mode in the UI.
     *
     * @param isBgEditClicked Boolean flag indicating whether the background edit button is clicked.
     */
    private fun toggleBackgroundEditMode(isBgEditClicked: Boolean) {
        with(binding) {
            // true shows the fragment panel and anchors the image between the top bar and the
            // panel. false shows the ratio and edit selectors instead.
            if (isBgEditClicked) {
                ViewExtensions.apply {
                    ratioSelectionLayout.gone()
                    editSelectionLayout.gone()
                    colorAndBgFragment.show()
                }
                ECBackgroundEditHelper.changeConstraintsAnchoring(
                    binding.backgroundEditMainConstraint,
                    binding.imageDisplaySection,
                    binding.layoutTopBar.root.id,
                    binding.colorAndBgFragment.id,
                    stickToTopOfAnchor = false,
                    stickToBottomOfAnchor = false
                )
            } else {
                ViewExtensions.apply {
                    editSelectionLayout.show()
                    ratioSelectionLayout.show()
                    colorAndBgFragment.gone()
                }
                ECBackgroundEditHelper.changeConstraintsAnchoring(
                    binding.backgroundEditMainConstraint,
                    binding.imageDisplaySection,
                    binding.layoutTopBar.root.id,
                    binding.editSelectionLayout.id,
                    stickToTopOfAnchor = true,
                    stickToBottomOfAnchor = true
                )
            }
        }
    }

    /**
     * Toggles the visibility of the color and background views in the UI.
     */
    private fun toggleColorAndBackgroundUI() {
        if (whetherColorEdit) {
            // Touch stays blocked in both modes. applyEditingLayout is what unblocks it.
            customImageView.setImageTouchBlocked(true)
            binding.bgColorDisplayView.show()
            binding.ivBgImage.hide()
        } else {
            customImageView.setImageTouchBlocked(true)
            binding.bgColorDisplayView.gone()
            binding.ivBgImage.show()
        }
    }

    /**
     * Displays a fragment in the specified container.
     *
     * @param fragment The fragment to be displayed.
     */
    private fun showFragment(fragment: Fragment) {
        // Tagging by class name allows at most one fragment of each class. commit schedules the
        // transaction rather than running it at once.
        val fragmentTag = fragment.javaClass.simpleName
        val existingFragment = supportFragmentManager.findFragmentByTag(fragmentTag)

        // Validating if the fragment is already added to avoid duplicates
        if (existingFragment != null) {
            supportFragmentManager.beginTransaction().remove(existingFragment).commit()
        }

        // Beginning of a fragment transaction and the new fragment is being added
        supportFragmentManager.beginTransaction()
            .replace(R.id.colorAndBgFragment, fragment, fragmentTag)
            .commit()

        // Update the currently active fragment
        activeFragment = fragment

        // Update saved values if the fragment is an ColorPickerFragment
        if (fragment is ColorPickerFragment) {
            // applyBgColorMode assigns colorPickerFragment before this call, so it is the fragment
            // just shown.
            colorPickerFragment.updateSavedColor(savedColorItem)
        }
    }

    /**
     * Shows the loader dialog.
     */
    private fun showLoader() {
        runOnUiThread {
            // Returns early while a dialog is already showing, so filter loads started back to
            // back do not stack dialogs.
            if (progressDialog != null && progressDialog?.isShowing == true) {
                return@runOnUiThread
            }
            // This always builds a new dialog. When a dialog exists but is not showing, let yields
            // null and the elvis branch replaces it.
            progressDialog = progressDialog?.let { null }
                ?: ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
            progressDialog?.show()
        }
    }

    /**
     * Dismisses the loader dialog if it is currently showing.
     */
    internal fun dismissLoader() {
        progressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Shows a discard dialog and executes the provided action upon confirming discards.
     *
     * @param discardAction The action to be executed upon discarding edits.
     */
    private fun showDiscardDialog(discardAction: () -> Unit) {
        ECDialogUtil().showCustomDialog(
            context = this,
            heading = "",
            message = getString(R.string.do_you_want_to_discard_this_moment_content),
            positiveText = getString(R.string.cancel_button_text),
            negativeText = getString(R.string.discard_the_moments),
            positiveCallback = {},
            negativeCallBack = { discardAction() })
            .show()
    }

    /**
     * Checks for changes in the current image view compared to the saved state.
     *
     * @return `true` if any change is detected, otherwise `false`.
     */
    private fun compareCurrentScreenWithSavedChange(): Boolean {
        // A missing matrix or saved state counts as no change.
        val currentMatrix = binding.ivBgImage.getCurrentMatrix() ?: return false
        val savedValue = editSaveViewModel.savedValue ?: return false

        // Current state of the BG image edit
        val currentState = BGEditSaveObject(
            currentMatrix,
            seekBarScaleProgress,
            seekBarRotationProgress,
            seekBarBrightnessProgress,
            seekBarSaturationProgress,
            seekBarContrastProgress,
            seekBarBlurProgress,
            currentFilter,
            currentFilterJsonPath
        )

        return currentState.hasAnyChangeComparedTo(savedValue)
    }

    /**
     * Applies the saved image state to the edited values.
     */
    private fun applySavedImageState() {
        // Nothing is restored unless a saved state with an image matrix exists.
        editSaveViewModel.savedValue?.let { savedValue ->
            savedValue.imageMatrix?.let { matrix ->
                // Updating save values for progress
                imageEditFilterFragment.setScale(savedValue.scale)
                seekBarScaleProgress = savedValue.scale
                Log.d(TAG, "progress onApplySave=${savedValue.scale}")
                imageEditFilterFragment.setRotation(savedValue.rotation)
                with(imageEditFilterFragment.binding) {
                    brightnessSeekbar.progress = savedValue.brightness
                    seekbarContrast.progress = savedValue.contrast
                    seekbarSaturation.progress = savedValue.saturation
                    seekbarBlur.progress = savedValue.blur
                }

                // The old filter is cleared first, because applyFilter delivers its new matrix
                // asynchronously.
                customImageView.setFilter(null) // Clear previous filter
                currentFilter = savedValue.filterType
                currentFilterJsonPath = savedValue.filterParamsJsonPath
                applyFilter(savedValue.filterType, savedValue.filterParamsJsonPath)
                imageEditFilterFragment.refreshAdapter(currentFilter)

                ECImageUtil.getColorMatrix(
                    savedValue.brightness,
                    savedValue.contrast,
                    savedValue.saturation
                ).also { cm ->
                    customImageView.setColours(cm)
                }

                // Applying the saved blur to the image
                CoroutineScope(Dispatchers.IO).launch {
                    seekBarBlurProgress = savedValue.blur
                    val blurredBitmap = processBlur(savedValue.blur)
                    withContext(Dispatchers.Main) {
                        blurredBitmap?.let { customImageView.imageView.setImageBitmap(it) }
                    }
                }
                // The matrix is set after posts on both the container and the inner image view, so
                // it lands after the seek bar updates above have caused their layouts.
                customImageView.post(MatrixApplyTask(this, matrix, 1))
            }
        }
    }

    /**
     * Callbacks of `ECBgImageEditFilterFragment` for the image editing controls.
     */
    override fun onScaleChange(progress: Int, fromUser: Boolean) {
        isImageCorrectionValuesReset = false
        seekBarScaleProgress = progress
        Log.d(TAG, "progress ONScaleChange =$seekBarScaleProgress isFromUser=$fromUser")
        // Programmatic progress updates only record the value. Only user drags move the image. The
        // last flag is true only for the 1:1 ratio.
        if (fromUser) {
            val reset = currentRatio == ImageDisplayRatio.RATIO_ONE
            customImageView.scaleImage(seekBarScaleProgress, false, false, reset)
        }
    }

    override fun onScaleEnd(progress: Int) {
        isImageCorrectionValuesReset = false
        seekBarScaleProgress = progress
        Log.d(TAG, "progress ONScaleEnd =$seekBarScaleProgress")
        customImageView.scaleImage(progress)
    }

    override fun onRotateChange(progress: Int, fromUser: Boolean) {
        if (fromUser) {
            isImageCorrectionValuesReset = false
            customImageView.rotateImage(progress)
            seekBarRotationProgress = progress
        }
    }

    /**
     * Unlike onRotateChange, this always rotates, with no fromUser check.
     */
    override fun onRotate90Degree(progress: Int) {
        customImageView.rotateImage(progress)
        seekBarRotationProgress = progress
    }

    /**
     * Each colour callback rebuilds the full matrix from all three stored values. Only the changed
     * one is passed and the defaults fill in the rest, so earlier adjustments are kept.
     */
    override fun onBrightnessChange(progress: Int) {
        seekBarBrightnessProgress = progress
        val brightness = getCurrentColorAdjustments(brightnessProgress = seekBarBrightnessProgress)
        customImageView.setColours(brightness)
        isBgImageEdited = true
    }

    override fun onContrastChange(progress: Int) {
        seekBarContrastProgress = progress
        val contrast = getCurrentColorAdjustments(contrastProgress = seekBarContrastProgress)
        customImageView.setColours(contrast)
        isBgImageEdited = true
    }

    override fun onSaturationChange(progress: Int) {
        seekBarSaturationProgress = progress
        val saturation = getCurrentColorAdjustments(saturationProgress = seekBarSaturationProgress)
        customImageView.setColours(saturation)
        isBgImageEdited = true
    }

    override fun onBlurChange(progress: Int) {
        super.onBlurChange(progress)
        seekBarBlurProgress = progress
        isBgImageEdited = true
        // The blur runs on the calling thread and the view is updated through the main looper.
        val blurredBitmap = processBlur(progress)
        Handler(Looper.getMainLooper()).post(BitmapApplyTask(this, blurredBitmap, 0))

    }

    override fun onBlurStopTrack(progress: Int) {
        super.onBlurStopTrack(progress)
        val blurredBitmap = processBlur(progress)
        customImageView.imageView.setImageBitmap(blurredBitmap)
    }

    internal fun saveEditedImageValues() {
        binding.ivBgImage.getCurrentMatrix()?.let { imageMatrix ->
            editSaveViewModel.saveEditValue(
                BGEditSaveObject(
                    imageMatrix,
                    seekBarScaleProgress,
                    seekBarRotationProgress,
                    seekBarBrightnessProgress,
                    seekBarSaturationProgress,
                    seekBarContrastProgress,
                    seekBarBlurProgress,
                    currentFilter,
                    currentFilterJsonPath
                )
            )
        }
    }

    override fun onResetEdit() {
        // Does nothing when rotation and scale are already neutral.
        if (seekBarRotationProgress != 50 || seekBarScaleProgress != 0) {
            seekBarRotationProgress = 50
            imageEditFilterFragment.binding.seekbarSize.progress = 0
            seekBarScaleProgress = 0
            Log.d(TAG, "progress OnReset=$seekBarScaleProgress")
            isImageCorrectionValuesReset = true
            // Rotation 50 and scale 0 are the neutral values. isImageCorrectionValuesReset is set
            // just above so that applyEditCompletionLayout still keeps the reset matrix even
            // though both values are neutral.
            customImageView.rotateImage(50, false)
            customImageView.scaleImage(0, false, true, false)
        }
    }

    override fun onResetCorrection() {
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
            // Resetting blur for the displayed image
            customImageView.imageView.setImageBitmap(currentBitmap)
        }
    }

    override fun onFilterSelected(
        filterType: ECImageUtil.LiveFilters,
        filterParamsJsonPath: String?
    ) {
        customImageView.setFilter(null)
        currentFilter = filterType
        currentFilterJsonPath = filterParamsJsonPath
        isBgImageEdited = true
        applyFilter(filterType, filterParamsJsonPath)
    }

    /**
     * Applies the selected filter to the image view based on the provided filter type and parameters.
     *
     * @param filterType The type of filter to be applied.
     * @param filterParamsJsonPath The path to the JSON file containing filter parameters.
     */
    private fun applyFilter(
        filterType: ECImageUtil.LiveFilters,
        filterParamsJsonPath: String?
    ) {
        when (filterType) {

            // Every branch shows the loader. It is dismissed on the main thread once colorFilter
            // is ready.
            ECImageUtil.LiveFilters.NONE -> {
                // Resets the image view to its original state without any filter
                showLoader()
                CoroutineScope(Dispatchers.IO).launch {
                    colorFilter = null
                    withContext(Dispatchers.Main) {
                        customImageView.setFilter(colorFilter)
                        dismissLoader()
                    }
                }
            }

            ECImageUtil.LiveFilters.SEPIA -> {
                // Applies a sepia filter for a warm, vintage effect
                showLoader()
                // SEPIA first removes all colour, then scales R, G and B by 1, 0.95 and 0.82. A
                // grey of 200 becomes (200, 190, 164).
                CoroutineScope(Dispatchers.IO).launch {
                    colorFilter = ColorMatrix().apply {
                        setSaturation(0f)
                        postConcat(ColorMatrix().apply { setScale(1f, 0.95f, 0.82f, 1f) })
                    }
                    withContext(Dispatchers.Main) {
                        customImageView.setFilter(colorFilter)
                        dismissLoader()
                    }
                }
            }

            ECImageUtil.LiveFilters.MONO -> {
                // Applies a monochrome filter for a grayscale effect
                showLoader()
                CoroutineScope(Dispatchers.IO).launch {
                    colorFilter = ColorMatrix().apply { setSaturation(0f) }
                    withContext(Dispatchers.Main) {
                        customImageView.setFilter(colorFilter)
                        dismissLoader()
                    }
                }
            }

            ECImageUtil.LiveFilters.AUTO -> {
                // Automatically applies a filter based on image analysis
                showLoader()
                setAutoFilterToImage()
            }

            else -> {
                // Applies a custom filter based on the provided JSON parameters
                showLoader()
                setOtherFilterToImage(filterParamsJsonPath)
            }
        }
    }

    /**
     * Sets an automatic filter to the image using coroutines.
     */
    private fun setAutoFilterToImage() = CoroutineScope(Dispatchers.IO).launch {
        // Without an original image, nothing is filtered and the loader stays until dismissed.
        ApplyAutoFilterCoroutine(this@ECBackgroundEditActivity).invoke()
    }

    /**
     * Applies a custom filter to the image using the provided JSON path for filter parameters.
     *
     * @param filterParamsJsonPath The path to the JSON file containing filter parameters.
     */
    private fun setOtherFilterToImage(filterParamsJsonPath: String?) =
        CoroutineScope(Dispatchers.IO).launch {
            // A null path clears the filter.
            filterParamsJsonPath?.let { applyFilterFromJson(it) } ?: withContext(Dispatchers.Main) {
                customImageView.setFilter(null)
                dismissLoader()
            }
        }

    /**
     * Shares the current image by capturing its bitmap, trimming it to the image area,
     * saving it and launching a share intent.
     */
    internal fun shareImage() = CoroutineScope(Dispatchers.IO).launch {
        // The view is drawn and measured on the main thread. Cropping and saving then run on the
        // IO dispatcher.
        val (parentBitmap, childWidth, childHeight) = withContext(Dispatchers.Main) {
            Triple(
                createBitmapFromView(binding.imageLayoutConstrain),
                binding.ivBgImage.width,
                binding.ivBgImage.height
            )
        }
        val sharedBitmap = trimChildBitmapFromParent(parentBitmap, childWidth, childHeight)
        val savedUri = FileSaveUtil.saveImageToStorageNew(
            sharedBitmap,
            imageShareDirectory(this@ECBackgroundEditActivity),
            SHARE_IMG_FILENAME
        ) ?: return@launch
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, getFileProvider(this@ECBackgroundEditActivity, savedUri.toFile()))
            // The read grant lets the chosen app open the content uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        withContext(Dispatchers.Main) {
            // Launching through imageEditActivityResultLaunch makes the returned result trigger
            // share logging.
            imageEditActivityResultLaunch.launch(Intent.createChooser(shareIntent, null))
        }
    }

    override fun onColorPicked(item: TEColorListModel) {
        // The item is stored only when the selection is confirmed.
        isBgColorAdded = true
        addBgColor(item)
    }

    override fun onConfirmed(item: TEColorListModel) {
        confirmSelectedColor(item)
    }

    override fun onCancelled() {
        // Reverts the display to the last confirmed colour.
        resetColor()
    }

    /**
     * Confirms the selected color item and updates the saved color item.
     *
     * @param item The selected color item.
     */
    private fun confirmSelectedColor(item: TEColorListModel) {
        // Confirming without a picked colour keeps the saved item.
        if (isBgColorAdded) {
            savedColorItem = item
            isBgColorEdited = true
        }
        toggleBackgroundEditMode(false)
    }

    /**
     * Resets the color to the saved color item.
     */
    private fun resetColor() {
        savedColorItem.colorId?.toInt()?.let { colorId ->
            if (savedColorItem.isCustomColor) {
                binding.bgColorDisplayView.setBackgroundColor(colorId)
            } else {
                binding.bgColorDisplayView.setBackgroundColor(
                    ContextCompat.getColor(this, colorId)
                )
            }
        }
        toggleBackgroundEditMode(false)
    }

    // region Magnifier specific functions

    override fun onMagnifierAdded(onSelected: (TEColorListModel?) -> Unit) {
        // Marks the magnifier as the source so the colour is logged as DROPPER.
        savedColorItem.colorType = ColorType.COLOR_PICKER
        addMagnifierView(onSelected)
    }

    override fun onMagnifierRemoved(item: TEColorListModel) {
        savedColorItem.colorType = item.colorType
        removeMagnifierView()
    }

    /**
     * Adds a magnifier view to the layout for picking colors from the image.
     *
     * @param onSelected A callback function to handle the selected color item.
     */
    private fun addMagnifierView(onSelected: (TEColorListModel) -> Unit) {
        // The component is added only when the layout is empty, which keeps it from being attached
        // twice.
        if (imageMagnifierLayout.childCount == 0) {
            // The magnifier samples a snapshot taken when it is added, so edits made after that
            // are not reflected until it is removed and added again.
            val bitmap = createBitmapFromView(imageViewLayout)
            imageMagnifierLayout.addView(imageMagnifierComponent)
            imageMagnifierComponent?.apply {
                setBitmap(bitmap)
                setHeight(imageViewLayout.height.toFloat())
                setWidth(imageViewLayout.width.toFloat())
                bringToFront()
                getCurrentColor(object : ImageMagnifier.ImageColorSelectionCallback {
                    override fun onColorChanged(color: String?) {
                        // The first colour report after the magnifier is added is skipped, because
                        // isColorPickerDropped starts as true. Later reports update the colour.
                        // removeMagnifierView sets the flag back to true, so the next add skips
                        // its first report again.
                        if (!isColorPickerDropped) {
                            val colorItem =
                                TEColorListModel(
                                    drawable = 0,
                                    colorId = Color.parseColor(color).toString().toInt(),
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
        }
    }

    /**
     * Initialises magnifier components.
     */
    private fun initialiseMagnifierComponents() {
        imageMagnifierComponent = ImageMagnifier(this)
        imageMagnifierLayout = binding.instaxCardView.imageMagnifier
        imageViewLayout = binding.instaxCardView.imageHolder
    }

    /**
     * Removes the magnifier view from the layout.
     */
    private fun removeMagnifierView() {
        imageMagnifierComponent?.removeAllViews()
        imageMagnifierLayout.removeAllViews()
        isColorPickerDropped = true
    }

    //  endregion

    /**
     * Draws the given view into a new bitmap of its measured size.
     *
     * @return The bitmap of the drawn view.
     */
    private fun createBitmapFromView(view: View): Bitmap {
        // The view must already be measured, since a zero width or height makes createBitmap
        // throw.
        val bitmap =
            Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Processes the given blur progress value and applies the blur to the current bitmap.
     *
     * @param progress The progress value for the blur effect.
     * @return The blurred bitmap.
     */
    internal fun processBlur(progress: Int): Bitmap? {
        // Maps seek bar progress to a blur radius at four steps per unit, so a progress of 100
        // gives 25f, the largest radius applyBlurAndGetBitmap accepts. A progress of 0 gives 0f,
        // which leaves the bitmap unblurred.
        currentBlurRadius = progress / 4f
        return currentBitmap?.let { bitmap ->
            applyBlurAndGetBitmap(bitmap)
        }
    }

    override fun finish() {
        super.finish()
        // The exit transition is set after finish so it replaces the default animation.
        activityTransitionExitFromLeftToRight()
    }

    fun onBackButtonClick() {
        // With no image or colour changes the screen closes at once. While editing, closing asks
        // first. Otherwise the saved edit state decides between a discard prompt and simply
        // leaving edit mode.
        val textSaved = isBgImageEdited || isBgColorEdited || isBgImageAdded
        val isEditing = editingState == EditState.BG_EDITING
        val editSaved = editSaveViewModel.savedValue != null


        if (!textSaved) {
            finish()
        } else {
            if (isEditing) {
                showDiscardDialog {
                    finish()
                }
            } else {
                if (editSaved) {
                    if (compareCurrentScreenWithSavedChange()) {
                        showDiscardDialog {
                            discardEditsAndGoFullScreen()
                        }
                    } else {
                        applyEditCompletionLayout()
                    }
                } else {
                    applyEditCompletionLayout()
                }
            }
        }
    }
}
