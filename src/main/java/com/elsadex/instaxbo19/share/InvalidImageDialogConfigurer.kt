package com.elsadex.instaxbo19.share

import android.app.AlertDialog
import com.elsadex.instaxbo19.R

/**
 * Invalid-image alert for a shared file that cannot be read as an image; OK closes the share's
 * task.
 */
class InvalidImageDialogConfigurer(private val activity: ShareActivity) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(R.string.invalid_image)
        builder.setPositiveButton(R.string.okay) { _, _ -> InvalidShareCloseAction(activity).invoke() }
    }
}
