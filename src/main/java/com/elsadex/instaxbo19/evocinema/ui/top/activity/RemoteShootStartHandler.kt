/*
 * Handles a remote shoot button click: it alerts when no camera is connected, otherwise it
 * launches remote shoot through the auto-transfer check.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass

/**
 * handles click on the start remote shoot button
 */
class RemoteShootStartHandler(private val activity: ECTopScreenActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // Set before the connection check, so the flag is recorded even when only the alert
        // appears.
        activity.isFromRemoteShootBtnClick = true
        if (!ECBluetoothServiceClass.Camera.isConnected) {
            activity.showCameraNotConnectedAlert()
        } else {
            activity.checkAndCancelAutoTransferForNewTask(RemoteShootLaunchAction(activity), NoOpCallback, CancelAutoTransferAction)
        }
    }
}
