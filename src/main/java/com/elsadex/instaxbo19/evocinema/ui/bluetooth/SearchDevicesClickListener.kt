/*
 * Logs a Bluetooth search event with the number of devices the connection service already holds.
 * It then calls the activity's searchDevice.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth

import android.view.View
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

class SearchDevicesClickListener(private val activity: ECBluetoothSettingsActivity) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        // The count is read before searchDevice runs, so it reflects the list from before this
        // search.
        InstaxAnalytics.shared.logBtSearch(
            ECBluetoothServiceClass.shared.bleConnectionService.devices.size
        )
        activity.searchDevice()

    }
}
