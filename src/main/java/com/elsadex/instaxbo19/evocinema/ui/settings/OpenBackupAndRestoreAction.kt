/*
 * Click handler that starts the backup and restore screen from the settings screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View
import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.ECBackupAndRestoreActivity

class OpenBackupAndRestoreAction(
    private val activity: ECSettingsScreenActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        ECBackupAndRestoreActivity.start(activity)
    }
}
