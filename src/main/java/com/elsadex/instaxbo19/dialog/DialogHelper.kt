/*
 * Builds, wires and tracks the app's dialogs: print and gallery previews, progress spinners,
 * settings choices, web-page dialogs for licences, terms and privacy, and simple alerts. Most
 * methods create a Dialog, inflate a layout or view binding, attach click handlers that forward to
 * the caller's callback or to InstaxPreferences, and register the dialog before returning it.
 * Methods that return a Dialog leave showing it to the caller; showAlertDialog, handleError and
 * noInternetConnectionError show their alerts themselves. The shared state is
 * activeDialogsMutableList. addDialogToMutableList adds a dialog and sets a dismiss listener that
 * removes it again, and dismissActiveDialogs closes the registered dialogs that are still showing.
 */
package com.elsadex.instaxbo19.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.components.FilmView
import com.elsadex.instaxbo19.database.entity.PrintGalleryEntity
import com.elsadex.instaxbo19.databinding.BluetoothConnectionPopupBinding
import com.elsadex.instaxbo19.databinding.BottomShareDownloadDialogBinding
import com.elsadex.instaxbo19.databinding.DialogEnableOrDisableBinding
import com.elsadex.instaxbo19.databinding.DialogLicenceBinding
import com.elsadex.instaxbo19.databinding.DialogPrintBinding
import com.elsadex.instaxbo19.databinding.DialogPrintGalleryBinding
import com.elsadex.instaxbo19.databinding.DialogPrivacyPolicyBinding
import com.elsadex.instaxbo19.databinding.DialogRegionSettingBinding
import com.elsadex.instaxbo19.databinding.DialogTermsOfUseBinding
import com.elsadex.instaxbo19.databinding.PopupWindowBinding
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.InstaxUpLinkage
import com.elsadex.instaxbo19.util.StorageManager
import com.elsadex.instaxbo19.util.extensions.GeneralExtensions.toInt
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.underLineText
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File

object DialogHelper {

    /**
     * Holds dialogs registered through addDialogToMutableList that have not been dismissed yet,
     * including ones created but never shown; removal happens only in the dismiss listener set at
     * registration.
     */
    private val activeDialogsMutableList: MutableList<Dialog> = mutableListOf()

    /**
     * Applies the defaults first and then runs the caller's block on the same builder, so anything
     * the block sets (title, message, buttons, cancelable) overrides the defaults. The dialog is
     * shown and registered before this returns.
     */
    fun showAlertDialog(
        context: Context,
        dialogBuilder: (AlertDialog.Builder).() -> Unit
    ) {
        val dialogBuilderInstance = AlertDialog.Builder(
            context,
            R.style.AlertDialogCustom
        ).apply {
            setTitle(context.getString(R.string.alert))
            // A null listener means the OK button just closes the dialog.
            setPositiveButton(context.getString(R.string.okay), null)
            setCancelable(false)
        }.apply(dialogBuilder)  // Configure with caller logic

        val dialog = dialogBuilderInstance.create()
        // Set on the created dialog after the caller's block has run, so outside taps never close
        // it even if the block re-enabled cancelling; in that case only the back key can cancel
        // it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        addDialogToMutableList(dialog)
    }

    /**
     * Shows a one-button alert whose message is the generic error text followed by the code in
     * parentheses, e.g. errorCode 500 gives "<text>(500)". The context must be non-null because of
     * the !! below. This alert is not registered, so dismissActiveDialogs does not close it.
     */
    fun handleError(context: Context?, errorCode: Int) {
        val builder:  AlertDialog.Builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        builder.setTitle(context!!.getString(R.string.alert))
            .setMessage(
                context.getString(R.string
                    .something_went_wrong) + "(" + errorCode + ")"
            )
            .setPositiveButton(R.string.okay) { _: DialogInterface?, _: Int ->
            }.show()
    }

