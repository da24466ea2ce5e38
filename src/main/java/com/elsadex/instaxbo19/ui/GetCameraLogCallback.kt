/*
 * Collects a camera's log dump through the Bluetooth service callbacks. Each received part is
 * appended as text to a shared StringBuilder, stored in the caller's Ref holders and saved to the
 * local database, and some parts also go to analytics. Date lists and a favourite flag are
 * gathered on the callback instance itself. On completion, handleCompleted runs on the UI thread;
 * for an OK status it records the acquisition date and, when anything was gathered, a JSON row for
 * the server, then calls completion and starts analytics uploads. The part callbacks must arrive
 * before onCompleted, because handleCompleted reads what they gathered.
 */
package com.elsadex.instaxbo19.ui

import com.elsadex.bluetooth.IInstaxCameraLogCallback
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.DateLogInfo
import com.elsadex.bluetooth.models.FilterLogInfo
import com.elsadex.bluetooth.models.InstaxInfo
import com.elsadex.bluetooth.models.SubTotalLogInfo
import com.elsadex.bluetooth.models.SubTotalLogInfoBo19
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.CameraLogFilterType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.api.util.CameraLogAnalyticsHelper
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.util.Helper
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * The StringBuilder and Ref holders belong to the caller, and this class only writes to them. Each
 * Ref is overwritten with the latest part of its kind.
 */
