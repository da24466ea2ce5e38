package com.elsadex.backgroundeditor.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.databinding.ActivitySaveToGalleryEditScreenBinding
import com.elsadex.backgroundeditor.databinding.GradientEditLayoutBinding
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.enumclass.BgEditModes
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.google.android.material.bottomsheet.BottomSheetDialog

class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {

    lateinit var binding: ActivitySaveToGalleryEditScreenBinding
    private lateinit var bottomSheetImageEditDialog: BottomSheetDialog
    private lateinit var colorEditAdjustmentBinding: GradientEditLayoutBinding
    lateinit var imageEditAdjustmentBinding: ImageEditLayoutBinding
    var currentBgEditMode = BgEditModes.COLOR_SELECT_MODE
    override fun onClick(view: View?) {
        // Branches are checked in order, so any click that reaches the later ones also reads the
        // image and gradient edit bindings; all lateinit bindings must be set before any click, or
        // it throws UninitializedPropertyAccessException.
        when {
            view == binding.previewIcon -> {
                showPreview()
            }
            view == binding.back -> {
                onBackPressed()
            }

            view == binding.imageSelectionLayout.imageAdjustmentLayout -> {
                currentBgEditMode = BgEditModes.IMAGE_EDIT_MODE
                setUpImageEditOptionsTabLayout()
                bottomSheetImageEditDialog.show()
            }

            // Cancel goes through the adjustment cancel handler, while OK below only dismisses the
            // sheet.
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
            // The trim and corrections reset buttons share one reset handler.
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

    /**
     * Theme is applied before super.onCreate so it is in effect when the views are inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initAppTheme()
        super.onCreate(savedInstanceState)

        // This is logged on every onCreate, including recreation with a saved state.
        InstaxPostHogAnalytics.shared
            .logPostHogScreenEvent(ScreenNames.SAVE_TO_GALLERY_EDIT_SCREEN_ACTIVITY)

        binding = ActivitySaveToGalleryEditScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Padding is applied after setContentView, once the root view is attached.
        ViewExtensions.applyEdgeToEdgePadding(binding.root)
        initViews()
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks every touch on the whole window. If window is null, neither branch
     * has any effect.
     */
    override fun updateWindowTouchable(isWindowTouchable: Boolean) {
        if (isWindowTouchable) {
            this.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            // The mask equals the flag, so only that bit changes and other window flags are kept.
            this.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    companion object {
        /**
         * Companion fields belong to the class, so they are shared by every instance and outlive a
         * single activity.
         */
        var isClickDisabled = false

        var photoSharedViaAppName: String = ""

    }
}
