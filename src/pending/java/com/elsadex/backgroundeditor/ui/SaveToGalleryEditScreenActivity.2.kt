package com.elsadex.backgroundeditor.ui

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elsadex.backgroundeditor.R
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.builder.BlurBuilder
import com.elsadex.backgroundeditor.databinding.GradientEditLayoutBinding
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.helper.PreviewSaveToGalleryHelper
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.backgroundeditor.util.DeprecationHelper
import com.elsadex.backgroundeditor.util.ViewUtil
import com.elsadex.backgroundeditor.viewmodel.PreviewSaveToGalleryViewModel
import com.elsadex.datamodel.enumclass.AppThemeMode
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.datamodel.enumclass.BackgroundEditorAction
import com.elsadex.datamodel.enumclass.InstaxFilmType
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.doOnGlobalLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {
    private var previewImagePath: String? = null
    private var inboxEntity: PrintGalleryEntity? = null
    private lateinit var viewModel: PreviewSaveToGalleryViewModel
    private lateinit var bottomSheetImageEditDialog: BottomSheetDialog
    private lateinit var bottomSheetColorEditDialog: BottomSheetDialog
    private lateinit var tabLayout: TabLayout

    private var isUserClickedDownloadBtn: Boolean = false
    private var instaxFilmType: InstaxFilmType? = null
    private lateinit var blurBuilder: BlurBuilder

    private var backgroundEditorAction: BackgroundEditorAction? = null
    private var appThemeMode: AppThemeMode? = null
    private lateinit var colorEditAdjustmentBinding: GradientEditLayoutBinding
    private lateinit var imageEditAdjustmentBinding: ImageEditLayoutBinding

    companion object {
        /**
         * Held in the companion object, so the flag is shared by every instance of this activity
         * and outlives any single one.
         */
        private var isClickDisabled = false
    }

    /**
     * Any action other than DOWNLOAD, including null, takes the share path.
     */
    private fun doBackgroundEditorAction(mergedBitmap: Bitmap) {
        if (backgroundEditorAction == BackgroundEditorAction.DOWNLOAD) {
            // Touch on the preview and the loading state are locked before the save starts, so the
            // image cannot change while it is being written.
            binding.previewBackgroundImageView.setImageTouchBlocked(true)
            isUserClickedDownloadBtn = true
            viewModel.setLoadingCompleted(false)
            this.saveFinalBitmapToGallery(mergedBitmap)
        } else {
            // The temp file has to exist before sharing.
            this.createTempImageFile(mergedBitmap)
            this.shareFinalBitmapToApps()
        }
    }

    /**
     * Enables or disables the three main tabs and the edit controls together. When sharing with
     * the no-background ratio selected, the tabs stay disabled even when isToBlock is false.
     */
    private fun doClickBlockOrEnable(isToBlock: Boolean, shareFile: Boolean = false) {
        if (shareFile) {
            // This is the only case where tab state does not follow isToBlock.
            if (viewModel.selectedAspectRatio == AspectRatio.RATIO_NO_BACKGROUND) {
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

        // The flag is written before the views change, so it always matches the last requested
        // state.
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
     * Each tab is re-enabled and its label and icon are recolored with tabSelectedColor. Null
     * tabs, or tabs without these child views, are skipped.
     */
    private fun enableTabs(vararg tabs: TabLayout.Tab?) {

        tabs.forEach { tab ->

            tab?.view?.isEnabled = true

            tab?.customView?.findViewById<TextView>(R.id.previewLayoutText)?.let { textView ->
                textView.setTextColor(
                    BackgroundEditorHelper.parseColorFromAttr(
                        this,
                        R.attr.tabSelectedColor
                    )
                )
                // A null typeface with NORMAL resets the label to the default typeface without
                // bold.
                textView.setTypeface(null, Typeface.NORMAL)
            }

            tab?.customView?.findViewById<ImageView>(R.id.previewLayoutImage)?.let { imageView ->
                imageView.setColorFilter(
                    BackgroundEditorHelper.parseColorFromAttr(
                        this,
                        R.attr.tabSelectedColor
                    )
                )
            }
        }
    }

    private fun fetchIntentValues() {
        // Any missing extra leaves its field null.
        previewImagePath = intent.getStringExtra("PreviewImagePath")
        inboxEntity = DeprecationHelper.getSerializable(
            intent,
            "inboxEntity",
            PrintGalleryEntity::class.java
        )
        backgroundEditorAction =
            DeprecationHelper.getSerializable(
                intent,
                "BackgroundEditorType",
                BackgroundEditorAction::class.java
            )
        instaxFilmType = DeprecationHelper.getSerializable(
            intent,
            "InstaxFilmType",
            InstaxFilmType::class.java
        )
    }

    /**
     * function to resize bitmap but maintain aspect ratio
     * */
    private fun getResizedBitmap(bitmap: Bitmap, maxImageSize: Int = 1080): Bitmap {
        // Example: 4000x3000 gives an aspect ratio of 1.333, so the result is 1080x810. 3000x4000
        // gives 810x1080, and 2000x2000 gives 1080x1080.
        var resizedHeight = bitmap.height
        var resizedWidth = bitmap.width
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()

        //For landscape
        if (aspectRatio > 1) {
            resizedWidth = maxImageSize
            // toInt() truncates, so the derived side can be up to one pixel short of the exact
            // ratio.
            resizedHeight = (resizedWidth / aspectRatio).toInt()
        } else if (bitmap.height > maxImageSize) {
            resizedHeight = maxImageSize
            resizedWidth = (resizedHeight * aspectRatio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, true)
    }

    // Theming realted function
    private fun initAppTheme() {
        appThemeMode = DeprecationHelper.getSerializable(
            intent,
            "AppThemeMode",
            AppThemeMode::class.java
        )
        // For the theme to take effect, this has to run before any layout is inflated.
        setTheme(BackgroundEditorHelper.fetchThemeMode(appThemeMode))
    }

    /**
     * Both sheets route their clicks to this activity's onClick.
     */
    private fun initBottomSheetClickListeners() {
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

    /**
     * Order matters. fetchIntentValues fills previewImagePath and instaxFilmType before they are
     * used. setupViewModel assigns the lateinit viewModel before it is fed or observed. The bottom
     * sheet bindings are created before their listeners are attached.
     */
    private fun initViews() {
        setNotificationBarColor()
        fetchIntentValues()
        blurBuilder = BlurBuilder(this)
        setImagePathToInstaxCardView(previewImagePath)
        // setupColorList runs only once the recycler view has been laid out.
        binding.colorSelectionLayout.colorsRecyclerView.doOnGlobalLayout {
            setupColorList()
        }
        initClickListener()
        setupViewModel()
        setViewmodelData()
        observeViewModel()
        updateScreenColorSelectMode()
        // This assigns colorEditAdjustmentBinding, which doClickBlockOrEnable also uses, so that
        // method must not run before this call.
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
        // Both sheets open fully expanded instead of in the peek state.
        bottomSheetColorEditDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        colorEditAdjustmentBinding =
            GradientEditLayoutBinding.inflate(bottomSheetColorEditDialog.layoutInflater)
        PreviewSaveToGalleryHelper.initializeBottomSheetColorEditOptions(
            bottomSheetColorEditDialog,
            colorEditAdjustmentBinding
        )
        // Every way of dismissing the color sheet, not only the OK button, runs the OK handler.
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
}
