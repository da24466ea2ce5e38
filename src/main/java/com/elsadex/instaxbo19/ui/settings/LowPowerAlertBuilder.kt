/*
 * Fills the builder with an empty title and a message made of the low power text followed by the
 * result code value in parentheses. The dialog is left cancelable, so the user can dismiss it.
 */
package com.elsadex.instaxbo19.ui.settings

import android.app.AlertDialog
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.R

/**
 * Configures the alert for a low power error.
 */
object LowPowerAlertBuilder : (AlertDialog.Builder) -> Unit {

    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle("")
        builder.setMessage(
            "${builder.context?.getString(R.string.fw_update_power_low)}(${ResultCode.LOW_POWER_ERROR.value})"
        )
        builder.setCancelable(true)
    }
}
