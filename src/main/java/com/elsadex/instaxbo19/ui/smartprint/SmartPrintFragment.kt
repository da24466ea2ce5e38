/*
 * Shows one picked photo in a crop view, lets the user open it for editing, and sends the cropped
 * result to a connected printer. An image arrives through onActivityResult or the public setters
 * and is stored in selectedImageURI. reloadImage then loads it into cropView and turns the buttons
 * on once loading succeeds. Printing runs in a fixed order: crop to a file, confirm in a preview
 * dialog, read the file into bytes, send them with sendImage (retrying on concurrent requests),
 * then start the print in printImage once the service stops loading. Both stages share one
 * ProgressDialog and one task holder, so cancelling the dialog cancels whichever stage is running.
 */
package com.elsadex.instaxbo19.ui.smartprint

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.elsadex.bluetooth.IInstaxServiceProgressCallback
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.BaseTask
import com.elsadex.bluetooth.task.PrintTask
import com.elsadex.bluetooth.task.SendPrintImageTask
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.ImageFilter
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.components.CustomImageView
import com.elsadex.instaxbo19.databinding.FragmentSmartPrintBinding
import com.elsadex.instaxbo19.dialog.BaseDialogCallback
import com.elsadex.instaxbo19.dialog.DialogHelper
import com.elsadex.instaxbo19.dialog.PrintDialogCallback
import com.elsadex.instaxbo19.dialog.ProgressDialog
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.googleanalytics.GAEventHandler
import com.elsadex.instaxbo19.ui.BaseFragment
import com.elsadex.instaxbo19.ui.editscreen.EditScreenActivity
import com.elsadex.instaxbo19.ui.imagepicker.ImagePickerActivity
import com.elsadex.instaxbo19.util.BluetoothErrorCodes
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.ImageUtil
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.NonFatalErrorCodes
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.print.ExifData
import com.yalantis.ucrop.view.GestureCropImageView
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Smart print view
 *
 */
class SmartPrintFragment : BaseFragment(), PrintDialogCallback {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    internal lateinit var binding: FragmentSmartPrintBinding
    /**
     * Image currently meant for the crop view; null until an image is picked, shared or returned
     * from editing, and reloadImage does nothing while it is null.
     */
    internal var selectedImageURI: Uri? = null

    /**
     * Path of the cropped file chosen for printing; set in showPrintConfirmationDialog and read by
     * onDialogOkAction after the user confirms.
     */
    private var imagePath: String? = null
    /**
     * Set to false after an edit result, which already reloads the image, so the onResume that
     * follows skips one reload; onResume then sets it back to true.
     */
    private var shouldReloadImage : Boolean = true
    /**
     * Kept so printImage can pass it to the success alert shown after a finished print.
     */
    private var printPreviewDialog: Dialog? = null
    /**
     * Metadata from the picker or share path, forwarded unchanged to the edit screen.
     */
    internal var exifData: ExifData? = null
    /**
     * Second image URI from the picker (its resized-image extra) or from the share path, forwarded
     * unchanged to the edit screen.
     */
    internal var mlKitInputUri: Uri? = null

    /**
     * Rotation read from the crop view before editing or printing and reported to analytics;
     * onDialogOkAction replaces the default 0 with 50.
     */
    private var currentAngle = CROP_VIEW_DEFAULT_ROTATION
    /**
     * Scaling read from the crop view at the same moments as currentAngle and reported to
     * analytics with it.
     */
    private var currentScale = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Analytics
        InstaxPostHogAnalytics.shared.logPostHogScreenEvent(ScreenNames.SMART_PRINT_FRAGMENT)

        // The crop view starts hidden; reloadImage shows it once there is an image URI to load.
        binding = FragmentSmartPrintBinding.inflate(layoutInflater, container, false)
        binding.cropView.hide()

        binding.btnEditImage.setOnClickListener {
            onEditImageClick()
        }

        binding.btnSelectImage.setOnClickListener {
            showImagePicker()
        }

        binding.btnPrint.setOnClickListener {
            onPrintClick()
        }

