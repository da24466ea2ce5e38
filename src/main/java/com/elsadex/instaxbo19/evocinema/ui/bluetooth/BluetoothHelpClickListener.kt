/*
 * Builds the activity's Bluetooth help dialog and shows it on each tap.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

import android.view.View

class BluetoothHelpClickListener(private val activity: ECBluetoothSettingsActivity) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        activity.showBluetoothHelpDialog().show()
    }
}
