/*
 * A full-screen progress dialog that cannot be dismissed by back or outside touches. It shows a
 * heading, a progress bar and a cancel button whose click is forwarded to the OnCancelListener.
 * Its views exist only after onCreate, which Dialog runs on the first show, so text and button
 * changes must come after show().
 */
package com.elsadex.instaxbo19.evocinema.ui.components

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ProgressBar

import com.elsadex.instaxbo19.databinding.PrintProgressDialogBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone

class CustomTransferDialog(
    context: Context,
    private val listener: OnCancelListener, // Pass the listener
    private val mainText: String? = null,
) : Dialog(context, 2132082998) {

    /**
     * Calling changeMainText or hideCancelButton before onCreate throws, because this property is
     * only assigned there.
     */
    lateinit var binding: PrintProgressDialogBinding
    private var progressIndicator: ProgressBar? = null

    fun changeMainText(updatedText: String){
        binding.alertHeading.text = updatedText
    }

    fun hideCancelButton(){
        binding.btnNegative.gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrintProgressDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Configure the dialog window
        val lp = WindowManager.LayoutParams().apply {
            // Copies the window's current attributes first, so only width and height change and
            // the theme's other window settings are kept.
            copyFrom(window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = lp //initialize layout params of dialog window
        window?.setGravity(Gravity.CENTER)

        progressIndicator = binding.progressIndicator
        // Back presses and outside touches no longer dismiss the dialog, so it closes only through
        // the listener's code or an explicit dismiss().
        setCancelable(false)

        // When mainText is null, the heading keeps the text from the layout.
        if (mainText != null){
            binding.alertHeading.text = mainText
        }
        // Set button listener
        binding.btnNegative.setOnClickListener {
            // The dialog does not dismiss itself here, so the listener decides whether to close
            // it.
            listener.onCancel() // Notify the listener
        }
    }

    /**
     * Before onCreate, progressIndicator is null and the call does nothing.
     */
    fun updateProgressBar(progress: Int) {
        progressIndicator?.progress = progress
    }
}
