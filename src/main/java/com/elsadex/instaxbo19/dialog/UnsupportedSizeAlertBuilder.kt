/*
 * Function object that, when invoked on an AlertDialog.Builder, sets an empty title and the
 * unsupported-print-size message. The message is followed by the UNSUPPORTED_PRINT_IMAGE_SIZE code
 * in parentheses, with no space, as in "message(code)".
 */
package com.elsadex.instaxbo19.dialog

import android.app.AlertDialog
import android.content.Context
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.AppErrorCodes

class UnsupportedSizeAlertBuilder(private val context: Context):(AlertDialog.Builder)->Unit {
    override fun invoke(p1: AlertDialog.Builder) {
        with(p1) {
            setTitle("")
            setMessage(context.getString(R.string.unsupported_print_size) + "(" + AppErrorCodes.UNSUPPORTED_PRINT_IMAGE_SIZE.value + ")")
        }
    }
}
