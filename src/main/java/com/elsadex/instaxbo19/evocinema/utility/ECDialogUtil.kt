/*
 * Builds Android Dialog windows for the app's alerts and choices: error messages from Bluetooth
 * and Wi-Fi status codes, a storage-full notice, project exit and image save choices, a
 * connection-switching loader, an empty-gallery notice, a progress dialog and a self-closing text
 * dialog. Each builder inflates its own view binding and wires buttons that run a caller's
 * callback and dismiss. The error and storage helpers pass their text to showCustomDialog. Only
 * showStorageFullDialog calls show() itself, so every other returned Dialog stays hidden until the
 * caller shows it. No state is kept between calls.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.core.content.ContextCompat
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.CustomAlertDialogBinding
import com.elsadex.instaxbo19.databinding.CustomProgressDialogBinding
import com.elsadex.instaxbo19.databinding.EcCustomTextDialogBinding
import com.elsadex.instaxbo19.databinding.EcDialogExitProjectCreationBinding
import com.elsadex.instaxbo19.databinding.EcDownloadImageDialogBinding
import com.elsadex.instaxbo19.databinding.GalleryItemEmptyDailogBinding
import com.elsadex.instaxbo19.databinding.WifiSwitchingDialogBinding
import com.elsadex.instaxbo19.evocinema.wifi.WifiStringConstants
import com.elsadex.instaxbo19.util.ApngAnimationType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.wifi.enums.InstaxWifiServiceStatus
import com.elsadex.wifi.enums.WifiResultCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class ECDialogUtil {

    fun showErrorMessageWithErrorCode(
        heading: String? = null,
        status: InstaxServiceStatus,
        instaxError: ResultCode?,
        context: Context,
        isPrinting: Boolean = false,
        okCallBack: (() -> Unit)? = null
    ) : Dialog {
        val ecDialogUtil = ECDialogUtil()
        val message = ECStringConstants.getErrorString(context, status, instaxError)
        // When isPrinting is true, a fixed apology title replaces heading. Otherwise heading is
        // used as given, and null leaves the heading view hidden.
        val title = if(isPrinting) context.getString(R.string.error_sorry_something_went_wrong) else heading
        // negativeText is null, so the negative button keeps the visibility its layout gives it.
        // Wrapping okCallBack turns a null callback into a no-op.
        return ecDialogUtil.showCustomDialog(context, title, message, context.getString(R.string.all_ok), null, { okCallBack?.invoke() })
    }


    /**
     * Wi-Fi variant of the overload above. It has no isPrinting flag, so heading is always used as
     * passed.
     */
    fun showErrorMessageWithErrorCode(
        heading: String? = null,
        status: InstaxWifiServiceStatus,
        instaxError: WifiResultCode?,
        context: Context,
        okCallBack: (() -> Unit)? = null
    ) : Dialog {
        val ecDialogUtil = ECDialogUtil()
        val message = WifiStringConstants.getErrorString(context, status, instaxError)
        return ecDialogUtil.showCustomDialog(context, heading, message, context.getString(R.string.all_ok), null, { okCallBack?.invoke() })
    }

    fun showStorageFullDialog(context: Context) {
        val ecDialogUtil = ECDialogUtil()
        val message = context.getString(R.string.storage_full_message)
        val positive = context.getString(R.string.all_ok)
        val heading = context.getString(R.string.storage_full_heading)
        // The positive callback is an empty lambda, so OK only closes the dialog.
        val dialog = ecDialogUtil.showCustomDialog(context, heading, message, positive, null, {})
        dialog.show()
    }

    /**
     * The only wired control is upgradeTv, and it just dismisses. The caller must show the dialog.
     */
    fun createAddNewProjectDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ScaleDialog)
        dialog.setContentView(R.layout.ec_add_new_project_dialog)

        val upgradeTv = dialog.findViewById<Button>(R.id.upgradeTv)
        upgradeTv.setOnClickListener { dialog.dismiss() }

        return dialog
    }

    fun createExitProjectCreationPrintDialog(
        context: Context,
        saveString: String,
        onCancelExit: () -> Unit,
        onOverwriteSave: () -> Unit,
        onExitProject: () -> Unit
    ): Dialog {
        // Every button runs its callback first and then dismisses.
        val dialog = Dialog(context, R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.white_round_bg)

        val binding = EcDialogExitProjectCreationBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        // saveString becomes the label of the save option.
        binding.tvSave.text = saveString
        binding.llDiscardButton.setOnClickListener {
            onExitProject()
            dialog.dismiss()
        }
        binding.llOverwriteSave.setSafeOnClickListener {
            onOverwriteSave()
            dialog.dismiss()
        }
        binding.clCancelButton.setOnClickListener {
            onCancelExit()
            dialog.dismiss()
        }

        // Cancelable, so the back key can close the dialog without running any of the three
        // callbacks.
        dialog.setCancelable(true)

        return dialog
    }

    fun createSaveImagePrintDialog(
        context: Context,
        onSaveWithFrame: () -> Unit,
        onSaveWithBackground: () -> Unit
    ): Dialog {
        val dialog = Dialog(context, R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.white_round_bg)

        // The color drawable set next replaces the rounded background set just above. The window
        // then shows a black_30 fill, and a dim amount of 0 adds no further darkening.
        val color = ContextCompat.getColor(context, R.color.black_30)
        dialog.window?.setBackgroundDrawable(ColorDrawable(color))
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.window?.setDimAmount(0f)

        val binding = EcDownloadImageDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        binding.clSaveWithFrame.setOnClickListener {
            onSaveWithFrame()
            dialog.dismiss()
        }
        binding.clSaveWithBackground.setSafeOnClickListener {
            onSaveWithBackground()
            dialog.dismiss()
        }
        // A tap on clRoot dismisses without running either save callback.
        binding.clRoot.setOnClickListener { dialog.dismiss() }

        dialog.setCancelable(true)

        return dialog
    }

    fun showConnectionWitchingDialog(
        context: Context,
        negativeButtonCallback: () -> Unit
    ): Dialog {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.white_round_bg)
        val binding = WifiSwitchingDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        // The width is 0.7777 of the full display width from system resources, not from the
        // context. For example, 1080 px × 0.7777 = 839.9, which toInt truncates to 839 px. The
        // height wraps the content.
        dialog.window?.setLayout(
            (Resources.getSystem().displayMetrics.widthPixels * 0.7777f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Starts the network loader animation on ivLoader while the dialog waits.
        ApngAnimationHandler.startApngAnimation(
            context,
            ApngAnimationType.NETWORK_LOADER,
            binding.ivLoader
        )

        // Set negative button click listener
        binding.btnNegative.setOnClickListener {
            negativeButtonCallback()
            dialog.dismiss()
        }
        // Not cancelable, so the back key does nothing. Users can close it only with the negative
        // button, and the caller can dismiss the returned Dialog.
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Shared alert builder. The message is always set. The heading and negative button are made
     * visible only when their text is non-null, and the message view is hidden when the message is
     * empty.
     */
    fun showCustomDialog(
        context: Context,
        heading: String? = null,
        message: String,
        positiveText: String,
        negativeText: String? = null,
        positiveCallback: (() -> Unit),
        negativeCallBack: (() -> Unit)? = null
    ): Dialog {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.white_round_bg)
        val binding = CustomAlertDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(
            (Resources.getSystem().displayMetrics.widthPixels * 0.7777f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.alertMessage.text = message
        binding.btnPositive.text = positiveText
        // An empty message hides the message view, leaving only the heading and buttons.
        if (message == "") binding.alertMessage.gone()
        heading?.let {
            binding.alertHeading.show()
            binding.alertHeading.text = heading
        }

        negativeText?.let {
            binding.btnNegative.show()
            binding.btnNegative.text = negativeText
        }

        // The positive path dismisses before calling back. The negative path calls back before
        // dismissing.
        binding.btnPositive.setOnClickListener {
            dialog.dismiss()
            positiveCallback()
        }

        // This listener is set even when negativeText is null. In that case the button's
        // visibility comes from the layout alone.
        binding.btnNegative.setOnClickListener {
            negativeCallBack?.invoke()
            dialog.dismiss()
        }

        // The back key cannot close it. Only the buttons dismiss it.
        dialog.setCancelable(false)
        return dialog
    }

    fun showEmptyGalleryDialog(context: Context, positiveCallback: () -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.white_round_bg)
        val binding = GalleryItemEmptyDailogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(
            (Resources.getSystem().displayMetrics.widthPixels * 0.7777f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Dismisses first, then runs positiveCallback.
        binding.btnPositive.setOnClickListener {
            dialog.dismiss()
            positiveCallback()
        }

        dialog.setCancelable(false)
        return dialog
    }

    /** Shows the collected progress on the dialog's loader. */
    private fun CustomProgressDialogBinding.updateLoaderProgress(progress: Int) {
        progressBar.progress = progress
    }

    /**
     * progress is collected only while the dialog's views are attached. The dialog sets no
     * completion step, so the caller must dismiss it.
     */
    fun showCustomProgressDialog(context: Context, heading: String? = null, progress: StateFlow<Int>): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.white_round_bg)
        val binding = CustomProgressDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(
            (Resources.getSystem().displayMetrics.widthPixels * 0.7777f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A null heading sets the TextView to empty text.
        binding.alertHeading.text = heading

        // Runs on the main dispatcher so each progress value updates the views on the UI thread. A
        // StateFlow hands over its current value first, so the loader shows the latest progress at
        // once. Collection runs only while the dialog's views are attached to a window.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // One job per listener. Cancelling before each relaunch keeps a repeated attach from
            // leaving two collectors running.
            private var job: Job? = null
            override fun onViewAttachedToWindow(v: View) {
                job?.cancel()
                // The scope is created fresh for each attach and belongs to no lifecycle.
                // Cancelling the job on detach is the only thing that ends collection.
                job = CoroutineScope(Dispatchers.Main).launch {
                    progress.collect { outputProgress ->
                        binding.updateLoaderProgress(outputProgress)
                    }
                }
            }
            override fun onViewDetachedFromWindow(v: View) {
                job?.cancel()
                job = null
            }
        })

        // Not cancelable, so the user cannot close the progress dialog with the back key.
        dialog.setCancelable(false)
        return dialog
    }

    fun showCustomTextDialog(context: Context, message: String?): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.white_round_bg)
        val binding = EcCustomTextDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        // With a null message, tvAlertMessage keeps its layout visibility and text.
        message?.let {
            binding.tvAlertMessage.show()
            binding.tvAlertMessage.text = message
        }
        dialog.setCancelable(true)

        // A tap anywhere on the content closes the dialog.
        binding.root.setSafeOnClickListener { dialog.dismiss() }

        // Auto-dismiss after three seconds if still visible
        dialog.window?.decorView?.postDelayed({
            // The isShowing check stops the timer from dismissing a dialog the user has already
            // closed.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, 3000)

        return dialog
    }
}
