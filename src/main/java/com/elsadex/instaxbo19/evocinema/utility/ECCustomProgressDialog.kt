package com.elsadex.instaxbo19.evocinema.utility

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.ProgressDialogType

/**
 * Written for this build from its callers: a non-cancelable circular progress dialog with an
 * optional title. Switched to COMPLETED it shows the new title without the spinner and closes
 * itself shortly after, since callers drop their reference at that point.
 */
class ECCustomProgressDialog(
    context: Context,
    mode: ProgressDialogType = ProgressDialogType.LOADING,
    title: String = ""
) : Dialog(context) {

    private val heading: TextView
    private val progressBar: ProgressBar
    private val handler = Handler(Looper.getMainLooper())

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_progress_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        heading = findViewById(R.id.alert_heading)
        progressBar = findViewById(R.id.progress_bar)
        updateMode(mode, title)
    }

    fun updateMode(mode: ProgressDialogType, title: String = "") {
        heading.text = title
        heading.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        when (mode) {
            ProgressDialogType.LOADING -> progressBar.visibility = View.VISIBLE
            ProgressDialogType.COMPLETED -> {
                progressBar.visibility = View.GONE
                handler.postDelayed({ if (isShowing) dismiss() }, COMPLETED_DISMISS_DELAY_MS)
            }
        }
    }

    private companion object {
        const val COMPLETED_DISMISS_DELAY_MS = 1000L
    }
}