    /**
     * Builds the full-screen print preview: it trims the border off the given bitmap, shows the
     * result in the FilmView, wires Print and Cancel to the callback and labels the current
     * quality mode. The bitmap must be wider than 38 px and taller than 50 px, otherwise
     * createBitmap throws because the computed width or height is not positive.
     */
    fun createPrintDialog(
        context: Context,
        callback: PrintDialogCallback,
        bitmap: Bitmap,
        dialogTheme: Int? = null,
        isFromRemoteLiveView: Boolean = false
    ): Dialog {
        // A null dialogTheme falls back to the dark full-screen style.
        val theme = dialogTheme ?: R.style.DialogFullDark
        InstaxPostHogAnalytics.shared
            .logPostHogScreenEvent(ScreenNames.DIALOG_PRINT)

        val printDialog = Dialog(context, theme)
        // Copies an inner region, e.g. a 600x800 source gives a 562x750 bitmap starting at (19,
        // 25), which removes 19 px from each side and 25 px from the top and bottom.
        val trimmedBitmap = Bitmap.createBitmap(
            bitmap,
            19,
            25,
            bitmap.width - 38, // Trim the border around the image
            bitmap.height - 50
        )
        // The caller's bitmap is recycled as soon as the copy exists, so the caller must not draw
        // or reuse it after this call.
        bitmap.recycle()

        val printDialogBinding = DialogPrintBinding.inflate(LayoutInflater.from(context))
        printDialog.setContentView(printDialogBinding.root)

        printDialogBinding.root.applyEdgeToEdgePadding()

        printDialog.findViewById<Button>(R.id.btnPrint).setOnClickListener {
            // Print does not dismiss the dialog; closing it is left to the callback.
            onPrintOkClick(callback, it)
        }
        // dismiss() does not fire the cancel listener set below, so the button path and the
        // back-key path each report onDialogCancelAction once.
        printDialog.findViewById<Button>(R.id.btnCancel)
            .setOnClickListener { onPrintCancelClick(printDialog, callback, it) }
        printDialog.findViewById<FilmView>(R.id.imgFilmControl).apply {
            this.bitmap = trimmedBitmap
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            val params = layoutParams
            // For example, a screen 1080 px wide gives a film view 720 px wide.
            params.width = (displayMetrics.widthPixels / 1.5).toInt() // 2/3rd of screen width
            layoutParams = params
        }
        // Back-key or outside-tap cancellation already dismisses the dialog, so this listener only
        // informs the callback.
        printDialog.setOnCancelListener { onPrintCancelListener(callback, it) }

        val tvQuality = printDialog.findViewById<TextView>(R.id.txt_print_quality_setting)
        // From remote live view the label is hidden outright; its click listener is still attached
        // below but cannot be reached while the view is gone.
        if (isFromRemoteLiveView) {
            tvQuality.gone()
        } else {
            tvQuality.underLineText()
            // The label is the quality-settings prefix plus "rich" when the stored status equals
            // THREED_LUT_ON and "natural" when it equals THREED_LUT_OFF. Any other stored value
            // hides the label and sets its text to an empty string.
            val text = when (InstaxPreferences.shared.current3DLutStatus) {
                ImageQualityMode.THREED_LUT_ON.value -> "${context.getString(R.string.str_quality_settings)}${
                    context.getString(
                        R.string.str_rich)}"

                ImageQualityMode.THREED_LUT_OFF.value -> {
                    "${context.getString(R.string.str_quality_settings)}${context.getString(R.string.str_natural)}"
                }

                else -> {
                    tvQuality.gone()
                    ""
                }
            }
            tvQuality.text = text
        }
        // Each tap builds and shows a new quality info dialog.
        tvQuality.setOnClickListener { onPrintQualityClick(context, it) }

