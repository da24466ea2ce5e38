package com.elsadex.instaxbo19.ui

import androidx.appcompat.app.AlertDialog

class UpdateAlertDialog(private val activity: BaseActivity, private val onUpdate: () -> Unit) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(activity.getString(2132017194))
        val message = activity.getString(2132017872)
        val appName = activity.getString(2132017192)
        // The quote character in the message is the placeholder for the app name
        builder.setMessage(message.replace("\"", appName))
        val handler = UpdateCallbackAdapter(onUpdate)
        with(activity) {
            // The clicked button index is dropped, so pressing the update button always ends in
            // onUpdate.
            builder.updateButton { handler(it) }
        }
    }
}
