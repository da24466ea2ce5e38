/*
 * Click handler that logs the tap and opens AppModeSelectActivity; it does nothing when the
 * fragment has no context.
 */
package com.elsadex.instaxbo19.ui.settings

import android.view.View
import com.elsadex.bluetooth.util.logger.BTLog

internal
class SwitchCameraClickLambda(private val fragment: SettingsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.context?.let {
            BTLog.i("Switch camera button clicked")
            AppModeSelectActivity.startActivity(it)
        }
    }
}
