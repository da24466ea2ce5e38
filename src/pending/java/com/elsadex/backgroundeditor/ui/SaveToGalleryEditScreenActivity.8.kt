package com.elsadex.backgroundeditor.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.drawToBitmap
import com.elsadex.backgroundeditor.R
import com.elsadex.backgroundeditor.base.BackgroundEditorBaseActivity
import com.elsadex.backgroundeditor.databinding.ActivitySaveToGalleryEditScreenBinding
import com.elsadex.backgroundeditor.databinding.ImageEditLayoutBinding
import com.elsadex.backgroundeditor.enumclass.BgEditModes
import com.elsadex.backgroundeditor.enumclass.BgEditModes.COLOR_EDIT_MODE
import com.elsadex.backgroundeditor.enumclass.BgEditModes.COLOR_SELECT_MODE
import com.elsadex.backgroundeditor.enumclass.BgEditModes.IMAGE_EDIT_MODE
import com.elsadex.backgroundeditor.enumclass.BgEditModes.IMAGE_SELECT_MODE
import com.elsadex.backgroundeditor.ui.dialog.DialogManager
import com.elsadex.backgroundeditor.util.BackgroundEditorHelper
import com.elsadex.backgroundeditor.util.ViewUtil
import com.elsadex.backgroundeditor.viewmodel.PreviewSaveToGalleryViewModel
import com.elsadex.datamodel.enumclass.BackgroundEditorAction
import com.elsadex.datamodel.enumclass.BackgroundEditorAction.PRINT
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.ImageUtil.FilterTypes.AUTO
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.android.material.bottomsheet.BottomSheetDialog

class SaveToGalleryEditScreenActivity : BackgroundEditorBaseActivity(), View.OnClickListener {

    lateinit var binding: ActivitySaveToGalleryEditScreenBinding

    private var selectedBackgroundImageUri: Uri? = null

    private var autoFilterImageUri: Uri? = null

    private var selectedColorPosition: Int = 2

    lateinit var imageEditAdjustmentBinding: ImageEditLayoutBinding

    private lateinit var bottomSheetImageEditDialog: BottomSheetDialog

    private var currentBgEditMode = BgEditModes.COLOR_SELECT_MODE

    private var currentFilter = ImageUtil.FilterTypes.NONE

    lateinit var viewModel: PreviewSaveToGalleryViewModel

    private var previewImagePath: String? = null

    var isViewClickBlocked = false

    private var isUserClickedDownloadBtn = false

    /**
     * The popup appears only after the user has tapped download. Passing true plays the finish
     * animation. When that animation ends, it clears the loading-completed state, re-enables
     * clicks and hides the popup. Passing false shows the looping loading animation instead.
     */
    internal fun showLoadingOrDownloadedPopup(isLoadingCompleted: Boolean = false) {
        if (isUserClickedDownloadBtn) {
            if (isLoadingCompleted) {
                val animatedDrawable = APNGDrawable(AssetStreamLoader(this, "apng_images/icon_finish.png"))
                ViewUtil.loadApngImage(
                    animatedDrawable, binding.ivLoaderOrCompleted, true,
                    onAnimationCompletion = {
                        viewModel.setLoadingCompleted(false)
                        doClickBlockOrEnable(false)
                        binding.loadingAndDownloadCompletedPopup.gone()
                    }
                )
                binding.tvLoaderOrCompleted.setText(R.string.lbl_download_completed)
            } else {
                val animatedDrawable = APNGDrawable(AssetStreamLoader(this, "apng_images/icon_loading.png"))
                ViewUtil.loadApngImage(animatedDrawable, binding.ivLoaderOrCompleted)
                binding.tvLoaderOrCompleted.setText(R.string.lbl_download_process)
            }
            binding.loadingAndDownloadCompletedPopup.show()
        }
    }

    private fun showPreview() {
        // Rapid repeated taps are dropped, so only one preview dialog is built per burst.
        if (ViewUtil.avoidMultipleClick()) {
            val aspectRatio = viewModel.getSelectedRatio()
            var background: Bitmap? = null
            if (currentBgEditMode == COLOR_EDIT_MODE || currentBgEditMode == COLOR_SELECT_MODE) {
                // Position 1 is the transparent entry. It sends a null background, so the preview
                // dialog gets no backdrop bitmap.
                if (selectedColorPosition == 1) {
                    // Transparent mode is selected
                    background = null
                } else {
                    background = binding.previewBackgroundColor.drawToBitmap()
                }
            } else {
                background = binding.previewBackgroundImageView.drawToBitmap()
            }
            var dialog: Dialog? = null
            // With no selected ratio, dialog stays null and the delayed show below does nothing.
            aspectRatio?.let {
                dialog = DialogManager.showBackgroundEditorPreviewDialog(
                    context = this,
                    background = background,
                    aspectRatio = aspectRatio,
                    stampImagePath = previewImagePath,
                    showPreviewDialogCallback = {}
                )
            }
            // The dialog is built now but shown 400 ms later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                dialog?.show()
            }, 400L)
        }
    }

    private fun updateFilterView(view: View) {
        imageEditAdjustmentBinding.filterLayout.apply {
            // Hiding every indicator before showing one keeps exactly one filter marked as
            // selected.
            ViewUtil.hideMultipleViews(
                ivNormalFilterSelected, ivMonoFilterSelected, ivSepiaFilterSelected,
                ivAutoFilterSelected
            )
            // Any view id not listed here marks the normal filter.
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
        // The AUTO filter previews the auto-filtered copy. If that copy is still null, the preview
        // is left unchanged and does not fall back to the original image.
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
        // Position 1 shows the transparent preview view. Every other position shows the solid
        // color view.
        val currentView =
            if (selectedColorPosition == 1) binding.previewTransparentBackground else binding.previewBackgroundColor
        ViewUtil.showMultipleViews(binding.colorSelectionLayout.colorListContainer, currentView)
    }

    /**
     * This method is used to update the preview screen for image mode
     */
    private fun updateScreenImageSelectMode() {
        // The first call after picking an image builds the edit tabs before opening the bottom
        // sheet. It then moves to IMAGE_EDIT_MODE, so later calls only swap views and dismiss the
        // sheet.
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
        // PRINT gets the save-to-gallery icon and the download label. Any other action, including
        // null, gets the print icon and label.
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
        // Only request code 1002 is handled here; other results go only to the superclass.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // Get the uri of background image
                val backgroundImageUri = Uri.parse(data?.getStringExtra("image_path"))

                // Check for valid bitmap
                if (BackgroundEditorHelper.isValidBitmap(backgroundImageUri)) {
                    // The new image is applied first, then edit, filter and correction state are
                    // reset so earlier adjustments do not carry over.
                    processSelectedImageUri(backgroundImageUri)
                    resetImageEdit()
                    resetFilter()
                    resetImageCorrection()
                } else {
                    DialogHelper.showImageNotSupportedDialog(this)
                }
            } else {
                // On cancel, a previously chosen image is restored with default edits. Without
                // one, the screen returns to the tab shown before the image tab.
                if (selectedBackgroundImageUri != null) {
                    resetAlbumEditToDefault()
                    updateScreenImageSelectMode()
                    resetImageEdit(true)
                    resetFilter()
                    resetImageCorrection()
                } else {
                    changeImageTabToPreviousTab()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back presses are ignored while view clicks are blocked.
        if (isViewClickBlocked.not()) {
            onDiscardButtonClick()
        }
    }
}
