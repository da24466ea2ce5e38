/*
 * Lets the user place a framed print image on a background and save the result as a PNG to the
 * device's pictures. The background is either a colour, chosen from a list and tuned with hue,
 * saturation and brightness bars, or an album image that can be scaled, rotated, filtered,
 * colour-corrected and blurred. onCreate reads the PrintGalleryEntity from the intent, builds the
 * framed bitmap and wires the seek bars. currentBgEditMode decides which views are shown, which
 * analytics are logged and which save path runs. An image is chosen through the picker and
 * onActivityResult, then decoded and resized on a worker thread and loaded into the preview.
 * Window touches are blocked while an image loads or a save runs, and each of those paths restores
 * them.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.adapter.BaseSelectableAdapter
import com.elsadex.instaxbo19.adapter.model.BgColorProperties
import com.elsadex.instaxbo19.adapter.model.ColorListModel
import com.elsadex.instaxbo19.analytics.ImageFilter
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.databinding.ActivitySaveToGalleryEditScreenBinding
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.ui.editscreen.util.InstaxImageCreator
import com.elsadex.instaxbo19.ui.imagepicker.ImagePickerActivity
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.FileSaveUtil.saveImageToStorage
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ImageAspectRatio
import com.elsadex.instaxbo19.util.ImageExtensions
import com.elsadex.instaxbo19.util.ImageMimeType
import com.elsadex.instaxbo19.util.ImageSaver
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.ImageUtil.getBitmapApplyingExifOrientation
import com.elsadex.instaxbo19.util.ImageUtil.getHSBValue
import com.elsadex.instaxbo19.util.ImageUtil.isValidBitmap
import com.elsadex.instaxbo19.util.ImageUtil.mergeBitmaps
import com.elsadex.instaxbo19.util.IntelligentFilterFileUtils
import com.elsadex.instaxbo19.util.StorageManager.tempDirectory
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.doOnGlobalLayout
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.backgroundeditor.builder.BlurBuilder

import java.io.File
import java.util.UUID

class SaveToGalleryEditScreenActivity : EditScreenBaseActivity() {

    internal lateinit var binding: ActivitySaveToGalleryEditScreenBinding
    /**
     * Read from the intent in onCreate. If it or its imagePath is null, setPrintedImageToPreview
     * closes the screen. imagePath also supplies the base name of the saved gallery file.
     */
    private var printGalleryEntity: PrintGalleryEntity? = null

    /**
     * Created in onCreate. Nothing may blur before then, or the lateinit access throws.
     */
    private lateinit var blurBuilder: BlurBuilder
    /**
     * The latest blur worker. It is checked with isAlive so that at most one blur started here
     * runs at a time.
     */
    private var blurThread: Thread? = null

    /**
     * The unblurred source for every blur. processSelectedImageUri sets it to the resized pick on
     * a worker thread. processBackgroundImageUriAndSetToPreview replaces it with whatever file it
     * decodes, which may be the auto-filter result.
     */
    private var originalBitmap: Bitmap? = null
    /**
     * The framed print built from the entity's image. If it is null, saving stops and only
     * restores touch.
     */
    private var instaxImageBitmap: Bitmap? = null

    /**
     * Blur radius derived from the bokeh bar. applyBlurAndGetBitmap blurs only for values in (0,
     * 25], so 0 means no blur.
     */
    private var currentBlurRadius: Float = 0F

    /**
     * Both COLOR modes are handled the same way when saving, logging and discarding. The same is
     * true of both IMAGE modes. The SELECT and EDIT variants differ only in which panels the
     * layout switches show.
     */
    private enum class BgEditMode {
        COLOR_SELECT_MODE, COLOR_EDIT_MODE, IMAGE_SELECT_MODE, IMAGE_EDIT_MODE
    }

    /**
     * The screen opens in colour mode, with white preselected by setupColorList.
     */
    private var currentBgEditMode = BgEditMode.COLOR_SELECT_MODE

    /**
     * Tracks the open image-adjustment tab so that onImageCorrectionResetClick knows what to
     * reset. FILTER has no reset.
     */
    private enum class ImageCorrectionMode {
        SCALE_ROTATE_EDIT, FILTER, COLOR_BLUR_CORRECTION
    }

    /**
     * Temp copy of the resized picked image. null means no album image has been picked yet. This
     * changes what onAlbumModeBtnClick and onDiscardButtonClick do.
     */
    internal var selectedBackgroundImageUri: Uri? = null
    /**
     * Cached output of the auto filter for the current pick, so it is only computed once.
     * resetFilter clears it so a new pick is processed again.
     */
    private var autoFilterImageUri: Uri? = null
    private var currentImageCorrectionMode = ImageCorrectionMode.SCALE_ROTATE_EDIT


    /**
     * The filter whose matrix is set on the preview and whose value is logged on save. AUTO also
     * switches the preview source to autoFilterImageUri.
     */
    private var currentFilter = ImageUtil.FilterTypes.NONE
    private var colorFilter: ColorMatrix? = null

    /**
     * Holds the selected colour name, the original colour and the committed HSB-adjusted colour.
     * currentBgColorWithHSB is what the colour save path merges with.
     */
    internal var bgColorProperties = BgColorProperties()

    /**
     * The expansion bar value that counts as unedited in isAnyEditDoneToBackgroundImage.
     */
    internal var defaultExpansionSeekBarProgress = 0

    // region Private Functions
    private fun applyBlurAndGetBitmap(copyBitmap: Bitmap): Bitmap {
        // Returns the input unchanged when the radius is 0, is above 25, or the blur builder
        // returns null.
        var blurredBitmap = copyBitmap
        if (currentBlurRadius > 0 && currentBlurRadius <= 25) {
            val tempBlurredBitmap =
                blurBuilder.createBlurredBitmap(copyBitmap, currentBlurRadius)
            if (tempBlurredBitmap != null) {
                // Scales the blurred result back to the source's width and height, so the preview
                // and any later saves always get a bitmap the same size as originalBitmap.
                blurredBitmap = Bitmap.createScaledBitmap(
                    tempBlurredBitmap,
                    copyBitmap.width,
                    copyBitmap.height,
                    true
                )
            }
        }
        return blurredBitmap
    }

    /**
     * Shows the given colour in the preview, then moves the three gradient bars to its HSB values.
     */
    internal fun calculateAndUpdateGradientHSBSeekBar(originalBackgroundColor: Int) {
        val hsbProperties = getHSBValue(originalBackgroundColor)

        binding.saveToGalleryEditPreview.previewBackgroundColor.setBackgroundColor(
            originalBackgroundColor
        )
        // At brightness 0, HSB hue and saturation carry no information, so the stored hue and
        // saturation are kept. For example, picking black leaves the hue and saturation bars where
        // they were instead of jumping to 0.
        if (hsbProperties.colorBrightness == 0f) {
            updateGradientSeekBar(
                hsbProperties,
                this,
                bgColorProperties.colorHue,
                bgColorProperties.colorSaturation
            )
        } else if (hsbProperties.colorSaturation == 0f) {
            // A grey colour (saturation 0) has no meaningful hue, so only the stored hue is kept
            // and saturation and brightness come from the colour.
            updateGradientSeekBar(hsbProperties, this, bgColorProperties.colorHue)
        } else {
            updateGradientSeekBar(hsbProperties, this)
        }
    }


    /**
     * The defaults come from properties, so callers override only the components they want kept.
     * activity is always this in the shown calls.
     */
    private fun updateGradientSeekBar(
        properties: BgColorProperties,
        activity: SaveToGalleryEditScreenActivity,
        hue: Float = properties.colorHue,
        saturation: Float = properties.colorSaturation,
        brightness: Float = properties.colorBrightness
    ) {

        with(activity) {
            // toInt truncates. onBackgroundColorHSBValueChanged reads saturation and brightness
            // back as progress / 100, so these values are treated as whole-number percentages.
            binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery.progress = hue.toInt()
            binding.layoutColorGradientEdit.gradientSaturationSeekBarSaveToGallery.progress =
                saturation.toInt()
            binding.layoutColorGradientEdit.gradientBrightnessSeekBarSaveToGallery.progress =
                brightness.toInt()
        }
    }

    /**
     * Used after a new image is picked. It shows the image-adjustment panel and hides the colour
     * panel and the colour preview.
     */
    private fun changeLayoutToImageEditMode() {
        currentBgEditMode = BgEditMode.IMAGE_EDIT_MODE
        updateBackgroundEditModeButtonsSelection()
        showMultipleViews(
            binding.layoutColorEdit.btnLayoutImageReplaceAndAdjustment,
            binding.saveToGalleryEditPreview.previewBackgroundImage,
            binding.layoutImageEdit.root
        )
        hideMultipleViewsWithGone(
            binding.saveToGalleryEditPreview.previewBackgroundColor,
            binding.layoutColorEdit.colorListContainer,
            binding.layoutColorEdit.root
        )
    }

    /**
     * Same as changeLayoutToImageEditMode, except the colour panel with its replace/adjust buttons
     * is shown and the adjustment panel is hidden.
     */
    private fun changeToBackgroundImageSelectMode() {
        currentBgEditMode = BgEditMode.IMAGE_SELECT_MODE
        updateBackgroundEditModeButtonsSelection()
        showMultipleViews(
            binding.layoutColorEdit.btnLayoutImageReplaceAndAdjustment,
            binding.saveToGalleryEditPreview.previewBackgroundImage,
            binding.layoutColorEdit.root
        )
        hideMultipleViewsWithGone(
            binding.saveToGalleryEditPreview.previewBackgroundColor,
            binding.layoutColorEdit.colorListContainer,
            binding.layoutImageEdit.root
        )
    }

    private fun disableMultipleViews(vararg views: View) {
        for (view in views) {
            view.disable()
        }
    }

    private fun enableMultipleViews(vararg views: View) {
        for (view in views) {
            view.enable()
        }
    }

    /**
     * Order matters. setupColorList selects index 1, which must be white, and the grid shows six
     * per row, so these twelve entries fill two rows.
     */
    private fun getColorList(): ArrayList<ColorListModel> {
        return arrayListOf(
            ColorListModel(R.drawable.item_color_001, R.color.bg_color_01, "gradient", true),
            ColorListModel(R.drawable.item_color_002, R.color.bg_color_02, "white"),
            ColorListModel(R.drawable.item_color_003, R.color.bg_color_03, "black"),
            ColorListModel(R.drawable.item_color_004, R.color.bg_color_04, "pink"),
            ColorListModel(R.drawable.item_color_005, R.color.bg_color_05, "red"),
            ColorListModel(R.drawable.item_color_006, R.color.bg_color_06, "orange"),
            ColorListModel(R.drawable.item_color_007, R.color.bg_color_07, "transparent"),
            ColorListModel(R.drawable.item_color_008, R.color.bg_color_08, "yellow"),
            ColorListModel(R.drawable.item_color_009, R.color.bg_color_09, "green"),
            ColorListModel(R.drawable.item_color_010, R.color.bg_color_10, "cyan"),
            ColorListModel(R.drawable.item_color_011, R.color.bg_color_11, "blue"),
            ColorListModel(R.drawable.item_color_012, R.color.bg_color_12, "violet"),
        )
    }

    /**
     * Landscape images (ratio > 1) always get width = maxSize, even when that enlarges them.
     * Portrait and square images are only shrunk when taller than maxSize. Examples: 4000x3000
     * gives 1280x960; 800x600 also gives 1280x960; 3000x4000 gives 960x1280; 1000x1000 stays as it
     * is.
     */
    private fun getResizedBitmap(bitmap: Bitmap, maxSize: Int = MAX_IMAGE_SIZE): Bitmap {
        var width = bitmap.width
        var height = bitmap.height

        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else if (bitmap.height > maxSize) {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    internal fun hideMultipleViewsWithGone(vararg views: View) {
        for (view in views) {
            view.gone()
        }
    }

    /**
     * The neutral values checked here match what resetImageCorrection and resetImageEdit write: 50
     * for brightness, contrast, saturation and rotation, 0 for bokeh, plus no filter. Any
     * difference counts as an edit, so cancelling asks for confirmation.
     */
    private fun isAnyEditDoneToBackgroundImage(): Boolean {
        if (binding.layoutImageEdit.brightnessSeekBarSaveToGallery.progress == 50 &&
            binding.layoutImageEdit.contrastSeekBarSaveToGallery.progress == 50 &&
            binding.layoutImageEdit.saturationSeekBarSaveToGallery.progress == 50 &&
            currentFilter == ImageUtil.FilterTypes.NONE &&
            binding.layoutImageEdit.rotationSeekBarSaveToGallery.progress == 50 &&
            binding.layoutImageEdit.expansionSeekBarSaveToGallery.progress == defaultExpansionSeekBarProgress &&
            binding.layoutImageEdit.bokehSeekBarSaveToGallery.progress == 0
        ) {
            return false
        }
        return true
    }

    private fun logGAEventsOnSaveSuccess() {
        // Colour saves log only the selected colour name. Image saves log the raw seek bar
        // progress values, not converted amounts.
        when (currentBgEditMode) {
            BgEditMode.COLOR_SELECT_MODE, BgEditMode.COLOR_EDIT_MODE -> {
                InstaxAnalytics.shared.logImageTransferSaveForColor(bgColorProperties.selectedColorName)
            }
            BgEditMode.IMAGE_SELECT_MODE, BgEditMode.IMAGE_EDIT_MODE -> {
                val brightness =
                    binding.layoutImageEdit.brightnessSeekBarSaveToGallery.progress
                val contrast = binding.layoutImageEdit.contrastSeekBarSaveToGallery.progress
                val saturation =
                    binding.layoutImageEdit.saturationSeekBarSaveToGallery.progress
                val blur = binding.layoutImageEdit.bokehSeekBarSaveToGallery.progress
                val scale = binding.layoutImageEdit.expansionSeekBarSaveToGallery.progress
                val rotation = binding.layoutImageEdit.rotationSeekBarSaveToGallery.progress

                // Maps the internal filter enum onto the analytics enum. This when must stay
                // exhaustive whenever a filter type is added.
                val filter = when (currentFilter) {
                    ImageUtil.FilterTypes.NONE -> ImageFilter.NONE
                    ImageUtil.FilterTypes.AUTO -> ImageFilter.AUTO
                    ImageUtil.FilterTypes.SEPIA -> ImageFilter.SEPIA
                    ImageUtil.FilterTypes.MONOCHROME -> ImageFilter.MONO
                }

                InstaxAnalytics.shared.logImageTransferSaveForImage(
                    scale,
                    rotation,
                    filter,
                    brightness,
                    contrast,
                    saturation,
                    blur
                )
            }
        }
    }

    /**
     * Builds a colour from the gradient bars and shows it in the preview. Slider moves only change
     * the preview; the colour is committed to currentBgColorWithHSB only on OK. This is what lets
     * cancel restore the previous colour.
     */
    private fun onBackgroundColorHSBValueChanged(isFromOkButtonClick: Boolean = false) {

        // Hue is the raw progress. Saturation and brightness are percentages, so progress 180, 50,
        // 100 becomes hue 180f, saturation 0.5f, brightness 1.0f.
        val hue = binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery.progress.toFloat()
        val sat =
            binding.layoutColorGradientEdit.gradientSaturationSeekBarSaveToGallery.progress / 100f
        val bright =
            binding.layoutColorGradientEdit.gradientBrightnessSeekBarSaveToGallery.progress / 100f

        val currentProgressBgColor = ImageUtil.getColorFromHSBValue(hue, sat, bright)
        if (isFromOkButtonClick) {
            bgColorProperties.currentBgColorWithHSB = currentProgressBgColor
        }
        binding.saveToGalleryEditPreview.previewBackgroundColor.setBackgroundColor(
            currentProgressBgColor
        )
    }

    // region process bg image blur

    private fun processAndApplyBlurFromSeekBarProgress(
        seekBarProgress: Int,
        isFromStopTrackingTouch: Boolean = false
    ):
            Boolean {
        // Maps the bar onto the 0–25 radius range. With a max of 100 the divisor is 4, so progress
        // 50 gives 12.5 and progress 100 gives 25, the top of applyBlurAndGetBitmap's range.
        currentBlurRadius = seekBarProgress
            .toFloat() / (binding.layoutImageEdit.bokehSeekBarSaveToGallery.max.div(25f))
        // While a blur is still running, drag updates are dropped rather than queued, which keeps
        // at most one worker busy. The flagged call from onStopTrackingTouch is the one that keeps
        // retrying every 50 ms until it can start.
        if (blurThread != null && blurThread!!.isAlive) {
            if (isFromStopTrackingTouch) { // When tracking stops while a blur is still running, retry later so the last progress is applied
                Handler(Looper.getMainLooper()).postDelayed({
                    processAndApplyBlurFromSeekBarProgress(
                        seekBarProgress,
                        isFromStopTrackingTouch
                    )
                }, 50)
            }
            return true
        }
        // The blur runs off the main thread on originalBitmap. Only the setImageBitmap call is
        // posted back, because views must be touched on the UI thread.
        blurThread = Thread {
            originalBitmap?.let {
                val blurredBitmap = applyBlurAndGetBitmap(it)
                runOnUiThread {
                    binding.saveToGalleryEditPreview.previewBackgroundImage.getImageView().setImageBitmap(
                        blurredBitmap
                    )
                }
            } ?: BTLog.i("processBlurFromSeekBarProgress : original bitmap not available")
        }
        blurThread?.start()
        return false
    }

    // endregion

    private fun processBackgroundColorAndSaveToGallery(instaxImageBitmap: Bitmap) {
        // Uses the committed currentBgColorWithHSB, not any unconfirmed slider preview.
        val instaxImageWithBgColorBitmap = mergeBitmaps(
            instaxImageBitmap,
            backgroundColor = bgColorProperties
                .currentBgColorWithHSB,
            instaxImageBitmap
        )
        // Touch is restored before the save starts, so it is back on even if the save returns
        // early.
        updateWindowTouchable(true)
        saveFinalBitmapToGallery(instaxImageWithBgColorBitmap)
    }

    private fun processBackgroundImageUriAndSetToPreview(selectedBgImageUri: Uri) {
        // Decodes on the calling thread with EXIF orientation applied. toFile requires a
        // file-scheme Uri.
        val bitmap = getBitmapApplyingExifOrientation(selectedBgImageUri
            .toFile())
        bitmap?.let { originalBitmapNotNull ->
            originalBitmap = originalBitmapNotNull
            // Reapplies the current blur radius, so switching the source (for example to the
            // auto-filter file) keeps the chosen bokeh.
            val bluredBitmap = applyBlurAndGetBitmap(originalBitmapNotNull)
            binding.saveToGalleryEditPreview.previewBackgroundImage.getImageView().setImageBitmap(
                bluredBitmap
            )
        } ?: BTLog.i("processBackgroundImageUriAndSetToPreview : getBitmapApplyingExifOrientation() not available")
    }

    private fun processEditedImageAndSaveToGallery(instaxImageBitmap: Bitmap) {
        // Captures the preview view as it is drawn. drawToBitmap needs the view to be laid out.
        val bitmapWithoutFilter =
            binding.saveToGalleryEditPreview.previewBackgroundImage.drawToBitmap()
        // The callback receives both the screenshot and the framed print.
        binding.saveToGalleryEditPreview.previewBackgroundImage.getEditedImage(
            EditedImageCallback(
                screenShotBitmap = bitmapWithoutFilter,
                instaxImageBitmap = instaxImageBitmap,
                activity = this
            ),
            true,
            false
        )
    }

    private fun processSelectedImageUri(imageUri: Uri) {
        // Blocks touch for the whole load. The failure branch restores it. On success,
        // reloadImage's completion action is passed this activity.
        updateWindowTouchable(false)
        Thread {
            val bitmap =
                getBitmapApplyingExifOrientation(imageUri.toFile())
            if (bitmap != null) {
                runOnUiThread {
                    // Runs on the UI thread while the worker goes on to resize and write the file.
                    changeLayoutToImageEditMode()
                    resetAlbumEditToDefault()
                }
                val scaledBitmap = getResizedBitmap(bitmap)
                // Writes the resized copy to the temp folder under a fixed name. The returned Uri
                // becomes the source for reloads and for the auto filter.
                selectedBackgroundImageUri = saveImageToStorage(
                    scaledBitmap,
                    folder = tempDirectory(this),
                    fileName = "saveToGallery"
                )

                originalBitmap = scaledBitmap
                runOnUiThread {
                    // Posted after selectedBackgroundImageUri is set, so reloadImage sees the new
                    // Uri.
                    reloadImage(onLoadingCompleted = HideLoadingIndicatorAction(activity = this))
                }
            } else {
                runOnUiThread {
                    DialogHelper.showImageNotSupportedDialog(context = this)
                    binding.loadingIndicator.hide()
                    updateWindowTouchable(true)
                }
            }
        }.start()
    }

    private fun reloadImage(onLoadingCompleted: () -> Unit) {
        // Does nothing while no image has been picked.
        selectedBackgroundImageUri?.let { albumImageUri ->
            BTLog.i("Picked image uri :  " + albumImageUri)
            // post defers the load to the view's message queue, after pending layout work. It
            // loads the image with a square aspect ratio.
            binding.saveToGalleryEditPreview.previewBackgroundImage.post {
                binding.saveToGalleryEditPreview.previewBackgroundImage.setImagePathWithAspectRatio(
                    albumImageUri,
                    ImageAspectRatio.SQUARE,
                    EditingCallback(activity = this),
                    LoadCallback(
                        activity = this,
                        onLoadingCompleted = onLoadingCompleted
                    )
                )
            }
        }
    }

    private fun resetAlbumEditToDefault() {
        // Resets geometry, colour and filter for a fresh image, then opens the edit tab.
        resetImageEdit(isFromResetButtonClick = false) // Calling this when an image operation / Image reload
        resetImageCorrection()
        resetFilter()
        updateImageAdjustmentLayoutTo(binding.layoutImageEdit.editLayout)
    }

    private fun resetFilter() {
        // Also clears the cached auto result, so the next AUTO click runs the filter again.
        updateFilterView(binding.layoutImageEdit.imageFilterNone)
        autoFilterImageUri = null
        currentFilter = ImageUtil.FilterTypes.NONE
        colorFilter = ImageUtil.getImageFilter(currentFilter)
        binding.saveToGalleryEditPreview.previewBackgroundImage.setFilter(colorFilter)
    }

    private fun resetImageCorrection() {
        // 50, 50, 50 are the neutral bar positions. The matrix is set directly because
        // programmatic progress changes do not reach the listeners, which only react when fromUser
        // is true.
        binding.saveToGalleryEditPreview.previewBackgroundImage.setColours(
            ImageUtil.getCorrectionColorMatrix(
                50, 50, 50
            )
        )
        binding.layoutImageEdit.brightnessSeekBarSaveToGallery.progress = 50
        binding.layoutImageEdit.contrastSeekBarSaveToGallery.progress = 50
        binding.layoutImageEdit.saturationSeekBarSaveToGallery.progress = 50
        binding.layoutImageEdit.bokehSeekBarSaveToGallery.progress = 0
        currentBlurRadius = 0F

        // Decodes the image again so the preview drops any blur still showing from the old radius.
        updatePreviewImageBackground()
    }

    private fun resetImageEdit(isFromResetButtonClick: Boolean = true) {
        // 50 is the rotation bar's middle value, which rotateImage is given here as the reset
        // position.
        binding.layoutImageEdit.rotationSeekBarSaveToGallery.progress = 50
        binding.layoutImageEdit.expansionSeekBarSaveToGallery.progress = 0
        binding.saveToGalleryEditPreview.previewBackgroundImage.rotateImage(50, false)
        // A reset click zooms the inner crop image view back to the reset scale and fits it to the bounds;
        // otherwise the scale is reset directly.
        if (isFromResetButtonClick) {
            binding.saveToGalleryEditPreview.previewBackgroundImage.getImageView().let { imageView ->
                binding.saveToGalleryEditPreview.previewBackgroundImage.getImageView().zoomInImage(
                    binding.saveToGalleryEditPreview.previewBackgroundImage.getScaleForResetting(),
                    imageView.pivotX,
                    imageView.pivotY
                )
                binding.saveToGalleryEditPreview.previewBackgroundImage.wrapImageToBounds()
            }
        } else {
            binding.saveToGalleryEditPreview.previewBackgroundImage.scaleImage(0, true)
        }

    }

    /**
     * The two image modes save through the preview capture path; the two colour modes merge with a
     * plain colour.
     */
    private fun saveEditedImageToGallery() {
        instaxImageBitmap?.let {
            if (currentBgEditMode == BgEditMode.IMAGE_EDIT_MODE || currentBgEditMode == BgEditMode.IMAGE_SELECT_MODE) {
                processEditedImageAndSaveToGallery(it)
            } else {
                processBackgroundColorAndSaveToGallery(it)
            }
        } ?: run {
            BTLog.i("saveEditedImageToGallery : instaxImageBitmap is not available ")
            updateWindowTouchable(true)
        }
    }

    /**
     * Two steps. The merged bitmap is written to external cache under a random UUID name, then
     * ImageSaver copies it to the pictures collection. The copy is named after the source image
     * without its extension, so a source of ".../IMG_0012.jpg" is saved as "IMG_0012" plus the
     * extension.
     */
    internal fun saveFinalBitmapToGallery(
        mergedBitmap: Bitmap,
        imageExtension: String = ImageExtensions.PNG.value,
        imageMimeType: ImageMimeType = ImageMimeType.PNG
    ) {
        val externalCacheDir = this.externalCacheDir
        // Without an external cache folder the merged bitmap cannot be staged, so the save stops.
        if (externalCacheDir?.absolutePath == null) {
            BTLog.i("saveFinalBitmapToGallery : externalCacheDir?.absolutePath  is not available")
            return
        }

        // Null when the entity or its imagePath is missing. The fallback log below handles that
        // case.
        val finalImagePath = printGalleryEntity?.imagePath?.let {
            saveImageToStorage(
                mergedBitmap,
                folder = File(externalCacheDir.absolutePath),
                fileName = "${UUID.randomUUID()}$imageExtension"
            ).path
        }

        finalImagePath?.let { finalPath ->
            printGalleryEntity?.imagePath?.let { originalPath ->
                val imageName = File(originalPath).nameWithoutExtension
                ImageSaver(
                    context = this,
                    inputImagePath = finalPath,
                    fileName = imageName,
                    memeType = imageMimeType,
                    imageExtension = imageExtension
                )
                    .saveToPictures { isImageSaved ->
                        if (isImageSaved) {
                            // Analytics are logged only after a confirmed save, and then the
                            // screen closes. On failure the screen stays open.
                            logGAEventsOnSaveSuccess()
                            finish()
                        } else {
                            BTLog.i("saveFinalBitmapToGallery :  image saving failed : " + isImageSaved)
                        }
                    }
            }
        } ?: run {
            BTLog.i("saveFinalBitmapToGallery :  printGalleryEntity?.imagePath  is not available")
        }

    }

    /**
     * Each correction listener rebuilds the full matrix from all three bars, using the live
     * progress for its own bar. This keeps the three adjustments combined rather than replacing
     * each other.
     */
    private fun setBgAlbumEditModeCorrectionSeekBarListener() {
        binding.layoutImageEdit.brightnessSeekBarSaveToGallery.setSeekBarProgressListener(
            onProgressChanged = { progress, fromUser ->
                if (fromUser) {
                    binding.saveToGalleryEditPreview.previewBackgroundImage.setColours(
                        ImageUtil.getCorrectionColorMatrix(
                            progress,
                            binding.layoutImageEdit.contrastSeekBarSaveToGallery.progress,
                            binding.layoutImageEdit.saturationSeekBarSaveToGallery.progress
                        )
                    )
                }
            },
        )

        binding.layoutImageEdit.contrastSeekBarSaveToGallery.setSeekBarProgressListener(
            onProgressChanged = { progress, fromUser ->
                if (fromUser) {
                    binding.saveToGalleryEditPreview.previewBackgroundImage.setColours(
                        ImageUtil.getCorrectionColorMatrix(
                            binding.layoutImageEdit.brightnessSeekBarSaveToGallery.progress,
                            progress,
                            binding.layoutImageEdit.saturationSeekBarSaveToGallery.progress
                        )
                    )
                }
            },
        )

        binding.layoutImageEdit.saturationSeekBarSaveToGallery.setSeekBarProgressListener(
            onProgressChanged = { progress, fromUser ->
                if (fromUser) {
                    binding.saveToGalleryEditPreview.previewBackgroundImage.setColours(
                        ImageUtil.getCorrectionColorMatrix(
                            binding.layoutImageEdit.brightnessSeekBarSaveToGallery.progress,
                            binding.layoutImageEdit.contrastSeekBarSaveToGallery.progress,
                            progress
                        )
                    )
                }
            },
        )

        binding.layoutImageEdit.bokehSeekBarSaveToGallery.setSeekBarProgressListener(
            onProgressChanged = { progress, fromUser ->
                if (fromUser) {
                    // Each drag step tries a blur; steps are skipped while a worker is busy.
                    processAndApplyBlurFromSeekBarProgress(seekBarProgress = progress)
                }
            },
            onStopTrackingTouch = {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // After release, the final progress is applied with the retry flag, so the
                    // last value wins even if a blur was mid-run.
                    processAndApplyBlurFromSeekBarProgress(
                        seekBarProgress = binding.layoutImageEdit.bokehSeekBarSaveToGallery.progress,
                        isFromStopTrackingTouch = true
                    )
                }, 50)
            },
        )
    }

    private fun setBgAlbumEditModeEditSeekBarListener() {
        binding.layoutImageEdit.rotationSeekBarSaveToGallery.setSeekBarProgressListener(
            onProgressChanged = { progress, fromUser ->
                if (fromUser) {
                    // The rotation bar value is passed straight to the preview. 50 is the reset
                    // position.
                    binding.saveToGalleryEditPreview.previewBackgroundImage.rotateImage(progress)
                }
            },
        )

        binding.layoutImageEdit.expansionSeekBarSaveToGallery.setSeekBarProgressListener(
            onProgressChanged = { progress, fromUser ->
                if (fromUser) {
                    // While dragging, scaleImage gets false. On release, the final progress is
                    // applied again with true.
                    binding.saveToGalleryEditPreview.previewBackgroundImage.scaleImage(
                        progress,
                        false
                    )
                }
            },
            onStopTrackingTouch = {
                binding.saveToGalleryEditPreview.previewBackgroundImage.scaleImage(
                    binding.layoutImageEdit.expansionSeekBarSaveToGallery.progress,
                    true
                )
            },
        )
    }

    private fun setGradientColorModeEditSeekBarListener() {
        binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery.setSeekBarProgressListener(
            onProgressChanged = { progress, fromUser ->
                if (fromUser) {
                    // Keeps hue progress within [1, max - 1]. With a max of 360, a drag to 0 snaps
                    // to 1 and a drag to 360 snaps to 359.
                    val isProgressInRange =
                        progress >= 1 && progress < binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery.max
                    if (isProgressInRange.not()) {
                        if (progress < 1) {
                            // This write happens in code, so the listener runs again with fromUser
                            // false and does nothing, which avoids recursion.
                            binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery.progress =
                                1
                        } else {
                            binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery.progress =
                                binding.layoutColorGradientEdit.gradientHueSeekBarSaveToGallery.max - 1
                        }
                    }
                    // The preview is updated after clamping, so it reads the clamped hue.
                    onBackgroundColorHSBValueChanged(isFromOkButtonClick = false)
                }
            },
        )

        binding.layoutColorGradientEdit.gradientSaturationSeekBarSaveToGallery.setSeekBarProgressListener(
            onProgressChanged = { _, fromUser ->
                if (fromUser) {
                    onBackgroundColorHSBValueChanged(isFromOkButtonClick = false)
                }
            },
        )

        binding.layoutColorGradientEdit.gradientBrightnessSeekBarSaveToGallery.setSeekBarProgressListener(
            onProgressChanged = { _, fromUser ->
                if (fromUser) {
                    onBackgroundColorHSBValueChanged(isFromOkButtonClick = false)
                }
            },
        )
    }

    private fun setPrintedImageToPreview() {
        // No source path means there is nothing to frame, so the screen closes.
        val imagePath = printGalleryEntity?.imagePath

        if (imagePath == null) {
            BTLog.i("Source image not available for preview")
            finish()
            return
        }

        instaxImageBitmap =
            InstaxImageCreator(context = this, inputImagePath = imagePath).createImageWithFrame()
        if (instaxImageBitmap != null) {
            binding.saveToGalleryEditPreview.printedImagePreview.setImageBitmap(instaxImageBitmap)
        } else {
            BTLog.i("Instax image creation failed")
            finish()
            return // To stop further execution as the operation is failed then
        }
    }

    /**
     * The adapter is set to index 1, "white". This matches the bg_color_02 preview set below and
     * the "white" check in onDiscardButtonClick.
     */
    private fun setupColorList() {
        // Runs from onCreate's doOnGlobalLayout callback, not directly.
        val colorItems = getColorList()
        val colorRecyclerView = binding.layoutColorEdit.colorListRecyclerView
        val adapterListener = ColorListCallback(
            colorList = colorItems,
            activity = this,
        )
        val adapter = BaseSelectableAdapter(
            itemList = colorItems,
            layoutId = R.layout.item_color_select_for_bg,
            recyclerView = colorRecyclerView,
            callback = adapterListener
        )

        with(binding.layoutColorEdit.colorListRecyclerView) {
            setAdapter(adapter)
        }

        adapter.setSelectedItem(1)

        binding.saveToGalleryEditPreview.previewBackgroundColor.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.bg_color_02
            )
        )
        // Six columns lay the twelve colours out in two rows.
        binding.layoutColorEdit.colorListRecyclerView.layoutManager = GridLayoutManager(this, 6)
    }

    private fun showImagePicker() {
        // Android 13 and above need READ_MEDIA_IMAGES; older versions need READ_EXTERNAL_STORAGE.
        // The picked result arrives in onActivityResult under SAVE_TO_GALLERY_REQUEST_CODE.
        if (Helper.isAndroidVersion13AndAbove) {
            if (Helper.hasPermission(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                startActivityForResult(
                    ImagePickerActivity.startIntent(
                        this,
                        ImagePickerActivity.SAVE_TO_GALLERY_REQUEST_CODE
                    ), ImagePickerActivity.SAVE_TO_GALLERY_REQUEST_CODE
                )
            } else {
                BTLog.i("Request for storage access permission in save to gallery image pick ")
                // Without permission no picker opens; a settings dialog is shown instead, using
                // this request code.
                showPermissionSettingsDialog(
                    context = this,
                    requestCode = BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value
                )
            }
        } else {
            if (Helper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                startActivityForResult(
                    ImagePickerActivity.startIntent(
                        this,
                        ImagePickerActivity.SAVE_TO_GALLERY_REQUEST_CODE
                    ), ImagePickerActivity.SAVE_TO_GALLERY_REQUEST_CODE
                )
            } else {
                BTLog.i("Request for storage access permission in save to gallery image pick ")
                showPermissionSettingsDialog(
                    context = this,
                    requestCode = BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value
                )
            }
        }
    }


    private fun showMultipleViews(vararg views: View) {
        for (view in views) {
            view.show()
        }
    }

    private fun updateBackgroundEditModeButtonsSelection() {
        with(binding.layoutColorEdit) {
            // Both mode buttons are reset to unselected first. Then the when below highlights
            // exactly one, chosen by currentBgEditMode.
            colorModeButton.setBackgroundResource(R.color.edit_background)
            disableMultipleViews(
                textViewColorMode,
                imageViewColorMode,
                textViewAlbumMode,
                imageViewAlbumMode
            )
            imageModeButton.setBackgroundResource(R.color.edit_background)
            when (currentBgEditMode) {
                BgEditMode.COLOR_SELECT_MODE, BgEditMode.COLOR_EDIT_MODE -> {
                    colorModeButton.setBackgroundResource(R.drawable.edit_button)
                    enableMultipleViews(textViewColorMode, imageViewColorMode)
                }
                BgEditMode.IMAGE_SELECT_MODE, BgEditMode.IMAGE_EDIT_MODE -> {
                    imageModeButton.setBackgroundResource(R.drawable.edit_button)
                    enableMultipleViews(textViewAlbumMode, imageViewAlbumMode)
                }
            }
        }
    }

    private fun updateFilterView(view: View) {
        with(binding.layoutImageEdit) {
            // Every filter icon is reset to normal. Then only the icon whose id matches is
            // switched to selected, so an unknown id leaves none selected.
            imageFilterNone.setImageResource(R.drawable.icon_filter_no_normal)
            imageFilterMono.setImageResource(R.drawable.icon_filter_mono_normal)
            imageFilterSepia.setImageResource(R.drawable.icon_filter_sepia_normal)
            imageFilterAuto.setImageResource(R.drawable.icon_filter_auto_normal)

            when (view.id) {
                R.id.imageFilterAuto -> imageFilterAuto.setImageResource(R.drawable.icon_filter_auto_selected)
                R.id.imageFilterMono -> imageFilterMono.setImageResource(R.drawable.icon_filter_mono_selected)
                R.id.imageFilterNone -> imageFilterNone.setImageResource(R.drawable.icon_filter_no_selected)
                R.id.imageFilterSepia -> imageFilterSepia.setImageResource(R.drawable.icon_filter_sepia_selected)
            }
        }
    }

    private fun updateImageAdjustmentLayoutTo(view: View) {
        with(binding.layoutImageEdit) {
            // Same reset-then-highlight pattern for the edit, filter and correction tabs. Each
            // branch also sets currentImageCorrectionMode, which the reset button relies on.
            disableMultipleViews(
                edit,
                textViewEdit,
                filter,
                textViewFilter,
                correction,
                textViewCorrection
            )
            editLayout.setBackgroundResource(R.color.edit_background)
            filterLayout.setBackgroundResource(R.color.edit_background)
            correctionLayout.setBackgroundResource(R.color.edit_background)
            when (view.id) {
                R.id.editLayout -> {
                    enableMultipleViews(edit, textViewEdit)
                    editLayout.setBackgroundResource(R.drawable.edit_button)
                    currentImageCorrectionMode = ImageCorrectionMode.SCALE_ROTATE_EDIT
                    showMultipleViews(resetIcon, editComponentsLayout, rotateImageBy90Degree)
                    hideMultipleViewsWithGone(filterComponent, correctionComponent)
                }
                R.id.filterLayout -> {
                    enableMultipleViews(filter, textViewFilter)
                    filterLayout.setBackgroundResource(R.drawable.edit_button)
                    currentImageCorrectionMode = ImageCorrectionMode.FILTER
                    // The reset icon is hidden on the filter tab because
                    // onImageCorrectionResetClick does nothing in FILTER mode.
                    hideMultipleViewsWithGone(
                        resetIcon,
                        editComponentsLayout,
                        rotateImageBy90Degree,
                        correctionComponent
                    )
                    showMultipleViews(filterComponent, editIconsLinearLayout)
                }
                R.id.correctionLayout -> {
                    enableMultipleViews(correction, textViewCorrection)
                    correctionLayout.setBackgroundResource(R.drawable.edit_button)
                    currentImageCorrectionMode = ImageCorrectionMode.COLOR_BLUR_CORRECTION
                    hideMultipleViewsWithGone(
                        editComponentsLayout,
                        rotateImageBy90Degree,
                        filterComponent
                    )
                    showMultipleViews(resetIcon, correctionComponent)
                }
            }
        }
    }

    internal fun updatePreviewImageBackground() {
        // With AUTO the preview is decoded from the cached auto-filter file; otherwise from the
        // picked image. Either way, decoding replaces originalBitmap so later blurs start from the
        // right source.
        if (currentFilter == ImageUtil.FilterTypes.AUTO) {
            autoFilterImageUri?.let { processBackgroundImageUriAndSetToPreview(it) }
        } else {
            selectedBackgroundImageUri?.let {
                processBackgroundImageUriAndSetToPreview(it)
            }
        }
    }

    internal fun updateWindowTouchable(isWindowTouchable: Boolean) {
        // FLAG_NOT_TOUCHABLE stops the whole window receiving touches, so every path that sets it
        // must clear it again.
        if (isWindowTouchable) {
            this.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            this.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    // endregion

    // region onButtonClick Listener

    fun correctionClick(view: View) {
        updateImageAdjustmentLayoutTo(view)
    }

    fun editClick(view: View) {
        updateImageAdjustmentLayoutTo(view)
    }

    fun filterAutoClick(view: View) {
        // The first AUTO click runs the filter asynchronously on the picked image and caches the
        // result. Later clicks reuse the cache until resetFilter clears it.
        if (autoFilterImageUri == null) {
            binding.loadingIndicator.show()
            selectedBackgroundImageUri?.let { imageUri ->
                IntelligentFilterFileUtils.applyI2Filter(this, imageUri) {
                    if (it != null) {
                        autoFilterImageUri = it
                        setAutoFilter(view)
                    } else {
                        binding.loadingIndicator.gone()
                    }
                }
            }
        } else {
            setAutoFilter(view)
        }
    }

    private fun setAutoFilter(view: View) {
        // The view filter for AUTO is set, and the preview source is switched to the auto file
        // through updatePreviewImageBackground.
        updateFilterView(view)
        currentFilter = ImageUtil.FilterTypes.AUTO
        colorFilter = ImageUtil.getImageFilter(currentFilter)
        binding.saveToGalleryEditPreview.previewBackgroundImage.setFilter(colorFilter)
        binding.loadingIndicator.gone()
        updatePreviewImageBackground()
    }

    fun filterClick(view: View) {
        updateImageAdjustmentLayoutTo(view)
    }

    fun filterMonoClick(view: View) {
        updateFilterView(view)
        currentFilter = ImageUtil.FilterTypes.MONOCHROME
        colorFilter = ImageUtil.getImageFilter(currentFilter)
        binding.saveToGalleryEditPreview.previewBackgroundImage.setFilter(colorFilter)
        // The preview is reloaded, so moving away from AUTO switches the source back to the picked
        // image.
        updatePreviewImageBackground()
    }

    fun filterNoneClick(view: View) {
        updateFilterView(view)
        currentFilter = ImageUtil.FilterTypes.NONE
        colorFilter = ImageUtil.getImageFilter(currentFilter)
        binding.saveToGalleryEditPreview.previewBackgroundImage.setFilter(colorFilter)

        updatePreviewImageBackground()
    }

    fun filterSepiaClick(view: View) {
        updateFilterView(view)
        currentFilter = ImageUtil.FilterTypes.SEPIA
        colorFilter = ImageUtil.getImageFilter(currentFilter)
        binding.saveToGalleryEditPreview.previewBackgroundImage.setFilter(colorFilter)
        updatePreviewImageBackground()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's request code is handled.
        when (requestCode) {
            ImagePickerActivity.SAVE_TO_GALLERY_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    binding.loadingIndicator.show()
                    val intentParamImagePath =
                        data?.getStringExtra("image_path")
                    val imageUri = Uri.parse(intentParamImagePath)
                    // Invalid images get a dialog and no state change. Valid ones go to the worker
                    // that decodes and resizes them.
                    if (isValidBitmap(imageUri).not()) {
                        DialogHelper.showImageNotSupportedDialog(context = this)
                        binding.loadingIndicator.hide()
                    } else {
                        processSelectedImageUri(imageUri)
                    }
                } else {
                    // On cancel with an image already picked, the screen returns to image select
                    // mode with every adjustment reset. The displayed image is unchanged.
                    if (selectedBackgroundImageUri != null) {
                        /**
                         * default settings for image reset image colour reset image blur reset
                         * here image reset means scaling,translation or rotation etc
                         */
                        changeToBackgroundImageSelectMode()
                        resetImageEdit(isFromResetButtonClick = true)
                        resetFilter()
                        resetImageCorrection()
                    }
                }
            }
        }
    }

    fun onAlbumModeBtnClick(view: View) {
        // The picker opens only when no image has been picked yet; otherwise this just switches to
        // image select mode.
        if (currentBgEditMode != BgEditMode.IMAGE_SELECT_MODE && selectedBackgroundImageUri == null) {
            showImagePicker()
        } else {
            changeToBackgroundImageSelectMode()
        }
    }

    fun onBackgroundAdjustmentCancelClick(view: View) {
        // Confirms before throwing away edits. With nothing edited, cancelling goes straight to
        // the picker.
        if (isAnyEditDoneToBackgroundImage()) {
            showEditDiscardWarningDialog {
                changeToBackgroundImageSelectMode()
                resetImageEdit(true)
                resetFilter()
                resetImageCorrection()
            }
        } else {
            showImagePicker()
        }
    }

    fun onBackgroundAdjustmentOkClick(view: View) {
        changeToBackgroundImageSelectMode()
    }

    fun onColorModeBtnClick(view: View) {
        // Switches the preview to the colour background and shows the colour list. The mode
        // becomes COLOR_EDIT, which the save and discard code treat the same as COLOR_SELECT.
        hideMultipleViewsWithGone(
            binding.layoutColorEdit.btnLayoutImageReplaceAndAdjustment,
            binding.saveToGalleryEditPreview.previewBackgroundImage
        )
        showMultipleViews(
            binding.saveToGalleryEditPreview.previewBackgroundColor,
            binding.layoutColorEdit.colorListContainer
        )
        currentBgEditMode = BgEditMode.COLOR_EDIT_MODE
        updateBackgroundEditModeButtonsSelection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.SAVE_TO_GALLERY_EDIT_SCREEN_ACTIVITY)

        // The binding must exist before any helper below touches views.
        binding = ActivitySaveToGalleryEditScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        blurBuilder = BlurBuilder(this)
        printGalleryEntity =
            intent.getSerializableExtra(INTENT_PARAM_PRINT_GALLERY_ENTITY) as? PrintGalleryEntity

        // Can call finish. onCreate still continues, so the listeners are wired either way.
        setPrintedImageToPreview()

        updateBackgroundEditModeButtonsSelection()
        updateImageAdjustmentLayoutTo(binding.layoutImageEdit.editLayout)

        // The colour list is set up from this layout callback rather than directly.
        binding.layoutColorEdit.colorListRecyclerView.doOnGlobalLayout {
            setupColorList()
        }

        setBgAlbumEditModeCorrectionSeekBarListener()
        setBgAlbumEditModeEditSeekBarListener()
        setGradientColorModeEditSeekBarListener()
    }

    fun onDiscardButtonClick(view: View) {
        // Closes without asking only in the default state: colour mode, white selected and no
        // image ever picked. Any other state asks for confirmation first.
        if (currentBgEditMode == BgEditMode.COLOR_EDIT_MODE || currentBgEditMode == BgEditMode.COLOR_SELECT_MODE) {
            if (bgColorProperties.selectedColorName == "white" && selectedBackgroundImageUri == null) {
                finish()
            } else {
                showEditDiscardWarningDialog {
                    finish()
                }
            }
        } else {
            showEditDiscardWarningDialog {
                finish()
            }
        }
    }

    /**
     * Discards slider changes by moving the bars and the preview back to the committed colour.
     */
    fun onGradientColorEditCancelClick(view: View) {
        hideMultipleViewsWithGone(
            binding.layoutImageEdit.root,
            binding.layoutColorGradientEdit.root
        )
        binding.layoutColorEdit.root.show()
        calculateAndUpdateGradientHSBSeekBar(bgColorProperties.currentBgColorWithHSB)
    }

    fun onGradientColorEditOkClick(view: View) {
        // Commits the slider colour as currentBgColorWithHSB, which the colour save path uses.
        onBackgroundColorHSBValueChanged(isFromOkButtonClick = true)
        hideMultipleViewsWithGone(
            binding.layoutImageEdit.root,
            binding.layoutColorGradientEdit.root
        )
        binding.layoutColorEdit.root.show()
    }

    fun onGradientColorResetClick(view: View) {
        // Unlike cancel, reset commits immediately: the original colour becomes the committed
        // colour as well as the bar values.
        bgColorProperties.currentBgColorWithHSB = bgColorProperties.originalBgColor
        calculateAndUpdateGradientHSBSeekBar(bgColorProperties.originalBgColor)
    }

    /**
     * Shows the adjustment panel and always opens it on the edit tab.
     */
    fun onImageAdjustmentClick(view: View) {
        binding.layoutImageEdit.root.show()
        binding.layoutColorEdit.root.gone()
        updateImageAdjustmentLayoutTo(binding.layoutImageEdit.editLayout)
    }

    fun onImageCorrectionResetClick(view: View) {
        // Resets only the open tab: geometry for edit, colour and blur for correction. The filter
        // tab has no reset.
        when (currentImageCorrectionMode) {
            ImageCorrectionMode.SCALE_ROTATE_EDIT -> {
                resetImageEdit(isFromResetButtonClick = true)
            }
            ImageCorrectionMode.COLOR_BLUR_CORRECTION -> {
                resetImageCorrection()
            }
            else -> {}
        }
    }

    fun onReplaceImageClick(view: View) {
        // Confirms before replacing, because a new pick resets all adjustments.
        showEditDiscardWarningDialog {
            showImagePicker()
        }
    }

    fun onRotateImageBy90DegreeClick(view: View) {
        // Rounds the current rotation to a 90-degree step. That value is written to both the
        // preview and the bar so the two stay in sync.
        val progress = roundProgressTo90DegreeMultiple(
            binding.layoutImageEdit.rotationSeekBarSaveToGallery.progress
        )
        binding.saveToGalleryEditPreview.previewBackgroundImage.rotateImage(progress)
        binding.layoutImageEdit.rotationSeekBarSaveToGallery.progress = progress
    }

    fun onSaveToGalleryButtonClick(view: View) {
        // Touches stay blocked until a save path releases them or the screen finishes.
        updateWindowTouchable(false)
        saveEditedImageToGallery()
    }

    // endregion

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back behaves like the discard button, including its confirmation rules.
        onDiscardButtonClick(binding.saveToGalleryEditPreview.previewBackgroundImage)
    }

    companion object {
        /**
         * Key for the Serializable PrintGalleryEntity. It is written by getIntent and read with a
         * safe cast in onCreate, so a wrong type becomes null and the screen closes.
         */
        const val INTENT_PARAM_PRINT_GALLERY_ENTITY = "intentParamPrintGalleryEntity"
        /**
         * Largest side allowed for a picked background before it is stored, enforced by
         * getResizedBitmap.
         */
        const val MAX_IMAGE_SIZE = 1280

        fun getIntent(context: Context, printGalleryEntity: PrintGalleryEntity): Intent {
            val intent = Intent(context, SaveToGalleryEditScreenActivity::class.java)
            intent.putExtra(INTENT_PARAM_PRINT_GALLERY_ENTITY, printGalleryEntity)
            return intent
        }
    }
}
