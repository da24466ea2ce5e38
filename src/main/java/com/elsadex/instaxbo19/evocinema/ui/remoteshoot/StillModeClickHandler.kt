/*
 * Click callback switching the activity to still mode, only while the camera is connected.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.view.View

class StillModeClickHandler(val activity: ECRemoteShootActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!activity.isCameraConnected()) return
        activity.activateStillMode(true)
    }

}
