package com.elsadex.backgroundeditor.helper

import android.content.res.Resources
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.elsadex.backgroundeditor.databinding.ActivitySaveToGalleryEditScreenBinding
import com.elsadex.backgroundeditor.databinding.GradientEditLayoutBinding
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.enumclass.BgEditModes
import com.elsadex.backgroundeditor.ui.customview.InstaxLinkPortraitCardView
import com.elsadex.backgroundeditor.util.ViewUtil
import com.elsadex.datamodel.enumclass.AspectRatio
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Helper class to modify SaveToGalleryEditScreenActivity
 */
object PreviewSaveToGalleryHelper {

    /**
     * Method to update the preview panel layout
     * according to aspect ratio
     */
    private fun setCardViewDimension(
        ratioToBeChanged: AspectRatio = AspectRatio.RATIO_1_1,
        binding: ActivitySaveToGalleryEditScreenBinding,
        isFirstTime:Boolean
    ) {
        // Bounded ratios size the card as a share of its parent; no background uses a fixed share
        // of the screen instead.
        when (ratioToBeChanged) {
            AspectRatio.RATIO_1_1 -> {
                // With a 1000 px wide parent, the card becomes 440 px wide.
                setParentPercentWidth(binding.previewInstaxCardView,0.44F)
            }
            AspectRatio.RATIO_3_4 -> {
                setParentPercentWidth(binding.previewInstaxCardView,0.56F)
            }
            AspectRatio.RATIO_9_16 -> {
                setParentPercentWidth(binding.previewInstaxCardView,0.60F)
            }
            AspectRatio.RATIO_NO_BACKGROUND -> {
                setScreenPercentWidth(binding.previewInstaxCardView,0.57F)
            }
        }
        // Posted so the ratio is set on a later pass, after the width change requested above.
        binding.imagePreviewLayout.post {
            val aspect = when (ratioToBeChanged) {
                // ConstraintLayout reads these as width/height, so 0.5 makes the card twice as
                // tall as it is wide.
                AspectRatio.RATIO_1_1 -> "0.5"
                AspectRatio.RATIO_3_4 -> "0.5"
                AspectRatio.RATIO_9_16 -> "0.4"
                AspectRatio.RATIO_NO_BACKGROUND -> "0"
            }

            // The first layout is applied directly, without animation.
            if (isFirstTime) {
                ViewUtil.updateLayoutParamsForMultipleViews(
                    arrayOf(binding.previewInstaxCardView),
                    ratio = aspect
                )
            } else {
                // Cloning keeps every current constraint so only the card's ratio changes.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.imagePreviewLayout)
                constraintSet.setDimensionRatio(binding.previewInstaxCardView.id, aspect)
                val transition: Transition = ChangeBounds()
                transition.interpolator = LinearInterpolator()
                // Must run before applyTo so the bounds change is captured and animated linearly.
                TransitionManager.beginDelayedTransition(binding.imagePreviewLayout, transition)
                constraintSet.applyTo(binding.imagePreviewLayout)
            }
        }
    }

    /**
     * Shows the selection indicator of the given aspect ratio
     * and hides the indicators of the other ratios.
     */
    private fun setSelection(
        binding: ActivitySaveToGalleryEditScreenBinding,
        ratio: AspectRatio
    ) {
        binding.layoutRatioChange.apply {
            // All indicators are hidden first so exactly one stays visible.
            ViewUtil.hideMultipleViews(
                ivRatio11Selected, ivRatio34Selected, ivRatio916Selected, ivNoBgSelected
            )

            val layoutView = when (ratio) {
                AspectRatio.RATIO_1_1 -> ivRatio11Selected
                AspectRatio.RATIO_3_4 -> ivRatio34Selected
                AspectRatio.RATIO_9_16 -> ivRatio916Selected
                AspectRatio.RATIO_NO_BACKGROUND -> ivNoBgSelected
            }

            ViewUtil.showMultipleViews(layoutView)
        }
    }

