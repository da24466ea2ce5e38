/*
 * Lets the user adjust one picked image and then prints it over Bluetooth. The companion start
 * method packs the image uri, the earlier angle, scale, view width and 3x3 matrix into an Intent.
 * onCreate loads that image into cropView with touch blocked, and applyImageProperties later
 * restores the geometry and unblocks touch. Rotation, expansion, correction and filter changes all
 * go to cropView, while isRotated, isExpanded, currentFilter and the three correction bars decide
 * whether going back asks before discarding. Printing runs as crop, then
 * showPrintConfirmationDialog storing imagePath, then onDialogOkAction reading that file, then
 * sendImage, then the send callback, then printImage polling until the service is idle.
 */
package com.elsadex.instaxbo19.ui.editscreen

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.bluetooth.task.PrintTask
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.ImageFilter
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.databinding.ActivityEditScreenBinding
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.dialog.PrintDialogCallback
import com.elsadex.instaxbo19.dialog.ProgressDialog
import com.elsadex.instaxbo19.evocinema.utility.I2FiltersHelper
import com.elsadex.instaxbo19.evocinema.utility.ImageUtility
import com.elsadex.instaxbo19.ui.imagepicker.ImagePickerActivity
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.applyEdgeToEdgePadding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.disable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.enable
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.mlkit.ImageAnalysisUseCase
import com.elsadex.instaxbo19.util.print.ExifData
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * As a PrintDialogCallback, this activity starts the transfer in onDialogOkAction and does nothing
 * in onDialogCancelAction.
 */
class EditScreenActivity : EditScreenBaseActivity(), PrintDialogCallback {

