/*
 * Function object that, when invoked on an AlertDialog.Builder, sets an empty title and the
 * image-conversion error message from string resources.
 */
package com.elsadex.instaxbo19.dialog

import android.app.AlertDialog
import android.content.Context
import com.elsadex.instaxbo19.R

class EmptyTitleAlertBuilder(private val context: Context):(AlertDialog.Builder) -> Unit {
    override fun invoke(p1: AlertDialog.Builder) {
        with(p1) {
            setTitle("")
            setMessage(context.getString(R.string.img_convert_error_msg))
        }
    }
}
