/*
 * Opens the address stored in a string resource with an ACTION_VIEW intent and lets the system
 * choose the handler.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

import android.content.Intent
import android.net.Uri
import android.view.View
import com.elsadex.instaxbo19.R

class OpenLinkClickListener(private val activity: ECBluetoothSettingsActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // If startActivity throws, for example ActivityNotFoundException when no app can view the
        // address, the stack trace is printed and the tap has no effect.
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    activity.getString(
                        R.string.prods_getiteasy_com
                    )
                )
            )
            activity.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

}
