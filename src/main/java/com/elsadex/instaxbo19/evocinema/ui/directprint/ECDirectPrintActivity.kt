package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elsadex.bluetooth.IInstaxServicePrintProgressCallbacks
import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.task.ECPrintTask
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.AnalyticsHelperClass
import com.elsadex.instaxbo19.analytics.ImageSource
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ActivityEcDirectPrintBinding
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.base.ECBaseActivity
import com.elsadex.instaxbo19.evocinema.ui.components.CustomImageViewCinema
import com.elsadex.instaxbo19.evocinema.ui.components.CustomTransferDialog
import com.elsadex.instaxbo19.evocinema.ui.components.OnCancelListener
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.InputDialog
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditor
import com.elsadex.instaxbo19.evocinema.ui.directprint.fragments.ImageEditFilterFragment
import com.elsadex.instaxbo19.evocinema.ui.directprint.fragments.TextEditFragment
import com.elsadex.instaxbo19.evocinema.utility.ECCustomProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.ECDialogUtil
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.ECImageEditResizeHelper
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.evocinema.utility.FilterClass
import com.elsadex.instaxbo19.evocinema.utility.PrintUtil
import com.elsadex.instaxbo19.util.ECPrintModes
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.ProgressDialogType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.print.ExifData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

/**
 * Direct print of one photo: a picked photo, a gallery photo or a frame taken from a video is shown
 * on the card, can be moved, filtered, corrected and given text, and is then sent to the camera
 * and printed.
 */
