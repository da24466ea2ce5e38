/*
 * Sets only the dialog message, using the error text for an instax error with a now-printing
 * result code. The title and buttons are not set here.
 */
package com.elsadex.instaxbo19.ui

import androidx.appcompat.app.AlertDialog
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.util.StringConstants

object PrintingErrorDialogConfigurer : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setMessage(
            StringConstants.getErrorString(
                builder.context, InstaxServiceStatus.INSTAX_ERROR,
                ResultCode.NOW_PRINTING_ERROR
            )
        )
    }
}
