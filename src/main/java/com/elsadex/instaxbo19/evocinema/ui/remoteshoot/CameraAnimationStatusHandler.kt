/*
 * Routes camera animation status: the reverse animation's end finishes the activity, and every
 * other status is passed to the activity's handler.
 */
package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import com.elsadex.instaxbo19.util.CameraAnimationStatus

class CameraAnimationStatusHandler(val activity: ECRemoteShootActivity) : (CameraAnimationStatus) -> Unit {
    override fun invoke(it: CameraAnimationStatus) {
        if (it == CameraAnimationStatus.REVERSE_ANIM_END) {
            activity.finish()
        } else {
            activity.handleCameraAnimStatus(it)
        }
    }
}
