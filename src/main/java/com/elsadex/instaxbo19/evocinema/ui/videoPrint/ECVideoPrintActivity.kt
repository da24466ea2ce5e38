/*
 * Builds an editable print card for a video gallery item and sends it to the printer. A template
 * JSON from assets is parsed into a ChildTemplateSpec, and each content entry is scaled from
 * template coordinates onto the card's view editor as a photo, text, QR or overlay view.
 * TemplateEditFragment reports edits through the OnActionChangeListener overrides, which update
 * the seek-bar fields, the selected photo or text view, and the text Content kept in
 * addedComponents. Those Content objects are compared with the JSON defaults to set
 * isTemplateEdited, and they are copied into the next child template when the child changes or a
 * new frame is picked. To print, the card is rendered to a cached file with the QR views hidden,
 * then the bytes are handed to printImage, while the analytics helpers read the same seek-bar and
 * per-photo values.
 */
package com.elsadex.instaxbo19.evocinema.ui.videoPrint

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.ImageSource
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.analytics.ProjectEditTemplateEnding
import com.elsadex.instaxbo19.analytics.ProjectJacketID
import com.elsadex.instaxbo19.analytics.TextAlign
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityVideoPrintBinding
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.model.Child
import com.elsadex.instaxbo19.evocinema.data.model.ChildTemplateSpec
import com.elsadex.instaxbo19.evocinema.data.model.Content
import com.elsadex.instaxbo19.evocinema.data.model.Text
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema
import com.elsadex.instaxbo19.evocinema.ui.components.CustomTransferDialog
import com.elsadex.instaxbo19.evocinema.ui.components.OnCancelListener
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.InputDialog
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.BorderTextView
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.DynamicAutoResizeTextView
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.MaskedImageTextView
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.PhotoComponent
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.components.WaveTextView
import com.elsadex.instaxbo19.evocinema.ui.videoPrint.models.SaveTemplateModel
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.evocinema.utility.ECJSonUtil
import com.elsadex.instaxbo19.evocinema.utility.PrintUtil
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ComponentType
import com.elsadex.instaxbo19.util.ECEndTemplateValue
import com.elsadex.instaxbo19.util.FileSaveUtil
import com.elsadex.instaxbo19.util.FontName
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.TextAlignment
import com.elsadex.instaxbo19.util.TextType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.print.ExifData
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Host for the template editor: the fragment calls the OnActionChangeListener overrides below, and
 * the activity keeps the state that decides what a later load, discard or print does.
 */
class ECVideoPrintActivity : ECBaseActivity(), TemplateEditFragment.OnActionChangeListener {

    /**
     * Zoom level of the single-image edit; 0 means unscaled and is the value checkTemplateEdited,
     * showDiscardDialog and handlePrint test against, while the other seek-bar fields treat 50 as
     * neutral.
     */
    var seekBarScaleProgress: Int = 0

    /**
     * EXIF orientation tag of the corrected image, read in changeImageOrientation and defaulting
     * to ORIENTATION_UNDEFINED when the tag is absent.
     */
    private var imageOrientation = 0
    var dialog: ECCustomProgressDialog? = null
    lateinit var binding: ActivityVideoPrintBinding
    /**
     * Created with the activity and added to video_print_container in onCreate; every later call
     * into it goes through this one instance.
     */
    var imageEditFilterFragment = TemplateEditFragment()
    /**
     * Text Content entries in the order their views were created; each text view captures its
     * position here as componentIndex, so font and alignment edits are written back to the
     * matching entry through selectedComponentIndex.
     */
    var addedComponents = arrayListOf<Content>()
    /**
     * Editable PhotoComponents of the current template, in creation order;
     * selectedImageHolderIndex and each component's captured componentIndex index into this list.
     */
    private var addedImageView = arrayListOf<PhotoComponent>()
    /**
     * The selection border now on screen; each new selection hides this one before replacing it,
     * so at most one border shows at a time.
     */
    var selectedBorder: View? = null
    /**
     * Carries background touches posted through postDateMotionEvent to the observer that
     * backgroundTouchListener registers for template_03 text hit-testing.
     */
    private var touchEventBackground: MutableLiveData<MotionEvent>? = MutableLiveData()
    var selectedTextView: View? = null
    /**
     * Brightness, contrast, saturation and rotation all use 50 as their neutral value; any other
     * value counts as an edit.
     */
    var seekBarBrightnessProgress = 50
    var seekBarContrastProgress = 50
    var seekBarSaturationProgress = 50
    var seekBarRotationProgress = 50
    /**
     * Index into parentSpec.children of the child template now shown; reset to 0 when the discard
     * path returns to template_01.
     */
    private var selectedChildItemPosition: Int = 0
    /**
     * Parent template name, which is both the folder and the file name under Templates/, so
     * "template_01" loads Templates/template_01/template_01.json.
     */
    var selectedParentTemplate: String = "template_01"
    /**
     * EXIF data of the user's image, captured in changeImageOrientation and passed on to the
     * print-image log.
     */
    private var exifData: ExifData? = null
    /**
     * Child spec last built by loadTemplate; its contents are searched for the QR component when
     * printing, and its name picks the analytics jacket id.
     */
    private var selectedTemplate: Child? = null
    /**
     * Views that PhotoComponents report through their templateImage callback; when only the child
     * changes, retainImageViewInViewEditor keeps these views and removes every other view.
     */
    var templateImage = arrayListOf<View>()
    /**
     * Hidden selection borders made for photo components that have a border_position, in creation
     * order; UpdatePositionRunnable picks one by the same index it uses for addedImageView.
     */
    private var borderViewForPhotoComponents = arrayListOf<View>()
    /**
     * Index into addedComponents of the text last opened in the styler; null until a text is
     * selected, and changeTextAlignment requires it to be set.
     */
    var selectedComponentIndex: Int? = null
    /**
     * Starts as the URI from the intent; after configureCard it holds the orientation-corrected
     * image that PhotoComponents load.
     */
    var originalImageUri: Uri? = null
    /**
     * Copy of the corrected image saved as userSelectedOriginal.png; null when no image was set,
     * and passed to the print-image log.
     */
    private var mlKitInputUri: Uri? = null

    /**
     * Which entry of addedImageView receives colour edits and feeds updateSeekbar; it is changed
     * by a delayed touch selection or by a rotate or scale gesture.
     */
    private var selectedImageHolderIndex: Int = 0
    /**
     * Recreated on each startUpdatePositionRunnable, so stopUpdatePositionRunnable only removes
     * callbacks from the handler most recently created.
     */
    private var handlerImageTouch: Handler? = null
    /**
     * Default handler for onSingleDoubleClickEvent; a double click clears everything queued on it,
     * including the single click still waiting.
     */
    private val textClickHandler = Handler(Looper.getMainLooper())

    /**
     * True once a text's font, alignment or word differs from the JSON defaults; set directly by
     * the text edit callbacks, recomputed by isTheCurrentTextIsChangedFromJsonDefaultText, and
     * cleared when a new template loads.
     */
    var isTemplateEdited: Boolean = false
    /**
     * Text specs of the child template last compared, taken from the parsed JSON in content order.
     */
    private var originalJsonTextComponents: List<Text>? = null
    /**
     * These five strings hold comma-joined per-photo values, built in handleGalleryQRPrintSuccess
     * and reported instead of the single seek-bar values when a template_03 child is printed.
     */
    var zoomValueString: String = "0"
    var rotationValueString: String = "50"
    var saturationValueString: String = "50"
    var contrastValueString: String = "50"
    var brightnessValueString: String = "50"
    /**
     * Read from the intent and consumed once by loadTemplate, which then copies the previous texts
     * into the child being loaded.
     */
    private var isComingAfterSelectingNewThumbnail = false

    companion object {
        private const val IMAGE_URI = "image_uri"

        /**
         * Thin static entry point so callers outside the activity can show the loading dialog; the
         * call replaces any dialog already showing.
         */
        @JvmStatic
        fun showLoadingPopup(activity: ECVideoPrintActivity) {
            activity.showProgressDialog()
        }

        /**
         * Loads the saved template if there is one, otherwise the first template.
         */
        @JvmStatic
        fun loadSavedOrFirstTemplate(activity: ECVideoPrintActivity) {
            val template = activity.savedTemplate
            if (template != null) {
                // applyTemplate compares the saved name with selectedParentTemplate, so a saved
                // template with the current parent name reloads in place and keeps the existing
                // image views instead of clearing the editor.
                activity.applyTemplate(template.selectedTemplate, template.childItemPosition, template.mainItemPosition)
            } else {
                activity.loadInitiallyWithFirstTemplate()
            }
        }

        @JvmStatic
        fun runPendingUpdate(activity: ECVideoPrintActivity) {
            // Runs any pending selection at once on the caller's thread, without the 500 ms delay
            // that startUpdatePositionRunnable applies; does nothing when no runnable was created.
            activity.updateRunnable?.run()
        }
        /**
         * Content.name that marks the QR component; printing hides its views and populateQrCode
         * tints it.
         */
        private const val QR_CODE = "qr_code"
        private const val IS_COMING_AFTER_SELECTING_NEW_THUMBNAIL =
            "is_coming_after_selecting_new_thumbnail"

        /**
         * Builds the launch intent; the image URI and gallery item are added only when given, and
         * the thumbnail flag is always written so a reused instance reads a fresh value.
         */
        fun start(
            context: Context,
            imageUri: String? = null,
            ecGalleryItem: ECGalleryItem?,
            isComingAfterSelectingNewThumbnail: Boolean = false,
            shouldEnterFromLeft: Boolean
        ) {

            val intent = Intent(context, ECVideoPrintActivity::class.java)
            imageUri?.let {
                intent.putExtra(IMAGE_URI, it)
            }
            ecGalleryItem?.let {
                intent.putExtra("GALLERY_ITEM_KEY", it)
            }
            intent.putExtra(IS_COMING_AFTER_SELECTING_NEW_THUMBNAIL,isComingAfterSelectingNewThumbnail)

            // The enter and exit animations are mirror pairs, so the screen slides in from the
            // side the caller chooses.
            val options = if (shouldEnterFromLeft) {
                ActivityOptionsCompat.makeCustomAnimation(
                    context,
                    R.anim.slide_in_left, // Custom enter animation
                    R.anim.slide_out_right // Custom exit animation
                )
            } else {
                ActivityOptionsCompat.makeCustomAnimation(
                    context,
                    R.anim.slide_in_right, // Custom enter animation
                    R.anim.slide_out_left    // Custom exit animation
                )
            }

            // With REORDER_TO_FRONT an existing instance in the task is brought forward and gets
            // the intent in onNewIntent instead of onCreate.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

            context.startActivity(intent, options.toBundle())
        }
    }

    /**
     * Image view for the single-photo card; configureCard removes the previous one from the card
     * before making a new one, so the card never holds two.
     */
    internal lateinit var customImageView: CustomImageViewCinema
    /**
     * Target of rotate, scale and colour callbacks; it switches to a PhotoComponent's view when
     * that component is selected, and calls are skipped while it is null.
     */
    private var selectedImageView: CustomImageViewCinema? = null
    /**
     * Transfer dialog; null means none is showing, and the dismiss paths always set it back to
     * null so the next print creates a fresh one.
     */
    var progress: CustomTransferDialog? = null
    /**
     * Both QR references are set by populateQrCode and cleared at the start of every loadTemplate,
     * so they always belong to the current template or are null.
     */
    var qrCode: ImageView? = null
    var qrCodeBackground: View? = null
    /**
     * Selection to restore in loadSavedOrFirstTemplate; its template name also decides whether
     * only the first template_03 photo becomes selected in populatePhotoComponent.
     */
    var savedTemplate: SaveTemplateModel? = null
    /**
     * Border of the photo component at content index 1, or of the photo last selected by touch;
     * showBorderToImage falls back to it as the current selection.
     */
    private var initialPhotoComponentBorder: View? = null

