/*
 * Receives the camera's log data: shooting and print date records go to analytics, the subtotal
 * record updates the service's version-up counters, and completion decides what polling does next.
 * On success it stores the acquisition date for the connected device, lets polling resume and, for
 * a verified camera, moves on to printer info. Timeouts and busy or printing errors retry the log
 * after 200 ms. A lost connection clears the connecting and polling flags before it reconnects,
 * other instax errors stop the chain, and the remaining statuses go straight to printer info.
 */
package com.elsadex.instaxbo19.evocinema.bluetooth

import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass.ActionType
import android.os.Handler
import android.os.Looper
import com.elsadex.bluetooth.IInstaxECCameraLogCallback
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.ECPrintLogInfo
import com.elsadex.bluetooth.models.ECRecordLogInfo
import com.elsadex.bluetooth.models.ECSubTotalLogInfo
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.StartupScreen

class CameraLogCallback(private val service: ECBluetoothServiceClass) :
    IInstaxECCameraLogCallback {

    override fun onDateLogReceived(
        recordLogInfo: java.util.ArrayList<ECRecordLogInfo>,
        type: CameraLogDateType
    ) {
        InstaxAnalytics.shared.logCameraShootDate(recordLogInfo)
    }

    override fun onPrintLogReceived(
        printLogInfo: java.util.ArrayList<ECPrintLogInfo>,
        type: CameraLogDateType
    ) {
        InstaxAnalytics.shared.logCameraPrintDate(printLogInfo)
    }

    override fun onSubTotalLogReceived(subTotalLogInfo: ECSubTotalLogInfo, profileInfo: Int) {
        // Both counters are overwritten with the camera's latest totals each time a subtotal
        // record arrives.
        service.cardVersionUpCount = subTotalLogInfo.cardVersionUPTimes
        service.appVersionUpCount = subTotalLogInfo.appVersionUPTimes
    }

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {

        when (status) {
            InstaxServiceStatus.OK -> {
                service.isPollingStopped = false
                // The !! throws if the shared service holds no device info at this point.
                val deviceId = InstaxBo41Service.instance.instaxInfo!!.deviceId
                InstaxDatabaseClient.shared.insertCameraLogAcquisitionDateForDeviceId(deviceId)

                // Auto transfer is turned on unless the startup screen is the Bluetooth guidance
                // one; in that case the flag keeps its current value.
                if (InstaxPreferences.shared.currentStartupScreen != StartupScreen.BT_GUIDANCE) {
                    service.isAutoTransferAllowed = true
                }

                // For an unverified camera no next action is scheduled.
                if (ECBluetoothServiceClass.Camera.isVerified) {
                    service.action = ActionType.PRINTER_INFO
                    service.doAction()
                }
            }

            InstaxServiceStatus.OPERATION_TIMEOUT -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        service.action = ActionType.CAMERA_LOG
                        service.doAction()
                    },
                    200
                )
            }

            InstaxServiceStatus.CONNECTION_LOSE -> {
                service.onConnectionLossOccurred()
                // The connecting and polling flags are cleared before AUTO_CONNECT so that the
                // reconnect starts from an idle state.
                service.isConnecting = false
                service.isPolling = false

                service.action = ActionType.AUTO_CONNECT
                service.doAction()
            }

            InstaxServiceStatus.INSTAX_ERROR -> {
                // Only these two codes retry the log; any other instax error schedules nothing.
                when (instaxError) {
                    ResultCode.NOW_PRINTING_ERROR,
                    ResultCode.PRINTER_BUSY -> {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                service.action = ActionType.CAMERA_LOG
                                service.doAction()
                            },
                            200
                        )
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Other statuses go on to printer info at once, with no delay.
                service.action = ActionType.PRINTER_INFO
                service.doAction()
            }
        }
    }
}