class GetCameraLogCallback(
    private val cameraLogData: StringBuilder,
    private val profileInfoRef: Ref.IntRef,
    private val totalLogInfoRef: Ref.ObjectRef<SubTotalLogInfo?>,
    private val activity: MainActivity,
    private val printDateLogInfoRef: Ref.ObjectRef<DateLogInfo?>,
    private val fcReleaseDateLogInfoRef: Ref.ObjectRef<DateLogInfo?>,
    private val shootingDateLogInfoRef: Ref.ObjectRef<DateLogInfo?>,
    private val hexDataRef: Ref.ObjectRef<String?>,
    private val completion: () -> Unit
) : IInstaxCameraLogCallback {

    /**
     * The three arrays are never cleared, so dates accumulate across calls. If a date type is
     * delivered twice, both lists end up in the same array, and handleCompleted reads them when
     * the fetch completes.
     */
    val fcExitDates = JSONArray()
    val printDates = JSONArray()
    val shootingDates = JSONArray()
    /**
     * Set only from a Bo19 subtotal that has a settings log, and false otherwise. Being true is
     * enough on its own to make handleCompleted store the server row.
     */
    var isFavouriteExperienced = false

    override fun onCompleted(status: InstaxServiceStatus, instaxError: ResultCode?) {
        // runOnUiThread runs the block at once when already on the UI thread and otherwise queues
        // it. The analytics logging below can therefore run before or after handleCompleted.
        activity.runOnUiThread {
            handleCompleted(status, this, cameraLogData, completion, activity, profileInfoRef)
        }

        // The date logs are read back from the database rather than taken from the Ref holders.
        InstaxAnalytics.shared.also {
            it.logCameraDate(
                shootingDateLogInfo = InstaxDatabaseClient.shared.readDateLog(CameraLogDateType.SHOOTING_DATE),
                fcReleaseDateLogInfo = InstaxDatabaseClient.shared.readDateLog(CameraLogDateType.FC_RELEASE_DATE),
                printDateLogInfo = InstaxDatabaseClient.shared.readDateLog(CameraLogDateType.PRINT_DATE)
            )
        }

        InstaxAnalytics.shared.also {
            // The favourite filters passed here are whatever onSubTotalLogReceived last set on the
            // activity.
            it.logCameraFilter(
                shootingFilterLog = InstaxDatabaseClient.shared.readFilterLog(CameraLogFilterType.SHOOTING_FILTER),
                printingFilterLog = InstaxDatabaseClient.shared.readFilterLog(CameraLogFilterType.PRINTING_FILTER),
                favorite1Filter = activity.favorite1Filter,
                favorite2Filter = activity.favorite2Filter,
                favorite3Filter = activity.favorite3Filter
            )
        }
    }

    override fun onRequestResponseData(log: String) {
        // Keeps the raw response in the caller's Ref and appends it under a HEX DATA header, with
        // no newline between the divider and the data.
        hexDataRef.element = log
        BTLog.i("MainActivity,", "onRequestResponseData")
        cameraLogData.append("\n\nHEX DATA")
        cameraLogData.append("\n-----------------------------------")
        cameraLogData.append(log)
    }

    override fun onSubTotalLogReceived(subTotalLogInfo: SubTotalLogInfo, profileInfo: Int) {
        BTLog.i("MainActivity,", "onSubTotalLogReceived")
        // Device info is appended for every subtotal type, but the subtotal text itself is
        // appended only for the Bo19 subclass.
        InstaxBo19Service.instance.instaxInfo?.let {
            cameraLogData.append(it.toString())
        }
        cameraLogData.append("\n")
        profileInfoRef.element = profileInfo
        totalLogInfoRef.element = subTotalLogInfo
        (subTotalLogInfo as? SubTotalLogInfoBo19)?.let {
            // Analytics, the database save, the subtotal text and the favourite flag apply only to
            // the Bo19 subclass. Any other type just logs a casting error.
            InstaxAnalytics.shared.logCameraSubTotal1(it)
            InstaxAnalytics.shared.logCameraSubTotal2(it)

            // save camera subtotal log to database
            InstaxDatabaseClient.shared.addSubtotalLog(it)

            cameraLogData.append(subTotalLogInfo.toString())

            it.settingsLog?.let {
                isFavouriteExperienced = it.isFavoriteExperienceEvenOnce
            }

        } ?: BTLog.i("MainActivity, Error type casting subtotal info ")

        // Favourites are derived for every subtotal type. Because toString is called on a nullable
        // value, a missing settings log passes the text "null" for both favA and favB.
        activity.favorite1Filter = activity.favoriteFilter(
            favA = subTotalLogInfo.settingsLog?.favorite1A.toString(),
            favB = subTotalLogInfo.settingsLog?.favorite1B.toString()
        )
        activity.favorite2Filter = activity.favoriteFilter(
            favA = subTotalLogInfo.settingsLog?.favorite2A.toString(),
            favB = subTotalLogInfo.settingsLog?.favorite2B.toString()
        )
        activity.favorite3Filter = activity.favoriteFilter(
            favA = subTotalLogInfo.settingsLog?.favorite3A.toString(),
            favB = subTotalLogInfo.settingsLog?.favorite3B.toString()
        )

    }

    override fun onDateLogReceived(dateLogInfo: DateLogInfo, type: CameraLogDateType) {
        BTLog.i("MainActivity,", "onDateLogReceived $type")
        cameraLogData.append("\n\n")
        // Each known type sets its Ref to this log and appends its dates to the matching array.
        // Any other type gets no heading, but its text is still appended and saved below.
        when (type) {
            CameraLogDateType.FC_RELEASE_DATE -> {
                cameraLogData.append("FC Exit Date Log")
                fcReleaseDateLogInfoRef.element = dateLogInfo
                dateLogInfo.dates.forEach {
                    fcExitDates.put(it)
                }
            }
            CameraLogDateType.PRINT_DATE -> {
                cameraLogData.append("Print Date Log")
                printDateLogInfoRef.element = dateLogInfo
                dateLogInfo.dates.forEach {
                    printDates.put(it)
                }
            }
            CameraLogDateType.SHOOTING_DATE -> {
                cameraLogData.append("Record Date Log")
                shootingDateLogInfoRef.element = dateLogInfo
                dateLogInfo.dates.forEach {
                    shootingDates.put(it)
                }
            }
            else -> {}
        }
        cameraLogData.append("\n-----------------------------------")
        cameraLogData.append(dateLogInfo.toString())

        // save camera date log to database
        InstaxDatabaseClient.shared.addDateLogs(dateLogInfo, type)

    }

    override fun onFilterLogReceived(filterLogInfo: FilterLogInfo, type: CameraLogFilterType) {
        BTLog.i("MainActivity,", "onFilterLogReceived $type")
        cameraLogData.append("\n\n")
        // Filter logs only get a text heading and a database save. Unlike date logs, they set no
        // Ref and feed no array.
        when (type) {
            CameraLogFilterType.PRINTING_FILTER -> {
                cameraLogData.append("Printing Filter Log")
            }
            CameraLogFilterType.SHOOTING_FILTER -> {
                cameraLogData.append("Shooting Filter Log")
            }
            CameraLogFilterType.UNDEFINED -> {
                cameraLogData.append("Undefined Filter Log")
            }
            else -> {}
        }

        cameraLogData.append("\n-----------------------------------")
        cameraLogData.append(filterLogInfo.toString())

        // save camera filter log to database
        InstaxDatabaseClient.shared.addFilterLog(filterLogInfo, type)
    }

    companion object {
        fun handleCompleted(
            status: InstaxServiceStatus,
            callback: GetCameraLogCallback,
            cameraLogData: StringBuilder,
            completion: () -> Unit,
            activity: MainActivity,
            profileInfoRef: Ref.IntRef
        ) {
            // Both branches call completion exactly once.
            if (status == InstaxServiceStatus.OK) {
                InstaxBo19Service.instance.instaxInfo.let {
                    // Requires instaxInfo to be set, because the non-null cast throws when it is
                    // null.
                    val deviceId = (it as InstaxInfo).deviceId
                    InstaxDatabaseClient.shared.insertCameraLogAcquisitionDateForDeviceId(deviceId)
                    // keep the camera analytics locally for sending to the server
                    if (callback.fcExitDates.length() > 0 || callback.printDates.length() > 0 || callback.shootingDates.length() > 0 || callback.isFavouriteExperienced) {
                        // The server row is written when at least one array is non-empty or the
                        // flag is set. For example, two shooting dates with everything else empty
                        // still produce a row, while three empty arrays with a false flag skip it.
                        val cameraLogsJson = Helper.getJsonFromCameraLogs(
                            callback.fcExitDates,
                            callback.printDates,
                            callback.shootingDates,
                            callback.isFavouriteExperienced
                        )
                        InstaxDatabaseClient.shared.addCameraAnalyticsLogForServer(deviceId, cameraLogsJson)
                    }
                }
                // completion runs before the analytics events and the upload, so the caller does
                // not wait for them.
                completion()
                InstaxAnalytics.shared.doCameraLogEvents()
                activity.let {
                    // The upload result is ignored through a no-op callback.
                    CameraLogAnalyticsHelper(it).sendCameraEventsToServer(completion = NoOpCameraEventsCallback)
                }
            } else {
                // On a non-OK status no database or analytics work happens, and the activity only
                // checks whether the connection was lost.
                activity.checkAndUpdateConnectionLose(status)
                completion()
            }
        }
    }
}