    /**
     * Acts only for template_03: it hides any shown border and makes the remembered photo border
     * the selection, but shows it and syncs the seek bars only when the edit tool was chosen, so
     * the template tab leaves it hidden.
     */
    private fun showBorderToImage(isEditToolClicked: Boolean = false) {

        if (selectedParentTemplate.equals(TEMPLATE_3)) {
            selectedBorder?.let { view ->
                with(ViewExtensions) { view.gone() }
            }
            selectedBorder = initialPhotoComponentBorder
            if (isEditToolClicked) {
                updateSeekbar()
                selectedBorder?.let { view ->
                    with(ViewExtensions) { view.show() }
                }
            }
        }
    }

    /**
     * Sends the local THUMBNAIL_SELECTION broadcast before finishing, so receivers hear of it
     * while this activity is still alive.
     */
    internal fun finishVideoPrint() {
        val intent1 = Intent("THUMBNAIL_SELECTION_BROADCAST_RECEIVER_NAME")
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.sendBroadcast(intent1)
        finish()
    }

    /**
     * Resolves the transferred file for each videoInfo entry of galleryItem; entries with no path
     * are skipped, a null uid or fileName throws, and a missing item or list gives an empty
     * result.
     */
    internal fun fetchFilePath(): ArrayList<String> {
        val filePaths = ArrayList<String>()
        galleryItem?.videoInfo?.forEach { info ->
            val videoPath = ECGalleryFileUtil.getTransferredGalleryVideo(
                this,
                galleryItem?.uid!!,
                info.fileName!!
            ) as String?
            if (videoPath != null) {
                filePaths.add(videoPath)
            }
        }
        return filePaths
    }

    /**
     * Requires selectedImageHolderIndex to be within addedImageView; inside apply, customImageView
     * resolves to the component's own view, so rotation and scale come from the selected photo and
     * not from the card's single image.
     */
    private fun updateSeekbar() {
        val pc = addedImageView[selectedImageHolderIndex]
        pc.apply {
            val bright = brightnessValue
            val cont = contrastValue
            val sat = saturationValue
            val rotationValue = customImageView.getCurrentRotation()
            val scaleValue = customImageView.getCurrentScaling()
            imageEditFilterFragment.updateSeekbars(bright, cont, sat, rotationValue, scaleValue)
        }
    }


    private fun showImageCorrectionOptions() {
    }

    /**
     * Runs on the UI thread; the QR views are hidden before the card is rendered so they are not
     * drawn into it, and the matching content (the last one named qr_code) goes to handlePrint so
     * both outcomes can show them again.
     */
    internal fun takeScreenShotAndPrintImage() {
        runOnUiThread {
            if (progress == null) {
                progress = createProgressObject()
                progress!!.show()
            }
            selectedTemplate?.let { template ->
                var qrContent: Content? = null
                template.contents.forEach { content ->
                    if (content.name == QR_CODE) {
                        qrCode?.let { qrImage ->
                            with(ViewExtensions) { qrImage.gone() }
                        }
                        qrCodeBackground?.let { qrBG ->
                            with(ViewExtensions) { qrBG.gone() }
                        }
                        qrContent = content
                    }
                }
                handlePrint(qrContent)
            } ?: handlePrint()
        }

    }

    /**
     * Posted so loading starts after the view is laid out; a failed load closes the activity, and
     * either outcome dismisses the loading dialog.
     */
    private fun setImageToView(filePath: Uri) {
        customImageView.post {
            customImageView.setImagePath(filePath, null, object : CustomImageViewCinema.CustomImageViewLoadCallback {
                override fun onComplete(isLoaded: Boolean) {
                    dialog?.dismiss()
                    if (!isLoaded) finish()
                }

                override fun onCompleteScale() {}
            })
        }
    }

    /**
     * isImageEdited holds only when every seek bar is at its neutral value and no text edit is
     * recorded; then the action runs at once, and otherwise a confirm dialog runs it on yes. With
     * a scale of 10, for example, the dialog is shown.
     */
    internal fun showDiscardDialog(shouldResetOnly: Boolean = false) {
        val isImageEdited = seekBarRotationProgress == 50 &&
                seekBarScaleProgress == 0 &&
                seekBarContrastProgress == 50 &&
                seekBarBrightnessProgress == 50 &&
                seekBarSaturationProgress == 50 &&
                !isTemplateEdited

        // The reset path empties the photo list, restores the colour values and reloads child 0 of
        // template_01 as a new template, which clears every editor view; without a reset the
        // screen closes through finishVideoPrint.
        val discardAction = {
            if (shouldResetOnly) {
                resetComponents()
                resetCorrectionValues()
                selectedParentTemplate = TEMPLATE_1
                selectedChildItemPosition = 0
                loadInitiallyWithFirstTemplate()
            } else {
                finishVideoPrint()
            }
        }
        if (!isImageEdited) {
            ECDialogUtil().showCustomDialog(
                context = this,
                heading = getString(R.string.discard_changes_header),
                message = "",
                positiveText = getString(R.string.discard_changes_yes),
                negativeText = getString(R.string.discard_changes_no),
                positiveCallback = { discardAction() },
                negativeCallBack = {}).show()
        } else {
            discardAction()
        }
    }

    /**
     * The exit transition is applied after super.finish so it covers this activity's closing
     * animation.
     */
    override fun finish() {
        super.finish()
        activityTransitionExitFromLeftToRight()

    }

    /**
     * A second call while the dialog is showing returns at once, so a double tap cannot stack two
     * editors; the defaults allow 40 characters on one line.
     */
    internal fun showTextEditor(
        word: String,
        allowEmojis: Boolean = true,
        textLength: Int = 40,
        maxLines: Int = 1,
        isThatInverseText: Boolean = false
    ) {
        if (inputTextDialog?.isShowing == true) {
            return
        }
        inputTextDialog = InputDialog.showInputDialogForTemplateText(
            this,
            word,
            allowEmojis = allowEmojis,
            textLength = textLength,
            maxLines = maxLines,
            isThatInverseText = isThatInverseText,
            inputCallback = TextInputResultHandler(this),
            onDialogDismissed = InputDialogDismissAction(this)
        )

    }

    /**
     * Each custom text view has its own setText, so the concrete type is checked first; any other
     * selection is cast to TextView, which throws if nothing is selected.
     */
    internal fun modifyCurrentText(inputText: String) {
        when (selectedTextView) {
            is WaveTextView -> {
                (selectedTextView as WaveTextView).setText(inputText)
            }

            is MaskedImageTextView -> {
                (selectedTextView as MaskedImageTextView).setText(inputText)
            }

            is BorderTextView -> {
                (selectedTextView as BorderTextView).setText(inputText)
            }

            else -> {
                (selectedTextView as TextView).setText(inputText)
            }
        }
    }

    /**
     * Maps a stored font name to its font resource; a null or unknown name falls back to muli.
     */
    private fun getFont(fontName: String?): Int {
        return when (fontName) {
            FontName.FONT_1.value -> R.font.roboto
            FontName.FONT_2.value -> R.font.cutive_mono_regular
            FontName.FONT_3.value -> R.font.sawarabi_gothic_regular
            FontName.FONT_4.value -> R.font.sawarabi_mincho_regular
            FontName.FONT_5.value -> R.font.tenali_ramakrishna_regular
            FontName.FONT_6.value -> R.font.indie_flower
            FontName.FONT_7.value -> R.font.cormorant_garamond
            FontName.FONT_8.value -> R.font.tangerine_bold
            FontName.FONT_9.value -> R.font.pinyon_script_regular
            FontName.FONT_10.value -> R.font.marck_script_regular
            FontName.CAPRASIMO.value -> R.font.caprasimo_regular
            FontName.SOURCE_SERIF.value -> R.font.source_serif_pro_semibolditalic
            FontName.POPPINS.value -> R.font.poppins_black
            else -> R.font.muli
        }
    }

    /**
     * Null or unknown values give Gravity.CENTER, which centres on both axes, whereas a known
     * CENTER gives only CENTER_VERTICAL.
     */
    private fun getVerticalGravity(textGravity: String?): Int {
        return when (textGravity) {
            TextAlignment.TOP.value -> Gravity.TOP
            TextAlignment.CENTER.value -> Gravity.CENTER_VERTICAL
            TextAlignment.BOTTOM.value -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }
    }


    /**
     * Null or unknown values give Gravity.CENTER; the three known values map to START,
     * CENTER_HORIZONTAL and END.
     */
    private fun getHorizontalAlignment(textAlign: String?): Int {
        return when (textAlign) {
            TextAlignment.LEFT.value -> Gravity.START
            TextAlignment.CENTER.value -> Gravity.CENTER_HORIZONTAL
            TextAlignment.RIGHT.value -> Gravity.END
            else -> Gravity.CENTER
        }
    }

    /**
     * Checks the photo components first and stops at the first one changed from 50 or scale 0,
     * then the activity seek bars, and then text edits only when shouldConsiderTextEdits is true;
     * a later check can only turn the result on, never off.
     */
    private fun checkTemplateEdited(shouldConsiderTextEdits: Boolean = true): Boolean {
        var showImageEdittedWarning = false

        for (photoComponent in addedImageView) {
            showImageEdittedWarning =
                photoComponent.customImageView.getCurrentRotation() != 50 || photoComponent.customImageView.getCurrentScaling() != 0 ||
                        photoComponent.contrastValue != 50 || photoComponent.brightnessValue != 50 ||
                        photoComponent.saturationValue != 50
            if (showImageEdittedWarning) {
                break
            }
        }

        val childSpec = ECJSonUtil.getChildTemplateConfig(
            this, "Templates/${selectedParentTemplate}/${selectedParentTemplate}.json"
        )
        isTheCurrentTextIsChangedFromJsonDefaultText(childSpec, selectedChildItemPosition)
        if (seekBarRotationProgress != 50
            || seekBarScaleProgress != 0
            || seekBarContrastProgress != 50
            || seekBarBrightnessProgress != 50
            || seekBarSaturationProgress != 50
        ) {
            showImageEdittedWarning = true
        }
        if (isTemplateEdited && shouldConsiderTextEdits) {
            showImageEdittedWarning = true
        }
        return showImageEdittedWarning
    }

    /**
     * Skips when all three values are already 50; otherwise it resets only the activity-level
     * values and redraws selectedImageView with the neutral matrix.
     */
    internal fun resetCorrectionValues() {
        if (seekBarBrightnessProgress != 50
            || seekBarContrastProgress != 50
            || seekBarSaturationProgress != 50
        ) {
            seekBarBrightnessProgress = 50
            seekBarContrastProgress = 50
            seekBarSaturationProgress = 50
            selectedImageView?.setColours(
                getCurrentColorAdjustments(
                    bright = seekBarBrightnessProgress,
                    contrast = seekBarContrastProgress,
                    sat = seekBarSaturationProgress
                )
            )
        }
    }

