/*
 * Closes the owning Bluetooth settings activity when the view is clicked.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

import android.view.View

 class FinishActivityClickListener(private val activity: ECBluetoothSettingsActivity) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        activity.finish()
    }
}
