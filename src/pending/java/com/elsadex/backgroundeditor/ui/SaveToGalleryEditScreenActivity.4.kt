package com.elsadex.backgroundeditor.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Matrix
import android.graphics.PointF
import android.net.Uri
import android.view.View
import androidx.core.net.toFile
import androidx.core.view.drawToBitmap
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.enumclass.BgEditModes
import com.elsadex.backgroundeditor.enumclass.ImageCorrectionModes
import com.elsadex.backgroundeditor.model.dataclass.BgColorProperties
import com.elsadex.backgroundeditor.ui.dialog.DialogManager
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.backgroundeditor.util.BackgroundEditorImageUtil
import com.elsadex.backgroundeditor.util.ViewUtil
import com.elsadex.backgroundeditor.viewmodel.PreviewSaveToGalleryViewModel
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.components.CustomImageView
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.StorageManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yalantis.ucrop.view.GestureCropImageView

class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {

    private lateinit var imageEditAdjustmentBinding: ImageEditLayoutBinding
    private lateinit var viewModel: PreviewSaveToGalleryViewModel
    private var currentBgEditMode = BgEditModes.COLOR_SELECT_MODE
    private var currentImageCorrectionMode = ImageCorrectionModes.SCALE_ROTATE_EDIT
    private var bgColorProperties: BgColorProperties = BgColorProperties()
    private var isBackgroundImageSelected = false
    private var selectedBackgroundImageUri: Uri? = null
    private var currentFilter = ImageUtil.FilterTypes.NONE
    private lateinit var bottomSheetColorEditDialog: BottomSheetDialog
    private var autoFilterImageUri: Uri? = null
    private var colorFilter: ColorMatrix? = null
    private var currentBlurRadius = 0f
    private var originalBitmap: Bitmap? = null
    private var blurThread: Thread? = null

    private fun processAndApplyBlurFromSeekBarProgress(progress: Int, isFromStopTrackingTouch: Boolean = false): Boolean {
        // Maps the seek bar onto a blur radius from 0 to 25. With a max of 100, progress 40 gives
        // 40 / (100 / 25) = 10.
        currentBlurRadius = progress / (imageEditAdjustmentBinding.correctionsLayout.seekbarBlur.max / 25.0F)
        // Only one blur thread runs at a time, and progress changes that arrive while it is alive
        // are not queued.
        if (blurThread == null || !blurThread!!.isAlive) {
            blurThread = Thread {
                // Blurs the unblurred source each time, so repeated drags do not stack blur on
                // blur.
                originalBitmap?.let {
                    val blurUpdatedBitmap = applyBlurAndGetBitmap(it)
                    runOnUiThread {
                        binding.previewBackgroundImageView.imageView.setImageBitmap(blurUpdatedBitmap)
                    }
                }
            }.also {
                it.start()
            }
        } else {
            // A blur is still running; the final value from the released seek bar must not be lost
            if (isFromStopTrackingTouch) {
                processAndApplyBlurFromSeekBarProgress(progress, isFromStopTrackingTouch)
            }
            // True tells the caller this update was not started because a blur was still running.
            return true
        }

        return false
    }

    private fun processEditedImageAndSaveToGallery(instaxImageBitmap: Bitmap) {
        // The preview is drawn to a bitmap before getEditedImage runs, so the saved picture
        // matches what is on screen at the tap.
        val editedImageBitmap = binding.previewBackgroundImageView.drawToBitmap()
        binding.previewBackgroundImageView.getEditedImage({
            saveAsImage(editedImageBitmap, bgColorProperties.getCurrentBgColorWithHSB(), instaxImageBitmap)
            updateWindowTouchable(true)
        }, true, false)
    }

    private fun processBackgroundColorAndSaveToGallery(instaxImageBitmap: Bitmap) {
        // The no-background ratio saves with a transparent fill instead of the chosen colour.
        saveAsImage(null, if (viewModel.selectedAspectRatio == AspectRatio.RATIO_NO_BACKGROUND) Color.TRANSPARENT else bgColorProperties.getCurrentBgColorWithHSB(), instaxImageBitmap)
        updateWindowTouchable(true)
    }

    private fun processBackgroundImageUriAndSetToPreview(backgroundImageUri: Uri) {
        val originalBackgroundImageBitmap = BackgroundEditorImageUtil.getBitmapApplyingExifOrientation(backgroundImageUri.toFile())
        originalBackgroundImageBitmap?.let {
            originalBitmap = it
            val blurUpdatedBitmap = applyBlurAndGetBitmap(it)
            binding.previewBackgroundImageView.imageView.setImageBitmap(blurUpdatedBitmap)
        }
    }

    private fun processSelectedImageUri(uri: Uri) {
        // Touches stay disabled while the file is decoded off the main thread. The
        // unsupported-image path re-enables them, and the success path re-enables them after
        // reloadImage.
        updateWindowTouchable(false)
        Thread {
            val bitmap = BackgroundEditorImageUtil.getBitmapApplyingExifOrientation(uri.toFile())
            bitmap?.let {
                // The mode switch and the reset of earlier edits run on the UI thread before the
                // resize, so the screen shows image mode at once.
                runOnUiThread {
                    currentBgEditMode = BgEditModes.IMAGE_SELECT_MODE
                    resetAlbumEditToDefault()
                    updateScreenImageSelectMode()
                }
                val resizedBitmap = getResizedBitmap(it)
                // A resized copy in the temp directory becomes the source URI, and later reloads
                // read this copy.
                selectedBackgroundImageUri = FileSaveUtil.saveImageToStorage(resizedBitmap, StorageManager.tempDirectory(this), "saveToGallery")
                originalBitmap = resizedBitmap
                runOnUiThread {
                    reloadImage {
                        updateWindowTouchable(true)
                    }
                }
            } ?: runOnUiThread {
                DialogHelper.showImageNotSupportedDialog(this)
                updateWindowTouchable(true)
            }
        }.start()
    }