class ECDirectPrintActivity : ECBaseActivity(), ImageEditFilterFragment.OnActionChangeListener,
    TextEditFragment.OnTextEditConfirmListener {

    internal lateinit var binding: ActivityEcDirectPrintBinding
    internal lateinit var customImageView: CustomImageViewCinema
    internal val sharedViewModel: ECDirectPrintViewModel by viewModels()

    var imageEditFilterFragment = ImageEditFilterFragment()
    var textEditFragment = TextEditFragment()
    private var activeFragment: Fragment? = null

    var originalImageUri: Uri? = null
    var mlKitInputUri: Uri? = null
    var imageOrientation = 0
    private var exifData: ExifData? = null
    private var galleryItem: ECGalleryItem? = null
    private var isFromVideoPreview = false
    private var currentFilter: ECImageUtil.LiveFilters = ECImageUtil.LiveFilters.NONE

    var seekBarScaleProgress = 0
    var seekBarRotationProgress = 50
    var seekBarBrightnessProgress = 50
    var seekBarContrastProgress = 50
    var seekBarSaturationProgress = 50

    private var loader: ECCustomProgressDialog? = null
    internal var progress: CustomTransferDialog? = null
    private var sendPrintImageTask: SendPrintImageTask? = null

    companion object {
        private const val IMAGE_URI = "image_uri"
        private const val IS_FROM_VIDEO_PREVIEW = "is_from_video_preview"
        private const val PRINT_MODE = "print_mode"
        private const val IS_RECEIVED_BY_QR = "is_received_by_qr"
        private const val EXIF_DATA = "exif_data"

        /**
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings a running direct print forward; it then gets the
         * extras through onNewIntent. isForDPFlagCheck only brings it back, with no new image.
         */
        fun start(
            context: Context,
            base64String: String? = null,
            isFromVideoPreview: Boolean = false,
            printMode: ECPrintModes = ECPrintModes.DIRECT_PRINT,
            galleryItem: ECGalleryItem? = null,
            isReceivedByQr: Boolean = false,
            isForDPFlagCheck: Boolean = false,
            actLauncher: ActivityResultLauncher<Intent>? = null,
            exifData: ExifData? = null
        ) {
            val intent = Intent(context, ECDirectPrintActivity::class.java)
            if (!isForDPFlagCheck) {
                base64String?.let { intent.putExtra(IMAGE_URI, it) }
                intent.putExtra(IS_FROM_VIDEO_PREVIEW, isFromVideoPreview)
                intent.putExtra(PRINT_MODE, printMode.name)
                galleryItem?.let { intent.putExtra("GALLERY_ITEM_KEY", it) }
                intent.putExtra(IS_RECEIVED_BY_QR, isReceivedByQr)
                exifData?.let { intent.putExtra(EXIF_DATA, it) }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            val options = ActivityOptionsCompat.makeCustomAnimation(
                context,
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
            if (actLauncher != null) {
                actLauncher.launch(intent, options)
            } else {
                context.startActivity(intent, options.toBundle())
            }
        }

        @JvmStatic
        fun showLoadingDialog(activity: ECDirectPrintActivity) {
            activity.showLoader()
        }

        @JvmStatic
        fun hideLoadingDialog(activity: ECDirectPrintActivity) {
            activity.dismissLoader()
        }

        @JvmStatic
        fun onSendTaskStarted(activity: ECDirectPrintActivity) {
            if (activity.progress == null) {
                activity.progress = activity.createProgressObject()
                activity.progress?.show()
            }
        }

        /**
         * The image reached the camera; the print that follows cannot be cancelled.
         */
        @JvmStatic
        fun onSendCompleted(activity: ECDirectPrintActivity) {
            activity.progress?.hideCancelButton()
        }

        @JvmStatic
        fun onSendCancelled(activity: ECDirectPrintActivity) {
            activity.closeProgress()
        }

        @JvmStatic
        fun onSendFailed(activity: ECDirectPrintActivity, status: InstaxServiceStatus, instaxError: ResultCode?) {
            activity.showPrintError(status, instaxError)
        }

        /**
         * A processing error carries no detail, so it is shown as an invalid response.
         */
        @JvmStatic
        fun onSendProcessingError(activity: ECDirectPrintActivity) {
            activity.showPrintError(InstaxServiceStatus.INVALID_RESPONSE, ResultCode.UNKNOWN)
            activity.resumeAutoTransferIfRedirected()
        }

        @JvmStatic
        fun onPrintTaskStarted(activity: ECDirectPrintActivity) {
            activity.progress?.updateProgressBar(0)
            activity.progress?.changeMainText(activity.getString(R.string.msg_printing))
        }

        @JvmStatic
        fun onPrintCompleted(activity: ECDirectPrintActivity) {
            activity.closeProgress()
        }

        @JvmStatic
        fun onPrintFailed(activity: ECDirectPrintActivity, status: InstaxServiceStatus, instaxError: ResultCode?) {
            activity.showPrintError(status, instaxError)
        }

        @JvmStatic
        fun onPrintProcessingError(activity: ECDirectPrintActivity) {
            activity.showPrintError(InstaxServiceStatus.INVALID_RESPONSE, ResultCode.UNKNOWN)
        }

        /**
         * Shows the resized image on the card and keeps its orientation and an unedited copy.
         */
        @JvmStatic
        fun setImage(activity: ECDirectPrintActivity, uri: Uri) {
            activity.originalImageUri = uri
            // The resized image comes as a file-provider uri, so it is read through the resolver.
            activity.imageOrientation = activity.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
            } ?: ExifInterface.ORIENTATION_UNDEFINED
            activity.lifecycleScope.launch(Dispatchers.IO) { CopyOriginalImageCoroutine(activity).invoke() }
            activity.customImageView.post {
                activity.customImageView.setImagePath(uri, null, object : CustomImageViewCinema.CustomImageViewLoadCallback {
                    override fun onComplete(isLoaded: Boolean) {
                        activity.dismissLoader()
                        if (!isLoaded) activity.finish()
                    }

                    override fun onCompleteScale() {}
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEcDirectPrintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        customiseTopBar(binding.layoutTopBar, R.drawable.ic_back)
        configureCard()
        setupTextEditor()
        readIntent(intent)
        showFragment(imageEditFilterFragment)
        setClickListeners()
        lifecycleScope.launch(Dispatchers.IO) { InitI2Coroutine(this@ECDirectPrintActivity).invoke() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A return with no image keeps the current edit.
        if (intent.hasExtra(IMAGE_URI)) {
            resetAllEdits()
            readIntent(intent)
        }
    }

    private fun readIntent(intent: Intent) {
        sharedViewModel.printMode = intent.getStringExtra(PRINT_MODE)?.let { ECPrintModes.valueOf(it) }
            ?: ECPrintModes.DIRECT_PRINT
        galleryItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("GALLERY_ITEM_KEY", ECGalleryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("GALLERY_ITEM_KEY")
        }
        exifData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXIF_DATA, ExifData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXIF_DATA)
        }
        isFromVideoPreview = intent.getBooleanExtra(IS_FROM_VIDEO_PREVIEW, false)
        if (isFromVideoPreview) binding.tvChangeFrame.show() else binding.tvChangeFrame.gone()
        val imageUri = intent.getStringExtra(IMAGE_URI)?.let { Uri.parse(it) } ?: return
        showLoader()
        ECImageEditResizeHelper.resizeImage(this, imageUri, { resized ->
            runOnUiThread {
                if (resized != null) setImage(this, resized) else DirectPrintRunnable(this, 1).run()
            }
        }, {
            runOnUiThread {
                dismissLoader()
                ECHelper.showInvalidImage(this) { finishDirectPrint() }
            }
        })
    }

    private fun configureCard() {
        customImageView = CustomImageViewCinema(this, null)
        binding.instaxCardView.addImage(customImageView)
        customImageView.getImageView().scaleType = ImageView.ScaleType.MATRIX
        customImageView.post {
            customImageView.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun setupTextEditor() {
        val card = binding.instaxCardView
        val textEditor = TextEditor.Builder(
            this,
            card.getTextEditor(),
            card.getGuidelineView(),
            card.getImageMagnifier(),
            card.getImageHolder()
        ).build()
        textEditor.textEditorCallback = object : TextEditor.Callback {
            override fun onAddViewListener(numberOfAddedViews: Int) {}
            override fun onRemoveViewListener(numberOfAddedViews: Int) {}
            override fun onTextClick(rootView: View) {
                showFragment(textEditFragment)
                textEditFragment.setTextActive(rootView)
                customImageView.setImageTouchBlocked(true)
            }

            override fun onTextViewDoubleTap(rootView: View, text: String) {
                InputDialog.showInputDialog(this@ECDirectPrintActivity, text, EditorTextUpdater(this@ECDirectPrintActivity, rootView))
            }

            override fun onTextRemoveClick(rootView: View) {
                RemoveTextAction(this@ECDirectPrintActivity, rootView).invoke()
            }
        }
        sharedViewModel.textEditor = textEditor
    }

    private fun setClickListeners() {
        binding.layoutTopBar.ivTopBarStart.setSafeOnClickListener(DiscardDialogClickHandler(this))
        binding.tvChangeFrame.setSafeOnClickListener(ChangeFrameClickHandler(this))
        binding.viewContainer.setSafeOnClickListener(ImageEditClickHandler(this))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDiscardDialog()
            }
        })
    }

    /**
     * Shows one of the two bottom panels; the other keeps its state while hidden.
     */
    internal fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        activeFragment?.takeIf { it != fragment && it.isAdded }?.let { transaction.hide(it) }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.editFilterFragmentContainer, fragment, fragment.javaClass.simpleName)
        }
        transaction.commit()
        activeFragment = fragment
    }

    internal fun dismissOpenOptions(showAnimation: Boolean) {
        imageEditFilterFragment.dismissOpenOptions(showAnimation)
        textEditFragment.dismissOpenOptions(showAnimation)
    }

    /**
     * Reads the filter parameters from the given asset JSON file.
     */
    internal fun createFilterObjectFromJson(filterParamsJsonPath: String?): FilterClass? =
        filterParamsJsonPath?.let {
            assets.open(it).bufferedReader().use { reader ->
                Gson().fromJson(reader.readText(), FilterClass::class.java)
            }
        }

    private fun showLoader() {
        if (loader?.isShowing == true) return
        loader = ECCustomProgressDialog(this, ProgressDialogType.LOADING, "")
        loader?.show()
    }

    internal fun dismissLoader() {
        loader?.apply {
            if (isShowing) dismiss()
        }
    }

    private fun isImageEdited(): Boolean =
        seekBarRotationProgress != 50 || seekBarScaleProgress != 0 ||
            seekBarBrightnessProgress != 50 || seekBarContrastProgress != 50 ||
            seekBarSaturationProgress != 50 || currentFilter != ECImageUtil.LiveFilters.NONE ||
            (sharedViewModel.textEditor?.textViewCount ?: 0) > 0

    /**
     * startVideoPreview goes back to the video to pick another frame instead of closing.
     */
    internal fun showDiscardDialog(startVideoPreview: Boolean = false) {
        val action = ResetOrFinishAction(startVideoPreview, this)
        if (isImageEdited()) {
            ECDialogUtil().showCustomDialog(
                context = this,
                heading = getString(R.string.discard_changes_header),
                message = "",
                positiveText = getString(R.string.discard_changes_yes),
                negativeText = getString(R.string.discard_changes_no),
                positiveCallback = action
            ).show()
        } else {
            action()
        }
    }

    internal fun finishDirectPrint() {
        finish()
    }

    override fun finish() {
        super.finish()
        activityTransitionExitFromLeftToRight()
    }

    internal fun resetAllEdits() {
        imageEditFilterFragment.resetAllSelections()
        // The text panel reaches the shared editor only once it is attached.
        if (textEditFragment.isAdded) textEditFragment.resetTextEdit()
        customImageView.rotateImage(50)
        customImageView.scaleImage(0)
        customImageView.setFilter(null)
        seekBarScaleProgress = 0
        seekBarRotationProgress = 50
        seekBarBrightnessProgress = 50
        seekBarContrastProgress = 50
        seekBarSaturationProgress = 50
        currentFilter = ECImageUtil.LiveFilters.NONE
    }

    internal fun addTextToTextEditor(inputText: String) {
        sharedViewModel.textEditor?.addText(inputText, null)
    }

    internal fun modifyCurrentEditorText(view: View, inputText: String) {
        sharedViewModel.textEditor?.editText(view, inputText)
    }

    internal fun removeTextFromTextEditor(view: View) {
        sharedViewModel.textEditor?.removeTextView(view)
    }

    private fun getCurrentColorAdjustments(
        bright: Int = seekBarBrightnessProgress,
        contrast: Int = seekBarContrastProgress,
        sat: Int = seekBarSaturationProgress
    ): ColorMatrix = ImageUtil.getCorrectionColorMatrix(bright, contrast, sat)

    override fun onFilterSelected(filterType: ECImageUtil.LiveFilters, filterParamsJsonPath: String?) {
        currentFilter = filterType
        showLoader()
        when (filterType) {
            ECImageUtil.LiveFilters.NONE -> originalImageUri?.let { uri ->
                lifecycleScope.launch(Dispatchers.Main) { ApplyImageUriCoroutine(this@ECDirectPrintActivity, uri).invoke() }
            } ?: dismissLoader()
            ECImageUtil.LiveFilters.SEPIA, ECImageUtil.LiveFilters.MONO -> {
                customImageView.setFilter(ECImageUtil.getImageFilter(filterType))
                dismissLoader()
            }
            ECImageUtil.LiveFilters.AUTO -> lifecycleScope.launch(Dispatchers.IO) { autoFilterTask(this@ECDirectPrintActivity) }
            else -> filterParamsJsonPath?.let { path ->
                lifecycleScope.launch(Dispatchers.IO) { applyFilterTask(this@ECDirectPrintActivity, path) }
            } ?: dismissLoader()
        }
    }

    override fun onBrightnessChange(progress: Int) {
        seekBarBrightnessProgress = progress
        customImageView.setColours(getCurrentColorAdjustments(bright = progress))
    }

    override fun onContrastChange(progress: Int) {
        seekBarContrastProgress = progress
        customImageView.setColours(getCurrentColorAdjustments(contrast = progress))
    }

    override fun onSaturationChange(progress: Int) {
        seekBarSaturationProgress = progress
        customImageView.setColours(getCurrentColorAdjustments(sat = progress))
    }

    override fun onRotateChange(progress: Int, fromUser: Boolean) {
        seekBarRotationProgress = progress
        if (fromUser) customImageView.rotateImage(progress)
    }

    override fun onScaleChange(progress: Int, fromUser: Boolean) {
        seekBarScaleProgress = progress
        if (fromUser) customImageView.scaleImage(progress, false)
    }

    override fun onScaleEnd(progress: Int) {
        seekBarScaleProgress = progress
        customImageView.scaleImage(progress)
    }

    override fun onRotate90Degree(progress: Int) {
        customImageView.rotateImage(progress)
        seekBarRotationProgress = progress
    }

    override fun onResetEdit() {
        if (seekBarRotationProgress != 50 || seekBarScaleProgress != 0) {
            imageEditFilterFragment.resetEditsSeekBar()
            customImageView.rotateImage(50)
            customImageView.scaleImage(0)
        }
    }

    override fun onResetCorrection() {
        seekBarBrightnessProgress = 50
        seekBarContrastProgress = 50
        seekBarSaturationProgress = 50
        customImageView.setColours(getCurrentColorAdjustments(50, 50, 50))
    }

    /**
     * The text panel opens with a new text from the input dialog.
     */
    override fun onTextEditClicked() {
        val textCount = sharedViewModel.textEditor?.textViewCount ?: 0
        if (textCount < TextEditor.MAX_TEXT_EDITOR_VIEWS_LIMIT) {
            InputDialog.showInputDialog(this, "", TextAddedHandler(this))
        }
    }

    override fun onTextEditConfirmed() {
        customImageView.setImageTouchBlocked(false)
        showFragment(imageEditFilterFragment)
    }

    override fun onPrintButtonClick() {
        dismissOpenOptions(false)
        if (!ECBluetoothServiceClass.Camera.isConnected) {
            ECDialogUtil().showCustomDialog(
                context = this,
                heading = getString(R.string.bluetooth_connect_connectivity_header),
                message = getString(R.string.connect_camera_text),
                positiveText = getString(R.string.setting_page),
                negativeText = getString(R.string.cancel_page),
                positiveCallback = BluetoothPermissionAction(this)
            ).show()
        } else {
            // A running auto transfer must be cancelled before the print starts.
            checkAndCancelAutoTransferForNewTask(StartPrintingAction(this), {}, {})
        }
    }

    internal fun createProgressObject(): CustomTransferDialog =
        CustomTransferDialog(this, object : OnCancelListener {
            override fun onCancel() {
                sendPrintImageTask?.cancel()
                progress?.dismiss()
                progress = null
            }
        }, getString(R.string.sending_file))

    private fun dismissProgress() {
        runOnUiThread(DirectPrintRunnable(this, 3))
    }

    /**
     * Captures the edited card, sends it to the camera and prints it.
     */
    internal fun startPrinting() {
        // Text outlines are hidden so they are not printed.
        if (textEditFragment.isAdded) textEditFragment.activateImageEditMode()
        if (progress == null) {
            progress = createProgressObject()
            progress?.show()
        }
        PrintUtil.getEditedImagePath(
            seekBarScaleProgress != 0,
            customImageView,
            binding.instaxCardView,
            this
        ) { path, _, _ ->
            val data = path?.let { PrintUtil.getByteArrayOf(it) }
            if (data != null) sendImage(data) else dismissProgress()
        }
    }

    /**
     * The camera callbacks may arrive off the main thread, so each screen step is posted to it.
     */
    private fun sendImage(data: ByteArray) {
        ECBluetoothServiceClass.shared.isPollingStopped = true
        val rich = InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value
        ECBluetoothServiceClass.shared.sendImage(data, rich, object : IInstaxServiceProgressCallback<SendPrintImageTask> {
            override fun onTaskStarted(task: SendPrintImageTask) {
                sendPrintImageTask = task
                runOnUiThread(DirectPrintRunnable(this@ECDirectPrintActivity, 8))
            }

            override fun onProgress(percent: Int) {
                runOnUiThread { progress?.updateProgressBar(percent) }
            }

            override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                if (status == InstaxServiceStatus.OK) {
                    runOnUiThread(DirectPrintRunnable(this@ECDirectPrintActivity, 7))
                    printImage(data)
                    return
                }
                ECBluetoothServiceClass.shared.isPollingStopped = false
                InstaxAnalytics.shared.logDirectPrintEvent(status, instaxError)
                resumeAutoTransferIfRedirected()
                if (isFinishing || isDestroyed) return
                if (status == InstaxServiceStatus.CANCELLED) {
                    runOnUiThread(DirectPrintRunnable(this@ECDirectPrintActivity, 6))
                    AnalyticsHelperClass.logPrintCancel(com.elsadex.instaxbo19.analytics.Function.DIRECT_PRINT)
                } else {
                    runOnUiThread(DirectPrintStatusRunnable(this@ECDirectPrintActivity, status, instaxError, 1))
                }
            }

            override fun onProcessingErrorOccured() {
                ECBluetoothServiceClass.shared.isPollingStopped = false
                resumeAutoTransferIfRedirected()
                if (isFinishing || isDestroyed) return
                runOnUiThread(DirectPrintRunnable(this@ECDirectPrintActivity, 5))
            }
        })
    }

    private fun printImage(data: ByteArray) {
        ECBluetoothServiceClass.shared.printImage(object : IInstaxServicePrintProgressCallbacks<ECPrintTask> {
            override fun onTaskStarted(task: ECPrintTask) {
                runOnUiThread(DirectPrintRunnable(this@ECDirectPrintActivity, 4))
            }

            override fun onProgress(percent: Int) {
                runOnUiThread { progress?.updateProgressBar(percent) }
            }

            override fun onUrlAddressReceived(currentUrlNum: Int, totalUrlNum: Int, urlAddress: String) {}

            override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
                ECBluetoothServiceClass.shared.isPollingStopped = false
                InstaxAnalytics.shared.logDirectPrintEvent(status, instaxError)
                if (status == InstaxServiceStatus.OK) {
                    PrintUtil.savePrintHistoryToDB(data, galleryItem, PrintLogHandler(this@ECDirectPrintActivity))
                    ECBluetoothServiceClass.shared.enableAutoTransfer(true)
                }
                resumeAutoTransferIfRedirected()
                if (isFinishing || isDestroyed) return
                if (status == InstaxServiceStatus.OK) {
                    runOnUiThread(DirectPrintRunnable(this@ECDirectPrintActivity, 3))
                } else {
                    runOnUiThread(DirectPrintStatusRunnable(this@ECDirectPrintActivity, status, instaxError, 0))
                }
            }

            override fun onProcessingErrorOccured() {
                ECBluetoothServiceClass.shared.isPollingStopped = false
                resumeAutoTransferIfRedirected()
                if (isFinishing || isDestroyed) return
                runOnUiThread(DirectPrintRunnable(this@ECDirectPrintActivity, 2))
            }
        })
    }

    /**
     * Auto transfer resumes after a cancel made to let this print through.
     */
    private fun resumeAutoTransferIfRedirected() {
        if (ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting) {
            ECBluetoothServiceClass.shared.enableAutoTransfer(true)
            ECBluetoothServiceClass.shared.isTransferCancelledForRedirecting = false
        }
    }

    private fun closeProgress() {
        progress?.dismiss()
        progress = null
    }

    private fun showPrintError(status: InstaxServiceStatus, instaxError: ResultCode?) {
        closeProgress()
        ECDialogUtil().showErrorMessageWithErrorCode(
            null, status, instaxError, this,
            status == InstaxServiceStatus.CONNECTION_LOSE
        ).show()
    }

    internal fun handlePrintImageLog(item: ECGalleryItem) {
        AnalyticsHelperClass.logPrintImageValueForEvoCinema(
            this,
            item.uid,
            if (sharedViewModel.printMode == ECPrintModes.DIRECT_PRINT) ImageSource.DIRECT_PRINT else ImageSource.GALLERY,
            mlKitInputUri,
            exifData
        )
    }

    internal fun handleDirectPrintSuccessEvent(item: ECGalleryItem) {
        val printMode = if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) {
            PRINTMode.RICH.printMode
        } else {
            PRINTMode.NATURAL.printMode
        }
        InstaxAnalytics.shared.directPrintSuccess(
            printMode,
            Helper.currentDateTime,
            seekBarScaleProgress,
            seekBarRotationProgress,
            AnalyticsHelperClass.getCurrentFilter(currentFilter),
            seekBarBrightnessProgress,
            seekBarContrastProgress,
            seekBarSaturationProgress,
            item.uid ?: "",
            sharedViewModel.textEditor?.textViewCount ?: 0
        )
    }

    override fun onResume() {
        super.onResume()
        registerAutoTransferCallBack()
    }
}
