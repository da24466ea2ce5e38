package com.elsadex.backgroundeditor.ui

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.enumclass.BgEditModes
import com.elsadex.backgroundeditor.enumclass.ImageExtensions
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.backgroundeditor.viewmodel.PreviewSaveToGalleryViewModel
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.ImageMimeType
import com.elsadex.instaxbo19.util.ImageSaver
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import java.io.File
import java.util.UUID

class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {

    lateinit var imageEditAdjustmentBinding: ImageEditLayoutBinding
    lateinit var viewModel: PreviewSaveToGalleryViewModel
    private var previewImagePath: String? = null

    var currentBgEditMode = BgEditModes.COLOR_SELECT_MODE

    /**
     * Resets the image changes(Zoom and Rotation)
     */
    private fun resetImageEdit(isFromResetButtonClick: Boolean = true) {
        // The rotation seekbar and the image view are both set to 50 here, so the slider and the
        // rotation stay in step.
        imageEditAdjustmentBinding.trimLayout.seekbarRotateImage.progress = 50
        getBinding().previewBackgroundImageView.rotateImage(50, false)
        // The zoom is reset only when the slider is off 0, so an image that is not zoomed keeps
        // its current scale.
        if (imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress != 0) {
            imageEditAdjustmentBinding.trimLayout.seekbarZoomImage.progress = 0
            // A reset button click zooms back to scaleForResetting around the view's pivot and
            // then wraps the image to its bounds. Other callers only call scaleImage(0).
            if (isFromResetButtonClick) {
                val maskedImageViewMatrix = getBinding().previewBackgroundImageView.imageView
                getBinding().previewBackgroundImageView.imageView.zoomInImage(
                    getBinding().previewBackgroundImageView.scaleForResetting,
                    maskedImageViewMatrix.pivotX,
                    maskedImageViewMatrix.pivotY
                )
                getBinding().previewBackgroundImageView.wrapImageToBounds()
            } else {
                getBinding().previewBackgroundImageView.scaleImage(0)
            }
        }
    }

    /**
     * Merges the background and the instax image and hands the result on to be saved.
     */
    private fun saveAsImage(
        backgroundImageBitmap: Bitmap?,
        backgroundColor: Int = 0,
        instaxImageBitmap: Bitmap
    ) {
        val imagesToCombine = ArrayList<Bitmap>()
        // The background, if any, goes first in the list and the instax image goes last. With no
        // background bitmap, only the instax image is passed.
        backgroundImageBitmap?.let { imagesToCombine.add(it) }
        imagesToCombine.add(instaxImageBitmap)
        val finalBitmap =
            BackgroundEditorHelper.mergeBitmaps(
                instaxImageBitmap,
                backgroundColor,
                *imagesToCombine.toTypedArray()
            )

        updateWindowTouchable(true)
        doBackgroundEditorAction(finalBitmap)
        updatePreviewImageBackground()
    }

    /**
     * draw the preview layout or cardLayout of the instaxCard to a layout view to save the image to gallery.
     */
    private fun saveEditedImageToGallery() {
        // With no background, only the card layout is captured. Otherwise the whole preview layout
        // is captured.
        val instaxImageBitmap = if (viewModel.selectedRatio_2 == AspectRatio.RATIO_NO_BACKGROUND) {
            // Save image without background
            getBinding().previewInstaxCardView.cardLayout.drawToBitmap()
        } else {
            getBinding().imagePreviewLayout.drawToBitmap()
        }

        // The output size comes from the selected ratio and not from the on-screen view size.
        val resizedBitmap = Bitmap.createScaledBitmap(
            instaxImageBitmap, viewModel.selectedRatio_2.width,
            viewModel.selectedRatio_2.height, true
        )

        // Every mode other than the two image modes is saved as a colour background.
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
        // This stays null when externalCacheDir or previewImagePath is null. A random UUID file
        // name keeps repeated saves from overwriting each other in the cache.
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

        if (null != savedImagePath && previewImagePath != null) {
            // The gallery copy is named after the preview file, without its extension, rather than
            // the UUID cache name.
            val currentFileName = File(previewImagePath!!).nameWithoutExtension
            ImageSaver(this, savedImagePath, currentFileName, memeType, imageExtension)
                .saveToPictures(
                    isPrintRequest = false,
                    isSavedFromOthers = false
                ) { logTransferSaveAnalytics(this@SaveToGalleryEditScreenActivity) }
        } else {
            // When the save fails, the loading state is cleared, clicks are re-enabled and the
            // popup is hidden.
            viewModel.loadingCompleted = false
            doClickBlockOrEnable(false)
            with(ViewExtensions) {
                getBinding().loadingAndDownloadCompletedPopup.gone()
            }
        }
    }

    private fun setBgAlbumEditModeCorrectionSeekBarListener() {
        // Each correction listener rebuilds the whole matrix from all three sliders and swaps in
        // the new progress for the one that moved. Only changes made by the user are applied.
        setSeekBarProgressListener(imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness, { progress, isFromUser ->
            if (isFromUser) {
                getBinding().previewBackgroundImageView.setColours(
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
                getBinding().previewBackgroundImageView.setColours(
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
                getBinding().previewBackgroundImageView.setColours(
                    BackgroundEditorHelper.getCorrectionColorMatrix(
                        imageEditAdjustmentBinding.correctionsLayout.seekbarBrightness.progress,
                        imageEditAdjustmentBinding.correctionsLayout.seekbarContrast.progress,
                        progress
                    )
                )
            }
        })
        // Blur also has a second callback that applies the blur without checking isFromUser.
        setSeekBarProgressListener(imageEditAdjustmentBinding.correctionsLayout.seekbarBlur,
            { progress, isFromUser ->
                if (isFromUser) processAndApplyBlurFromSeekBarProgress(progress)
            },
            { progress -> processAndApplyBlurFromSeekBarProgress(progress) })

    }

}
