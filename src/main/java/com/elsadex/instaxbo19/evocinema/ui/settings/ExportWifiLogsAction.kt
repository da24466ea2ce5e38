/*
 * Click handler that asks the settings screen to export Wi-Fi log files.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View

class ExportWifiLogsAction(private val activity: ECSettingsScreenActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.exportWifiLogFiles()
    }
}