    private fun onGradientColorEditOkClick() {
        onBackgroundColorHSBValueChanged(true)
        bottomSheetColorEditDialog.dismiss()
    }

    private fun onGradientEditResetClick() {
        calculateAndUpdateGradientHSBSeekBar(bgColorProperties.getCurrentBgColorWithHSB())
    }

    private fun onImageCorrectionResetClick() {
        when (currentImageCorrectionMode) {
            ImageCorrectionModes.SCALE_ROTATE_EDIT -> resetImageEdit()
            ImageCorrectionModes.COLOR_BLUR_CORRECTION -> resetImageCorrection()
            else -> {}
        }
    }

    private fun onReplaceImageClick() {
        // The discard warning is shown only when there is something to lose: edits, or an image
        // already chosen.
        if (!isAnyEditDoneToBackgroundImage() && selectedBackgroundImageUri == null) showImagePicker()
        else {
            DialogManager.showDiscardWarningDialog(this) {
                showImagePicker()
            }
        }
    }

    private fun onImageBackgroundClick() {
        if (selectedBackgroundImageUri == null) showImagePicker()
        else {
            isBackgroundImageSelected = true
            updateScreenImageSelectMode()
        }
    }

    private fun onRotateImageBy90DegreeClick() {
        // Snaps the current rotation to a multiple of 90 and keeps the seek bar in step with the
        // image.
        val ajustedAngle = roundProgressTo90DegreeMultiple(imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress)
        binding.previewBackgroundImageView.rotateImage(ajustedAngle)
        imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress = ajustedAngle
    }

    private fun onSaveToGalleryButtonClick() {
        // A second tap within 1500 ms is ignored, so one image is not saved twice.
        if (ViewUtil.avoidMultipleClick(1500L)) {
            doClickBlockOrEnable(true)
            saveEditedImageToGallery()
        }
    }

    fun reloadAspectRatioImage(previousImageMatrix: Matrix?, oldCenter: PointF) {
        // An aspect ratio reload only applies to a selected background image.
        if (selectedBackgroundImageUri == null) return
        val previewImageView = binding.previewBackgroundImageView
        val uCropView = previewImageView.imageView
        ViewUtil.hideContent(uCropView)
        // Bound animation is off so that wrapping to the new bounds happens instantly. It is
        // turned back on once the old matrix is restored.
        previewImageView.disableBoundAnimation()
        // Posted so that the measured width and height reflect the new aspect ratio.
        previewImageView.post {
            previewImageView.updateImageDimensions(uCropView.measuredWidth, uCropView.measuredHeight, true)
            previewImageView.wrapImageToBounds(false)
            uCropView.post {
                // Keep the image centred where it was before the aspect ratio changed
                val newCenter = PointF(uCropView.width / 2F, uCropView.height / 2F)
                // With an old centre of (200, 300) and a new one of (250, 300), the image moves by
                // (50, 0).
                val translateX = newCenter.x - oldCenter.x
                val translateY = newCenter.y - oldCenter.y
                previousImageMatrix?.postTranslate(translateX, translateY)

                if (previousImageMatrix != null) previewImageView.setImageMatrix(previousImageMatrix)

                // Posted again so that the restored matrix is in place before bounds are
                // re-wrapped with animation.
                uCropView.post {
                    previewImageView.enableBoundAnimation()
                    previewImageView.wrapImageToBounds()
                    ViewUtil.fadeInWithDelay(uCropView, 100L)
                }
            }
        }
    }

    private fun reloadImage(onLoadingCompleted: () -> Unit) {
        selectedBackgroundImageUri?.let { uri ->
            binding.previewBackgroundImageView.post {
                binding.previewBackgroundImageView.setImagePathWithAspectRatio(
                    uri,
                    binding.previewBackgroundImageView.width,
                    binding.previewBackgroundImageView.height,
                    { updateWindowTouchable(false) },
                    {
                        updateWindowTouchable(true)
                        onLoadingCompleted()
                    },
                    { updateWindowTouchable(true) }
                )
            }
        }
    }

    private fun resetAlbumEditToDefault() {
        resetImageEdit(false)
        resetImageCorrection()
        resetFilter()
    }

    private fun resetFilter() {
        updateFilterView(imageEditAdjustmentBinding.filterLayout.normalFilter)
        autoFilterImageUri = null
        colorFilter = ImageUtil.getImageFilter(ImageUtil.FilterTypes.NONE)
        binding.previewBackgroundImageView.setFilter(colorFilter)
        currentFilter = ImageUtil.FilterTypes.NONE
    }

    private fun resetImageCorrection() {
        // 50 is the value the brightness, contrast and saturation seek bars are reset to below, so
        // the matrix and the sliders agree.
        binding.previewBackgroundImageView.setColours(BackgroundEditorHelper.getCorrectionColorMatrix(50, 50, 50))
        imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness.progress = 50
        imageEditAdjustmentBinding.correctionsLayout.seekbarContrast.progress = 50
        imageEditAdjustmentBinding.correctionsLayout.seekbarSaturation.progress = 50
        imageEditAdjustmentBinding.correctionsLayout.seekbarBlur.progress = 0
        // Cleared here as well as on the seek bar, so the next blur starts from radius 0.
        currentBlurRadius = 0F
        updatePreviewImageBackground()
    }
}
