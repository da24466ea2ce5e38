/*
 * Click handler that closes the open source settings screen by finishing it.
 */
package com.elsadex.instaxbo19.evocinema.ui.settings

import android.view.View

class ECOssSettingsCloseAction(private val activity: ECOssSettingsActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}
