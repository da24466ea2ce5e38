package com.elsadex.instaxbo19.api.util

import android.util.Log
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.CameraAnalyticsLogEntity
import com.elsadex.instaxbo19.util.InstaxPreferences
import kotlin.jvm.internal.Ref

/**
 * Callback used by [CameraLogAnalyticsHelper] after a camera log has been sent.
 *
 * Context passed in constructor:
 * - [logEntity]: log that was sent
 * - [lastRegisteredDate]: date stored as the last registered log date of the connected camera
 * - [retryCounter]: index of the log being sent, advanced after each successful send
 * - [logCount]: number of logs to send
 * - [onComplete]: called when sending stops
 * - [logs]: logs to send
 * - [analyticsHelper]: helper that sends the logs
 *
 */
class DeleteLogAndContinueLambda(
    private val logEntity: CameraAnalyticsLogEntity,
    private val lastRegisteredDate: String,
    private val retryCounter: Ref.IntRef,
    private val logCount: Int,
    private val onComplete: () -> Unit,
    private val logs: List<CameraAnalyticsLogEntity>,
    private val analyticsHelper: CameraLogAnalyticsHelper
): (Boolean) -> Unit {
    /**
     * Runs once per send attempt and chains the next send only after this one succeeds, so at most
     * one send is in flight per chain.
     */
    override fun invoke(logResult: Boolean) {
        if (logResult) {
            // The sent log is deleted before the index advances, so it is not sent again on a
            // later run.
            val deleteCursor = InstaxDatabaseClient.shared.deleteCameraAnalyticsLog(logEntity)
            Log.i(
                "CameraLogAnalyticsHelper",
                "sendCurrentIndexLog on deleted $deleteCursor ${deleteCursor != -1}"
            )
            //If the response code is success, the user preferences are updated with the log last sent
            InstaxPreferences.shared.setLastRegisteredLogDateOfConnectedCamera(
                lastRegisteredDate
            )

            // if there are still logs to be sent we call the method again
            retryCounter.element += 1
            // Caps one run at 10 sends even when more logs exist. With logCount 25 and the index
            // starting at 0, indices 0 to 9 are sent and the other 15 stay stored.
            if (retryCounter.element < logCount && (retryCounter.element < 10)) {
                CameraLogAnalyticsHelper.sendCurrentIndexCameraLog(
                    logs,
                    retryCounter,
                    analyticsHelper,
                    logCount,
                    onComplete
                )
            } else {
                //sendCameraLog is done
                onComplete.invoke()
            }
        } else {
            // A failed send ends the chain without deleting the log or updating the stored date,
            // so that log remains for the next attempt.
            onComplete.invoke()
        }
    }
}
