/*
 * Uploads the analytics logs stored for each camera to the server, at most once per camera per day
 * and over at most ten entries per run. sendCameraEventsToServer checks the network, reads the
 * stored entries and starts the companion's chained walk. For each entry, the walk checks the
 * last-sent date kept in preferences and posts the parsed JSON through sendLogToServer. On success
 * it deletes the row and records the date. A shared Ref.IntRef carries the position from one
 * callback to the next. The caller's completion runs when the walk stops, when nothing is stored,
 * or when no network is available.
 */
package com.elsadex.instaxbo19.api.util

import android.content.Context
import android.util.Log
import com.elsadex.instaxbo19.api.InstaxRestService
import com.elsadex.instaxbo19.api.callback.InstaxRestServiceCallback
import com.elsadex.instaxbo19.api.responsemodel.ServerResponseModel
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.CameraAnalyticsLogEntity
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.instaxbo19.util.ApiErrorCodes
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.NonFatalErrorCodes
import com.elsadex.instaxbo19.util.extensions.DateExtensions.isToday
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Needs a Context only to pass it on to the REST call that uploads each log.
 */
class CameraLogAnalyticsHelper(
    private val context: Context
) {
    companion object {
        const val TAG = "CameraLogAnalyticsHelper"

        /**
         * The cap is checked against the position, not against the number of uploads, so skipped
         * entries count too. With 15 entries, indexes 0 to 9 are handled; when the index reaches
         * 10 the check fails and completion runs.
         */
        const val MAX_DAILY_LOG_LIMIT = 10

        /**
         * Walks the list one entry at a time. The next entry starts only after the previous
         * upload's callback has run. currentIndex is shared by every step so they all advance the
         * same counter. completion runs once the index reaches arraySize or the cap, or a send
         * fails.
         */
        internal fun sendCurrentIndexCameraLog(
            camerasAnalyticsLog: List<CameraAnalyticsLogEntity>,
            currentIndex: Ref.IntRef,
            cameraLogAnalyticsHelper: CameraLogAnalyticsHelper,
            arraySize: Int,
            completion: () -> Unit
        ) {
            // The index must be inside the list. The walk recurses only after checking index <
            // arraySize, and the first call is made only for a non-empty list.
            val cameraAnalyticsLogEntity = camerasAnalyticsLog[currentIndex.element]

            // Skip camera entries that have no logs.
            val cameraAnalyticsLogJsonString = cameraAnalyticsLogEntity.logs

            cameraAnalyticsLogJsonString?.let {
                // Parsing happens before the sent-today check, so malformed stored text throws a
                // JSONException out of this method even for a camera that is skipped.
                val cameraLogJsonObject = JSONObject(cameraAnalyticsLogJsonString)
                val cameraId = cameraAnalyticsLogEntity.cameraId

                // A camera that already sent today keeps its row, so its log is offered again on a
                // later day.
                if (cameraLogAnalyticsHelper.isCameraLogAlreadySentToday(cameraId)) {
                    currentIndex.element = currentIndex.element + 1
                    // Example: with arraySize 3, the index moves from 2 to 3 and completion runs.
                    // With arraySize 20, it stops when the index reaches 10.
                    if (currentIndex.element < arraySize && currentIndex.element < MAX_DAILY_LOG_LIMIT) {
                        sendCurrentIndexCameraLog(
                            camerasAnalyticsLog,
                            currentIndex,
                            cameraLogAnalyticsHelper,
                            arraySize,
                            completion
                        )
                    } else {
                        completion()
                    }
                } else {
                    // The next entry is started only from inside this callback, so at most one
                    // upload is in flight at a time.
                    cameraLogAnalyticsHelper.sendLogToServer(
                        cameraId,
                        cameraLogJsonObject,
                        onCompletion = { result: Boolean ->
                            if (result) {
                                // If camera log updated, iterate for next camera log
                                // Removing the row keeps the same log from being uploaded again on
                                // a later run.
                                InstaxDatabaseClient.shared.deleteCameraAnalyticsLog(cameraAnalyticsLogEntity)

                                // If camera log updated, store the date for this camera in shared preference
                                InstaxPreferences.shared.setLastRegisteredLogDateOfConnectedCamera(cameraId)

                                // Advancing only after the delete and the date write means the
                                // next entry sees this camera as already sent today.
                                currentIndex.element = currentIndex.element + 1
                                if (currentIndex.element < arraySize && currentIndex.element < MAX_DAILY_LOG_LIMIT) {
                                    sendCurrentIndexCameraLog(
                                        camerasAnalyticsLog,
                                        currentIndex,
                                        cameraLogAnalyticsHelper,
                                        arraySize,
                                        completion
                                    )
                                } else {
                                    completion()
                                }
                            } else {
                                // A failed send ends the chain; its log stays stored for a later run.
                                completion()
                            }
                        }
                    )
                }
            } ?: run {
                // An entry whose logs are null is passed over without being deleted, and it still
                // uses up one slot of the cap.
                currentIndex.element = currentIndex.element + 1
                if (currentIndex.element < arraySize && currentIndex.element < MAX_DAILY_LOG_LIMIT) {
                    sendCurrentIndexCameraLog(
                        camerasAnalyticsLog,
                        currentIndex,
                        cameraLogAnalyticsHelper,
                        arraySize,
                        completion
                    )
                } else {
                    completion()
                }
            }
        }
    }

    /**
     * Returns true only when a stored date exists and falls on today. A camera with no stored date
     * counts as not yet sent.
     */
    private fun isCameraLogAlreadySentToday(cameraId: String): Boolean {
        InstaxPreferences.shared.getLastRegisteredLogDateOfConnectedCamera(cameraId)?.let {
            return it.isToday()
        } ?: run {
            return false
        }
    }

    /**
     * Turns the REST result into a boolean. Only ApiErrorCodes.OK gives true, and every other code
     * gives false. The server response body is only logged.
     */
    private fun sendLogToServer(
        cameraId: String,
        cameraLog: JSONObject,
        onCompletion: (isCompleted: Boolean) -> Unit
    ) {
        InstaxRestService.instance.updateCameraEvents(
            context,
            cameraId,
            cameraLog,
            object : InstaxRestServiceCallback {
                override fun onCompleted(
                    apiErrorCode: ApiErrorCodes,
                    serverResponse: ServerResponseModel?
                ) {
                    // The response is written to the log as-is, including the message and data
                    // fields.
                    Log.i(TAG, "sendLogToServer $apiErrorCode $serverResponse")
                    if (apiErrorCode == ApiErrorCodes.OK) {
                        onCompletion(true)
                    } else {
                        onCompletion(false)
                    }
                }
            }
        )
    }

    /**
     * Public entry point of the upload chain. The caller learns that the chain is over only
     * through completion.
     */
    fun sendCameraEventsToServer(completion: () -> Unit) {
        try {
            // Without a network the stored logs are left untouched for a later call.
            if (Helper.run { context.isNetworkAvailable() }) {
                val cameraAnalyticsLogForServer =
                    InstaxDatabaseClient.shared.readCameraAnalyticsLogForServer()

                // If no camera log, move on.
                var currentIndex = Ref.IntRef()
                val noOfRegisteredCamera = cameraAnalyticsLogForServer.size
                // The walk reads element 0 without a size check, so it is started only when at
                // least one entry exists.
                if (noOfRegisteredCamera > 0) {
                    sendCurrentIndexCameraLog(
                        cameraAnalyticsLogForServer,
                        currentIndex,
                        this,
                        noOfRegisteredCamera,
                        completion = {
                            completion()
                        }
                    )
                } else {
                    completion()
                }
            } else {
                completion()
            }
        } catch (exception: Exception) {
            // An exception thrown on this call stack, such as a parse failure in the first steps
            // of the walk, is reported as a non-fatal event instead of reaching the caller.
            exception.printStackTrace()
            AppEventHandler.logNonFatalEvent(
                NonFatalErrorCodes.CAMERA_ANALYTICS_LOG_EXCEPTION.value,
                exception.message.toString()
            )
        }
    }
}
