/*
 * Registers the connected camera with the server at most once per day. registerCameraOnServer
 * reads the camera info held by the Bluetooth service and records its firmware revision in
 * preferences when that revision changed. It calls the registration endpoint only when no
 * registration date for today is stored, and it saves the date only after an OK reply. completion
 * runs on every path, including when no camera info is available.
 */
package com.elsadex.instaxbo19.api.util

import android.content.Context
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.analytics.CameraColor
import com.elsadex.instaxbo19.api.InstaxRestService
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.extensions.DateExtensions.isToday

object CameraRegistrationHelper {

    /**
     * Returns true when no date is stored, or when the stored date is not today.
     */
    private fun isCameraRegistrationRequired(cameraId: String): Boolean {
        // If last registration date is not available OR
        // If current date is later than the last registration date then return TRUE
        // Else false
        InstaxPreferences.shared.getLastRegisteredDateOfConnectedCamera(cameraId)?.let {
            return !it.isToday()
        } ?: run {
            return true
        }
    }

    fun registerCameraOnServer(context: Context, completion: () -> Unit) {

        InstaxBo19Service.instance.instaxInfo?.let {
            val deviceId = it.deviceId

            // Writes to preferences only when the revision differs from the stored one. A null
            // revision leaves the stored value unchanged.
            it.fwRevision?.let { fwRevision ->
                if (InstaxPreferences.shared.getFirmwareVersionLoggedOnAnalyticsFor(deviceId) != fwRevision) {
                    InstaxPreferences.shared.setFirmwareVersionLoggedOnAnalyticsFor(
                        deviceId,
                        fwRevision
                    )
                }
            }

            if (isCameraRegistrationRequired(deviceId)) {
                // The color name is derived from the serial number. A camera without a serial
                // number is sent as "unknown".
                val cameraColor =
                    it.serialNumber?.let { CameraColor.getCameraColorName(it) } ?: "unknown"
                InstaxRestService.instance.registerCamera(
                    context,
                    deviceId,
                    it.fwRevision,
                    cameraColor,
                    object : InstaxRestServiceCallback {
                        override fun onCompleted(
                            apiErrorCode: ApiErrorCodes,
                            serverResponse: ServerResponseModel?
                        ) {
                            // On failure the date stays unset, so the next call tries to register
                            // again.
                            if (apiErrorCode != ApiErrorCodes.OK) {
                                completion()
                                return
                            }
                            BTLog.i("CameraRegistered :$deviceId")
                            InstaxPreferences.shared.setLastRegisteredDateOfConnectedCamera(
                                deviceId
                            )
                            completion()
                        }
                    })
            } else {
                completion()
            }
        } ?: completion()
    }
}
