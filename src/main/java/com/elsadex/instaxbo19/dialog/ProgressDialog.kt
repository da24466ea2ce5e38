/*
 * Wraps the print-transfer progress dialog from DialogHelper, keeping direct references to its
 * progress bar, percentage text and message text. Callers build it, optionally set a cancel
 * action, call show, push progress and messages, then dismiss.
 */
package com.elsadex.instaxbo19.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.elsadex.instaxbo19.R

class ProgressDialog(val context: Context) {
    val dialog: Dialog
    val progressBar: ProgressBar
    val progressText: TextView
    val messageText: TextView

    /**
     * The dialog must be created first, because the three views are looked up inside it.
     */
    init {
        dialog = DialogHelper.createPrintTransferProgressDialog(context)
        progressBar = dialog.findViewById(R.id.progressBar)
        progressText = dialog.findViewById(R.id.progressTextView)
        messageText = dialog.findViewById(R.id.text)
    }

    private var onCancelAction: (() -> Unit)? = null


    fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    /**
     * The action runs on every dismissal, including calls to dismiss() here, not only on user
     * cancels. A later call replaces the stored action.
     */
    fun setCancelListner(listner: () -> Unit) {
        onCancelAction = listner
        dialog.setOnDismissListener { onCancelAction?.let { it() } }
    }

    fun setMessage(message: String) {
        messageText.text = message
    }

    @SuppressLint("SetTextI18n", "ObsoleteSdkInt")
    fun setProgress(value: Int) {
        progressBar.progress = value
        progressText.text = "$value %"
    }

    fun show() {
        dialog.show()
    }


}
