/*
 * Stateless builder setup that sets the message to the error text for an INSTAX_ERROR status with
 * the NOW_PRINTING_ERROR result code. It also makes the dialog non-cancelable, and it sets no
 * title or buttons.
 */
package com.elsadex.instaxbo19.ui

import androidx.appcompat.app.AlertDialog

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.util.StringConstants

object PrintingErrorDialog : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        val errorMessage = StringConstants.getErrorString(
            builder.context,
            InstaxServiceStatus.INSTAX_ERROR,
            ResultCode.NOW_PRINTING_ERROR
        )
        builder.setMessage(errorMessage)
        builder.setCancelable(false)
    }
}
