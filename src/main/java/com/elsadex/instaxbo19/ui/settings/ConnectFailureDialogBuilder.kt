package com.elsadex.instaxbo19.ui.settings

import androidx.appcompat.app.AlertDialog
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.BluetoothErrorCodes

class ConnectFailureDialogBuilder(private val activity: DeviceSettingsActivity) : (AlertDialog.Builder) -> Unit {
    override fun invoke(builder: AlertDialog.Builder) {
        builder.setTitle(R.string.error_connect_title)
        // The message is the error_family text followed by the connect-failure code in
        // parentheses.
        builder.setMessage(activity.getString(R.string.error_family) + "(" + BluetoothErrorCodes.FAILED_TO_CONNECT.value + ")")
        // The activity is in scope here so negativeButton resolves, and its empty block adds no
        // extra action.
        with(activity) {
            builder.negativeButton {}
        }
    }
}
