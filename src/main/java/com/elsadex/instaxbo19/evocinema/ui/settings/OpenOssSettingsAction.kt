/*
 * Click handler that opens the open source settings screen from the settings screen.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View

class OpenOssSettingsAction(private val activity: ECSettingsScreenActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        ECOssSettingsActivity.startActivity(activity)
    }
}
