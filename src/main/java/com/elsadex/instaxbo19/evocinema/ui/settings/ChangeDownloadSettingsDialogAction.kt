/*
 * Click handler that builds and shows a new download settings dialog on each click of its view.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View
import com.elsadex.instaxbo19.evocinema.ui.settings.dialog.SettingsDialogs

class ChangeDownloadSettingsDialogAction(private val activity: ECSettingsScreenActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        SettingsDialogs.changeDownloadSettingsDialog(activity).show()
    }
}