    /**
     * Each argument defaults to its field, so a caller can name just the value it changed; the
     * matrix always reflects all three values.
     */
    private fun getCurrentColorAdjustments(
        bright: Int = seekBarBrightnessProgress,
        contrast: Int = seekBarContrastProgress,
        sat: Int = seekBarSaturationProgress
    ): ColorMatrix {
        return ImageUtil.getCorrectionColorMatrix(bright, contrast, sat)
    }

    /**
     * Uses add, not replace, with the class simple name as tag; calling it again for the same
     * fragment goes through the fragment manager again.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.video_print_container, fragment, fragment.javaClass.simpleName).commit()
    }

    /**
     * Dismisses and drops a dialog that is showing before creating a new one, so this field only
     * refers to the newest dialog.
     */
    private fun showProgressDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
        dialog = ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
        dialog?.show()
    }

    private fun setTextView() {
    }

    /**
     * Switching to the template tab keeps the template_03 photo border hidden.
     */
    override fun btnTemplateClicked() {
        showBorderToImage()
    }

    /**
     * Opening the edit tools shows the template_03 photo border and loads its values into the seek
     * bars.
     */
    override fun btnEditImageClicked() {
        showBorderToImage(true)
    }

    /**
     * Asks for confirmation only when the parent template changes and checkTemplateEdited reports
     * edits; picking another child of the same parent applies it directly.
     */
    override fun onTemplateSelected(
        selectedTemplate: String,
        childItemPosition: Int,
        mainItemPosition: Int
    ) {
        val applyTemplateAction = {
            applyTemplate(selectedTemplate, childItemPosition, mainItemPosition)
        }
        if (selectedParentTemplate != selectedTemplate && checkTemplateEdited()) {
            ECDialogUtil().showCustomDialog(
                context = this,
                heading = getString(R.string.discard_changes_header),
                message = "",
                positiveText = getString(R.string.discard_changes_yes),
                negativeText = getString(R.string.discard_changes_no),
                positiveCallback = applyTemplateAction,
                negativeCallBack = {}).show()
        } else {
            applyTemplateAction()
        }
    }

    /**
     * Pending text tap regions and background touches are cleared before loading because
     * loadTemplate registers new ones; isNewTemplateDispose must be computed before
     * selectedParentTemplate is overwritten, or every load would count as the same template.
     */
    internal fun applyTemplate(
        selectedTemplate: String,
        childItemPosition: Int,
        mainItemPosition: Int
    ) {
        templateTextEvent.clear()
        postDateMotionEvent(null)
        overlayViewTouchEvent = null
        with(ViewExtensions) { binding.instaxCardView.getImageHolder().hide() }
        imageEditFilterFragment.applyBorderToSelectedTemplate(childItemPosition, mainItemPosition)
        val path = "Templates/${selectedTemplate}/${selectedTemplate}.json"
        val isNewTemplateDispose = selectedParentTemplate != selectedTemplate
        loadTemplate(path, childItemPosition, isNewTemplateDispose, selectedTemplate)
        selectedParentTemplate = selectedTemplate
        selectedChildItemPosition = childItemPosition


    }

    /**
     * Sets the LiveData value directly, so it must be called on the main thread; passing null
     * clears the value, and the observer ignores it because it checks for ACTION_DOWN.
     */
    internal fun postDateMotionEvent(touchEvent: MotionEvent?) {
        touchEventBackground?.value = touchEvent
    }

    internal fun dismissOpenOptions() {
        imageEditFilterFragment.dismissOpenOptions()
    }

    /**
     * Schedules the single click after the interval and cancels it if a second click arrives in
     * time. With interval 500: a tap at t=1000 with lastClickTime 0 posts a single click for
     * t=1500; a tap at t=1300 gives 300 < 500, so the queue is cleared and the double click runs.
     * The time is recorded after a double click too, so a third tap at t=1450 counts as a double
     * click again.
     */
    internal fun onSingleDoubleClickEvent(
        lastClickTime: Long,
        interval: Long = 500,
        handler: Handler = textClickHandler,
        onSingleClick: () -> Unit,
        onDoubleClick: () -> Unit,
        updateLastClickTime: (Long) -> Unit,

        ) {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime != 0L && (currentTime - lastClickTime) < interval) {
            handler.removeCallbacksAndMessages(null)
            onDoubleClick()
        } else {
            handler.postDelayed({ onSingleClick() }, interval)

        }
        updateLastClickTime(currentTime)

    }

    /**
     * The top-bar back button and the system back both route to showDiscardDialog, so every way
     * out confirms first; the end button resets to the first template instead of leaving.
     */
    private fun setClickListeners() {
        binding.layoutTopBar.ivTopBarStart.setSafeOnClickListener {
            showDiscardDialog()
        }
        binding.layoutTopBar.ivTopBarEnd3.setSafeOnClickListener {
            showDiscardDialog(true)
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showDiscardDialog()
                }
            }
        )
        binding.viewContainer.setSafeOnClickListener {
            imageEditFilterFragment.dismissOpenOptions()
        }
        binding.tvChangeFrame.setSafeOnClickListener {
            navigateToFrameSelection()
        }
    }

    /**
     * Passes false so that text edits alone do not trigger the warning; only image and seek-bar
     * changes do.
     */
    internal fun navigateToFrameSelection() {
        //opening next screen
        val navigateToThumbSelectionScreen = ThumbnailSelectionLauncher(this)
        if (checkTemplateEdited(false)) {
            ECDialogUtil().showCustomDialog(
                context = this,
                heading = getString(R.string.discard_changes_header),
                message = "",
                positiveText = getString(R.string.discard_changes_yes),
                negativeText = getString(R.string.discard_changes_no),
                positiveCallback = { navigateToThumbSelectionScreen() },
                negativeCallBack = {}).show()
        } else {
            navigateToThumbSelectionScreen()
        }
    }

    /**
     * Registered as a property initializer, which happens before the activity starts, as
     * registerForActivityResult requires; a result without selected_thumbnail reloads with a null
     * URI.
     */
    internal val getThumbnail = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            loadSelectedTemplateWithNewFrame(data?.getParcelableExtra<Uri>("selected_thumbnail"))
        }
    }

    /**
     * Empties the photo list and rebuilds the card image before reloading the current parent and
     * child as a new template, so every editor view is recreated with the new frame.
     */
    internal fun loadSelectedTemplateWithNewFrame(uri: Uri?) {
        resetComponents()
        originalImageUri = uri
        configureCard()
        val jsonPath = "Templates/$selectedParentTemplate/$selectedParentTemplate.json"
        loadTemplate(jsonPath, selectedChildItemPosition, true, selectedParentTemplate)
    }

    /**
     * Always loads child 0 of template_01 as a new template, which clears the editor.
     */
    private fun loadInitiallyWithFirstTemplate() {
        val path = "Templates/${TEMPLATE_1}/${TEMPLATE_1}.json"
        loadTemplate(path, 0, true, TEMPLATE_1)
    }

    private fun cameraConnected(): Boolean {
        return ECBluetoothServiceClass.Camera.isConnected
    }

    /**
     * Shown when printing is chosen with no camera connected; the positive button runs
     * BluetoothPermissionRequester.
     */
    private fun showBluetoothSettingsDialog() {
        ECDialogUtil().showCustomDialog(
            context = this,
            heading = getString(R.string.bluetooth_connect_connectivity_header),
            message = getString(R.string.connect_camera_text),
            positiveText = getString(R.string.setting_page),
            negativeText = getString(R.string.cancel_page),
            positiveCallback = BluetoothPermissionRequester(this)
        ).show()
    }

    /**
     * printMode is RICH when the stored 3D LUT status equals THREED_LUT_ON, and NATURAL otherwise.
     */
    internal fun handleGalleryQRPrintSuccess(ecGalleryItem: ECGalleryItem, itemType: String, opening: String) {
        val printMode = (if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) {
            PRINTMode.RICH
        } else {
            PRINTMode.NATURAL
        }).printMode
        // Sums every videoDuration; the total is later divided by 1000 and rounded, so durations
        // 2400 and 1300 give 3.7, reported as 4.
        var totalDuration = 0.0
        ecGalleryItem.videoInfo?.forEach { info ->
            info.videoDuration?.let { duration ->
                totalDuration += duration.toDouble()
            }
        }
        // Every template_01 child reports no jacket; other children map by exact name, and unknown
        // names also report JACKET_NONE.
        val jacketId = if (selectedTemplate?.name?.startsWith(TEMPLATE_1) == true) {
            ProjectJacketID.JACKET_NONE.value
        } else {
            when (selectedTemplate?.name) {
                "template_04_child_01" -> ProjectJacketID.JACKET_03_A.value
                "template_04_child_02" -> ProjectJacketID.JACKET_03_B.value
                "template_04_child_03" -> ProjectJacketID.JACKET_03_C.value
                "template_04_child_04" -> ProjectJacketID.JACKET_03_D.value
                "template_04_child_05" -> ProjectJacketID.JACKET_03_E.value
                "template_03_child_01" -> ProjectJacketID.JACKET_02_A.value
                "template_03_child_02" -> ProjectJacketID.JACKET_02_B.value
                "template_03_child_03" -> ProjectJacketID.JACKET_02_C.value
                "template_02_child_01" -> ProjectJacketID.JACKET_01_A.value
                "template_02_child_02" -> ProjectJacketID.JACKET_01_B.value
                "template_02_child_03" -> ProjectJacketID.JACKET_01_C.value
                "template_02_child_04" -> ProjectJacketID.JACKET_01_D.value
                else -> ProjectJacketID.JACKET_NONE.value
            }
        }
        // The ending ids are shifted by one: END_TEMPLATE_2 reports EC_END_TEMPLATE_1,
        // END_TEMPLATE_3 reports EC_END_TEMPLATE_2, and anything else reports none.
        val endTemplate = when (ecGalleryItem.endEditTemplate) {
            ECEndTemplateValue.END_TEMPLATE_2.value -> ProjectEditTemplateEnding.EC_END_TEMPLATE_1.value
            ECEndTemplateValue.END_TEMPLATE_3.value -> ProjectEditTemplateEnding.EC_END_TEMPLATE_2.value
            else -> ProjectEditTemplateEnding.EC_END_TEMPLATE_NONE.value
        }
        // Child names carry the parent as prefix, so "template_03_child_02" counts as template_03.
        val isTemplate3 = selectedTemplate?.name?.startsWith(TEMPLATE_3) == true
        // Each photo component's values are stored comma separated
        mapOf(
            ::brightnessValueString to addedImageView.map { it.brightnessValue },
            ::contrastValueString to addedImageView.map { it.contrastValue },
            ::saturationValueString to addedImageView.map { it.saturationValue },
            ::rotationValueString to addedImageView.map { it.customImageView.getCurrentRotation() },
            ::zoomValueString to addedImageView.map { it.customImageView.getCurrentScaling() }
        ).forEach { (property, values) ->
            property.set(values.joinToString(","))
        }
        // template_03 reports the per-photo joined strings; other templates report the single
        // activity seek-bar values.
        val zoom = if (isTemplate3) zoomValueString else seekBarScaleProgress.toString()
        val rotation = if (isTemplate3) rotationValueString else seekBarRotationProgress.toString()
        val brightness = if (isTemplate3) brightnessValueString else seekBarBrightnessProgress.toString()
        val contrast = if (isTemplate3) contrastValueString else seekBarContrastProgress.toString()
        val saturation = if (isTemplate3) saturationValueString else seekBarSaturationProgress.toString()
        val photoCount = if (selectedTemplate?.name?.startsWith(TEMPLATE_3) == true) 2 else 1
        // One NONE filter entry is reported per photo, joined by a comma for the two-photo
        // template.
        val currentFilter = if (photoCount == 1) {
            AnalyticsHelperClass.getCurrentFilter(ECImageUtil.LiveFilters.NONE)
        } else {
            AnalyticsHelperClass.getCurrentFilter(ECImageUtil.LiveFilters.NONE) + "," +
                    AnalyticsHelperClass.getCurrentFilter(ECImageUtil.LiveFilters.NONE)
        }
        // Nothing is logged when the gallery item has no uid; the template argument is 0 for
        // template_01 children and 2 for the others.
        ecGalleryItem.uid?.let { id ->
            InstaxAnalytics.shared.galleryQRPrintSuccess(
                id,
                printMode,
                Helper.currentDateTime,
                itemType,
                photoCount,
                zoom,
                rotation,
                currentFilter,
                brightness,
                contrast,
                saturation,
                if (selectedTemplate?.name?.startsWith(TEMPLATE_1) == true) 0 else 2,
                (totalDuration / 1000.0).roundToInt(),
                jacketId,
                opening,
                endTemplate
            )
        }
    }

    internal fun handleImageEditWithTextLog(galleryItem: ECGalleryItem) {
        // Indexed by FontName.parse(...).index, so the order of these 13 names must match the
        // order of FontName's indices.
        val fontName = listOf(
            "roboto",
            "cutive mono",
            "sawarabi gothic",
            "sawarabi mincho",
            "tenali ramakrishna",
            "indie flower",
            "cormorant garamond",
            "tangerine",
            "pinyon script",
            "marck script",
            "caprasimo regular",
            "source serif semi bold italic",
            "poppins black"
        )
        // Logs one event per text component; a null android_font_name throws at the !!, and a
        // missing alignment or gravity is logged as centre or middle.
        addedComponents.forEach { component ->
            val text = component.text
            val font = fontName[FontName.parse(component.text?.android_font_name!!).index]
            val logoPosition =
                when (text?.text_align ?: TextAlignment.CENTER.value) {
                    TextAlignment.LEFT.value -> TextAlign.LEFT
                    TextAlignment.CENTER.value -> TextAlign.CENTER
                    TextAlignment.RIGHT.value -> TextAlign.RIGHT
                    else -> TextAlign.CENTER
                }
            val vertical =
                when (text?.text_gravity ?: TextAlignment.CENTER.value) {
                    TextAlignment.TOP.value -> TextAlign.TOP
                    TextAlignment.CENTER.value -> TextAlign.MIDDLE
                    TextAlignment.BOTTOM.value -> TextAlign.BOTTOM
                    else -> TextAlign.MIDDLE
                }
            galleryItem.uid?.let { id ->
                InstaxAnalytics.shared.logImageEditWithText(
                    id,
                    Function.GALLERY.value,
                    "",
                    font,
                    logoPosition.value,
                    vertical.value
                )
            }
        }
    }

    /**
     * Passes the copied image URI and EXIF data captured in changeImageOrientation, both null when
     * no image was loaded.
     */
    internal fun handlePrintImageLog(galleryItem: ECGalleryItem) {
        AnalyticsHelperClass.logPrintImageValueForEvoCinema(
            this,
            galleryItem.uid,
            ImageSource.GALLERY,
            mlKitInputUri,
            exifData
        )
    }

    /**
     * removedComponentToTakeScreenshot is the QR content whose views were hidden; the print carries
     * it. Both outcomes show them again.
     */
    private fun handlePrint(removedComponentToTakeScreenshot: Content? = null) {
        // The callback closes over removedComponentToTakeScreenshot, so only a print that hid the
        // QR views shows them again.
        val callback = object : PrintCallbacks {
            override fun printStart() {
                runOnUiThread {
                    if (progress == null) {
                        progress = createProgressObject()
                        progress?.show()
                    }
                }
            }

            // The progress dialog is dismissed before printImage starts, and the task it returns
            // is stored so the transfer dialog's cancel can stop it.
            override fun printSuccess(data: ByteArray?) {
                progress?.dismiss()
                progress = null
                removedComponentToTakeScreenshot?.let {
                    qrCode?.let { view -> with(ViewExtensions) { view.show() } }
                    qrCodeBackground?.let { view -> with(ViewExtensions) { view.show() } }
                }
                printImage(data, QualityMode.FAST_MODE, this@ECVideoPrintActivity, removedComponentToTakeScreenshot) { task ->
                    sendPrintImageTask = task
                }
            }

            override fun printFailure() {
                progress?.dismiss()
                progress = null
                removedComponentToTakeScreenshot?.let {
                    qrCode?.let { view -> with(ViewExtensions) { view.show() } }
                    qrCodeBackground?.let { view -> with(ViewExtensions) { view.show() } }
                }
            }
        }
        // The first argument tells PrintUtil whether the image was scaled; a null cache path
        // counts as failure, and a path found is read into bytes for printSuccess.
        PrintUtil.getEditedImagePath(
            seekBarScaleProgress != 0,
            customImageView,
            binding.instaxCardView,
            this
        ) { cacheFilePath, _, _ ->
            if (cacheFilePath != null) {
                callback.printSuccess(PrintUtil.getByteArrayOf(cacheFilePath))
            } else {
                callback.printFailure()
            }
        }
    }

    /**
     * Task of the transfer now running; the cancel listener of the progress dialog cancels it.
     */
    internal var sendPrintImageTask: SendPrintImageTask? = null
    /**
     * Cancelling the dialog cancels the transfer task, then dismisses the dialog and sets progress
     * to null so a later print builds a new dialog.
     */
    internal fun createProgressObject(): CustomTransferDialog {
        return CustomTransferDialog(this, object : OnCancelListener {
            override fun onCancel() {
                sendPrintImageTask?.cancel()
                progress?.dismiss()
                progress = null
            }

        }, this.getString(R.string.sending_file))
    }

    /**
     * The value is always stored, but the image is rotated only when fromUser is true, so values
     * pushed back to the seek bar are not applied a second time.
     */
    override fun onRotateChange(progress: Int, fromUser: Boolean) {
        seekBarRotationProgress = progress
        if (fromUser) {
            selectedImageView?.apply {
                rotateImage(progress)
            }
        }
    }

    /**
     * A 90-degree step is applied whatever its source, then stored.
     */
    override fun onRotate90Degree(progress: Int) {
        selectedImageView?.rotateImage(progress)
        seekBarRotationProgress = progress
    }

    /**
     * During a drag the image is scaled with false as the second argument; onScaleEnd repeats the
     * scale with the default argument once the gesture ends.
     */
    override fun onScaleChange(progress: Int, fromUser: Boolean) {
        seekBarScaleProgress = progress

        if (fromUser) {
            selectedImageView?.scaleImage(progress, false)
        }
    }

    override fun onScaleEnd(progress: Int) {
        seekBarScaleProgress = progress
        selectedImageView?.scaleImage(progress)
    }

    /**
     * Acts only when rotation or scale differs from 50 or 0, then resets the fragment's seek bars
     * and the image view to those neutral values.
     */
    override fun onResetEdit() {
        if (seekBarRotationProgress != 50 || seekBarScaleProgress != 0) {
            imageEditFilterFragment.resetEditsSeekBar()
            selectedImageView?.rotateImage(50)
            selectedImageView?.scaleImage(0)
        }
    }

    override fun onTemplateOptionSelected() {
        showFragment(imageEditFilterFragment)
    }

    /**
     * The value is stored on the selected photo so each photo keeps its own correction;
     * selectedImageHolderIndex must be within the list whenever it is not empty. The same rule
     * holds for brightness and saturation below.
     */
    override fun onContrastChange(progress: Int) {
        seekBarContrastProgress = progress
        if (addedImageView.size > 0) {
            addedImageView[selectedImageHolderIndex].contrastValue = progress
        }
        selectedImageView?.setColours(getCurrentColorAdjustments(contrast = seekBarContrastProgress))
    }

    override fun onBrightnessChange(progress: Int) {
        seekBarBrightnessProgress = progress
        if (addedImageView.size > 0) {
            addedImageView[selectedImageHolderIndex].brightnessValue = progress
        }
        selectedImageView?.setColours(getCurrentColorAdjustments(bright = seekBarBrightnessProgress))
    }

    override fun onSaturationChange(progress: Int) {
        seekBarSaturationProgress = progress
        if (addedImageView.size > 0) {
            addedImageView[selectedImageHolderIndex].saturationValue = progress
        }
        selectedImageView?.setColours(getCurrentColorAdjustments(sat = seekBarSaturationProgress))
    }

    override fun onResetCorrection() {
        resetCorrectionValues()
    }

    /**
     * Writes the font name for the chosen position into the Content, so the JSON comparison and
     * the carry-over to the next child both see the change, then applies the typeface to the view
     * type in use.
     */
    override fun onFontChangeSelected(font: Typeface, position: Int) {
        isTemplateEdited = true
        selectedComponentIndex?.let {
            addedComponents[it].text?.android_font_name = FontName.parse(position).value
        }
        when (selectedTextView) {
            is WaveTextView -> {
                (selectedTextView as WaveTextView).setFont(font)
            }

            is MaskedImageTextView -> {
                (selectedTextView as MaskedImageTextView).setFont(font)
            }

            is BorderTextView -> {
                (selectedTextView as BorderTextView).setFont(font)
            }

            else -> {
                (selectedTextView as TextView).setTypeface(font)
            }
        }

    }

    /**
     * The custom views take horizontal and vertical gravity separately, while a plain TextView
     * takes them combined with OR, for example START or TOP.
     */
    override fun changeTextAlignment(alignmentH: Int, alignmentV: Int) {
        isTemplateEdited = true

        when (selectedTextView) {
            is WaveTextView -> {
                (selectedTextView as WaveTextView).setGravity(alignmentH, alignmentV)
            }

            is MaskedImageTextView -> {
                (selectedTextView as MaskedImageTextView).setGravity(alignmentH, alignmentV)
            }

            is BorderTextView -> {
                (selectedTextView as BorderTextView).setGravity(alignmentH, alignmentV)
            }

            else -> {
                val gravity = (alignmentH) or (alignmentV)
                (selectedTextView as TextView).setGravity(gravity)
            }
        }
        // Maps the gravity back to the stored alignment strings, with unmatched values stored as
        // centre; selectedComponentIndex must be set, or the !! throws.
        addedComponents[selectedComponentIndex!!].text?.text_align =
            when (alignmentH) {
                Gravity.START -> TextAlignment.LEFT.value
                Gravity.CENTER_HORIZONTAL -> TextAlignment.CENTER.value
                Gravity.END -> TextAlignment.RIGHT.value
                else -> TextAlignment.CENTER.value
            }


        addedComponents[selectedComponentIndex!!].text?.text_gravity =
            when (alignmentV) {
                Gravity.TOP -> TextAlignment.TOP.value
                Gravity.CENTER_VERTICAL -> TextAlignment.CENTER.value
                Gravity.BOTTOM -> TextAlignment.BOTTOM.value
                else -> TextAlignment.CENTER.value
            }
    }


    /**
     * Parent template names, also used as prefixes when checking child names such as
     * template_03_child_01.
     */
    internal val TEMPLATE_3 = "template_03"
    internal val TEMPLATE_4 = "template_04"
    internal val TEMPLATE_1 = "template_01"

    /**
     * Finishing an edit hides the current selection border.
     */
    override fun onDoneClicked() {
        selectedBorder?.let { view ->
            with(ViewExtensions) { view.hide() }
        }
    }


    /**
     * Makes a touched photo component the selection: the image target and index switch to it and,
     * for template_03, its border is shown and remembered. start and stop post and remove the
     * activity's updateRunnable, which the touch handler sets to this instance first.
     */
    class UpdatePositionRunnable(
        private var selectedIndex: Int,
        private val pComponent: PhotoComponent,
        private val ecVideoPrintActivity: ECVideoPrintActivity
    ) : Runnable {

        override fun run() {
            ecVideoPrintActivity.apply {
                selectedImageView = pComponent.customImageView
                selectedImageHolderIndex = selectedIndex
                // updating selected border view for photo component
                selectedBorder?.let { view ->
                    with(ViewExtensions) { view.gone() }
                }
                if (selectedParentTemplate.equals(TEMPLATE_3)) {
                    // selectedIndex is an addedImageView index, so this relies on the borders
                    // having been created in the same order as the editable photo components.
                    selectedBorder = borderViewForPhotoComponents[selectedIndex]
                    initialPhotoComponentBorder = selectedBorder
                    selectedBorder?.let { view ->
                        with(ViewExtensions) { view.show() }
                    }
                }
                imageEditFilterFragment.applyBottomViewChangesOnImageClick()
            }
        }

        fun startUpdatePositionRunnable() {
            ecVideoPrintActivity.apply {
                updateRunnable?.let { runnable ->
                    handlerImageTouch = Handler(Looper.getMainLooper())
                    handlerImageTouch?.postDelayed(runnable, 500)
                }
            }
        }

        fun stopUpdatePositionRunnable() {
            ecVideoPrintActivity.apply {
                updateRunnable?.let { runnable ->
                    handlerImageTouch?.removeCallbacks(runnable)
                }
            }
        }
    }

    /**
     * Tap region for texts that are hit-tested through the template_03 background touch path;
     * positions stay in template coordinates and are scaled when tested, with bottom taken from
     * point b.
     */
    data class TemplateTextEvent(
        val onClick: () -> Unit,
        val onDoubleClick: () -> Unit,
        val positionLeft: Long,
        val positionRight: Long,
        val positionTop: Long,
        val positionBottom: Long
    )

    /**
     * Copies word, gravity, alignment and font from every earlier text into the matching texts of
     * the new child, editing the parsed spec that loadTemplate then builds views from. A copy
     * happens when both texts are NORMAL, or when neither is: CURVED onto INVERSE copies, while
     * NORMAL onto CURVED does not. When several earlier texts match one target, the last of them
     * wins.
     */
    private fun applyPreviousTextComponentToCurrentChild(
        childItemPosition: Int,
        parentSpec: ChildTemplateSpec
    ) {
        val currentChild = parentSpec.children[childItemPosition]
        val addedText = addedComponents.mapNotNull { it.text }
        if (addedText.isEmpty()) {
            return
        }
        addedText.forEach { previousText ->
            currentChild.contents.forEach { currentContent ->
                val copyComponent = currentContent.text ?: return@forEach
                val addedTextTypeNormal = previousText.type == TextType.NORMAL.value
                val currentChildTypeNormal = copyComponent.type == TextType.NORMAL.value
                val addedTextTypeNormalAndCurrentChildTypeNormal =
                    addedTextTypeNormal && currentChildTypeNormal
                val addedTextNotTypeNormalAndCurrentChildTypeNotNormal =
                    currentChildTypeNormal || addedTextTypeNormal
                if (addedTextTypeNormalAndCurrentChildTypeNormal) {
                    currentContent.text?.apply {
                        word = previousText.word
                        text_gravity = previousText.text_gravity
                        text_align = previousText.text_align
                        android_font_name = previousText.android_font_name
                    }
                } else if (!addedTextNotTypeNormalAndCurrentChildTypeNotNormal) {
                    currentContent.text?.apply {
                        word = previousText.word
                        text_gravity = previousText.text_gravity
                        text_align = previousText.text_align
                        android_font_name = previousText.android_font_name
                    }
                }
            }
        }
        /**
         * Cleared because populateTextComponent adds every text again as the views are rebuilt.
         */
        addedComponents.clear()
    }

    /**
     * Handles the intent delivered to an instance brought to the front: it reads the same extras
     * as onCreate but reloads the current template with the new frame; an intent without IMAGE_URI
     * changes nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let { newIntent ->
            if (newIntent.hasExtra(IMAGE_URI)) {
                originalImageUri = newIntent.getStringExtra(IMAGE_URI)?.let {
                    Uri.parse(it)
                }
                // From TIRAMISU on, the typed getParcelableExtra is used; older versions fall back
                // to the untyped overload.
                galleryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    newIntent.getParcelableExtra("GALLERY_ITEM_KEY", ECGalleryItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    newIntent.getParcelableExtra("GALLERY_ITEM_KEY")
                }
                isComingAfterSelectingNewThumbnail = newIntent.getBooleanExtra(IS_COMING_AFTER_SELECTING_NEW_THUMBNAIL, false)

                loadSelectedTemplateWithNewFrame(originalImageUri)
                setTextView()
            }
        }
    }
    /**
     * Replaces the card's image view, sets MATCH_PARENT layout params in a post once the view is
     * attached, corrects the image orientation, and makes the new view the editing target before
     * posting VideoPrintRunnable with the value 1.
     */
    private fun configureCard() {
        if (this::customImageView.isInitialized) {
            binding.instaxCardView.removeImage(customImageView)
        }
        customImageView = CustomImageViewCinema(this, null)
        binding.instaxCardView.addImage(customImageView)
        customImageView.getImageView().scaleType = ImageView.ScaleType.MATRIX
        customImageView.post {
            customImageView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }

        originalImageUri?.let {
            changeImageOrientation(it)
        }

        selectedImageView = customImageView
        with(ViewExtensions) { binding.instaxCardView.getImageHolder().hide() }
        binding.instaxCardView.post(VideoPrintRunnable(this, 1))
    }

    /**
     * The corrected image replaces originalImageUri, and the EXIF orientation is then read from
     * that URI's path; the EXIF data and a copy named userSelectedOriginal.png are taken from the
     * same corrected image.
     */
    private fun changeImageOrientation(uri: Uri) {

        val correctOrientedImage = ImageUtil.changeImageOrientationForCardView(uri, true)
        originalImageUri = correctOrientedImage
        correctOrientedImage?.let { setImageToView(it) }

        val imageOrient = ExifInterface(originalImageUri?.path.toString())
        imageOrientation = imageOrient.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        var copiedImageUri: Uri? = null
        originalImageUri?.let { imageUri ->
            exifData = Helper.getExifData(imageUri, contentResolver)
            // Copy the image to the new path
            copiedImageUri =
                FileSaveUtil.copyUserSelectedImageToNewPath(this, imageUri, "userSelectedOriginal.png")
        }
        mlKitInputUri = copiedImageUri

    }

    /**
     * Child template_03_child_03 uses a light grey shadow and all other children use warm grey,
     * with radius 3 and offset (3, 1.5).
     */
    private fun configureTextShadow(textView: DynamicAutoResizeTextView, childName: String) {
        val shadowColor = if (childName == "template_03_child_03") {
            ContextCompat.getColor(this, R.color.light_grey_cc)
        } else {
            ContextCompat.getColor(this, R.color.warm_grey)
        }
        textView.setShadowLayer(3f, 3f, 1.5f, shadowColor)
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * The dimension values are divided by the screen density to turn pixels into dp, so 36 px at
     * density 3 gives 12; missing character or line limits are passed as 0.
     */
    private fun configureFontProperties(
        childTemplateSpec: ChildTemplateSpec,
        textView: DynamicAutoResizeTextView,
        components: Content,
        childName: String
    ) {
        var minFontSize = 0f
        var maxFontSize = 0f
        if (childTemplateSpec.base.name == TEMPLATE_3) {
            minFontSize = (resources.getDimension(R.dimen.template_03_min_font_size)
                    / resources.displayMetrics.density)
            maxFontSize =
                resources.getDimension(R.dimen.template_03_max_font_size) / resources.displayMetrics.density
            configureTextShadow(textView, childName)
        } else {
            minFontSize = (resources.getDimension(R.dimen.default_template_min_font_size)
                    / resources.displayMetrics.density)
            maxFontSize =
                resources.getDimension(R.dimen.default_template_max_font_size) / resources.displayMetrics.density
        }
        textView.setMinAndMaxFontSize(minFontSize, maxFontSize)
        textView.setMaxCharacters(components.text?.character_limit ?: 0)
        textView.setMaximumLines(components.text?.number_of_lines ?: 0)
    }

    /**
     * Function to populate the text from the json , It takes components as a parameter which contains data of all component(text,photo, border) present in json
     */
    private fun populateTextComponent(
        childTemplateSpec: ChildTemplateSpec,
        components: Content,
        childName: String,
        selectedTemplateName: String
    ) {
        // Base width comes from a to b and height from c up to a; view position is the template
        // coordinate times the editor-to-template ratio. For a 800 by 1000 base on a 400 by 500
        // editor both factors are 0.5, so a component with c at (101, 200) lands at x =
        // floor(50.5) = 50 and y = 100.
        val templatePixelWidth =
            childTemplateSpec.base.position.b.x - childTemplateSpec.base.position.a.x
        val templatePixelHeight =
            childTemplateSpec.base.position.a.y - childTemplateSpec.base.position.c.y
        val viewEditorHeight = binding.instaxCardView.getViewEditor().height
        val viewEditorWidth = binding.instaxCardView.getViewEditor().width
        val scaleFactorY = viewEditorHeight / templatePixelHeight.toFloat()
        val scaleFactorX = viewEditorWidth / templatePixelWidth.toFloat()
        var selectedBorderComponent: View? = null

        // The selection border stays hidden until its text is selected, and it is added after the
        // text view at the end of this method so it draws on top.
        components.border_position?.let { borderPosition ->
            val border = View(this)
            selectedBorderComponent = border
            // Width takes the larger of the top edge (a to b) and bottom edge (c to d), and abs
            // with ceil gives a whole positive pixel size.
            val layoutParams = RelativeLayout.LayoutParams(
                ceil(abs(max(
                    ((borderPosition.b.x - borderPosition.a.x) * scaleFactorX),
                    ((borderPosition.d.x - borderPosition.c.x) * scaleFactorX)
                ))).toInt(),
                ceil(abs(
                    ((borderPosition.a.y - borderPosition.c.y) * scaleFactorY),
                )).toInt()
            )
            border.layoutParams = layoutParams
            border.x = floor(borderPosition.c.x * scaleFactorX)
            border.y = borderPosition.c.y * scaleFactorY
            val drawable = ContextCompat.getDrawable(this, R.drawable.component_border_selected)
            border.background = drawable
            with(ViewExtensions) { border.gone() }
        }

        // The inverse text is drawn 2 px wider and 4 px taller and shifted 2 px left and up, while
        // the dimmed rect behind it uses the unshifted bounds; the rect view is added first so the
        // text sits above it.
        if (components.text?.type == TextType.INVERSE.value) {
            val maskedTextView = MaskedImageTextView(this)
            maskedTextView.setColor(
                Color.parseColor(components.text?.bg_color)
            )
            maskedTextView.setText(components.text!!.word)
            maskedTextView.setFont(getFont(components.text?.android_font_name))
            maskedTextView.setGravity(
                getHorizontalAlignment(components.text?.text_align),
                getVerticalGravity(components.text?.text_gravity)
            )
            val maskedTextViewWidth = max(
                ((components.position.b.x - components.position.a.x) * scaleFactorX),
                ((components.position.d.x - components.position.c.x) * scaleFactorX)
            )
            val maskedTextViewHeight =
                ((components.position.a.y - components.position.c.y) * scaleFactorY)
            val maskedTextViewParams = RelativeLayout.LayoutParams(
                ceil(abs(maskedTextViewWidth)).toInt() + 2,
                ceil(abs(maskedTextViewHeight)).toInt() + 4
            )

            maskedTextView.layoutParams = maskedTextViewParams
            maskedTextView.x = floor(components.position.c.x * scaleFactorX) - 2
            maskedTextView.y = (components.position.c.y * scaleFactorY) - 2
            maskedTextView.elevation = 0f

            val viewForMaskedText = TransparentRectView(this)
            viewForMaskedText.setDimColor(Color.parseColor(components.text?.bg_color))
            viewForMaskedText.setTransparentRect(
                floor(components.position.c.x * scaleFactorX),
                (components.position.c.y * scaleFactorY),
                ceil(
                    abs(maskedTextViewWidth)
                ),
                ceil(
                    abs(maskedTextViewHeight)
                )
            )

            binding.instaxCardView.getViewEditor().addView(viewForMaskedText)
            binding.instaxCardView.getViewEditor().addView(maskedTextView)
            // componentIndex is the list size before the add below, so it equals this component's
            // position in addedComponents.
            val componentIndex = addedComponents.size
            // Inverse text gets no listener of its own; taps reach it only through a region, and
            // only when the content has a border_position.
            components.border_position?.let { borderPosition ->
                templateTextEvent.add(
                    TemplateTextEvent(
                        onClick = {
                            setTextSelection(
                                selectedBorderComponent,
                                maskedTextView
                            )
                            showTextStyler(
                                maskedTextView,
                                componentIndex,
                                components, true
                            )
                        },
                        onDoubleClick = {
                            overlayViewTouchEvent = null
                            setTextSelection(
                                selectedBorderComponent,
                                maskedTextView
                            )
                            showTextStyler(
                                maskedTextView,
                                componentIndex,
                                components, true
                            )
                            showTextEditor(
                                word = components.text?.word.toString(),
                                allowEmojis = false,
                                textLength = components.text?.character_limit ?: 40,
                                maxLines = components.text?.number_of_lines ?: 1,
                                isThatInverseText = true
                            )
                        },
                        positionLeft = borderPosition.a.x,
                        positionRight = borderPosition.b.x,
                        positionTop = borderPosition.c.y,
                        positionBottom = borderPosition.b.y
                    )
                )
            }
            addedComponents.add(components)


        } else if (components.text?.type == TextType.NORMAL.value) {
            val textView = DynamicAutoResizeTextView(this)
            textView.setGravity(
                getHorizontalAlignment(components.text?.text_align)
                        or getVerticalGravity(components.text?.text_gravity)
            )
            textView.includeFontPadding = false

            textView.typeface =
                ResourcesCompat.getFont(this, getFont(components.text?.android_font_name))

            textView.setTextColor(Color.parseColor(components.text?.color))

            // Font size limits and the template_03 shadow are applied before the view is sized and
            // given its text.
            configureFontProperties(childTemplateSpec, textView, components, childName)

            val textViewWidth =
                max(((components.position.b.x - components.position.a.x) * scaleFactorX),
                    ((components.position.d.x - components.position.c.x) * scaleFactorX))
            val textViewHeight =
                ((components.position.a.y - components.position.c.y) * scaleFactorY)
            val textViewParams =
                RelativeLayout.LayoutParams(
                    ceil(abs(textViewWidth)).toInt(),
                    ceil(abs(textViewHeight)).toInt()
                )
            textView.layoutParams = textViewParams
            textView.x = floor(components.position.c.x * scaleFactorX)
            textView.y = components.position.c.y * scaleFactorY
            textView.elevation = 0f
            textView.setText(components.text?.word)
            val componentIndex = addedComponents.size

            if (selectedTemplateName != TEMPLATE_3 && selectedTemplateName != TEMPLATE_4) {
                textView.setOnClickListener {
                    showTextStyler(textView, componentIndex, components)
                }
                setupDoubleTapListener(
                    textView,
                    onSingleTap = {
                        setTextSelection(
                            selectedBorderComponent,
                            textView
                        )
                        showTextStyler(
                            textView,
                            componentIndex,
                            components
                        )
                    }, onDoubleTapAction = {
                        overlayViewTouchEvent = null
                        setTextSelection(
                            selectedBorderComponent,
                            textView
                        )
                        showTextStyler(
                            textView,
                            componentIndex,
                            components
                        )
                        showTextEditor(
                            word = components.text?.word.toString(),
                            allowEmojis = false,
                            textLength = components.text?.character_limit ?: 40,
                            maxLines = components.text?.number_of_lines ?: 1
                        )
                    }
                )
            } else {
                templateTextEvent.add(
                    TemplateTextEvent(
                        onClick = {
                            setTextSelection(
                                selectedBorderComponent,
                                textView
                            )
                            showTextStyler(
                                textView,
                                componentIndex,
                                components
                            )
                        },
                        onDoubleClick = {
                            overlayViewTouchEvent = null
                            setTextSelection(
                                selectedBorderComponent,
                                textView
                            )
                            showTextStyler(
                                textView,
                                componentIndex,
                                components
                            )
                            showTextEditor(
                                word = components.text?.word.toString(),
                                allowEmojis = false,
                                textLength = components.text?.character_limit ?: 40,
                                maxLines = components.text?.number_of_lines ?: 1,
                                isThatInverseText = false
                            )
                        },
                        positionLeft = components.position.a.x,
                        positionRight = components.position.b.x,
                        positionTop = components.position.c.y,
                        positionBottom = components.position.b.y
                    )

                )
            }
            binding.instaxCardView.getViewEditor().addView(textView)

            addedComponents.add(components)
        } else if (components.text?.type == TextType.BORDER.value) {
            val borderTextView = BorderTextView(this)
            borderTextView.setTextColor(Color.parseColor(components.text?.color))
            borderTextView.setBorderColor(Color.parseColor(components.text?.border?.border_color))
            borderTextView.setGravity(
                getHorizontalAlignment(components.text?.text_align),
                getVerticalGravity(components.text?.text_gravity)
            )
            borderTextView.setFont(getFont(components.text?.android_font_name))
            val textViewWidth =
                max(((components.position.b.x - components.position.a.x) * scaleFactorX),
                    ((components.position.d.x - components.position.c.x) * scaleFactorX))
            val textViewHeight =
                ((components.position.a.y - components.position.c.y) * scaleFactorY)
            val params = RelativeLayout.LayoutParams(
                ceil(abs(textViewWidth)).toInt(),
                ceil(abs(textViewHeight)).toInt()
            )
            borderTextView.layoutParams = params
            borderTextView.x = floor(components.position.c.x * scaleFactorX)
            borderTextView.y = components.position.c.y * scaleFactorY
            borderTextView.elevation = 0f
            borderTextView.setText(components.text?.word)
            val componentIndex = addedComponents.size
            // Border and curved texts always use their own double-tap listener, in every template.
            setupDoubleTapListener(
                borderTextView,
                onSingleTap = {
                    setTextSelection(
                        selectedBorderComponent,
                        borderTextView
                    )
                    showTextStyler(
                        borderTextView,
                        componentIndex,
                        components
                    )
                }, onDoubleTapAction = {
                    overlayViewTouchEvent = null
                    setTextSelection(
                        selectedBorderComponent,
                        borderTextView
                    )
                    showTextStyler(
                        borderTextView,
                        componentIndex,
                        components
                    )
                    showTextEditor(
                        word = components.text?.word.toString(),
                        allowEmojis = false,
                        textLength = components.text?.character_limit ?: 40,
                        maxLines = components.text?.number_of_lines ?: 1
                    )
                }
            )

            binding.instaxCardView.getViewEditor().addView(borderTextView)
            addedComponents.add(components)
        } else if (components.text?.type == TextType.CURVED.value) {
            val waveTextView =
                WaveTextView(this)
            waveTextView.setText(components.text?.word)
            waveTextView.setTextColor(Color.parseColor(components.text?.color))
            waveTextView.setFont(getFont(components.text?.android_font_name))
            waveTextView.setGravity(
                getHorizontalAlignment(components.text?.text_align),
                getVerticalGravity(components.text?.text_gravity)
            )
            val textViewWidth =
                max(((components.position.b.x - components.position.a.x) * scaleFactorX),
                    ((components.position.d.x - components.position.c.x) * scaleFactorX))
            val textViewHeight =
                ((components.position.a.y - components.position.c.y) * scaleFactorY)
            val params = RelativeLayout.LayoutParams(
                ceil(abs(textViewWidth)).toInt(),
                ceil(abs(textViewHeight)).toInt()
            )
            waveTextView.layoutParams = params
            waveTextView.x = floor(components.position.c.x * scaleFactorX)
            waveTextView.y = components.position.c.y * scaleFactorY
            waveTextView.elevation = 0f
            val componentIndex = addedComponents.size
            setupDoubleTapListener(
                waveTextView,
                onSingleTap = {
                    setTextSelection(
                        selectedBorderComponent,
                        waveTextView
                    )
                    showTextStyler(
                        waveTextView,
                        componentIndex,
                        components
                    )
                }, onDoubleTapAction = {
                    overlayViewTouchEvent = null
                    setTextSelection(
                        selectedBorderComponent,
                        waveTextView
                    )
                    showTextStyler(
                        waveTextView,
                        componentIndex,
                        components
                    )
                    showTextEditor(
                        word = components.text?.word.toString(),
                        allowEmojis = false,
                        textLength = components.text?.character_limit ?: 40,
                        maxLines = components.text?.number_of_lines ?: 1
                    )
                }
            )
            binding.instaxCardView.getViewEditor().addView(waveTextView)
            addedComponents.add(components)
        }

        // Added last so the border draws above the text view created in this call.
        selectedBorderComponent?.let(binding.instaxCardView.getViewEditor()::addView)
    }

    /**
     * Kept so showTextEditor can tell whether an editor is already open.
     */
    internal var inputTextDialog: Dialog? = null

    /**
     * Hides the previous border, shows the new one (if any) and records the view that later text
     * edits act on.
     */
    internal fun setTextSelection(borderView: View?, textView: View?) {
        selectedBorder?.let { with(ViewExtensions) { it.gone() } }
        selectedBorder = borderView
        borderView?.let { with(ViewExtensions) { it.show() } }
        selectedTextView = textView
        imageEditFilterFragment.updateTextEditBottomView()
    }

    /**
     * Syncs the fragment's font and alignment controls to this component and records
     * componentIndex for later write-back; a null text or android_font_name throws at the !!.
     */
    internal fun showTextStyler(
        textView: View,
        componentIndex: Int,
        components: Content,
        isInverseText: Boolean = false
    ) {
        val fontName = FontName.parse(components.text?.android_font_name!!)
        imageEditFilterFragment.setSelectedFont(fontName.index)
        imageEditFilterFragment.selectedAlignment(
            components.text!!.text_align,
            components.text?.text_gravity ?: TextAlignment.CENTER.value
        )
        selectedTextView = textView
        selectedComponentIndex = componentIndex
        imageEditFilterFragment.showTextSelectionOptions(isInverseText)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDoubleTapListener(
        view: View,
        onSingleTap: () -> Unit,
        onDoubleTapAction: () -> Unit
    ) {
        // onDown returns true so the touch listener consumes ACTION_DOWN and keeps receiving the
        // sequence, and onSingleTapConfirmed fires only once the double-tap window has passed
        // without a second tap.
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onSingleTap()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                onDoubleTapAction()
                return true
            }
        })
        view.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    /**
     * Function to populate the QR Code from the template json ,
     * It takes components as a parameter which contains data of all component(qr code and qr background) present in json
     */
    private fun populateQrCode(childTemplateSpec: ChildTemplateSpec, components: Content) {
        val templatePixelWidth =
            childTemplateSpec.base.position.b.x - childTemplateSpec.base.position.a.x
        val templatePixelHeight =
            childTemplateSpec.base.position.a.y - childTemplateSpec.base.position.c.y
        val viewEditorHeight = binding.instaxCardView.getViewEditor().height
        val viewEditorWidth = binding.instaxCardView.getViewEditor().width
        val scaleFactorY = viewEditorHeight / templatePixelHeight.toFloat()
        val scaleFactorX = viewEditorWidth / templatePixelWidth.toFloat()
        val imageView = ImageView(this)

        if (components.name == QR_CODE) {
            components.qr_color?.let {
                if (it.length > 0) {
                    imageView.setColorFilter(
                        Color.parseColor(it),
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                }
            }
        }
        val viewWidth =
            max(((components.position.b.x - components.position.a.x) * scaleFactorX),
                ((components.position.d.x - components.position.c.x) * scaleFactorX))
        val viewHeight =
            ((components.position.a.y - components.position.c.y) * scaleFactorY)
        val params = RelativeLayout.LayoutParams(
            ceil(abs(viewWidth)).toInt(),
            ceil(abs(viewHeight)).toInt()
        )

        imageView.setImageURI(ECImageUtil.getUriFromDrawable(this, components.name))
        imageView.layoutParams = params
        imageView.x = floor(components.position.c.x.times(scaleFactorX))
        imageView.y = components.position.c.y * scaleFactorY
        imageView.elevation = 0f

        // Adds a coloured base view behind the QR code
        fun addQrBase(
            baseParams: RelativeLayout.LayoutParams,
            baseX: Float,
            baseY: Float,
            baseColor: String
        ): View {
            val baseView = View(this)
            baseView.layoutParams = baseParams
            baseView.x = baseX
            baseView.y = baseY
            baseView.elevation = 0f
            baseView.setBackgroundColor(Color.parseColor(baseColor))
            binding.instaxCardView.getViewEditor().addView(baseView)
            return baseView
        }

        // The base is added before the image view, so it draws behind the QR code; an empty
        // bg_color adds no base.
        components.bg_color?.let {
            if (it.length > 0) {
                qrCodeBackground = addQrBase(
                    params,
                    floor(components.position.c.x * scaleFactorX),
                    components.position.c.y * scaleFactorY,
                    it
                )
            }
        }

        binding.instaxCardView.getViewEditor().addView(imageView)
        qrCode = imageView
    }

    /**
     * parameter is true for a new template load and i is the content index; borders and entries in
     * addedImageView are created only when parameter is true.
     */
    private fun populatePhotoComponent(
        childSpec: ChildTemplateSpec,
        components: Content,
        parameter: Boolean,
        i: Int
    ) {

        val templatePixelWidth =
            childSpec.base.position.b.x - childSpec.base.position.a.x
        val templatePixelHeight =
            childSpec.base.position.a.y - childSpec.base.position.c.y
        val viewEditorHeight = binding.instaxCardView.getViewEditor().height
        val viewEditorWidth = binding.instaxCardView.getViewEditor().width
        val scaleFactorY = viewEditorHeight / templatePixelHeight.toFloat()
        val scaleFactorX = viewEditorWidth / templatePixelWidth.toFloat()
        var photoComponentBorder: View? = null

        if (parameter) {
            components.border_position?.let { borderPosition ->
                val border: View = View(this).also { photoComponentBorder = it }
                val viewWidth = max(
                    ((borderPosition.b.x - borderPosition.a.x) * scaleFactorX),
                    ((borderPosition.d.x - borderPosition.c.x) * scaleFactorX)
                )
                val viewHeight =
                    ((borderPosition.a.y - borderPosition.c.y) * scaleFactorY)
                val params = RelativeLayout.LayoutParams(
                    ceil(abs(viewWidth)).toInt(),
                    ceil(abs(viewHeight)).toInt()
                )
                border.layoutParams = params
                border.x =
                    floor(borderPosition.c.x * scaleFactorX)
                border.y =
                    borderPosition.c.y * scaleFactorY
                border.background = ContextCompat.getDrawable(this, R.drawable.component_border_selected)
                with(ViewExtensions) { border.gone() }
                borderViewForPhotoComponents.add(border)
            }
            // The border of the photo at content index 1 becomes the default one that
            // showBorderToImage shows.
            if (i == 1) initialPhotoComponentBorder = photoComponentBorder
        }

        if (components.is_editable == true) {
            // Holds the last ACTION_UP time for this component only, so double taps on different
            // photos are tracked separately.
            val onTouchDebounceTime = Ref.LongRef()
            val componentIndex = addedImageView.size

            val pc = PhotoComponent(
                context = this,
                contentHolder = binding.instaxCardView.getViewEditor(),
                photoModel = components,
                isBlankImage = false,
                userLoadedPhotoUri = originalImageUri,
                templateXRatio = scaleFactorX,
                templateYRatio = scaleFactorY,
                isReload = parameter,
                clickCallback = { _, isBlankImage, event ->

                    overlayViewTouchEvent = null
                    dismissOpenOptions()
                    // A slot that still holds no image opens frame selection to add one.
                    if (isBlankImage) {
                        navigateToFrameSelection()
                    } else when (event.action) {

                        // Selection is delayed 500 ms so a drag can cancel it: any pending
                        // selection is stopped first, then a new one is scheduled for this
                        // component if it is in addedImageView.
                        MotionEvent.ACTION_DOWN -> {
                            // the touched component is selected after a delay unless the touch moves
                            updateRunnable?.stopUpdatePositionRunnable()
                            addedImageView.getOrNull(componentIndex)?.let { photoComponent ->
                                updateRunnable =
                                    UpdatePositionRunnable(componentIndex, photoComponent, this)
                                updateRunnable?.startUpdatePositionRunnable()
                            }
                        }

                        MotionEvent.ACTION_MOVE -> {
                            updateRunnable?.stopUpdatePositionRunnable()
                        }

                        // Two ups within 500 ms, say at 1000 and 1300, open frame selection and
                        // reset the time to 0, so a third quick tap starts a new pair instead of
                        // firing again.
                        MotionEvent.ACTION_UP -> {
                            val lastClickTime = onTouchDebounceTime.element
                            val currentTime = System.currentTimeMillis()
                            if (lastClickTime != 0L && (currentTime - lastClickTime) < 500) {
                                // Double tap detected
                                onTouchDebounceTime.element = 0L
                                navigateToFrameSelection()
                            } else {
                                onTouchDebounceTime.element = currentTime
                            }
                        }

                        else -> {}
                    }
                },
                rotationCallback = {
                    // Rotating a photo selects its holder. (Reading the rotation or scale back
                    // here would report to this same callback again, without end.)
                    if (addedImageView.size > 0) {
                        selectedImageHolderIndex = componentIndex
                    }
                },
                scaleCallback = {
                    if (addedImageView.size > 0) {
                        selectedImageHolderIndex = componentIndex
                    }
                },
                templateImage = { view -> this.templateImage.add(view) },
                onImageLoadComplete = DialogDismisser(this)
            )

            // With a saved template_03 selection only the first photo created becomes the editing
            // target; otherwise each new photo replaces it, leaving the last one selected.
            if (parameter) {
                if (savedTemplate?.selectedTemplate == TEMPLATE_3) {
                    addedImageView.add(pc)
                    if (!isFirstImageviewFromTemplate3) {
                        isFirstImageviewFromTemplate3 = true
                        selectedImageView = pc.customImageView
                    }
                } else {
                    addedImageView.add(pc)
                    selectedImageView =
                        pc.customImageView
                }

            }
        } else {
            // Non-editable photo content is a fixed drawable named after the component, stretched
            // with FIT_XY to its scaled bounds.
            val imageView = ImageView(this)

            val viewWidth =
                max(((components.position.b.x - components.position.a.x) * scaleFactorX),
                    ((components.position.d.x - components.position.c.x) * scaleFactorX))
            val viewHeight =
                ((components.position.a.y - components.position.c.y) * scaleFactorY)
            val params = RelativeLayout.LayoutParams(
                ceil(abs(viewWidth)).toInt(),
                ceil(abs(viewHeight)).toInt()
            )

            imageView.setImageURI(ECImageUtil.getUriFromDrawable(this, components.name))
            imageView.layoutParams = params
            imageView.x = floor(components.position.c.x * scaleFactorX)
            imageView.y = components.position.c.y * scaleFactorY
            imageView.elevation = 0f
            imageView.scaleType = ImageView.ScaleType.FIT_XY

            binding.instaxCardView.getViewEditor().addView(imageView)
        }
        // Borders are moved to the top of the view editor
        val viewEditor = binding.instaxCardView.getViewEditor()
        // Each border is removed and added again at the end of the child list, so borders stay
        // above every photo view added so far; this runs after each photo component.
        borderViewForPhotoComponents.forEach { border ->
            with(ViewExtensions) { border.removeSelf() }
            viewEditor.addView(border, viewEditor.childCount)
        }

    }

    /**
     * Clears the QR references, parses the parent JSON, then either clears the editor for a new
     * template or keeps only the templateImage views, copying earlier texts in both the thumbnail
     * and same-parent cases. Views are then built in content order, and a template_03 overlay is
     * added after the last content.
     */
    private fun loadTemplate(
        jsonFilePath: String,
        childItemPosition: Int,
        isNewTemplate: Boolean,
        currentSelectedTemplate: String
    ) {
        qrCode = null
        qrCodeBackground = null

        //for parent spec
        val parentSpec = ECJSonUtil.getChildTemplateConfig(this, jsonFilePath)

        // After a new frame is picked, the edit state is measured before the earlier texts are
        // copied into the child about to load.
        if (isComingAfterSelectingNewThumbnail) {
            isComingAfterSelectingNewThumbnail = false
            if (savedTemplate?.selectedTemplate == TEMPLATE_3) {
                isFirstImageviewFromTemplate3 = false
            }
            dismissOpenOptions()
            isTheCurrentTextIsChangedFromJsonDefaultText(parentSpec,childItemPosition)
            applyPreviousTextComponentToCurrentChild(childItemPosition, parentSpec)
        }

        if (isNewTemplate) {
            isTemplateEdited = false
            // The loading dialog is shown before the editor is emptied; the dialog is dismissed
            // elsewhere once an image finishes loading.
            showProgressDialog()
            binding.instaxCardView.getViewEditor().removeAllViews()
            addedComponents.clear()
            templateImage.clear()
            borderViewForPhotoComponents.clear()
            addedImageView.clear()
        } else {
            applyPreviousTextComponentToCurrentChild(childItemPosition, parentSpec)
            retainImageViewInViewEditor(templateImage)
        }

        val selectedTemplateChildSpec =
            parentSpec.children[childItemPosition]

        selectedTemplateChildSpec.apply {
            contents.forEachIndexed { index, content ->
                when (content.type) {
                    ComponentType.VIEW.component -> {}
                    ComponentType.PHOTO.component -> populatePhotoComponent(
                        parentSpec,
                        content,
                        isNewTemplate,
                        index
                    )
                    ComponentType.TEXT.component -> populateTextComponent(
                        parentSpec,
                        content,
                        this.name,
                        currentSelectedTemplate
                    )
                    ComponentType.NONE.component -> {}
                    ComponentType.QRCODE.component -> populateQrCode(parentSpec, content)
                }
                // The overlay is built once the last content is done, so it is added above every
                // view of this template and covers the edit_template_c_frame_ photo area.
                if (content == contents.last()) {
                    contents.find { pc ->
                        pc.type == ComponentType.PHOTO.component &&
                                pc.name?.startsWith("edit_template_c_frame_") == true
                    }?.let { groupBorderComponent ->
                        template3Overlayer(groupBorderComponent, parentSpec)
                    }
                }

            }
        }

        //need to update the origin original text based on the current selected template
        isTheCurrentTextIsChangedFromJsonDefaultText(ECJSonUtil.getChildTemplateConfig(this, jsonFilePath), childItemPosition)
        selectedTemplate = selectedTemplateChildSpec

    }
    /**
     * Compares texts pairwise in content order: any change of word, gravity, alignment or font, or
     * a different number of texts, marks the template edited, and having no current texts clears
     * the flag.
     */
    private fun isTheCurrentTextIsChangedFromJsonDefaultText(childTemplateSpec: ChildTemplateSpec, childItemPosition: Int) {
        val contents = childTemplateSpec.children[childItemPosition].contents
        originalJsonTextComponents = contents.mapNotNull { it.text }
        val currentText = addedComponents.mapNotNull { it.text }
        if (currentText.isNotEmpty()) {
            val originalJsonTextComponents = originalJsonTextComponents ?: return
            val isSame = if (originalJsonTextComponents.size == currentText.size) {
                originalJsonTextComponents.zip(currentText).all { (original, updated) ->
                    original.word == updated.word && original.text_gravity == updated.text_gravity &&
                            original.text_align == updated.text_align &&
                            original.android_font_name == updated.android_font_name

                }
            } else {
                false
            }
            isTemplateEdited = !isSame
        } else {
            isTemplateEdited = false
        }
    }
    /**
     * Views are collected first and removed afterwards, so removal does not shift the indices
     * still being read.
     */
    private fun retainImageViewInViewEditor(templateImage: ArrayList<View>) {
        val viewsToRemove = ArrayList<View>()

        val count = binding.instaxCardView.getViewEditor().childCount
        for (index in 0 until count) {
            val view = binding.instaxCardView.getViewEditor().getChildAt(index)
            if (!templateImage.contains(view)) {
                viewsToRemove.add(view)
            }
        }

        for (view in viewsToRemove) {
            binding.instaxCardView.getViewEditor().removeView(view)
        }
    }

    /**
     * The pending photo selection; the touch handler stops it before replacing it, and
     * runPendingUpdate runs it at once.
     */
    var updateRunnable: UpdatePositionRunnable? = null

    /**
     * Function to add overlayer on a photo component , retrieves data from json{name:edit_template_c_frame_ },
     * we apply this on photo component to handle double tap and zoom gesture
     */
    private fun template3Overlayer(photoComponentBorder: Content, parentSpec: ChildTemplateSpec) {
        val templatePixelWidth =
            parentSpec.base.position.b.x - parentSpec.base.position.a.x
        val templatePixelHeight =
            parentSpec.base.position.a.y - parentSpec.base.position.c.y
        val viewEditorHeight = binding.instaxCardView.getViewEditor().height
        val viewEditorWidth = binding.instaxCardView.getViewEditor().width
        val scaleFactorY = viewEditorHeight / templatePixelHeight.toFloat()
        val scaleFactorX = viewEditorWidth / templatePixelWidth.toFloat()

        // A transparent view sized to the frame photo's bounds, on top of the other template
        // views.
        val ov = View(this)
        val viewWidth =
            max(((photoComponentBorder.position.b.x - photoComponentBorder.position.a.x) * scaleFactorX),
                ((photoComponentBorder.position.d.x - photoComponentBorder.position.c.x) * scaleFactorX))
        val viewHeight =
            ((photoComponentBorder.position.a.y - photoComponentBorder.position.c.y) * scaleFactorY)
        val params = RelativeLayout.LayoutParams(
            ceil(abs(viewWidth)).toInt(),
            ceil(abs(viewHeight)).toInt()
        )
        ov.layoutParams = params
        ov.x = floor(photoComponentBorder.position.c.x * scaleFactorX)
        ov.y = photoComponentBorder.position.c.y * scaleFactorY
        ov.elevation = 0f
        ov.setBackgroundColor(
            Color.TRANSPARENT
        )

        binding.instaxCardView.getViewEditor().addView(ov)
        customImageonClick(
            ov,
            scaleFactorX,
            scaleFactorY
        )
    }

    /**
     * Each call registers the background observer with this template's scale factors. A plain View
     * is not clickable, so its onTouchEvent returns false and the touch passes to the views
     * beneath; only the ACTION_DOWN position is recorded.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun customImageonClick(ov: View, scaleFactorX: Float, scaleFactorY: Float) {
        backgroundTouchListener(scaleFactorX, scaleFactorY)
        ov.setOnTouchListener { view, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                overlayViewTouchEvent = Pair(motionEvent.x, motionEvent.y)
            }
            view?.onTouchEvent(motionEvent) ?: true
        }

    }

    /**
     * Tap regions for the current template, cleared by applyTemplate; overlayViewTouchEvent keeps
     * the last overlay down position and is cleared by double taps and template changes.
     */
    internal var templateTextEvent = arrayListOf<TemplateTextEvent>()
    internal var overlayViewTouchEvent: Pair<Float, Float>? = null
    /**
     * Each call replaces the observer bound to this activity's lifecycle, using the scale factors
     * of the template loaded at that time.
     */
    private fun backgroundTouchListener(scaleFactorX: Float, scaleFactorY: Float) {
        // A fresh debounce time per registration, so the double-click window starts again with
        // each template load.
        val onTouchDebounceTime = Ref.LongRef()
        touchEventBackground?.removeObservers(this)
        touchEventBackground?.observe(this) { motionEvent ->
            if (selectedParentTemplate == TEMPLATE_3 && motionEvent?.action == MotionEvent.ACTION_DOWN) {
                nonEditableImageClickForTemplate3(
                    scaleFactorX,
                    scaleFactorY,
                    motionEvent.x,
                    motionEvent.y,
                    onTouchDebounceTime.element
                ) { onTouchDebounceTime.element = it }
            }
        }
    }

    /**
     * A region matches when the touch lies within its scaled rect. With left 100, right 300, top
     * 50, bottom 120 and both ratios 0.5, x must be between 50 and 150 and y between 25 and 60;
     * each matching region goes through the shared single or double click timing.
     */
    internal fun nonEditableImageClickForTemplate3(
        templateXRatio: Float,
        templateYRatio: Float,
        touchEventX: Float,
        touchEventY: Float,
        lastClickTime: Long,
        updateLastClickTime: (Long) -> Unit
    ) {
        val singleClickTextList = templateTextEvent.filter { templateTextEventItem ->
            val scaledLeft = floor(templateTextEventItem.positionLeft * templateXRatio)
            val top = templateTextEventItem.positionTop * templateYRatio
            val textWidth = max(
                (templateTextEventItem.positionLeft - templateTextEventItem.positionRight) * templateXRatio,
                (templateTextEventItem.positionRight - templateTextEventItem.positionLeft) * templateXRatio
            )
            val textHeight =
                (templateTextEventItem.positionBottom - templateTextEventItem.positionTop) * templateYRatio
            touchEventX >= scaledLeft && touchEventX <= scaledLeft + textWidth &&
                    touchEventY >= top && touchEventY <= top + textHeight
        }
        if (singleClickTextList.isNotEmpty()) {
            singleClickTextList.forEach { clickTextItem ->
                onSingleDoubleClickEvent(
                    lastClickTime,
                    onSingleClick = { clickTextItem.onClick() },
                    onDoubleClick = { clickTextItem.onDoubleClick() },
                    updateLastClickTime = updateLastClickTime
                )
            }
        }
    }

    /**
     * Set by the first template_03 photo to become the target, and reset in loadTemplate after a
     * new frame is picked with a saved template_03 selection.
     */
    internal var isFirstImageviewFromTemplate3: Boolean = false

    override fun autoTransferComplete(
        isSuccess: Boolean,
        completedCount: Int,
        totalSize: Int, isCancelled: Boolean,
        isDeviceCancelled: Boolean
    ) {
        // When the base class reports that the transfer ended as cancelled, printing starts.
        super.autoTransferComplete(isSuccess, completedCount, totalSize, isCancelled, isDeviceCancelled)
        if (isCancelled) {
            takeScreenShotAndPrintImage()
        }
    }

    /**
     * Empties the photo list and the fragment's selections; the views themselves stay until the
     * next template load clears them.
     */
    private fun resetComponents() {
        addedImageView.clear()
        imageEditFilterFragment.resetAllSelections()
    }

    /**
     * The selection border is hidden first so it is not drawn into the rendered card; without a
     * camera the Bluetooth dialog is shown, and otherwise printing is passed as the first callback
     * of the auto-transfer check.
     */
    override fun onPrintSelected() {
        selectedBorder?.also {
            with(ViewExtensions) { it.gone() }
        }
        //Check Camera Connection
        if (!cameraConnected()) {
            showBluetoothSettingsDialog()
        } else {
            //check if auto transfer is in progress , do not proceed until it is cancelled.
            checkAndCancelAutoTransferForNewTask(
                {
                    takeScreenShotAndPrintImage()
                }, {}, {})
        }
    }

    override fun onResume() {
        super.onResume()
        registerAutoTransferCallBack()
    }

    /**
     * The fragment and listeners are set up every time, but the card is built only when the intent
     * carries IMAGE_URI, so without it no image or template is loaded here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPrintBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showFragment(imageEditFilterFragment)
        binding.layoutTopBar.apply {
            customiseTopBar(this, R.drawable.ic_back, null, null, null, R.color.lipp_check_color)
        }
        setClickListeners()

        val bundle = intent

        if (bundle != null && bundle.hasExtra(IMAGE_URI)) {

            originalImageUri = bundle.getStringExtra(IMAGE_URI)?.let {
                Uri.parse(it)
            }
            galleryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableExtra("GALLERY_ITEM_KEY", ECGalleryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableExtra("GALLERY_ITEM_KEY")
            }
            isComingAfterSelectingNewThumbnail = bundle.getBooleanExtra(IS_COMING_AFTER_SELECTING_NEW_THUMBNAIL, false)
            configureCard()
            setTextView()
        }
    }

    /**
     * Gallery item from the intent; fetchFilePath and the analytics calls read its uid and
     * videoInfo.
     */
    var galleryItem: ECGalleryItem? = null

}
