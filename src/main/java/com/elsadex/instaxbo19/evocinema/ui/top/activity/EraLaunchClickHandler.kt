package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

/**
 * handles a click that is not from the remote shoot button; requires a connected camera
 */
class EraLaunchClickHandler(private val activity: ECTopScreenActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // Cleared before the connection check, so the flag is false even when only the
        // not-connected alert is shown.
        activity.isFromRemoteShootBtnClick = false
        if (!ECBluetoothServiceClass.Camera.isConnected) {
            activity.showCameraNotConnectedAlert()
        } else {
            activity.checkAndCancelAutoTransferForNewTask(OpenEraScreenAction(activity), NoOpAction, DisableAutoTransferAction)
        }
    }
}
