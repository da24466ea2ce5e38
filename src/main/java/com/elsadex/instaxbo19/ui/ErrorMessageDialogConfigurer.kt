/*
 * Builds an alert dialog whose title is the app name and whose message is the error text for the
 * given service status and optional result code. It also adds a positive button whose handler
 * ignores its argument.
 */
package com.elsadex.instaxbo19.ui

import androidx.appcompat.app.AlertDialog
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.StringConstants

class ErrorMessageDialogConfigurer(
    private val status: InstaxServiceStatus,
    private val code: ResultCode?,
    private val fragment: BaseFragment
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(R.string.app_name)
        builder.setMessage(StringConstants.getErrorString(builder.context, status, code))
        with(fragment) {
            builder.positiveButton { IntIgnorerForPositive(it) }
        }
    }
}