    /**
     * Changes the aspect ratio of the preview card and shows the matching background view.
     *
     * @param selectedRatio Aspect ratio to apply.
     * @param currentBgEditMode Current background edit mode
     * @param selectedColorPosition Position of the selected color; 1 shows the transparent background.
     * @param isFirstTime Boolean to determine whether the layout is applied without animation.
     * @param onCompleted Invoked with the ratio string of the applied aspect ratio.
     */
    fun changeAspectRatio(
        binding: ActivitySaveToGalleryEditScreenBinding,
        selectedRatio: AspectRatio,
        currentBgEditMode: BgEditModes,
        selectedColorPosition: Int,
        isFirstTime: Boolean,
        onCompleted: (String) -> Unit
    ) {
        setSelection(binding, selectedRatio)
        var ratioPair = AspectRatio.parse(selectedRatio.ratio)
        setCardViewDimension(selectedRatio, binding, isFirstTime)
        if (selectedRatio != AspectRatio.RATIO_NO_BACKGROUND) {
            // Image modes take precedence over the color position; only the chosen view is shown
            // and the other two are not hidden here.
            val view = if (currentBgEditMode == BgEditModes.IMAGE_EDIT_MODE
                || currentBgEditMode == BgEditModes.IMAGE_SELECT_MODE
            ) {
                binding.previewBackgroundImageView
            } else if (selectedColorPosition == 1) {
                binding.previewTransparentBackground
            } else {
                binding.previewBackgroundColor
            }
            ViewUtil.showMultipleViews(view)
        } else {
            // Without a background none of the three background views is shown.
            ViewUtil.hideMultipleViews(
                binding.previewBackgroundColor,
                binding.previewTransparentBackground,
                binding.previewBackgroundImageView
            )
        }
        onCompleted(ratioPair.ratio)
    }

    /**
     * Initializes the bottom sheet options for color editing mode for gradient
     */
    fun initializeBottomSheetColorEditOptions(
        bottomSheetColorEditDialog: BottomSheetDialog,
        colorEditAdjustmentBinding: GradientEditLayoutBinding
    ) {
        bottomSheetColorEditDialog.setContentView(colorEditAdjustmentBinding.root)
        // Dim is zero so the preview behind the sheet stays fully visible; if the dialog has no
        // window yet nothing is set.
        bottomSheetColorEditDialog.window?.setDimAmount(0.0F)
    }

    /**
     * Initializes the bottom sheet options
     * for image edit mode
     */
    fun initializeBottomSheetImageEditOptions(
        bottomSheetImageEditDialog: BottomSheetDialog,
        imageEditAdjustmentBinding: ImageEditLayoutBinding
    ) {
        bottomSheetImageEditDialog.setContentView(imageEditAdjustmentBinding.root)
        bottomSheetImageEditDialog.window?.setDimAmount(0.0F)
    }

    /**
     * Public function to set the width
     * as a percentage of its parent width
     * to the cardView width.
     */
    fun setParentPercentWidth(
        previewInstaxCardView: InstaxLinkPortraitCardView, percent: Float
    ) {
        (previewInstaxCardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Width 0 is match-constraint, which the percent width needs to take effect.
            width = 0
            matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
            matchConstraintPercentWidth = percent
        }.let { layoutParams ->
            previewInstaxCardView.apply {
                setLayoutParams(layoutParams)
                requestLayout()
            }
        }
    }

    /**
     * Public function to set the width
     * as a percentage of the screen width
     * to the cardView width.
     */
    fun setScreenPercentWidth(
        previewInstaxCardView: InstaxLinkPortraitCardView, percent: Float
    ) {
        // System metrics give the whole display width, independent of the parent, e.g. 1080 px ×
        // 0.57 = 615 px after truncation.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val desiredWidth = (screenWidth * percent).toInt()
        (previewInstaxCardView.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = desiredWidth
            // Percent is reset to 0 so no parent-relative share lingers from an earlier
            // setParentPercentWidth call.
            matchConstraintPercentWidth = 0F
        }.let { layoutParams ->
            previewInstaxCardView.apply {
                setLayoutParams(layoutParams)
                requestLayout()
            }
        }
    }
}