        addDialogToMutableList(printDialog)
        return printDialog
    }

    /**
     * Builds the gallery preview for a saved print. The FilmView receives the entity's imagePath
     * instead of a bitmap, and the buttons route to delete, cancel, save, reprint and share. The
     * quality label follows the same stored-status mapping as the print dialog.
     */
    fun createPrintGalleryDialog(
        context: Context,
        printGalleryEntity: PrintGalleryEntity,
        callback: PrintGalleryDialogCallback
    ): Dialog {
        val printGalleryDialog = Dialog(context, R.style.DialogFullDark)
        InstaxPostHogAnalytics.shared
            .logPostHogScreenEvent(ScreenNames.DIALOG_PRINT_GALLERY)

        val printDialogBinding = DialogPrintGalleryBinding.inflate(LayoutInflater.from(context))
        printGalleryDialog.setContentView(printDialogBinding.root)

        printDialogBinding.root.applyEdgeToEdgePadding()
        // Delete hands the dialog itself to the callback and does not dismiss it, so the callback
        // decides whether and when it closes.
        printGalleryDialog.findViewById<ImageButton>(R.id.btnDelete).setOnClickListener {
            onGalleryDeleteClick(printGalleryDialog, callback, it)
        }
        printGalleryDialog.findViewById<ImageButton>(R.id.btnCancel).setOnClickListener {
            onPrintGalleryCancelClick(printGalleryDialog, callback, it)
        }
        printGalleryDialog.findViewById<ImageButton>(R.id.btnSave).setOnClickListener {
            // Save does nothing when the entity has no imagePath.
            onPrintGallerySaveClick(printGalleryEntity, callback, it)
        }
        printGalleryDialog.findViewById<Button>(R.id.btnReprint).setOnClickListener {
            onReprintClick(callback, it)
        }
        // Sharing is handled inside this object and does not go through the gallery callback.
        printGalleryDialog.findViewById<Button>(R.id.sendToUpButton)
            .setOnClickListener { onPrintGalleryShareClick(printGalleryEntity, context, it) }

        val tvQuality = printGalleryDialog.findViewById<TextView>(R.id.txt_print_quality_setting)
        tvQuality.underLineText()
        val text = when (InstaxPreferences.shared.current3DLutStatus) {
            ImageQualityMode.THREED_LUT_ON.value -> "${context.getString(R.string.str_quality_settings)}${
                context.getString(
                    R.string.str_rich)}"

            ImageQualityMode.THREED_LUT_OFF.value -> "${context.getString(R.string.str_quality_settings)}${context.getString(R.string.str_natural)}"
            else -> {
                tvQuality.gone()
                ""
            }
        }
        tvQuality.text = text
        tvQuality.setOnClickListener { onPrintGalleryQualityClick(context, it) }

        val filmControlView = printGalleryDialog.findViewById<FilmView>(R.id.imgFilmControl)
        filmControlView.image = printGalleryEntity.imagePath
        // Cancelling by back key or outside tap only notifies the callback; the cancel button
        // below dismisses first and then notifies.
        printGalleryDialog.setOnCancelListener { onPrintGalleryCancelListener(callback, it) }
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        val params = filmControlView.layoutParams
        params.width = (displayMetrics.widthPixels / 1.5).toInt() // 2/3rd of screen width
        filmControlView.layoutParams = params

        addDialogToMutableList(printGalleryDialog)
        return printGalleryDialog
    }

    /**
     * Produces a spinner the user cannot cancel; the caller must dismiss it, or
     * dismissActiveDialogs will close it if it is showing.
     */
    fun createProgressIndicator(context: Context): Dialog {
        val progressIndicatorDialog = Dialog(context, R.style.DialogFullTransparent)
        progressIndicatorDialog.setContentView(R.layout.progress_indicator)
        progressIndicatorDialog.setCancelable(false)
        addDialogToMutableList(progressIndicatorDialog)
        return progressIndicatorDialog
    }

    /**
     * Shows an unregistered alert whose message ends with the APP_NO_INTERNET_ERROR code in
     * parentheses.
     */
    fun noInternetConnectionError(context: Context) {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setTitle(context.getString(R.string.alert))
            .setMessage(
                context.getString(
                    R.string
                        .no_internet_error
                ) + "(" + ApiErrorCodes.APP_NO_INTERNET_ERROR.value + ")"
            )
            .setPositiveButton(R.string.okay) { _: DialogInterface?, _: Int -> }
            .show()
    }

    /**
     * Same construction as createProgressIndicator, but uses the print_transfer_progress layout.
     */
    fun createPrintGalleryProgressDialog(context: Context): Dialog {
        val progressIndicatorDialog = Dialog(context, R.style.DialogFullTransparent)
        progressIndicatorDialog.setContentView(R.layout.print_transfer_progress)
        progressIndicatorDialog.setCancelable(false)
        addDialogToMutableList(progressIndicatorDialog)
        return progressIndicatorDialog
    }

    /**
     * Same construction again, using the print_progress_indicator layout.
     */
    fun createPrintTransferProgressDialog(context: Context): Dialog {
        val progressIndicatorDialog = Dialog(context, R.style.DialogFullTransparent)
        progressIndicatorDialog.setContentView(R.layout.print_progress_indicator)
        progressIndicatorDialog.setCancelable(false)
        addDialogToMutableList(progressIndicatorDialog)
        return progressIndicatorDialog
    }

    /**
     * Lets the user switch automatic camera log retrieval. The radios start from the stored
     * preference, OK saves whether the on-radio is checked and closes the dialog, and Cancel
     * closes it without saving. Back press cannot close it.
     */
    fun createCameraLogSettingDialog(context: Context): Dialog {
        val cameraLogSettingDialog = Dialog(context, R.style.DialogFullAlpha)
        cameraLogSettingDialog.setCancelable(false)

        val binding = DialogEnableOrDisableBinding.inflate(LayoutInflater.from(context)).apply {
            txtTitle.text = context.getString(R.string.camera_log_saving_setting)
            txtDesc.text = context.getString(R.string.str_retrieve_camera_logs_automatically)
            onRadio.text = context.getString(R.string.str_on)
            offRadio.text = context.getString(R.string.str_off)
        }

        cameraLogSettingDialog.setContentView(binding.root)

        val cancelButton = cameraLogSettingDialog.findViewById<Button>(R.id.btnCancel)
        val okButton = cameraLogSettingDialog.findViewById<Button>(R.id.btnOk)

        val isCameraLogEnabled = InstaxPreferences.shared.shouldGetCameraLogOnEveryTime
        if (isCameraLogEnabled) {
            binding.onRadio.isChecked = true
        } else {
            binding.offRadio.isChecked = true
        }
        cancelButton.setOnClickListener { onCameraLogCancelClick(cameraLogSettingDialog, it) }
        okButton.setOnClickListener {
            onCameraLogSaveClick(binding, cameraLogSettingDialog, it)
        }
        addDialogToMutableList(cameraLogSettingDialog)

        return cameraLogSettingDialog
    }

    /**
     * Generic one-message dialog. Passing a callback makes it non-cancelable, so the OK button
     * becomes the only way out and the callback is always reached through it; without a callback
     * the user may also cancel it.
     */
    fun createDialogAlert(
        context: Context,
        message: String,
        previewDialog: Dialog?,
        callback: BaseDialogCallback? = null
    ): Dialog {
        val dialog = Dialog(context, R.style.DialogFullAlpha)
        if (callback != null) {
            dialog.setCancelable(false)
        }
        dialog.setContentView(R.layout.dialog)

        // Set alert message
        dialog.findViewById<TextView>(R.id.txtPopupDescription).text = message

        // Set up the OK button
        dialog.findViewById<Button>(R.id.btnOk)
            .setOnClickListener { onDialogAlertButtonClick(dialog, previewDialog, callback) }
        addDialogToMutableList(dialog)

        return dialog
    }

    /**
     * The alert itself closes at once. The preview dismissal and the callback run 500 ms later on
     * the main thread through onDialogAlertCancel.
     */
    private fun onDialogAlertButtonClick(
        dialog: Dialog,
        previewDialog: Dialog?,
        callback: BaseDialogCallback?
    ) {
        // Dismiss the preview dialog and notify the callback after a short delay
        val mainLooper = Handler(Looper.getMainLooper())
        mainLooper.postDelayed({
            onDialogAlertCancel(previewDialog, callback)
        }, 500)

        dialog.dismiss()
    }

    /**
     * Reuses the generic dialog layout but makes the title visible and fills it, whereas
     * createDialogAlert only sets the description.
     */
    private fun createPrintQualityDialog(context: Context): Dialog {
        val alertDialog = Dialog(context, R.style.DialogFullAlpha)
        alertDialog.setContentView(R.layout.dialog)

        alertDialog.findViewById<TextView>(R.id.txtPopupTitle).apply {
            text = context.getString(R.string.str_high_quality)
            show()
        }
        alertDialog.findViewById<TextView>(R.id.txtPopupDescription).text =
            context.getString(R.string.str_quality_settings_desc)
        alertDialog.findViewById<Button>(R.id.btnOk).setOnClickListener {
            // The handler uses cancel(), which also dismisses the dialog and so still removes it
            // from the registry.
            onPrintQualityCancelClick(alertDialog, it)
        }
        addDialogToMutableList(alertDialog)
        return alertDialog
    }

    /**
     * Chooses the print quality mode. The radios are inverted relative to their names: onRadio is
     * labelled natural and offRadio rich, so a stored THREED_LUT_ON status checks offRadio. Save
     * goes through on3dLutOkClick, Dismiss only closes, and back press is disabled.
     */
    fun create3dLutSettingsDialog(context: Context): Dialog {
        val lutSettingsDialog = Dialog(context, R.style.DialogFullAlpha)
        lutSettingsDialog.setCancelable(false)
        InstaxPostHogAnalytics.shared
            .logPostHogScreenEvent(ScreenNames.PRINT_MODE_OPTIONS_DIALOG)

        val binding = DialogEnableOrDisableBinding.inflate(
            LayoutInflater.from(context)
        ).apply {
            btnOk.text = context.getString(R.string.save)
            btnCancel.text = context.getString(R.string.dismiss)
            txtTitle.text = context.getString(R.string.settings_3d_lut)
            txtDesc.text = context.getString(R.string.str_3d_lut_dec)
            onRadio.text = context.getString(R.string.str_natural_inst)
            offRadio.text = context.getString(R.string.str_rich_inst)
        }

        lutSettingsDialog.setContentView(binding.root)

        binding.btnCancel
            .setOnClickListener { on3dLutCancelClick(lutSettingsDialog, it) }

        val lutStatus = InstaxPreferences.shared.current3DLutStatus
        if (lutStatus == ImageQualityMode.THREED_LUT_ON.value) {
            binding.offRadio.isChecked = true
        } else {
            binding.onRadio.isChecked = true
        }
        binding.btnOk
            .setOnClickListener {
                on3dLutOkClick(binding, lutSettingsDialog, it)
            }
        addDialogToMutableList(lutSettingsDialog)

        return lutSettingsDialog
    }

    /**
     * Only inflates the confirmation layout and registers it; no button listeners are set in this
     * method.
     */
    fun createConfirmationDialogAlert(context: Context): Dialog {
        val dialLocation = Dialog(context, R.style.DialogFullAlpha)
        dialLocation.setContentView(R.layout.dialog_confirmation)
        addDialogToMutableList(dialLocation)
        return dialLocation
    }

    @SuppressLint("ClickableViewAccessibility")
    fun createLicenceDialog(context: Context): Dialog {
        InstaxPostHogAnalytics.shared
            .logPostHogScreenEvent(ScreenNames.DIALOG_LICENCE)

        val licenceDialog = Dialog(context, R.style.DialogFullAlpha)
        val binding = DialogLicenceBinding.inflate(licenceDialog.layoutInflater)

        licenceDialog.setContentView(binding.root)

        binding.root.applyEdgeToEdgePadding()

        val licenceWebView = licenceDialog.findViewById<WebView>(R.id.webViewLicence)
        // Consume move events so the page cannot be dragged around
        licenceWebView.setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
        // With a narrow viewport, overview mode off and no zoom controls, the page is laid out at
        // the WebView's own width and cannot be zoomed.
        licenceWebView.settings.useWideViewPort = false
        licenceWebView.settings.builtInZoomControls = false
        licenceWebView.settings.loadWithOverviewMode = false
        licenceWebView.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        licenceWebView.loadUrl("file:///android_asset/OSS.html")
        licenceDialog.findViewById<View>(R.id.licenceContainer).show()
        licenceDialog.findViewById<Button>(R.id.btnCancel)
            .setOnClickListener { onLicenceCloseClick(licenceDialog, it) }
        addDialogToMutableList(licenceDialog)
        return licenceDialog
    }

    /**
     * Tutorial popup that cannot be cancelled. The OK button requests the dismissal before running
     * completion, so completion runs with the popup already closing.
     */
    fun createPopUpDialog(
        context: Context,
        title: String,
        explanatory_text: String,
        tutorial_image: Int,
        completion: () -> Unit
    ): Dialog {
        val popUpDialog = Dialog(context, R.style.DialogFullAlpha)
        popUpDialog.setCancelable(false)
        val binding = PopupWindowBinding.inflate(popUpDialog.layoutInflater)

        popUpDialog.setContentView(binding.root)

        binding.root.applyEdgeToEdgePadding()

        popUpDialog.findViewById<TextView>(R.id.tutorialTitle).text = title
        popUpDialog.findViewById<TextView>(R.id.explanatoryText).text = explanatory_text
        popUpDialog.findViewById<ImageView>(R.id.imgTutorial).setImageResource(tutorial_image)
        popUpDialog.findViewById<Button>(R.id.btnTutorialOk).setOnClickListener {
            popUpDialog.dismiss()
            completion()
        }
        addDialogToMutableList(popUpDialog)
        return popUpDialog
    }

    /**
     * Loads the terms-of-use HTML named by a string resource from the terms_of_use asset folder.
     */
    fun createTermsOfUseDialog(context: Context): Dialog {
        InstaxPostHogAnalytics.shared
            .logPostHogScreenEvent(ScreenNames.DIALOG_TERMS_OF_USE)

        val termsOfUseDialog = Dialog(context, R.style.DialogFullAlpha)
        val binding = DialogTermsOfUseBinding.inflate(termsOfUseDialog.layoutInflater)

        termsOfUseDialog.setContentView(binding.root)

        binding.root.applyEdgeToEdgePadding()

        loadWebView(
            termsOfUseDialog.findViewById<WebView>(R.id.termsOfUseWebView),
            "file:///android_asset/terms_of_use",
            context.getString(R.string.html_terms_of_use),
            context
        )
        termsOfUseDialog.findViewById<Button>(R.id.btnCancel)
            .setOnClickListener { onTermsOfUseCloseClick(termsOfUseDialog, it) }
        addDialogToMutableList(termsOfUseDialog)
        return termsOfUseDialog
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(
        webView: WebView,
        htmlFolderName: String,
        htmlFileName: String,
        context: Context
    ) {
        if (htmlFolderName == "file:///android_asset/terms_of_use") {
            val filePath = "$htmlFolderName/$htmlFileName"
            Helper.loadHTMLContentToWebView(filePath, webView)
        } else {
            // Privacy policy pages live in a folder per app region
            val basePath = "file:///android_asset/privacy_policy"
            val regionFolder = Helper.regionFolder()
            val fileName = htmlFileName

            val fullPath = "$basePath/$regionFolder/$fileName"

            Helper.loadHTMLContentToWebView(fullPath, webView)
        }

        // 0 is a fully transparent ARGB colour. It is applied again in onPageFinished so the page
        // keeps the transparent background after loading.
        webView.setBackgroundColor(0)
        // JavaScript is enabled for every page loaded through this method, both terms and privacy.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.setBackgroundColor(0)
            }
        }
    }

    /**
     * Shows the region-specific privacy policy together with analytics on/off radios preset from
     * isAnalyticsEnabled. Back press is disabled, and only the cancel button gets a listener in
     * this method.
     */
    fun createAnalyticsOptionDialog(
        context: Context,
        isAnalyticsEnabled: Boolean
    ): Dialog {
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.DIALOG_PRIVACY_POLICY)

        val privacyPolicyDialog = Dialog(context, R.style.DialogFullAlpha)
        privacyPolicyDialog.setCancelable(false)

        val binding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(context))

        privacyPolicyDialog.setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()
        // WebView setup
        loadWebView(
            binding.privacyPolicyWebView,
            "file:///android_asset/privacy_policy",
            context.getString(R.string.html_Privacy_policy),
            context
        )
        // Update cancel action
        binding.btnCancel
            .setOnClickListener { onAnalyticsCloseClick(privacyPolicyDialog, it) }

        // Apply initial radio selection
        if (isAnalyticsEnabled) {
            binding.onRadio.isChecked = true
        } else {
            binding.offRadio.isChecked = true
        }
        addDialogToMutableList(privacyPolicyDialog)

        return privacyPolicyDialog
    }

    /**
     * Target of the dismiss listener set at registration; this is the only place entries leave the
     * registry.
     */
    private fun onActiveDialogDismiss(dialog: Dialog, dialogInterface: DialogInterface) {
        activeDialogsMutableList.remove(dialog)
    }

    private fun onPrintOkClick(printDialogCallback: PrintDialogCallback, view: View) {
        printDialogCallback.onDialogOkAction()
    }

    @JvmStatic
    fun onPrintCancelClick(dialog: Dialog, printDialogCallback: PrintDialogCallback, view: View) {
        dialog.dismiss()
        printDialogCallback.onDialogCancelAction()
    }

    private fun onPrintCancelListener(printDialogCallback: PrintDialogCallback, dialogInterface: DialogInterface) {
        printDialogCallback.onDialogCancelAction()
    }

    /**
     * Decodes the stored image, saves it to the temp directory and shares the saved file, logging
     * the transfer only after sharing. If the path, the decoded bitmap or the saved path is null,
     * the chain stops without any message.
     */
    @JvmStatic
    fun onPrintGalleryShareClick(
        printGalleryEntity: PrintGalleryEntity,
        context: Context,
        view: View
    ) {
        printGalleryEntity.imagePath?.let {
            getImageBitmap(it)?.let { bitmap ->
                saveExifImage(bitmap, context)?.let { path ->
                    shareToInstaxUp(path, context)
                    InstaxAnalytics.shared
                        .logImageTransferSendUp()
                }
            }
        }
    }

    @JvmStatic
    fun onCameraLogCancelClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Stores true when the on-radio is checked and false otherwise, then closes the dialog.
     */
    private fun onCameraLogSaveClick(binding: DialogEnableOrDisableBinding, dialog: Dialog, view: View) {
        binding.apply {
            InstaxPreferences.shared.shouldGetCameraLogOnEveryTime = onRadio.isChecked
            dialog.dismiss()
        }
    }

    @JvmStatic
    fun onTermsOfUseCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    @JvmStatic
    fun onPrintQualityCancelClick(dialog: Dialog, view: View) {
        dialog.cancel()
    }

    @JvmStatic
    fun onAnalyticsCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    @JvmStatic
    fun onLicenceCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onPrintQualityClick(context: Context, view: View) {
        createPrintQualityDialog(context).show()
    }

    private fun onPrintGalleryQualityClick(context: Context, view: View) {
        createPrintQualityDialog(context).show()
    }

    @JvmStatic
    fun onPrintGallerySaveClick(
        printGalleryEntity: PrintGalleryEntity,
        printGalleryDialogCallback: PrintGalleryDialogCallback,
        view: View
    ) {
        printGalleryEntity.imagePath?.let { printGalleryDialogCallback.onSaveAction(it) }
    }

    private fun onReprintClick(printGalleryDialogCallback: PrintGalleryDialogCallback, view: View) {
        printGalleryDialogCallback.onReprintAction()
    }

    private fun onPrintGalleryCancelListener(printGalleryDialogCallback: PrintGalleryDialogCallback, dialogInterface: DialogInterface) {
        printGalleryDialogCallback.onDialogCancelAction()
    }

    private fun onPrintGalleryCancelClick(dialog: Dialog, printGalleryDialogCallback: PrintGalleryDialogCallback, view: View) {
        dialog.dismiss()
        printGalleryDialogCallback.onDialogCancelAction()
    }

    private fun onGalleryDeleteClick(dialog: Dialog, printGalleryDialogCallback: PrintGalleryDialogCallback, view: View) {
        printGalleryDialogCallback.onDeleteAction(dialog)
    }

    /**
     * Only dialogs that are showing get dismissed; registered dialogs that were never shown stay
     * in the list.
     */
    fun dismissActiveDialogs() {
        for (dialog in activeDialogsMutableList) {
            dialog.safeDismissDialog()
        }
    }

    /**
     * A Dialog keeps a single dismiss listener. A caller that sets its own dismiss listener later
     * replaces this one, and that dialog is then never removed from the registry.
     */
    private fun addDialogToMutableList(dialog: Dialog) {
        activeDialogsMutableList.add(dialog)
        dialog.setOnDismissListener { onActiveDialogDismiss(dialog, it) }
    }

    @Suppress("DEPRECATION")
    private fun getImageBitmap(imagePath: String): Bitmap? {
        // Decode image to bitmap
        val imageBitmap = Helper.checkExifInterface(File(imagePath))

        return imageBitmap
    }

    /**
     * Writes the bitmap under the base name "ExifImage" in the app's temp directory and returns
     * the resulting path for sharing.
     */
    private fun saveExifImage(imageBitmap: Bitmap, context: Context): String? {
        // Save Exif image to storage
        return FileSaveUtil.saveImageToStorage(
            imageBitmap,
            StorageManager.tempDirectory(context),
            "ExifImage"
        ).path
    }

    private fun shareToInstaxUp(imagePath: String, context: Context) {
        InstaxUpLinkage(context, imagePath).shareImageToUp()
    }

    /**
     * The isShowing check skips dialogs that were never shown or are already closed.
     */
    fun Dialog.safeDismissDialog() {
        if (this.isShowing) this.dismiss()
    }

    /**
     * Accepts null and does nothing in that case.
     */
    fun safeDismissDialog(dialog: Dialog?) = dialog?.safeDismissDialog()

    /**
     * Lets the user choose the app region. The radios start from the stored region. OK reads the
     * selection and, only when it differs from the stored region, re-applies analytics for the new
     * region. The dialog closes in both cases.
     */
    fun createRegionSettingsDialog(context: Context): Dialog {
        InstaxPostHogAnalytics.shared
            .logPostHogScreenEvent(ScreenNames.DIALOG_REGION_SETTING)

        val dialog = Dialog(context, R.style.DialogFullAlpha)
        val binding =
            DialogRegionSettingBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)

        binding.root.applyEdgeToEdgePadding()

        dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener { onRegionCloseClick(dialog, it) }

        addDialogToMutableList(dialog)

        // Set the current region and selected radio
        val currentRegion = InstaxPreferences.shared.currentAppRegion
        with(binding) {

            // Any region other than EU, US or WW leaves every radio unchecked.
            when (currentRegion) {
                AppRegion.EU -> dialogEurope.isChecked = true
                AppRegion.US -> dialogUs.isChecked = true
                AppRegion.WW -> dialogGlobal.isChecked = true
                else -> {}
            }

            // These handlers uncheck the other two options by hand, so exactly one stays checked
            // after any click.
            dialogGlobal.setOnClickListener { onGlobalRegionClick(binding, it) }

            dialogUs.setOnClickListener { onUsRegionClick(binding, it) }

            dialogEurope.setOnClickListener { onEuropeRegionClick(binding, it) }

            dialogBtnOk.setOnClickListener {
                val region =
                    Helper.getCurrentRegion(dialogRadioGroup, dialogUs, dialogEurope)

                // This method does not write currentAppRegion itself; the new region is only
                // passed to Helper.handleAnalyticsSettings.
                if (InstaxPreferences.shared.currentAppRegion != region) {
                    // since the app region changed here
                    // we need to trigger analytics again
                    InstaxAnalytics.shared
                        .enableAnalytics(
                            InstaxPreferences.shared.isAnalyticsEnabled,
                            context
                        )
                    Helper.handleAnalyticsSettings(context, region)
                }

                dialog.dismiss()
            }
        }

        return dialog
    }

    internal fun onGlobalRegionClick(binding: DialogRegionSettingBinding, view: View) {
        binding.apply {
            dialogGlobal.isChecked = true
            dialogUs.isChecked = false
            dialogEurope.isChecked = false
        }
    }

    internal fun onUsRegionClick(binding: DialogRegionSettingBinding, view: View) {
        binding.apply {
            dialogUs.isChecked = true
            dialogGlobal.isChecked = false
            dialogEurope.isChecked = false
        }
    }

    internal fun onEuropeRegionClick(binding: DialogRegionSettingBinding, view: View) {
        binding.apply {
            dialogEurope.isChecked = true
            dialogGlobal.isChecked = false
            dialogUs.isChecked = false
        }
    }

    @JvmStatic
    fun onRegionCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Because offRadio is the rich option, a checked offRadio means rich. The stored status is
     * written and the change logged only when toInt() of that choice differs from the stored
     * value; otherwise the dialog just closes.
     */
    private fun on3dLutOkClick(binding: DialogEnableOrDisableBinding, dialog: Dialog, view: View) {
        binding.apply {
            val selectedMode = offRadio.isChecked
            val currentStatus = InstaxPreferences.shared.current3DLutStatus

            if (currentStatus != selectedMode.toInt()) {
                InstaxPreferences.shared.current3DLutStatus = selectedMode.toInt()
                val mode = if (selectedMode) {
                    PRINTMode.RICH
                } else {
                    PRINTMode.NATURAL
                }
                InstaxAnalytics.shared
                    .logSettingsPrintMode(mode)
            }
            dialog.dismiss()
        }
    }

    @JvmStatic
    fun on3dLutCancelClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Bluetooth error popup with a dp-sized title and an optional action button. It is not
     * registered, so dismissActiveDialogs leaves it open. The button does not close the popup by
     * itself; onButtonClick receives the dialog to do so. When showButton is false, buttonText is
     * never read.
     */
    fun showBluetoothConnectionErrorPopUp(
        context: Context,
        title: Int,
        buttonText: Int,
        textSize: Float = 14f,
        showButton: Boolean = true,
        onButtonClick: ((Dialog) -> Unit)? = null
    ): Dialog {

        val dialog = Dialog(context, R.style.DialogFullAlpha)

        val binding = BluetoothConnectionPopupBinding.inflate(
            LayoutInflater.from(context)
        )

        dialog.setContentView(binding.root)

        binding.root.applyEdgeToEdgePadding()

        // Apply text and size
        binding.titleText.apply {
            text = context.getString(title)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }

        // Toggle button visibility and configure
        binding.actionButton.run {
            if (showButton) {
                show()
                binding.buttonText.text = context.getString(buttonText)
                setOnClickListener {
                    onButtonClick?.invoke(dialog)
                }
            } else {
                hide()
            }
        }

        return dialog
    }

    /**
     * Both arguments may be null. The dismissal runs first, then the callback.
     */
    private fun onDialogAlertCancel(
        dialog: Dialog?,
        callback: BaseDialogCallback?
    ) {
        dialog?.dismiss()
        callback?.onDialogCancelAction()
    }

    private fun onBottomSheetCancelClick(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The sheet closes before the caller's download action runs; the share handler below follows
     * the same order.
     */
    private fun onDownloadOptionClick(dialog: BottomSheetDialog, onDownloadClicked: () -> Unit, view: View) {
        dialog.dismiss()
        onDownloadClicked.invoke()
    }

    private fun onShareOptionClick(dialog: BottomSheetDialog, onShareClicked: () -> Unit, view: View) {
        dialog.dismiss()
        onShareClicked.invoke()
    }

    /**
     * Bottom sheet offering download, share or cancel. It is not registered, so
     * dismissActiveDialogs does not close it.
     */
    fun showPrintHistoryOptionDialog(
        context: Context,
        downloadClickCallback: () -> Unit,
        shareClickCallback: () -> Unit
    ): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val binding = BottomShareDownloadDialogBinding.inflate(dialog.layoutInflater)

        dialog.setContentView(binding.root)

        binding.root.applyEdgeToEdgePadding()

        binding.cancelLayout.setOnClickListener { onBottomSheetCancelClick(dialog, it) }
        binding.downloadLayout.setOnClickListener { onDownloadOptionClick(dialog, downloadClickCallback, it) }
        binding.shareLayout.setOnClickListener { onShareOptionClick(dialog, shareClickCallback, it) }

        // The navigation bar colour is set only when the sheet has a window.
        if (dialog.window != null) {
            dialog.window?.navigationBarColor = ContextCompat.getColor(context, R.color.white)
        }

        return dialog
    }

    fun showImageNotSupportedDialog(context: Context) {
        showAlertDialog(context) {
            setMessage(context.getString(R.string.str_image_not_supported))
        }
    }

    fun showUnsupportedPrintImageSizeDialog(context: Context) {
        showAlertDialog(context) {
            setMessage(context.getString(R.string.str_unsupported_print_image_size))
        }
    }

    /**
     * Firmware update wait dialog that the user cannot cancel. The message goes into the title
     * view, and the cancel button is shown only when requested.
     */
    fun showFwUpdateDialog(
        context: Context,
        message: String = context.getString(R.string.str_fw_update_wait),
        isShowCancelButton: Boolean = false,
        onCancelButtonClick: (Dialog) -> Unit
    ): Dialog {
        val progressIndicatorDialog = Dialog(context, R.style.DialogFullAlpha)

        // Window features must be requested before content is added; calling this after
        // setContentView makes Android throw.
        progressIndicatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressIndicatorDialog.setContentView(R.layout.activity_fw_update)
        progressIndicatorDialog.setCancelable(false) // Prevent dialog cancellation by user interaction

        val btnCancel = progressIndicatorDialog.findViewById<Button>(R.id.btn_fw_cancel)
        if (isShowCancelButton) {
            btnCancel.show()
        } else {
            btnCancel.gone()
        }
        progressIndicatorDialog.findViewById<TextView>(R.id.txtPopupTitle).text = message

        // The cancel button does not dismiss the dialog; the caller receives the dialog and
        // decides what to do with it.
        btnCancel.setOnClickListener {
            onCancelButtonClick(progressIndicatorDialog)
        }
        addDialogToMutableList(progressIndicatorDialog)

        return progressIndicatorDialog
    }
}