        // Only the edit button is switched off here; handleStatusChange later sets both buttons
        // from the image load state.
        binding.btnEditImage.isEnabled = false
        binding.btnEditImage.isClickable = false
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // listener comes from BaseFragment; when it is null the title is not updated.
        listener?.updateTitle(getString(R.string.title_smart_print))
    }

    /**
     * show pick image intent
     *
     */
    private fun showImagePicker() {
        // Android 13 and above check READ_MEDIA_IMAGES, older versions check
        // READ_EXTERNAL_STORAGE; apart from logging, both branches behave the same.
        if (Helper.isAndroidVersion13AndAbove) {
            if (context?.let { Helper.hasPermission(it, Manifest.permission.READ_MEDIA_IMAGES) } == true)
                startActivityForResult(
                    ImagePickerActivity.startIntent(
                        context!!,
                        PICK_IMAGE_REQUEST
                    ), PICK_IMAGE_REQUEST
                )
            else {
                BTLog.i("Request for storage access permission ")
                // Without permission a settings dialog is opened with the Bluetooth request code.
                // onActivityResult maps that code back to showImagePicker, so returning from it
                // checks the permission again.
                showPermissionSettingsDialog(
                    activity!!,
                    BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value
                )
            }
        } else {
            if (context?.let { Helper.hasPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE) } == true) {
                BTLog.i("Select an image from smart phone")
                BTLog.i("Call Image Picker")
                startActivityForResult(
                    ImagePickerActivity.startIntent(
                        context!!,
                        PICK_IMAGE_REQUEST
                    ), PICK_IMAGE_REQUEST
                )
            } else {
                BTLog.i("Request for storage access permission ")
                showPermissionSettingsDialog(
                    activity!!,
                    BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value
                )
            }
        }
    }

    /**
     * open edit screen
     *
     */
    private fun onEditImageClick() {
        // Rotation, scale, view size and image matrix are captured before leaving, so the edit
        // screen receives the framing the user currently sees.
        currentAngle = binding.cropView.getCurrentRotation()
        currentScale = binding.cropView.getCurrentScaling()
        val imageView : GestureCropImageView = binding.cropView.getImageView()
        // Nothing happens when no image is selected.
        selectedImageURI?.let {
            val editImageIntent = EditScreenActivity.start(
                context!!,
                it,
                currentAngle,
                currentScale,
                imageView.width,
                imageView.height,
                imageView.imageMatrix,
                exifData,
                mlKitInputUri
            )
            // The edited result comes back through onActivityResult under
            // EDIT_SCREEN_REQUEST_CODE.
            startActivityForResult(editImageIntent, EDIT_SCREEN_REQUEST_CODE)
        }
    }

    /**
     * Print image after cropping.
     * Refer CustomImageView class for cropping details.
     */
    private fun onPrintClick() {
        BTLog.i("Print button clicked")
        // When no printer is connected, the crop is never computed and only the not-connected
        // error is shown.
        if (InstaxApplication.isConnected) {
            currentAngle = binding.cropView.getCurrentRotation()
            currentScale = binding.cropView.getCurrentScaling()
            BTLog.i("Device connected ")
            // this method will give the cropped image
            binding.cropView.getCroppedImage(object :
                CustomImageView.CustomImageViewCallback {
                override fun onCropped(path: String?) {
                    // Tracks whether a dialog was shown. It stays false when the path is null, or
                    // when the size check fails and the fragment has no context; only then is a
                    // non-fatal event logged.
                    var isImageAvailable = false
                    path?.let {
                        // A supported size leads to the preview dialog; an unsupported size only
                        // shows an explanation and sends nothing.
                        if (Helper.isPrintImageSizeSupportedByCamera(it, context)) {
                            isImageAvailable = true
                            showPrintConfirmationDialog(it)
                        } else {
                            context?.let { context ->
                                isImageAvailable = true
                                DialogHelper.showUnsupportedPrintImageSizeDialog(context)
                            }
                        }

                    }
                    if (!isImageAvailable){
                        AppEventHandler.logNonFatalEvent(NonFatalErrorCodes.U_CROP_IMAGE_PATH_NOT_AVAILABLE.value, "Smart Print Fragment : ucrop image path not available on print button click")
                    }
                }

                // A crop error is only logged; no dialog is shown to the user.
                override fun onError(string: String) {
                    BTLog.e("Error in selected image $string ")
                }
            })
        } else {
            showNotConnectedError(null)
        }
    }

    /**
     * show print confirmation dialog
     *
     * @param imagePath while user clicks ok print action called
     */
    private fun showPrintConfirmationDialog(imagePath: String) {
        // Does nothing while the fragment has no context, so the path is not stored either.
        context?.let {
            this.imagePath = imagePath
            val bitmap = BitmapFactory.decodeFile(imagePath)
            BTLog.i("On Print button clicked")
            BTLog.i("PrintImage Width: ${bitmap.width}")
            BTLog.i("PrintImage Height: ${bitmap.height}")
            BTLog.i("PrintImage Size: ${File(imagePath).length()}")
            // The dialog reports back through PrintDialogCallback: its OK action reaches
            // onDialogOkAction, which starts sending the stored path.
            printPreviewDialog = DialogHelper.createPrintDialog(it, this, bitmap)

            printPreviewDialog?.show()
        }
    }

    /**
     * Cancelling the preview sends nothing; imagePath keeps the last chosen file.
     */
    override fun onDialogCancelAction() {
    }

    override fun onDialogOkAction() {
        val dialog = ProgressDialog(context!!)
        // Holder for the running task. sendImage and printImage each store their task on start, so
        // the dialog's cancel listener reaches whichever stage is current; it is empty until the
        // first onTaskStarted.
        val baseTask = Ref.ObjectRef<BaseTask>()

        // If Print is done before edit image, set currentAngle
        if (currentAngle == CROP_VIEW_DEFAULT_ROTATION)
            // When the crop view still reports the default rotation 0, the angle sent to analytics
            // becomes 50.
            currentAngle = 50

        dialog.setCancelListner({
            baseTask.element?.cancel()
        })
        activity?.runOnUiThread {
            dialog.show()
        }

        // One counter shared by every recursive sendImage call, so the retry budget covers the
        // whole send rather than each attempt.
        val maxRetry = Ref.IntRef()
        maxRetry.element = 10
        val file = File(imagePath)
        // The whole file is read into one array sized from its length as an Int.
        val size = file.length().toInt()
        val bytes = ByteArray(size)
        try {
            val buf = BufferedInputStream(FileInputStream(file))
            buf.read(bytes, 0, bytes.size)
            buf.close()
            // 300 ms serves both as the resend delay in sendImage and as the polling interval
            // printImage uses while the service is loading.
            sendImage(dialog, baseTask, maxRetry, 300L, bytes)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * send image to printer
     *
     * @param progressDialog show print image progress
     * @param baseTask initiate base task to handle print image service
     * @param maxRetry Max value for the number of times the API call to be retried for concurrent request error case
     * @param sentTime delay time for retry
     * @param bytes image bytes to send
     */
    private fun sendImage(
        progressDialog: ProgressDialog,
        baseTask: Ref.ObjectRef<BaseTask>,
        maxRetry: Ref.IntRef,
        sentTime: Long,
        bytes: ByteArray
    ) {
        // Keeps screen on while sending image to printer
        view?.keepScreenOn = true
        var taskStart : Long = 0
        // Helper.currentPrintOption is read at each call, including retries.
        InstaxBo19Service.instance.sendPrintImage(
            bytes,
            Helper.currentPrintOption,
            object : IInstaxServiceProgressCallback<SendPrintImageTask> {
                override fun onTaskStarted(task: SendPrintImageTask) {
                    BTLog.i("#TIME : Transfering image task started")
                    // Start time is kept in a local captured by the callback, for the duration
                    // logged in onCompleted.
                    taskStart = System.currentTimeMillis()
                    progressDialog.messageText.text =
                        getString(R.string.ii_send_print_image_dialog_description)
                    // Storing the send task lets the progress dialog's cancel listener stop the
                    // transfer.
                    baseTask.element = task
                }

                override fun onProgress(progress: Int) {
                    activity?.runOnUiThread {
                        BTLog.i("Called print image send task progress event")
                        progressDialog.progressBar.progress = progress
                        progressDialog.progressText.text = "$progress %"
                    }
                }

                override fun onCompleted(status: InstaxServiceStatus, error: ResultCode?) {
                    val taskEnd = System.currentTimeMillis()
                    val timeInMillis = taskEnd - taskStart
                    // Milliseconds become seconds for the log; for example 4500 ms logs 4.5.
                    val timeTaken = timeInMillis / 1000.0
                    BTLog.i("Total time taken for send image to device is $timeTaken sec")
                    if (status == InstaxServiceStatus.OK) {
                        BTLog.i("Send print image task completed ,$status")
                        // On success the same dialog and task holder move on to the print stage.
                        printImage(sentTime, this@SmartPrintFragment, progressDialog, baseTask)
                        activity?.runOnUiThread {
                            progressDialog.messageText.text = getString(2132017922)
                        }
                    } else {
                        if (status == InstaxServiceStatus.CONCURRENT_REQUEST) {
                            // Retries while the counter is zero or above and decrements it each
                            // time. Starting from 10, the checks pass at 10 down to 0, giving 11
                            // resends; the next concurrent failure falls through to the error
                            // path.
                            if (maxRetry.element >= 0) {
                                --maxRetry.element
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed(
                                    {
                                        sendImage(
                                            progressDialog,
                                            baseTask,
                                            maxRetry,
                                            sentTime,
                                            bytes
                                        )
                                    },
                                    sentTime
                                )
                                // Returning here skips the error dialog and analytics for an
                                // attempt that will be retried; the progress dialog stays open.
                                return
                            }
                        }
                        // Reached for any other failed status, and for concurrent requests once
                        // the retries are used up.
                        activity?.runOnUiThread {
                            view?.keepScreenOn = false
                            BTLog.i("Error in send print image task ,$status")
                            val handler = Handler(Looper.getMainLooper())
                            // Dismisses after 500 ms, then shows the error 500 ms later, and only
                            // while the fragment is still added to its activity.
                            handler.postDelayed({
                                progressDialog.dismiss()
                                handler.postDelayed({ if (isAdded) handleError(status, error) }, 500L)
                            }, 500L)
                            InstaxAnalytics.shared.logPrintFailure(Function.DIRECT_PRINT, error?.value.toString())
                        }
                        // The three 50 values and the NONE filter are fixed for this screen;
                        // scale, angle and whether 3D LUT mode is on come from current state.
                        GAEventHandler.logDirectPrintGAControl(status, error, 50, 50, 50, currentScale, currentAngle, ImageUtil.FilterTypes.NONE, InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) // GA Control: GA
                    }
                }

                override fun onProcessingErrorOccured() {
                    activity?.runOnUiThread {
                        progressDialog.dismiss()
                        // The block passed to handleProcessingError cancels the current task and
                        // clears keep-screen-on.
                        handleProcessingError {
                            baseTask.element?.cancel()
                            view?.keepScreenOn = false
                            progressDialog.dismiss()
                        }
                    }
                }
            })
    }

    /**
     * Start printing; retried after a delay while the service is still loading
     *
     * @param timeToSend retry sent time
     * @param printFragment pass fragment for print
     * @param progressDialog show print image progress
     * @param baseTask initiate base task to handle print image service
     */
    private fun printImage(
        timeToSend: Long,
        printFragment: SmartPrintFragment,
        progressDialog: ProgressDialog,
        baseTask: Ref.ObjectRef<BaseTask>
    ) {
        // While the service is loading, reposts itself every timeToSend ms (300 from
        // onDialogOkAction) until isLoading is false, then starts the print once.
        if (InstaxBo19Service.instance.isLoading) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                printImage(
                    timeToSend,
                    printFragment,
                    progressDialog,
                    baseTask
                )
            }, timeToSend)
        } else {
            InstaxBo19Service.instance.startPrint(object :
                IInstaxServiceProgressCallback<PrintTask> {
                // A field of the callback object, written on the UI thread in onTaskStarted and
                // read in onCompleted.
                var taskStart: Long = 0
                override fun onTaskStarted(task: PrintTask) {
                    printFragment.activity?.runOnUiThread {
                        taskStart = System.currentTimeMillis()
                        printFragment.view?.keepScreenOn = true
                        BTLog.i("Printing task started ")
                        progressDialog.messageText.text =
                            printFragment.getString(R.string.ii_print_dialog_description)
                        // Replaces the send task in the shared holder, so cancelling now stops the
                        // print task.
                        baseTask.element = task
                    }
                }

                override fun onProgress(progress: Int) {
                    activity?.runOnUiThread {
                        progressDialog.progressBar.progress = progress
                        progressDialog.progressText.text = "$progress %"
                    }
                }

                override fun onCompleted(status: InstaxServiceStatus, error: ResultCode?) {
                    val taskEnd = System.currentTimeMillis()
                    val timeInMillis = taskEnd - taskStart
                    val timeTaken = timeInMillis / 1000.0
                    BTLog.e("Print Task completed status ,$status")
                    BTLog.i("#TIME : Total time taken for print image from device is $timeTaken sec")
                    // All outcome handling runs on the UI thread and is skipped if the fragment
                    // has no activity.
                    printFragment.activity?.runOnUiThread {
                        printFragment.view?.keepScreenOn = false
                        if (status != InstaxServiceStatus.OK) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                progressDialog.dismiss()
                                handler.postDelayed({ if (printFragment.isAdded) printFragment.handleError(status, error) }, 500L)
                            }, 500L)
                            InstaxAnalytics.shared.logPrintFailure(Function.DIRECT_PRINT, error?.value.toString())
                        } else {
                            // This key is incremented on every successful print and checked later
                            // by Helper.reviewLimitReached.
                            InstaxPreferences.shared.updateCountForReview("direct_print_count")
                            // The success alert waits 500 ms and is skipped if the fragment no
                            // longer has an activity by then.
                            Handler(Looper.getMainLooper()).postDelayed({
                                val host = printFragment.activity ?: return@postDelayed
                                DialogHelper.createDialogAlert(
                                    host,
                                    printFragment.getString(2132017920),
                                    printFragment.printPreviewDialog,
                                    object : BaseDialogCallback {
                                        override fun onDialogCancelAction() {
                                            // Closing the success alert asks for an in-app review
                                            // only once the print count has reached the limit.
                                            if (Helper.reviewLimitReached("direct_print_count")) {
                                                printFragment.activity?.let {
                                                    Helper.showInAppReview(it) {}
                                                }
                                            }
                                        }
                                    }).show()
                            }, 500L)
                            // The progress dialog closes right away, before the delayed success
                            // alert appears.
                            progressDialog.dismiss()
                        }
                        GAEventHandler.logDirectPrintGAControl(status, error, 50, 50, 50, printFragment.currentScale, printFragment.currentAngle, ImageUtil.FilterTypes.NONE, InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) // GA Control: GA
                        if (status == InstaxServiceStatus.OK) {
                            // RICH when 3D LUT mode is on, otherwise NATURAL.
                            val printMode = (if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) PRINTMode.RICH else PRINTMode.NATURAL).printMode
                            // A fresh random id ties the success event to the image log started
                            // below.
                            val printId = UUID.randomUUID().toString()
                            InstaxAnalytics.shared.directPrintSuccess(
                                printMode,
                                Helper.currentDateTime,
                                0,
                                50,
                                ImageFilter.NONE.value,
                                50,
                                50,
                                50,
                                printId
                            )
                            // The image analysis and its log run off the main thread;
                            // requireContext throws if the fragment has detached by then.
                            CoroutineScope(Dispatchers.Default).launch(
                                block = LogPrintImageCoroutine(printFragment, printId)
                            )
                        }
                    }
                }

                override fun onProcessingErrorOccured() {
                    activity?.runOnUiThread {
                        progressDialog.dismiss()
                        // Same recovery block as in sendImage: cancel the current task and let the
                        // screen turn off.
                        printFragment.handleProcessingError {
                            baseTask.element?.cancel()
                            printFragment.view?.keepScreenOn = false
                            progressDialog.dismiss()
                        }
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The picker returns the image path as a string extra, which is parsed into a Uri
            // here.
            val imagePath = Uri.parse(data?.getStringExtra("image_path"))
            mlKitInputUri = Uri.parse(data?.getStringExtra(ImagePickerActivity.RESIZED_IMAGE))
            exifData =  data?.getParcelableExtra(ImagePickerActivity.INTENT_EXIF_PARCELABLE)
            // Show alert if INVALID BITMAP/ UNSUPPORTED BITMAP
            context?.let {
                // An invalid image shows a dialog and returns, keeping the previous selection. The
                // check runs only while a context is available.
                if (!ImageUtil.isValidBitmap(imagePath)) {
                    DialogHelper.showImageNotSupportedDialog(it)
                    return
                }
            }

            // The orientation change runs on the IO dispatcher and reloadImage on Main. The view
            // lifecycle scope stops the work if the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                selectedImageURI = ImageUtil.changeImageOrientationForCardView(imagePath, true)
                withContext(Dispatchers.Main) {
                    reloadImage()
                }
            }

        } else if (requestCode == BluetoothErrorCodes.BLUETOOTH_REQUEST_CODE.value) {
            // Returning from the permission settings screen retries the picker whatever the result
            // code.
            showImagePicker()
        } else if (requestCode == EDIT_SCREEN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // onActivityResult runs before onResume, so this flag stops the next onResume from
            // loading the same edited image again.
            shouldReloadImage = false
            this.selectedImageURI = Uri.fromFile(File(data?.getStringExtra("edited_image_path")))
            reloadImage()
        } else {
            // Any other request code, or a cancelled pick or edit, goes to the base
            // implementation.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * set image from camera print gallery to view
     *
     */
    fun setImageFromPrintGallery(selectedFile: Uri) {
        BTLog.i("set Image From Print Gallery $selectedFile")
        // Only stores the URI; it is shown at the next reloadImage, for example from onResume.
        selectedImageURI = selectedFile
    }

    override fun onResume() {
        super.onResume()

        // Reloads on each resume unless an edit result just reloaded it.
        if (shouldReloadImage) {
            reloadImage()
        } else {
            shouldReloadImage = true
        }
    }

    /**
     * Shows the crop view with the buttons enabled but not yet clickable while the image loads. On
     * load failure it restores the empty placeholder and disables both buttons.
     */
    internal fun reloadImage() {
        selectedImageURI?.let {imagePath ->
            BTLog.i("Picked image set in image view  $imagePath")
            binding.directPrintNoImageSelectedView.gone()
            binding.cropView.show()
            handleStatusChange(true, false)
            binding.cropView.setImagePath(
                imagePath,
                null,
                object : CustomImageView.CustomImageViewLoadCallback {
                    override fun onComplete(loaded: Boolean) {
                        if (!loaded) { // Show no image layout view
                            binding.directPrintNoImageSelectedView.show()
                            binding.cropView.gone()
                            handleStatusChange(false, false)
                        } else {
                            handleStatusChange(true,true)
                            // After each successful load, rotateImage is called with 51 and then
                            // 50.
                            binding.cropView.rotateImage(51)
                            binding.cropView.rotateImage(50)
                        }

                    }
                })
        }
}

    /**
     * status controls isEnabled and isCropEnabled controls isClickable. For example, (true, false)
     * during loading makes both buttons look active while they ignore clicks.
     */
    private fun handleStatusChange(status : Boolean, isCropEnabled : Boolean) {
        binding.btnPrint.isEnabled = status
        binding.btnEditImage.isEnabled = status
        binding.btnPrint.isClickable = isCropEnabled
        binding.btnEditImage.isClickable = isCropEnabled
    }

    fun setImageFromShareExtension(selectedFile: Uri, sharedImageExif: ExifData?, resizedImageUri: Uri) {
        BTLog.i("set Image From Gallery Pick $selectedFile")
        // Unlike the picker path, the orientation change runs on the caller's thread, and nothing
        // is reloaded here.
        selectedImageURI = ImageUtil.changeImageOrientationForCardView(selectedFile, true)
        exifData = sharedImageExif
        mlKitInputUri = resizedImageUri
    }

    companion object {
        /**
         * Distinguishes picker results in onActivityResult; it must differ from
         * EDIT_SCREEN_REQUEST_CODE and the Bluetooth request code.
         */
        private const val PICK_IMAGE_REQUEST = 1001
        private const val EDIT_SCREEN_REQUEST_CODE = 101
        /**
         * Rotation value treated as unchanged; onDialogOkAction compares currentAngle with it.
         */
        private const val CROP_VIEW_DEFAULT_ROTATION = 0

        /**
         * Creates the fragment with no arguments; the image is supplied later through the setters
         * or onActivityResult.
         */
        fun newInstance(): SmartPrintFragment {
            return SmartPrintFragment()
        }
    }
}