    companion object {
        const val EDITED_IMAGE_PATH = "edited_image_path"

        // Parameter names
        const val kSelectedImageURI = "selectedImageURI"
        /**
         * Angle and scale are the sender's seekbar progress values. applyImageProperties puts them
         * back on the rotation and expansion bars and keeps them as oldAngle and oldScale, the
         * baselines that isRotated and isExpanded are compared against.
         */
        const val kCurrentAngle = "currentAngle"
        const val kCurrentScale = "currentScale"
        const val kCurrentWidth = "currentWidth"
        const val kCurrentHeight = "currentHeight"
        const val kCurrentMatrix = "param6"

        /**
         * Only builds the Intent, so the caller must still start it. Uris travel as strings and
         * onCreate parses them back. A null mlKitInputImageURI is stored as a null string, which
         * onCreate turns into a null uri, and updatePrintAnalytics then skips logging.
         */
        fun start(
            context: Context,
            uri: Uri,
            currentAngle: Int,
            currentScale: Int,
            currentWidth: Int,
            currentHeight: Int,
            currentMatrix: Matrix,
            exifData: ExifData?,
            mlKitInputImageURI: Uri?
        ): Intent {
            // android.graphics.Matrix cannot be put in an Intent, so its 3x3 values travel as 9
            // floats under kCurrentMatrix. applyImageProperties restores them with setValues.
            val matrixValues = FloatArray(9)
            currentMatrix.getValues(matrixValues)

            return Intent(
                context,
                EditScreenActivity::class.java
            ).apply {
                putExtra(kSelectedImageURI, uri.toString())
                putExtra(kCurrentAngle, currentAngle)
                putExtra(kCurrentScale, currentScale)
                putExtra(kCurrentWidth, currentWidth)
                putExtra(kCurrentHeight, currentHeight)
                putExtra(kCurrentMatrix, matrixValues)
                putExtra(ImagePickerActivity.INTENT_EXIF_PARCELABLE, exifData)
                putExtra(ImagePickerActivity.RESIZED_IMAGE, mlKitInputImageURI?.toString())
            }
        }

        /**
         * Waits until the printer is no longer busy, then starts printing. This re-posts itself
         * every delay ms on the main looper until isLoading is false.
         */
        fun printImage(delay: Long, activity: EditScreenActivity, dialog: ProgressDialog, currentTask: Ref.ObjectRef<BaseTask>) {
            // isLoading is read fresh on every poll, so a print only starts once the service
            // reports it is idle.
            if (InstaxBo19Service.instance.isLoading) {
                // A new main-looper Handler is made on each poll, so every later attempt runs on
                // the UI thread whatever thread made the first call.
                Handler(Looper.getMainLooper()).postDelayed({
                    printImage(delay, activity, dialog, currentTask)
                }, delay)
            } else {
                // The callback gets the same task holder, so the progress dialog's cancel listener
                // can reach the print task once it is published.
                InstaxBo19Service.instance.startPrint(PrintImageProgressCallback(activity, dialog, currentTask))
            }
        }

        /**
         * Sends the image bytes; the callback starts printImage with the same delay once the
         * transfer is done. The screen is kept on from here until a final success or failure.
         */
        fun sendImage(
            activity: EditScreenActivity,
            dialog: ProgressDialog,
            currentTask: Ref.ObjectRef<BaseTask>,
            retryCount: Ref.IntRef,
            delay: Long,
            bytes: ByteArray
        ) {
            // keepScreenOn is set on the decor view, so it only lasts while this window is shown.
            activity.window?.decorView?.keepScreenOn = true
            // Helper.currentPrintOption is read when the send starts. The callback gets the same
            // bytes, delay and retry counter, so a resend it makes uses this payload and the
            // shared count.
            InstaxBo19Service.instance.sendPrintImage(
                bytes,
                Helper.currentPrintOption,
                SendImageProgressCallback(Ref.LongRef(), dialog, activity, currentTask, retryCount, delay, bytes)
            )
        }
    }
    internal lateinit var binding: ActivityEditScreenBinding
    var printTask: PrintTask? = null
    var croppedImagePath: String? = null
    /**
     * Baselines from the Intent. They are set in applyImageProperties before the bars are moved,
     * so restoring the bars leaves isRotated and isExpanded false.
     */
    private var oldAngle = 0
    private var oldScale = 0
    /**
     * Both flags are recomputed on every bar change, user or programmatic, and feed the discard
     * check in onBackPressed.
     */
    private var isRotated = false
    private var isExpanded = false
    /**
     * Picks what resetEdit clears: rotation and scale when true, the three correction bars when
     * false. Only updateView changes it.
     */
    private var isEditLayoutShowing = true
    /**
     * Last ColorMatrix chosen by a filter click. The same matrix is also handed to
     * cropView.setFilter.
     */
    private var colorFilter: ColorMatrix? = null
    /**
     * Drives both the analytics name from getCurrentFilter and the discard check. Any value other
     * than NONE counts as an edit.
     */
    internal var currentFilter = ImageUtil.FilterTypes.NONE
    var exifData: ExifData? = null
    /**
     * EXIF orientation of the picked image, read in onCreate. In this class it is used only to
     * rotate the auto-filter output, which is written as a new file.
     */
    private var imageOrientation: Int = 0
    var selectedImageURI: Uri? = null
    /**
     * Cache of the auto-filter output file. It stays set after switching to another filter, so
     * choosing Auto again skips the slow step.
     */
    private var autoFilterImageUri: Uri? = null
    var mlKitInputImageURI: Uri? = null
    var sendImageTask: SendPrintImageTask? = null
    /**
     * Set by showPrintConfirmationDialog and read by onDialogOkAction, so the preview must be
     * shown before OK can send anything.
     */
    private var imagePath: String? = null
    var printPreviewDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.EDIT_SCREEN_ACTIVITY)
        binding = ActivityEditScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyEdgeToEdgePadding()
        // Both extras are optional. A missing EXIF extra stays null and is passed to analytics as
        // null.
        exifData = intent.getParcelableExtra(ImagePickerActivity.INTENT_EXIF_PARCELABLE)
        mlKitInputImageURI = intent.getStringExtra(ImagePickerActivity.RESIZED_IMAGE)?.let { Uri.parse(it) }
        // Blocks all touches while the image loads. applyImageProperties clears the flag once
        // cropView has its size.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        selectedImageURI = Uri.parse(intent.getStringExtra(kSelectedImageURI))
        // Loading starts before orientation is read. A failure to read EXIF only falls back to
        // ORIENTATION_UNDEFINED and does not stop the screen.
        selectedImageURI?.let { uri ->
            setImageToView(uri)
            try {
                // EXIF is read from its own stream, closed by use, separate from the one cropView
                // loads from.
                contentResolver.openInputStream(uri)?.use { inputStream ->
                    val exif = ExifInterface(inputStream)
                    imageOrientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                imageOrientation = ExifInterface.ORIENTATION_UNDEFINED
            }
        }

        // Opens on the edit tab. isEditLayoutShowing starts true, so a reset before any tab change
        // clears rotation and scale.
        editClick(binding.editLayout)
        binding.editLayout.setBackgroundResource(R.drawable.tabs_round_background)

        setCorrectionListener()
        setEditListener()
        // Connection is checked on each tap. getEditedImage renders asynchronously and hands the
        // clicked view and this activity to its callback.
        binding.btnPrint.setOnClickListener {
            if(InstaxApplication.isConnected) {
                BTLog.i("Device connected ")
                binding.cropView.getEditedImage(EditScreenCropCallback(it, this))
            } else {
                // Null because no earlier dialog is open here. The alert's action opens the
                // wireless settings for a result.
                showNotConnectedError(null)
            }
        }
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
        // Starts the filter engine's setup in the background. Errors are only printed, and the
        // auto filter does not wait for this job.
        loadI2Filter()
    }

    /**
     * Called 100 ms after the image loads, so cropView has its laid-out size. The stored matrix is
     * rescaled from the sender's width to this view's width. For example, currentWidth 1080 and a
     * cropView 720 wide give a uniform scale of 720 / 1080 ≈ 0.667. If the width extra is missing
     * it reads 0, and the float division gives Infinity, or NaN when both widths are 0.
     */
    fun applyImageProperties() {
        oldAngle = intent.getIntExtra(kCurrentAngle, 0)
        oldScale = intent.getIntExtra(kCurrentScale, 0)
        val width = intent.getIntExtra(kCurrentWidth, 0)
        val height = intent.getIntExtra(kCurrentHeight, 0)
        // getValues and setValues use the same 9-element order, so the matrix comes back exactly
        // as the sender had it.
        val imageProperty = intent.getFloatArrayExtra(kCurrentMatrix)

        val matrix = Matrix().apply {
            setValues(imageProperty)
        }
        val imageView = binding.cropView
        val drawableHeight = imageView.height
        val drawableWidth = imageView.width

        val relativeHeight = width

        val sx = drawableWidth.toFloat() / relativeHeight
        val sxy = sx

        // postScale also scales the translation. A 540 px offset becomes about 360 px at 0.667,
        // which keeps the crop position proportional.
        matrix.postScale(sxy, sxy)
        binding.cropView.getImageView().imageMatrix = matrix

        // These programmatic changes reach the listeners with fromUser false, so cropView is not
        // rotated or scaled again. The flags compare equal to the baselines just set, so they stay
        // false.
        binding.expansionSeekBar.progress = oldScale
        binding.rotationSeekBar.progress = oldAngle

        binding.cropView.updateImageDimensions(drawableWidth.toFloat(), drawableHeight.toFloat())
        showLoadingIndicator(false)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding.cropView.visibility = View.VISIBLE
    }

    private fun getCurrentColorAdjustments(
        brightnessProgress: Int = binding.brightnessSeekBar.progress,
        contrastProgress: Int = binding.contrastSeekBar.progress,
        saturationProgress: Int = binding.saturationSeekBar.progress
    ): ColorMatrix {
        // Each unnamed argument defaults to its bar's current progress. Dragging brightness to 70
        // while contrast is 50 and saturation is 40 yields the matrix for (70, 50, 40).
        return ImageUtil.getCorrectionColorMatrix(
            brightnessProgress,
            contrastProgress,
            saturationProgress
        )
    }

    fun getCurrentFilter(): String {
        // The when covers all four enum values, so adding a filter type fails to compile until it
        // gets a name here.
        return when (currentFilter) {
            ImageUtil.FilterTypes.NONE -> ImageFilter.NONE.value

            ImageUtil.FilterTypes.MONOCHROME -> ImageFilter.MONO.value

            ImageUtil.FilterTypes.SEPIA -> ImageFilter.SEPIA.value

            ImageUtil.FilterTypes.AUTO -> ImageFilter.AUTO.value
        }
    }


    fun gotoSettingsPage() {
        // checkPermissionGranted comes from the base activity. OpenDeviceSettingsAction is the
        // completion it runs.
        checkPermissionGranted(completion = OpenDeviceSettingsAction(this))
    }

    private fun loadI2Filter() {
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching catches any failure from initI2, and the result is dropped, so setup
            // problems never reach the user.
            runCatching {
                val result = withContext(Dispatchers.IO) {
                    I2FiltersHelper.shared.initI2(this@EditScreenActivity)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
    
    private fun setCorrectionListener() {
        binding.brightnessSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags recolour the image. resetEdit sets the bars from code and
                // applies the neutral colours itself.
                if (fromUser) {
                    // The dragged bar's new progress is passed explicitly and the other two bars
                    // supply their current values.
                    binding.cropView.setColours(getCurrentColorAdjustments(brightnessProgress = progress))
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar) { }
        })


        binding.contrastSeekBar.setOnSeekBarChangeListener(object  : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.cropView.setColours(getCurrentColorAdjustments(contrastProgress = progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) { }
        })

        binding.saturationSeekBar.setOnSeekBarChangeListener(object  : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding.cropView.setColours(getCurrentColorAdjustments(saturationProgress = progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) { }
        })
    }
    private fun setEditListener() {
        binding.rotationSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // rotateImage gets the raw progress. onRotateImageBy90DegreeClick and resetEdit
                // rotate cropView themselves before moving the bar.
                if (fromUser){
                    binding.cropView.rotateImage(progress)
                }
                // With oldAngle 50, a reset to 50 gives false. With oldAngle 60 it gives true, so
                // going back still warns.
                isRotated = progress != oldAngle
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.expansionSeekBar.setOnSeekBarChangeListener(object  : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser){
                    binding.cropView.scaleImage(progress, isWrapImage = false)
                }
                isExpanded = progress != oldScale
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            // While dragging, scaleImage runs with isWrapImage = false. On release it runs once
            // more with the default.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    binding.cropView.scaleImage(it.progress)
                }
            }
        })
    }

    private fun setImageToView(filePath: Uri) {
        showLoadingIndicator(true)
        binding.cropView.visibility = View.INVISIBLE
        // post delays loading until cropView has been laid out, because the loaded image needs its
        // size. ImageLoadCallback receives this activity.
        binding.cropView.post {
            binding.cropView.setImagePath(filePath, completion = ImageLoadCallback(this))

        }
    }

    private fun showLoadingIndicator(showLoadingIndicator: Boolean) {
        if (showLoadingIndicator) {
            binding.loadingIndicator.visibility = View.VISIBLE
        } else {
            binding.loadingIndicator.visibility = View.INVISIBLE
        }
    }

    private fun showNotConnectedError(
        alertDialog: Dialog?
    ) {
        BTLog.e("Device Not Connected")
        // The lambda runs from the alert's action. onActivityResult later checks the request code
        // and moves on to the permission and settings step.
        createAlertDialog {
            alertDialog?.dismiss()
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            startActivityForResult(intent, BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value)
        }.show()
    }

    fun showPrintConfirmationDialog(imagePath: String) {
        // The path is kept for onDialogOkAction, which reads the same file to send.
        this.imagePath = imagePath;
        val printImageBitmap = BitmapFactory.decodeFile(imagePath)
        BTLog.i("On Print button clicked")
        BTLog.i("PrintImage Width: " + printImageBitmap.width)
        BTLog.i("PrintImage Height: " + printImageBitmap.height)
        BTLog.i("PrintImage Size: " + File(imagePath).length())
        // The decoded bitmap is shown in the preview dialog, and this activity is passed to
        // DialogHelper as the context and as the dialog's callback.
        printPreviewDialog = DialogHelper.createPrintDialog(
            this,
            this,
            printImageBitmap
        )
        printPreviewDialog?.show()
    }

    private fun updateFilterView(it: View) {
        // All four icons are reset first and then one is selected by id. An id matching none of
        // them leaves every icon unselected.
        binding.imageFilterNone.setImageResource(R.drawable.ic_fuji_none_unselected)
        binding.imageFilterMono.setImageResource(R.drawable.ic_mono_unselected)
        binding.imageFilterSepia.setImageResource(R.drawable.ic_sepia_unselected)
        binding.imageFilterAuto.setImageResource(R.drawable.ic_auto_unselected)

        when (it.id) {
            R.id.layoutFilterAuto -> binding.imageFilterAuto.setImageResource(R.drawable.ic_auto_selected)
            R.id.layoutFilterMono -> binding.imageFilterMono.setImageResource(R.drawable.ic_mono_selected)
            R.id.layoutFilterNone -> binding.imageFilterNone.setImageResource(R.drawable.ic_fuji_none_selected)
            R.id.layoutFilterSepia -> binding.imageFilterSepia.setImageResource(R.drawable.ic_sepia_selected)
        }
    }

    private fun updateView(it: View) {
        // All three tabs are disabled and whitened first, so exactly one is enabled when the id
        // matches edit, correction or filter.
        binding.edit.disable()
        binding.textViewEdit.setTextColor(Color.WHITE)
        binding.editLayout.setBackgroundResource(R.color.black40)


        binding.filter.disable()
        binding.textViewFilter.setTextColor(Color.WHITE)
        binding.filterLayout.setBackgroundResource(R.color.black40)


        binding.correction.disable()
        binding.textViewCorrection.setTextColor(Color.WHITE)
        binding.correctionLayout.setBackgroundResource(R.color.black40)

        when (it.id) {
            R.id.edit -> {
                binding.edit.enable()
                binding.textViewEdit.setTextColor(ContextCompat.getColor(this@EditScreenActivity, R.color.colorAccent))
                binding.editLayout.setBackgroundResource(R.drawable.tabs_round_background)

                isEditLayoutShowing = true
                binding.resetIcon.show()
                binding.editComponentsLayout.show()
                binding.rotateImageBy90Degree.show()
                binding.filterComponent.gone()
                binding.correctionComponent.gone()
            }

            // Correction keeps the reset icon, because resetEdit with isEditLayoutShowing false
            // clears the three bars.
            R.id.correction -> {

                binding.correction.enable()
                binding.textViewCorrection.setTextColor(ContextCompat.getColor(this@EditScreenActivity, R.color.colorAccent))
                binding.correctionLayout.setBackgroundResource(R.drawable.tabs_round_background)

                isEditLayoutShowing = false
                binding.resetIcon.show()
                binding.editComponentsLayout.gone()
                binding.rotateImageBy90Degree.gone()
                binding.filterComponent.gone()
                binding.correctionComponent.show()
            }

            R.id.filter -> {

                binding.filter.enable()
                binding.textViewFilter.setTextColor(ContextCompat.getColor(this@EditScreenActivity, R.color.colorAccent))
                binding.filterLayout.setBackgroundResource(R.drawable.tabs_round_background)

                isEditLayoutShowing = false
                // The filter tab hides the reset icon, since resetEdit has no filter branch. This
                // is the only branch that shows editIconsLinearLayout.
                binding.resetIcon.gone()
                binding.editComponentsLayout.gone()
                binding.rotateImageBy90Degree.gone()
                binding.filterComponent.show()
                binding.correctionComponent.gone()
                binding.editIconsLinearLayout.show()
            }
        }
    }

    fun correctionClick(view: View) {
        updateView(view)
    }

    fun editClick(view: View) {
        updateView(view)
    }

    /**
     * The auto-filter output is computed once and cached in autoFilterImageUri. On the first call
     * applyAutoFilter runs on a background thread, and a null result leaves the current filter
     * unchanged. Later calls reuse the cached file and reapply the EXIF orientation read in
     * onCreate.
     */
    fun filterAutoClick(view: View) {
        fun setAutoFilter() {
            // updateFilterView runs only after the filtered file exists, so a failed first run
            // leaves the previous icon selected.
            updateFilterView(view)

            val autoFilter = ImageUtil.getImageFilter(ImageUtil.FilterTypes.AUTO)
            colorFilter = autoFilter
            // The cached file is re-oriented on every Auto click with the EXIF value read in
            // onCreate, and the result replaces the image in cropView.
            val selectedImageURI = ImageUtility.applyExifOrientation(
                this@EditScreenActivity,
                autoFilterImageUri!!,
                imageOrientation
            )
            binding.cropView.changeImageUri(selectedImageURI)
            // The AUTO colour matrix is applied on top of the auto-processed image.
            binding.cropView.setFilter(autoFilter)
            currentFilter = ImageUtil.FilterTypes.AUTO
            showLoadingIndicator(false)
        }
        if (autoFilterImageUri == null) {
            showLoadingIndicator(true)
            // The job runs on the Main dispatcher, so the state changes and view updates after
            // withContext happen on the UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                val result = withContext(Dispatchers.IO) {
                    I2FiltersHelper.shared.applyAutoFilter(this@EditScreenActivity, selectedImageURI!!)
                }
                // A null path from applyAutoFilter leaves uri null, which only hides the loading
                // indicator.
                val uri = result?.let { Uri.fromFile(File(it)) }
                if (uri != null) {
                    autoFilterImageUri = uri
                    setAutoFilter()
                } else {
                    showLoadingIndicator(false)
                }
            }
        } else {
            setAutoFilter()
        }
    }

    fun filterClick(view: View) {
        updateView(view)
    }

    fun filterMonoClick(view: View) {
        updateFilterView(view)
        val monoFilter = ImageUtil.getImageFilter(ImageUtil.FilterTypes.MONOCHROME)
        colorFilter = monoFilter
        // Mono, None and Sepia all switch cropView back to the original uri, replacing any
        // auto-filtered image, before applying their own matrix.
        binding.cropView.changeImageUri(selectedImageURI!!)
        binding.cropView.setFilter(monoFilter)
        currentFilter = ImageUtil.FilterTypes.MONOCHROME
    }

    fun filterNoneClick(view: View) {
        updateFilterView(view)
        val noneFilter = ImageUtil.getImageFilter(ImageUtil.FilterTypes.NONE)
        colorFilter = noneFilter
        binding.cropView.changeImageUri(selectedImageURI!!)
        binding.cropView.setFilter(noneFilter)
        currentFilter = ImageUtil.FilterTypes.NONE
    }

    fun filterSepiaClick(view: View) {
        updateFilterView(view)
        val sepiaFilter = ImageUtil.getImageFilter(ImageUtil.FilterTypes.SEPIA)
        colorFilter = sepiaFilter
        binding.cropView.changeImageUri(selectedImageURI!!)
        binding.cropView.setFilter(sepiaFilter)
        currentFilter = ImageUtil.FilterTypes.SEPIA
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Bluetooth connection callback is registered again on every result, before the
        // request code is checked.
        InstaxApplication.btcService.setBtcConnectionServiceCallback(this)
        // Results for the Bluetooth request code never reach super. They go on to the permission
        // check and device settings.
        if (requestCode == BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value) {
            gotoSettingsPage()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // User canceled the editing, so show a warning dialog
        if (binding.brightnessSeekBar.progress != 50 || binding.contrastSeekBar.progress != 50 || binding.saturationSeekBar.progress != 50 || currentFilter != ImageUtil.FilterTypes.NONE || isRotated || isExpanded) {
            showEditDiscardWarningDialog{
                finish()
            }
        } else {
            finish()
        }
    }

    fun onRotateImageBy90DegreeClick(view: View) {
        // cropView is rotated to the rounded value first. Moving the bar from code then skips
        // rotateImage but still updates isRotated.
        val roundedValue = roundProgressTo90DegreeMultiple(binding.rotationSeekBar.progress)
        binding.cropView.rotateImage(roundedValue)
        binding.rotationSeekBar.progress = roundedValue
    }

    fun resetEdit(view: View) {
        if (isEditLayoutShowing) {
            // 50 is the bar's neutral angle and 0 the unexpanded scale. Moving the bars from code
            // updates isRotated and isExpanded against the baselines.
            binding.cropView.rotateImage(50, isWrapImage = false)
            binding.cropView.scaleImage(0)
            binding.rotationSeekBar.progress = 50
            binding.expansionSeekBar.progress = 0
        } else
        {
            // Colours are applied directly because the correction listeners ignore changes made
            // from code.
            binding.cropView.setColours(getCurrentColorAdjustments(brightnessProgress = 50, contrastProgress = 50, saturationProgress = 50))
            binding.brightnessSeekBar.progress = 50
            binding.contrastSeekBar.progress = 50
            binding.saturationSeekBar.progress = 50
        }
    }

    override fun onDialogCancelAction() {}

    /**
     * Analyses the ML Kit input image and logs the printed image under the print's id, as the
     * smart print screen does after a direct print. Nothing is logged without an input uri.
     */
    suspend fun updatePrintAnalytics(printId: String) {
        // ImageAnalysisUseCase is invoked on the caller's coroutine, so callers need a suspend
        // context.
        mlKitInputImageURI?.let { inputUri ->
            val result = ImageAnalysisUseCase(this, inputUri).invoke()
            InstaxAnalytics.shared.logPrintImage(
                printId,
                Function.DIRECT_PRINT.value,
                result.faceCount,
                result.smileFaceCount,
                result.labels,
                result.photoText,
                exifData
            )
        }
    }

    override fun onDialogOkAction() {
        // The send and print callbacks publish their task here, so cancelling the dialog stops
        // whichever one is running. Before the first task starts the holder is empty.
        val currentTask = Ref.ObjectRef<BaseTask>()
        // The cancel listener only cancels whatever task is in the holder at that moment.
        val alertDialog = ProgressDialog(this).apply {
            setCancelListner(listner = {
                currentTask.element?.cancel()
            })
        }
        // The dialog is shown through runOnUiThread, so showing it is safe even if this action is
        // called off the main thread.
        runOnUiThread { alertDialog.show() }
        // A busy printer (CONCURRENT_REQUEST) is retried up to 10 more times, sharing this count.
        val retries = Ref.IntRef()
        retries.element = 10

        val file = File(imagePath)
        // The whole file is loaded into memory, sized by its length in bytes. An open or read
        // error only prints a trace and nothing is sent.
        var size = file.length().toInt()
        var bytes = ByteArray(size)
        try {
            val buf = BufferedInputStream(FileInputStream(file))
            buf.read(bytes, 0, bytes.size)
            buf.close()
            // 300 ms is the delay passed along for printImage's busy polling. The same
            // ProgressDialog serves both the send and the print steps.
            sendImage(this, alertDialog, currentTask, retries, 300L, bytes)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
