/*
 * Sets the shared camera app firmware update status to FIRMWARE_CHECK_COMPLETED, the same first
 * step AppUpdateLauncher takes before opening a page.
 */
package com.elsadex.instaxbo19.evocinema.utility

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.util.ECFirmwareAppUpdateStatus

object FirmwareCheckCompletedAction : () -> Unit {
    override fun invoke() {
        ECBluetoothServiceClass.cameraAppFWUpdateStatus = ECFirmwareAppUpdateStatus.FIRMWARE_CHECK_COMPLETED
    }
}
