/*
 * Builds the app's modal dialogs: a full-screen preview of an edited background and a confirmation
 * before a photo is discarded. The preview path inflates a binding and sizes the image container
 * from the chosen aspect ratio. After layout, it resizes or re-margins the card, then loads the
 * saved image file into an image view added to that card. The discard path reads string resources
 * and passes them to a private builder that sends both the negative button and cancellation to the
 * same action. The object keeps no state, and each call builds a new dialog.
 */
package com.elsadex.backgroundeditor.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elsadex.backgroundeditor.R
import com.elsadex.backgroundeditor.databinding.DialogBackgroundEditorPreviewBinding
import com.elsadex.backgroundeditor.helper.PreviewSaveToGalleryHelper
import com.elsadex.backgroundeditor.util.ExceptionTracker
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

object DialogManager {

    /**
     * Creates a generic AlertDialog for discarding or keeping the photo.
     *
     * @param context The Android context.
     * @param title The title of the dialog.
     * @param message The message body.
     * @param positiveButtonText Text of the positive button.
     * @param negativeButtonText Text of the negative button (can be null).
     * @param positiveCallback Action to execute if positive button clicked.
     * @param negativeButtonCallback Action to execute if negative/cancel.
     * @return The created AlertDialog.
     */
    private fun createDiscardAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String?,
        positiveCallback: () -> Unit,
        negativeButtonCallback: () -> Unit
    ): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { _, _ -> positiveCallback() }

        // When negativeButtonText is null, no negative button is added, but the cancel listener
        // below still runs negativeButtonCallback.
        negativeButtonText?.let {
            builder.setNegativeButton(it) { _, _ -> negativeButtonCallback() }
        }

        // Back-press cancellation runs the negative callback, so leaving without pressing a button
        // counts as the negative choice.
        builder.setOnCancelListener { negativeButtonCallback() }

        // Outside touches are ignored, so the only ways to leave are the buttons or cancellation
        // through back press.
        return builder.create().also { dialog ->
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * The dialog is returned without being shown, so the caller must call show on it.
     */
    fun showBackgroundEditorPreviewDialog(
        context: Context,
        bitmap: Bitmap?,
        ratio: AspectRatio,
        imagePath: String?,
        positiveButtonCallback: () -> Unit
    ): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        val dialogBackgroundEditorPreviewBinding =
            DialogBackgroundEditorPreviewBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(dialogBackgroundEditorPreviewBinding.root)
        dialogBackgroundEditorPreviewBinding.root.applyEdgeToEdgePadding()
        // The window layout is set after setContentView so the dialog fills the screen in both
        // directions.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        )
        dialogBackgroundEditorPreviewBinding.previewPhoto.show()
        dialogBackgroundEditorPreviewBinding.previewPhoto.setImageBitmap(bitmap)
        val selectedRatio: AspectRatio =
            AspectRatio.parse(ratio.ratio)

        dialogBackgroundEditorPreviewBinding.imageMainContainer.apply {
            // This is a hard cast, so imageMainContainer must sit in a ConstraintLayout or the
            // cast throws. The dimensionRatio string comes from the re-parsed AspectRatio.
            this.layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = selectedRatio.ratio
            }
        }
        // The work is posted so it runs after the first layout pass, once the views have been
        // measured.
        dialogBackgroundEditorPreviewBinding.imagePreviewLayout.post {
            dialogBackgroundEditorPreviewBinding.apply {
                // Each fixed ratio passes its own fraction to the helper, for example 0.56f for
                // RATIO_3_4. Any ratio not listed keeps the card's layout unchanged.
                when (ratio) {
                    AspectRatio.RATIO_1_1 -> PreviewSaveToGalleryHelper.setParentPercentWidth(
                        instaxCardView, 0.44f
                    )

                    AspectRatio.RATIO_3_4 -> PreviewSaveToGalleryHelper.setParentPercentWidth(
                        instaxCardView, 0.56f
                    )

                    AspectRatio.RATIO_9_16 -> PreviewSaveToGalleryHelper.setParentPercentWidth(
                        instaxCardView, 0.6f
                    )

                    // With no background, the card gets fixed dimension-resource margins instead
                    // of a percent width, and previewPhoto is hidden so only the card's image
                    // shows.
                    AspectRatio.RATIO_NO_BACKGROUND -> {
                        instaxCardView.layoutParams = (instaxCardView.layoutParams
                            as? ConstraintLayout.LayoutParams)?.apply {
                            leftMargin = context.resources.getDimensionPixelSize(
                                R.dimen.margin24
                            )
                            rightMargin = context.resources.getDimensionPixelSize(
                                R.dimen.margin24
                            )
                            topMargin = context.resources.getDimensionPixelSize(
                                R.dimen.margin16
                            )
                            bottomMargin = context.resources.getDimensionPixelSize(
                                R.dimen.margin25
                            )
                        }
                        previewPhoto.gone()
                    }

                    else -> Unit
                }
            }
        }
        dialogBackgroundEditorPreviewBinding.apply {
            // The close button runs positiveButtonCallback first and then cancels. No cancel
            // listener is set on this dialog, so the callback runs only once.
            imgCloseButton.setOnClickListener {
                positiveButtonCallback()
                dialog.cancel()
            }

            // Create the preview image view and add it
            val previewImageView = ImageView(context, null)
            instaxCardView.addViewToCard(previewImageView)
            try {
                // Only the path part of the parsed Uri is loaded, so a file URI string resolves to
                // its filesystem path. Disk caching is off, so a file rewritten at the same path
                // is read fresh.
                Glide.with(context).load((Uri.parse(imagePath)).path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(previewImageView)

            } catch (ex: Exception) {
                // If imagePath is null, Uri.parse throws and the exception lands here. The dialog
                // is still returned, but without the loaded image.
                ExceptionTracker.printExceptionTrackTrace(ex)
            }
        }

        return dialog
    }

    /**
     * Shows the discard photo warning dialog.
     *
     * @param context Context of the activity/fragment.
     * @param onConfirmCallback Action to execute if the user confirms discard.
     */
    fun showDiscardWarningDialog(context: Context, onConfirmCallback: () -> Unit) {
        val message = context.getString(R.string.discard_photo_msg)
        val positiveText = context.getString(R.string.discard_photo_discard)
        val negativeText = context.getString(R.string.discard_photo_cancel)

        // The title is empty and the negative callback does nothing, so Cancel or back press just
        // closes the dialog, and only the discard button runs onConfirmCallback.
        createDiscardAlertDialog(
            context = context,
            title = "",
            message = message,
            positiveButtonText = positiveText,
            negativeButtonText = negativeText,
            positiveCallback = { onConfirmCallback() },
            negativeButtonCallback = {}
        ).show()
    }
}
