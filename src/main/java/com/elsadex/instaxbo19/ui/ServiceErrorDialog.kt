/*
 * Fills a builder with a titled error dialog whose message comes from
 * StringConstants.getErrorString for the given status and a result code that may be null. Its
 * positive button runs onDismiss through ErrorDismissCallbackAdapter, which drops the button
 * index.
 */
package com.elsadex.instaxbo19.ui

import androidx.appcompat.app.AlertDialog

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.util.StringConstants

class ServiceErrorDialog(
    private val status: InstaxServiceStatus,
    private val resultCode: ResultCode?,
    private val activity: BaseActivity,
    private val onDismiss: () -> Unit
) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(2132017192)
        val errorString = StringConstants.getErrorString(builder.context, status, resultCode)
        builder.setMessage(errorString)
        val dismissCallback = ErrorDismissCallbackAdapter(onDismiss)
        with(activity) {
            // positiveButton is resolved with the activity as its receiver.
            builder.positiveButton { dismissCallback(it) }
        }
    }
}
