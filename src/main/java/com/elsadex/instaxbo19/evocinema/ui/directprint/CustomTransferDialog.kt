/*
 * Builds a full-screen progress dialog that cannot be cancelled. onCreate inflates the binding,
 * stretches the window, keeps a reference to the progress bar and routes the negative button to
 * the supplied OnCancelListener. Callers then drive it with updateProgressBar, changeMainText and
 * hideCancelButton. The last two use the lateinit binding, so they fail if called before onCreate
 * runs. updateProgressBar does nothing until then, because progressIndicator starts as null.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ProgressBar
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.PrintProgressDialogBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone

class CustomTransferDialog(context: Context, private val listener: OnCancelListener,
                           private val mainText : String? = null)
    : Dialog(context, R.style.EVOCINEMA_CUSTOM_ALERT_DIALOG_STYLE) {

    private var progressIndicator: ProgressBar? = null
    lateinit var binding: PrintProgressDialogBinding

    fun updateProgressBar(progress: Int) {
        progressIndicator?.progress = progress
    }

    fun changeMainText(updatedText: String) {
        binding.alertHeading.text = updatedText
    }

    fun hideCancelButton() {
        binding.btnNegative.gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PrintProgressDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val wl = WindowManager.LayoutParams()
        // Copies the existing window attributes first, so only the width and height below change.
        wl.copyFrom(this.window?.attributes)
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.MATCH_PARENT
        this.window?.attributes = wl
        this.window?.setGravity(Gravity.CENTER)

        progressIndicator = binding.progressIndicator

        // Back presses and outside taps cannot close the dialog, so closing it is left to the
        // listener and the caller.
        setCancelable(false)

        // With a null mainText, the heading keeps the text from the layout.
        mainText?.let { binding.alertHeading.text = it }

        binding.btnNegative.setOnClickListener { handleCancelClick(this) }
    }

    private fun handleCancelClick(customTransferDialog: CustomTransferDialog) {
        customTransferDialog.listener.onCancel()
    }

}
