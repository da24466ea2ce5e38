/*
 * Flash button click handler: when the camera is connected it steps the activity's flash option,
 * stores it in preferences and sends it with the current timer to the remote shoot service, if one
 * is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.view.View
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ShootingMode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.util.InstaxPreferences

class FlashButtonClickHandler(val activity: ECRemoteShootActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!activity.isCameraConnected()) return
        when (activity.currentShootingMode) {
            // Still mode cycles through three options.
            ShootingMode.STILL -> {
                activity.flash = when (activity.flash) {
                    FlashOption.AUTO -> FlashOption.ON
                    FlashOption.ON -> FlashOption.OFF
                    FlashOption.OFF -> FlashOption.AUTO
                }
            }
            else -> {
                // Outside STILL mode flash only toggles ON and OFF; AUTO, e.g. kept from still
                // mode, becomes OFF.
                activity.flash = when (activity.flash) {
                    FlashOption.ON -> FlashOption.OFF
                    FlashOption.OFF -> FlashOption.ON
                    else -> FlashOption.OFF
                }
            }
        }
        BTLog.i("Flash value update call started")
        InstaxPreferences.shared.ecFlashOption = activity.flash
        activity.remoteShootService?.setTimerAndFlash(activity.flash, activity.timer)
    }
}
