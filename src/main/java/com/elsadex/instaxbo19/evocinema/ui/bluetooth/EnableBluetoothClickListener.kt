/*
 * Asks ECHelper for an enable-Bluetooth request built from the activity and its REQUEST_CODE. It
 * then launches that request through the activity's result launcher.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

import android.view.View
import com.elsadex.instaxbo19.evocinema.utility.ECHelper

class EnableBluetoothClickListener(private val activity: ECBluetoothSettingsActivity) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        activity.resultLauncher.launch(ECHelper.enableBluetooth(activity, activity.REQUEST_CODE))
    }
}
