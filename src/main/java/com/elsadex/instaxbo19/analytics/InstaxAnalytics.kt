/*
 * Routes the app's analytics events to backend loggers and runs a background loop that reads
 * camera logs. A single lazily created InstaxAnalytics instance holds the enable flags, and
 * configureAnalytics switches them on. Most log methods pass their arguments to InstaxGA4.shared
 * only while isFirebaseAnalyticsEnabled is true. A few pass them on without that check, and three
 * of them also send the same data to InstaxPostHogAnalytics. doCameraLogEvents starts a worker
 * thread that reads batches from InstaxDatabaseClient, sleeping ten seconds after each non-empty
 * batch, until a read comes back empty or the running count passes 400, and then clears
 * isCameraLogRunning so a new run can start. A Bluetooth connect success is reported on the main
 * looper after a one-second delay, and the check repeats while the device service is still
 * loading.
 */
package com.elsadex.instaxbo19.analytics

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.ECPrintLogInfo
import com.elsadex.bluetooth.models.ECRecordLogInfo
import com.elsadex.bluetooth.models.SubTotalLogInfoBo19
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.CameraLogFilterType
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.analytics.ga.InstaxGoogleAnalytics
import com.elsadex.instaxbo19.analytics.ga4.InstaxGA4
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.database.InstaxDatabaseClient
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.googleanalytics.CameraRemoteCaptureLabel
import com.elsadex.instaxbo19.googleanalytics.ThreeDLutLabel
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.print.ExifData

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Only the companion's lazy shared property calls the private constructor, so callers reach one
 * instance through InstaxAnalytics.shared. For that reason, methods that test
 * shared.isFirebaseAnalyticsEnabled and methods that test their own flag read the same value. All
 * three flags start false, and nothing shown here sets the enable flags back to false once
 * configured.
 */
class InstaxAnalytics private constructor() {
    /**
     * Guard for doCameraLogEvents. It is set on the calling thread before the worker starts, and
     * the worker clears it at each normal end of the camera-log chain (cap reached or empty read),
     * so a call made while a run is in progress returns early.
     */
    private var isCameraLogRunning = false
    /**
     * Gate for almost every InstaxGA4 call below, set by configureFirebaseAnalytics. Methods that
     * forward without reading it still reach InstaxGA4 before configuration has happened.
     */
    var isFirebaseAnalyticsEnabled: Boolean = false
    /**
     * Set to true by configureGoogleAnalytics just before InstaxGoogleAnalytics is configured.
     */
    var isGoogleAnalyticsEnabled = false

    companion object {
        val TAG = "InstaxAnalytics"
        /**
         * Created on first access by Kotlin's lazy delegate. Its default mode synchronizes
         * initialization, so concurrent first callers all receive the same instance.
         */
        val shared: InstaxAnalytics by lazy { InstaxAnalytics() }

        /**
         * Runs on the main looper one second after logBtConnectSuccess. If InstaxBo19Service is
         * still loading, it calls logBtConnectSuccess again, which posts another one-second delay,
         * so the check repeats once per second with no limit until loading clears. Example: if
         * loading ends 2.5 s after the first call, checks at about 1 s and 2 s repost, and the one
         * near 3 s sends the event. Device id and firmware revision come only from the Bo19
         * service, and both are null when instaxInfo is null.
         */
        private fun runDelayedBtConnectSuccess(analytics: InstaxAnalytics) {
            if (!InstaxBo19Service.instance.isLoading) {
                val fwVersion = InstaxBo19Service.instance.instaxInfo?.fwRevision
                val deviceId = InstaxBo19Service.instance.instaxInfo?.deviceId
                // The flag is tested on the shared instance, which is the same object as the
                // analytics argument.
                if (shared.isFirebaseAnalyticsEnabled) {
                    InstaxGA4.shared.logBtConnectSuccess(deviceId, fwVersion)
                }
            } else {
                // Device info is still loading, try again later
                analytics.logBtConnectSuccess()
            }
        }

        /**
         * Entry point of the worker thread started by doCameraLogEvents. It fixes the session
         * limits and begins with the subtotal log for the printTimes key.
         */
        private fun runCameraLogTask(
            totalFoundCount: Ref.IntRef,
            analytics: InstaxAnalytics
        ) {
            // Cap on the summed counts returned by reads in one session. It is checked with a
            // strict greater-than, so a session can go past it by up to one batch.
            val maxLogPerSession = 400
            // Batch size passed to each subtotal read.
            val readLimit = 5
            // Pause of ten seconds after each non-empty batch. It is taken on the worker thread,
            // not the thread that called doCameraLogEvents.
            val threadSleepMillis = 10000L

            startPrintTimesLog(
                totalFoundCount,
                maxLogPerSession,
                analytics,
                readLimit,
                threadSleepMillis
            )
        }

        /**
         * Logs the stage and runs the subtotal loop for the printTimes key. When that loop
         * returns, this method and runCameraLogTask return and the worker thread ends.
         */
        private fun startPrintTimesLog(
            totalFoundCount: Ref.IntRef,
            maxLogPerSession: Int,
            analytics: InstaxAnalytics,
            readLimit: Int,
            threadSleepMillis: Long
        ) {
            Log.e(TAG, "Start subtotal log for printTimes")
            startSubtotalLogForKey(
                totalFoundCount,
                maxLogPerSession,
                analytics,
                readLimit,
                threadSleepMillis,
                "printTimes"
            )
        }

        /**
         * Reads one batch of subtotal records for key and reports the returned count to InstaxGA4
         * when enabled. It then adds the count to the shared counter, sleeps, and calls itself for
         * the next batch, adding a stack frame on the worker thread each time. It stops when the
         * counter exceeds the cap or a read returns zero or less, and clears isCameraLogRunning in
         * both cases. Example: if every read returned 5, the counter reaches 400 after 80 batches.
         * Since 400 is not greater than 400, an 81st batch brings it to 405, and the next call
         * stops.
         */
        private fun startSubtotalLogForKey(
            totalFoundCount: Ref.IntRef,
            maxLogPerSession: Int,
            analytics: InstaxAnalytics,
            readLimit: Int,
            threadSleepMillis: Long,
            key: String
        ) {
            if (totalFoundCount.element > maxLogPerSession) {
                Log.e(TAG, "subtotal log limit reached for current session")
                analytics.isCameraLogRunning = false
                return
            }

            // Yields a number of records rather than the records themselves. Any value that is not
            // positive ends the loop below.
            val foundRecords =
                InstaxDatabaseClient.shared.readSubtotalLog(key, readLimit)
            // Zero and negative results both end the loop, so the counter never decreases.
            if (foundRecords > 0) {
                if (analytics.isFirebaseAnalyticsEnabled) {
                    // Only the key and the batch count are sent, and only when the flag is set.
                    // The counter and the sleep still advance when the flag is off.
                    InstaxGA4.shared.logSubTotalLog(key, foundRecords)
                }
                totalFoundCount.element += foundRecords
                Log.e(TAG, "Sleeping SubtotalLog thread for $threadSleepMillis")
                // Neither this sleep nor the read above sits inside a catch. An exception from
                // either ends the worker with isCameraLogRunning still true, so later
                // doCameraLogEvents calls return early.
                Thread.sleep(threadSleepMillis)
                startSubtotalLogForKey(
                    totalFoundCount,
                    maxLogPerSession,
                    analytics,
                    readLimit,
                    threadSleepMillis,
                    key
                )
            } else {
                // An empty read ends the session here, and clearing the guard lets
                // doCameraLogEvents start a new run.
                analytics.isCameraLogRunning = false
            }
        }

        /**
         * Walks the date logs in the order SHOOTING_DATE, FC_RELEASE_DATE, PRINT_DATE. It rereads
         * the current type in batches of readLimit, sleeping after each non-empty batch, and moves
         * to the next type when a read returns an empty list. After PRINT_DATE, or any other type,
         * it hands over to the filter logs with filterReadLimit as their batch size. The returned
         * dates are only counted here, against the same shared counter and cap as the other
         * stages.
         */
        private fun startDateLogType(
            totalFoundCount: Ref.IntRef,
            maxLogPerSession: Int,
            analytics: InstaxAnalytics,
            readLimit: Int,
            threadSleepMillis: Long,
            filterReadLimit: Int,
            logTypeToRead: CameraLogDateType
        ) {
            // Same strict cap test as every stage, so a session stopped here never reaches the
            // filter or generic logs.
            if (totalFoundCount.element > maxLogPerSession) {
                Log.e(TAG, "Date log limit reached for current session")
                analytics.isCameraLogRunning = false
                return
            }

            val foundDates =
                InstaxDatabaseClient.shared.readDateLog(logTypeToRead, readLimit)
            // An empty list moves to the next stage without sleeping; only non-empty batches
            // pause.
            if (foundDates.isEmpty()) {
                if (logTypeToRead == CameraLogDateType.SHOOTING_DATE) {
                    Log.e(TAG, "Start date log for ${CameraLogDateType.FC_RELEASE_DATE}")
                    startDateLogType(
                        totalFoundCount,
                        maxLogPerSession,
                        analytics,
                        readLimit,
                        threadSleepMillis,
                        filterReadLimit,
                        CameraLogDateType.FC_RELEASE_DATE
                    )
                } else if (logTypeToRead == CameraLogDateType.FC_RELEASE_DATE) {
                    Log.e(TAG, "Start date log for ${CameraLogDateType.PRINT_DATE}")
                    startDateLogType(
                        totalFoundCount,
                        maxLogPerSession,
                        analytics,
                        readLimit,
                        threadSleepMillis,
                        filterReadLimit,
                        CameraLogDateType.PRINT_DATE
                    )
                } else {
                    Log.e(
                        TAG,
                        "Start filter log for ${CameraLogFilterType.SHOOTING_FILTER}"
                    )
                    startFilterLogType(
                        totalFoundCount,
                        maxLogPerSession,
                        analytics,
                        filterReadLimit,
                        threadSleepMillis,
                        CameraLogFilterType.PRINTING_FILTER
                    )
                }
            } else {
                // Adds the list size, so the cap is measured in entries returned across all stages
                // of the session.
                totalFoundCount.element += foundDates.size
                Log.e(TAG, "Sleeping DateLog thread for $threadSleepMillis")
                Thread.sleep(threadSleepMillis)
                startDateLogType(
                    totalFoundCount,
                    maxLogPerSession,
                    analytics,
                    readLimit,
                    threadSleepMillis,
                    filterReadLimit,
                    logTypeToRead
                )
            }
        }

        /**
         * Reads filter logs, with readLimit holding the filterReadLimit value from the date stage.
         * A non-empty batch is counted, then the method sleeps and rereads the same type. An empty
         * result moves to the next type or stage.
         */
        private fun startFilterLogType(
            totalFoundCount: Ref.IntRef,
            maxLogPerSession: Int,
            analytics: InstaxAnalytics,
            readLimit: Int,
            threadSleepMillis: Long,
            logTypeToRead: CameraLogFilterType
        ) {
            if (totalFoundCount.element > maxLogPerSession) {
                Log.e(TAG, "Filter log limit reached for current session")
                analytics.isCameraLogRunning = false
                return
            }

            val foundFilters =
                InstaxDatabaseClient.shared.readFilterLog(logTypeToRead, readLimit)
            if (foundFilters.isEmpty()) {
                // Chooses the next stage by the type just emptied. PRINTING_FILTER moves on to
                // SHOOTING_FILTER, and every other value falls into else and ends the filter
                // stage.
                when (logTypeToRead) {
                    CameraLogFilterType.PRINTING_FILTER -> {
                        Log.e(
                            TAG,
                            "Start filter log for ${CameraLogFilterType.SHOOTING_FILTER}"
                        )
                        startFilterLogType(
                            totalFoundCount,
                            maxLogPerSession,
                            analytics,
                            readLimit,
                            threadSleepMillis,
                            CameraLogFilterType.SHOOTING_FILTER
                        )

                    }

                    else -> {
                        // readLimit is not passed on, because the generic stage uses the session
                        // cap as its read argument.
                        startGenericLog(
                            totalFoundCount,
                            maxLogPerSession,
                            analytics,
                            threadSleepMillis
                        )
                    }
                }
            } else {
                totalFoundCount.element += foundFilters.size
                Log.e(TAG, "Sleeping Filter thread for $threadSleepMillis")
                Thread.sleep(threadSleepMillis)
                startFilterLogType(
                    totalFoundCount,
                    maxLogPerSession,
                    analytics,
                    readLimit,
                    threadSleepMillis,
                    logTypeToRead
                )
            }
        }

        /**
         * Last stage. It reads generic logs, passing maxLogPerSession as the read argument, then
         * counts a non-empty result, sleeps and repeats. An empty read logs completion and clears
         * isCameraLogRunning.
         */
        private fun startGenericLog(
            totalFoundCount: Ref.IntRef,
            maxLogPerSession: Int,
            analytics: InstaxAnalytics,
            threadSleepMillis: Long
        ) {
            if (totalFoundCount.element > maxLogPerSession) {
                Log.e(TAG, "Generic log limit reached for current session")
                analytics.isCameraLogRunning = false
                return
            }
            val foundLogs = InstaxDatabaseClient.shared.readGenericLog(maxLogPerSession)
            if (foundLogs.isEmpty()) {
                Log.i(TAG, "Camera log completed")
                analytics.isCameraLogRunning = false
            } else {
                totalFoundCount.element += foundLogs.size
                Log.e(TAG, "Sleeping Generic thread for $threadSleepMillis")
                Thread.sleep(threadSleepMillis)
                startGenericLog(
                    totalFoundCount,
                    maxLogPerSession,
                    analytics,
                    threadSleepMillis
                )
            }
        }
    }

    /**
     * Both backends are configured inside the callback given to VendorIdHelper.initVendorId. Until
     * that callback runs, the enable flags stay false and gated log calls are dropped. Within the
     * callback, Firebase is configured before Google Analytics.
     */
    fun configureAnalytics(context: Context) {
        VendorIdHelper.initVendorId(context) {
            configureFirebaseAnalytics(context)
            configureGoogleAnalytics(context)
        }
    }

    /**
     * Sets the gate first and then configures InstaxGA4. Nothing in this class clears the gate,
     * and enableAnalytics leaves it untouched.
     */
    fun configureFirebaseAnalytics(context: Context) {
        isFirebaseAnalyticsEnabled = true
        InstaxGA4.shared.configureFirebaseAnalytics(context)
    }

    fun configureGoogleAnalytics(context: Context) {
        isGoogleAnalyticsEnabled = true
        InstaxGoogleAnalytics.shared.configureGoogleAnalytics(context)
    }


    /**
     * Forwards the on/off choice to InstaxGA4 and then to InstaxGoogleAnalytics without changing
     * this class's flags, so the gating below follows configuration, not this switch. An exception
     * from the first call skips the second; it is caught and printed, never rethrown.
     */
    fun enableAnalytics(isEnabled: Boolean, context: Context) {
        try {
            InstaxGA4.shared.enableAnalytics(isEnabled)
            InstaxGoogleAnalytics.shared.enableAnalytics(isEnabled, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the same id on InstaxGA4 and InstaxGoogleAnalytics, with no enable check.
     */
    fun setUserId(uuid: String) {
        InstaxGA4.shared.setGA4UserID(uuid)
        InstaxGoogleAnalytics.shared.setUAUserId(uuid)
    }

    /**
     * Forwarded whatever the enable flag says, and any of the four values may be null.
     */
    fun logPushNotificationOpen(
        title: String?,
        messageTime: Int?,
        messageId: String?,
        label: String?
    ) {
        InstaxGA4.shared.logPushNotificationOpen(
            title,
            messageTime,
            messageId,
            label
        )
    }

    /**
     * Tests this instance's flag and hands the Activity to InstaxGA4 unchanged.
     */
    fun logScreen(screen: AnalyticsScreen, activity: Activity) {
        if (isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logScreen(screen, activity)
        }
    }

    fun logBluetoothConnectionSuccessEvent(connectedDeviceId: String?) {

    }

    fun logDirectPrintEvent(
        status: InstaxServiceStatus,
        resultCode: ResultCode? = null
    ) {
       if (isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logDirectPrintEvent(status)
        }

    }

    fun logLiveViewPrintEvent(
        status: InstaxServiceStatus,
        resultCode: ResultCode? = null
    ) {
        if (isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logLiveViewPrintEvent(status)
        }
    }

    fun logLiveViewCaptureEvent(label: CameraRemoteCaptureLabel, errorCode: Int = 0) {
    }

    fun log3DLutPrintEvent(
        instaxServiceStatus: InstaxServiceStatus,
        is3dLutEnabled: Boolean
    ) {
        val threeDLutLabel = (if (is3dLutEnabled) {
            ThreeDLutLabel.ON
        } else {
            ThreeDLutLabel.OFF
        }).gaLabel
    }

    fun logAppSettings(printMode: String, download: String, context: Context) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logAppSettings(printMode, download, context)
        }
    }

    /**
     * Not gated, so app start is sent to InstaxGA4 even before configureFirebaseAnalytics has run.
     */
    fun logAppStartEvent(
        startType: StartType,
        startTypeDetail: String?,
        context: Context
    ) {
        InstaxGA4.shared.logAppStartEvent(
            startType,
            startTypeDetail,
            context
        )
    }

    fun logAppPermissionEvent(
        bluetooth: String,
        notification: String,
        photos: String,
        camera: String,
        context: Context
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logAppPermissionEvent(
                bluetooth,
                notification,
                photos,
                camera,
                context
            )
        }
    }

    /**
     * Reports a firmware update with the device id of whichever Bluetooth service the current app
     * mode selects.
     */
    fun logSettingsFWUpdateSuccess(fwVersionBefore: String, fwVersionAfter: String) {
        if (shared.isFirebaseAnalyticsEnabled) {
            // Mode MINI_EVO reads InstaxBo19Service, and any other mode reads InstaxBo41Service. A
            // missing instaxInfo or id becomes an empty string, so InstaxGA4 always receives a
            // non-null id.
            val deviceId = if (InstaxPreferences.shared.currentAppMode == AppMode.MINI_EVO.value) {
                InstaxBo19Service.instance.instaxInfo?.deviceId ?: ""
            } else {
                InstaxBo41Service.instance.instaxInfo?.deviceId ?: ""
            }
            InstaxGA4.shared.logSettingsFWUpdateSuccess(
                deviceId,
                fwVersionBefore,
                fwVersionAfter
            )
        }
    }

    /**
     * Sends the Bluetooth settings counters to InstaxGA4 when enabled, and to
     * InstaxPostHogAnalytics on every call.
     */
    fun logBTSettings(
        previousScreen: String,
        searchCount: Int,
        searchFoundCount: Int,
        searchTimeoutCount: Int,
        connectAttemptCount: Int,
        connectSuccessCount: Int,
        connectFailureCount: Int,
        disconnectCount: Int,
        viewHelpCount: Int,
        viewFaqCount: Int
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logBtSettings(
                previousScreen,
                searchCount,
                searchFoundCount,
                searchTimeoutCount,
                connectAttemptCount,
                connectSuccessCount,
                connectFailureCount,
                disconnectCount,
                viewHelpCount,
                viewFaqCount
            )
        }
        // Outside the gate, so PostHog receives these counters even when
        // isFirebaseAnalyticsEnabled is false.
        InstaxPostHogAnalytics.shared.logBtSettings(
            previousScreen,
            searchCount,
            searchFoundCount,
            searchTimeoutCount,
            connectAttemptCount,
            connectSuccessCount,
            connectFailureCount,
            disconnectCount,
            viewHelpCount,
            viewFaqCount
        )
    }

    fun logSettingsFaq() {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logSettingsFaq()
        }
    }

    fun logSettingsManual() {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logSettingsManual()
        }
    }

    fun logSettingsPrintMode(mode: PRINTMode) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logSettingsPrintMode(mode)
        }
    }

    /**
     * Not gated, so a privacy-setting change reaches InstaxGA4 regardless of the enable flag.
     */
    fun logSettingsPrivacy(logCollection: String) {
        InstaxGA4.shared.logSettingsPrivacy(logCollection)
    }

    fun logSettingsBackupData(
        photoCount: Int,
        videoCount: Int,
        projectCount: Int,
        simplePrintCount: Int,
        qrPrintCount: Int
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logSettingsBackupData(
                photoCount,
                videoCount,
                projectCount,
                simplePrintCount,
                qrPrintCount
            )
        }
    }

    fun logSettingsRestoreData(
        photoCount: Int,
        videoCount: Int,
        projectCount: Int,
        simplePrintCount: Int,
        qrPrintCount: Int
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logSettingsRestoreData(
                photoCount,
                videoCount,
                projectCount,
                simplePrintCount,
                qrPrintCount
            )
        }
    }

    fun logImageTransferPrintSuccess(printMode: String, dateTime: String) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logImageTransferPrintSuccess(printMode, dateTime)
        }
    }

    fun logImageTransferReceive(imageId: String) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logImageTransferReceive(imageId)
        }
    }

    fun logImageTransferView(imageCount: Int) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logImageTransferView(imageCount)
        }
    }

    /**
     * Logs a gallery save with its background settings. bgColor is null for image backgrounds,
     * which is how logImageTransferSaveForImage calls it.
     */
    fun logImageTransferSave(
        bgAspectRatio: AspectRatio, bgType: String,
        bgColor: String?, bgImageZoom: Int, bgImageRotation: Int, bgImageFilter: String,
        bgImageCorrectionBrt: Int,
        bgImageCorrectionCon: Int,
        bgImageCorrectionSat: Int,
        bgImageCorrectionBlur: Int
    ) {
        if (isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logImageTransferSave(
                bgAspectRatio, bgType,
                bgColor, bgImageZoom, bgImageRotation, bgImageFilter,
                bgImageCorrectionBrt,
                bgImageCorrectionCon,
                bgImageCorrectionSat,
                bgImageCorrectionBlur
            )
        }
        // PostHog gets the same ten values with no enable check.
        InstaxPostHogAnalytics.shared.logImageTransferSave(
            bgAspectRatio, bgType,
            bgColor, bgImageZoom, bgImageRotation, bgImageFilter,
            bgImageCorrectionBrt,
            bgImageCorrectionCon,
            bgImageCorrectionSat,
            bgImageCorrectionBlur
        )
    }

    /**
     * Save from the square save-to-gallery screen with a colour background; the image settings
     * are logged at their untouched seek bar positions.
     */
    fun logImageTransferSaveForColor(bgColor: String) {
        // Positional values: ratio 1:1, type color, zoom 0, rotation 50, filter NONE, brightness
        // 50, contrast 50, saturation 50, blur 0.
        logImageTransferSave(AspectRatio.RATIO_1_1, "color", bgColor, 0, 50, ImageFilter.NONE.value, 50, 50, 50, 0)
    }

    /**
     * Save from the square save-to-gallery screen with an edited photo background.
     */
    fun logImageTransferSaveForImage(
        zoom: Int, rotation: Int, filter: ImageFilter,
        brightness: Int, contrast: Int, saturation: Int, blur: Int
    ) {
        // Passes a null colour and the filter's value string; the other arguments map one to one
        // onto logImageTransferSave.
        logImageTransferSave(AspectRatio.RATIO_1_1, "image", null, zoom, rotation, filter.value, brightness, contrast, saturation, blur)
    }

    fun logImageTransferDelete(imageCount: Int) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logImageTransferDelete(imageCount)
        }
    }

    /**
     * Same split as logImageTransferSave: GA4 only when enabled, PostHog always, with the sharing
     * app's name as an extra first value.
     */
    fun logImageTransferShare(
        photoSharedViaAppName: String,
        bgAspectRatio: AspectRatio,
        bgType: String,
        bgColor: String?,
        bgImageZoom: Int,
        bgImageRotation: Int,
        bgImageFilter: String,
        bgImageCorrectionBrt: Int,
        bgImageCorrectionCon: Int,
        bgImageCorrectionSat: Int,
        bgImageCorrectionBlur: Int
    ) {
        if (isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logImageTransferShare(
                photoSharedViaAppName,
                bgAspectRatio,
                bgType,
                bgColor,
                bgImageZoom,
                bgImageRotation,
                bgImageFilter,
                bgImageCorrectionBrt,
                bgImageCorrectionCon,
                bgImageCorrectionSat,
                bgImageCorrectionBlur
            )
        }
        InstaxPostHogAnalytics.shared.logImageTransferShare(
            photoSharedViaAppName,
            bgAspectRatio,
            bgType,
            bgColor,
            bgImageZoom,
            bgImageRotation,
            bgImageFilter,
            bgImageCorrectionBrt,
            bgImageCorrectionCon,
            bgImageCorrectionSat,
            bgImageCorrectionBlur
        )
    }

    fun logImageTransferSendUp() {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logImageTransferSendUp()
        }
    }

    /**
     * Unlike logImageTransferShare, the aspect ratio arrives as a String, and nothing goes to
     * PostHog.
     */
    fun logGalleryShare(
        imageId: String,
        itemType: String,
        shareAppId: String,
        bgAspectRatio: String,
        bgType: String,
        bgColor: String?,
        bgImageZoom: Int,
        bgImageRotation: Int,
        bgImageFilter: String,
        bgImageCorrectionBrt: Int,
        bgImageCorrectionCon: Int,
        bgImageCorrectionSat: Int,
        bgImageCorrectionBlur: Int
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logGalleryShare(
                imageId,
                itemType,
                shareAppId,
                bgAspectRatio,
                bgType,
                bgColor,
                bgImageZoom,
                bgImageRotation,
                bgImageFilter,
                bgImageCorrectionBrt,
                bgImageCorrectionCon,
                bgImageCorrectionSat,
                bgImageCorrectionBlur
            )
        }
    }

    fun logGalleryDelete(itemType: String) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logGalleryDelete(itemType)
        }
    }

    /**
     * Nullable ids are accepted, but the event is dropped when either is null. That check runs
     * only when the flag is set.
     */
    fun logGallerySendUp(imageId: String?, itemType: String?) {
        if (shared.isFirebaseAnalyticsEnabled) {
            if (imageId == null || itemType == null) return
            InstaxGA4.shared.logGallerySendUp(imageId, itemType)
        }
    }

    fun logImageEditWithText(
        printId: String,
        function: String,
        textColor: String,
        font: String,
        textAlign: String,
        textVerticalAlign: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logImageEditWithText(printId, function, textColor, font, textAlign, textVerticalAlign)
        }
    }

    /**
     * textCount defaults to 0 when the caller omits it; every other value is passed through
     * unchanged.
     */
    fun directPrintSuccess(
        printMode: String,
        dateTime: String,
        imageZoom: Int,
        imageRotation: Int,
        imageFilter: String,
        brightness: Int,
        contrast: Int,
        saturation: Int,
        imageId: String,
        textCount: Int = 0
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.directPrintSuccess(
                printMode,
                dateTime,
                imageZoom,
                imageRotation,
                imageFilter,
                brightness,
                contrast,
                saturation,
                imageId,
                textCount
            )
        }
    }

    fun logCameraTransferSimplePrint(
        imageId: String,
        transferMode: String,
        transferMethod: String,
        shootingDateTime: String,
        eraEffect: String,
        effectDegree: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraTransferSimplePrint(
                imageId,
                transferMode,
                transferMethod,
                shootingDateTime,
                eraEffect,
                effectDegree
            )
        }
    }

    fun logCameraTransferQRPrint(
        imageId: String,
        transferMode: String,
        transferMethod: String,
        shootingDateTime: String,
        eraEffect: String,
        effectDegree: String,
        qrCodeColor: String,
        videoSec: Int,
        clipCount: Int?,
        clipSec: String?
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraTransferQRPrint(
                imageId,
                transferMode,
                transferMethod,
                shootingDateTime,
                eraEffect,
                effectDegree,
                qrCodeColor,
                videoSec,
                clipCount,
                clipSec
            )
        }
    }

    fun logCameraTransferPhoto(
        transferMode: String,
        transferMethod: String,
        shootingDateTime: String,
        isPrinted: String,
        eraEffect: String,
        effectDegree: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraTransferPhoto(
                transferMode,
                transferMethod,
                shootingDateTime,
                isPrinted,
                eraEffect,
                effectDegree
            )
        }
    }

    fun logCameraTransferVideo(
        videoId: String,
        transferMode: String,
        transferMethod: String,
        shootingDateTime: String,
        isPrinted: String,
        eraEffect: String,
        effectDegree: String,
        videoSec: Int,
        clipCount: Int?,
        clipSec: String?
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraTransferVideo(
                videoId,
                transferMode,
                transferMethod,
                shootingDateTime,
                isPrinted,
                eraEffect,
                effectDegree,
                videoSec,
                clipCount,
                clipSec
            )
        }
    }

    fun logAppCollaboration(isFromBo26: Boolean = false) {
    }

    fun logCameraColor(color: CameraColor?) {
    }

    fun logNewsView(readCount: Int, unreadCount: Int) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logNewsView(readCount, unreadCount)
        }
    }

    /**
     * Like logNewsViewItem and logInAppMsgLinkView, this forwards to InstaxGA4 without an enable
     * check.
     */
    fun logNewsOpenLink(notificationModel: NotificationEntity) {
        InstaxGA4.shared.logNewsOpenLink(notificationModel)
    }

    fun logNewsViewItem(notificationModel: NotificationEntity) {
        InstaxGA4.shared.logNewsViewItem(notificationModel)
    }

    fun logInAppMsgView(campaignId: String) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logInAppMsgView(campaignId)
        }
    }

    fun logInAppMsgDismiss(campaignId: String) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logInAppMsgDismiss(campaignId)
        }
    }

    fun logInAppMsgLinkView(campaignId: String, url: String) {
        InstaxGA4.shared.logInAppMsgLinkView(campaignId, url)
    }

    fun activityViewLog(
        startDate: String,
        endDate: String,
        photoCount: Int,
        videoMin: Double,
        eraEffectPhotoCount: String,
        eraEffectVideoMin: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.activityViewLog(
                startDate,
                endDate,
                photoCount,
                videoMin,
                eraEffectPhotoCount,
                eraEffectVideoMin
            )
        }
    }

    fun remoteShoot(flashSetting: String, timerSetting: String) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.remoteShoot(flashSetting, timerSetting)
        }
    }

    fun remoteShootPrintSuccess(dateTime: String) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.remoteShootPrintSuccess(dateTime)
        }
    }

    fun remoteShootShoot(
        shootingMode: String,
        flashSetting: String,
        timerSetting: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.remoteShootShoot(
                shootingMode,
                flashSetting,
                timerSetting
            )
        }
    }

    /**
     * imageFilter may be null here, and textCount has no default, unlike directPrintSuccess.
     */
    fun gallerySimplePrintSuccess(
        imageId: String,
        printMode: String,
        dateTime: String,
        itemType: String,
        imageZoom: Int,
        imageRotation: Int,
        imageFilter: String?,
        brightness: Int,
        contrast: Int,
        saturation: Int,
        textCount: Int
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.gallerySimplePrintSuccess(
                imageId,
                printMode,
                dateTime,
                itemType,
                imageZoom,
                imageRotation,
                imageFilter,
                brightness,
                contrast,
                saturation,
                textCount
            )
        }
    }

    fun galleryRePrintSuccess(
        imageId: String,
        printMode: String,
        dateTime: String,
        itemType: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.galleryRePrintSuccess(
                imageId,
                printMode,
                dateTime,
                itemType
            )
        }
    }

    /**
     * Zoom, rotation and the three correction values arrive as Strings here, while
     * gallerySimplePrintSuccess takes them as Ints.
     */
    fun galleryQRPrintSuccess(
        imageId: String,
        printMode: String,
        dateTime: String,
        itemType: String,
        imageCount: Int,
        imageZoom: String,
        imageRotation: String,
        imageFilter: String?,
        brightness: String,
        contrast: String,
        saturation: String,
        textCount: Int,
        videoSec: Int,
        jacket: String,
        opening: String,
        ending: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.galleryQRPrintSuccess(
                imageId,
                printMode,
                dateTime,
                itemType,
                imageCount,
                imageZoom,
                imageRotation,
                imageFilter,
                brightness,
                contrast,
                saturation,
                textCount,
                videoSec,
                jacket,
                opening,
                ending
            )
        }
    }

    fun galleryCreateVideo(
        videoSec: Int,
        clipCount: Int?,
        clipSec: String?,
        clipEraEffect: String?,
        clipEffectDegree: String?
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.galleryCreateVideo(
                videoSec,
                clipCount,
                clipSec,
                clipEraEffect,
                clipEffectDegree
            )
        }
    }

    /**
     * Carries the same clip values as galleryCreateVideo plus opening and ending;
     * galleryEditProject follows the same shape.
     */
    fun galleryCreateProject(
        videoSec: Int,
        clipCount: Int?,
        clipSec: String?,
        clipEraEffect: String?,
        clipEffectDegree: String?,
        opening: String,
        ending: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.galleryCreateProject(
                videoSec,
                clipCount,
                clipSec,
                clipEraEffect,
                clipEffectDegree,
                opening,
                ending
            )
        }
    }

    fun galleryEditVideo(
        videoSec: Int,
        clipCount: Int?,
        clipSec: String?,
        clipEraEffect: String?,
        clipEffectDegree: String?
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.galleryEditVideo(
                videoSec,
                clipCount,
                clipSec,
                clipEraEffect,
                clipEffectDegree
            )
        }
    }

    fun galleryEditProject(
        videoSec: Int,
        clipCount: Int?,
        clipSec: String?,
        clipEraEffect: String?,
        clipEffectDegree: String?,
        opening: String,
        ending: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.galleryEditProject(
                videoSec,
                clipCount,
                clipSec,
                clipEraEffect,
                clipEffectDegree,
                opening,
                ending
            )
        }
    }

    fun logTransferVideoAnalyze(
        videoId: String,
        clipSequenceNo: Int,
        framePosition: Int,
        faceCount: Int,
        smileFaceCount: Int,
        labels: ArrayList<String>?,
        photoText: ArrayList<String>?
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logTransferVideoAnalyze(
                videoId,
                clipSequenceNo,
                framePosition,
                faceCount,
                smileFaceCount,
                labels,
                photoText
            )
        }
    }

    fun logPrintImage(
        imageId: String,
        imageSource: String,
        faceCount: Int,
        smileFaceCount: Int,
        labels: ArrayList<String>?,
        photoText: ArrayList<String>?,
        exifData: ExifData?
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logPrintImage(
                imageId,
                imageSource,
                faceCount,
                smileFaceCount,
                labels,
                photoText,
                exifData
            )
        }
    }

    fun logPrintCancel(function: Function) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logPrintCancel(function)
        }
    }

    fun logPrintFailure(function: Function, errorCode: String?) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logPrintFailure(function, errorCode)
        }
    }

    fun uploadFailureEvent(
        function: String, region: String, retryCount: Int, errorCode: String
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.uploadFailureEvent(function, region, retryCount, errorCode)
        }
    }

    fun logGalleryView(
        favCount: Int,
        photoCount: Int,
        videoCount: Int,
        projectCount: Int,
        simplePrintCount: Int,
        qrPrintCount: Int
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logGalleryView(
                favCount,
                photoCount,
                videoCount,
                projectCount,
                simplePrintCount,
                qrPrintCount
            )
        }
    }

    fun qrPrintUploadSuccessEvent(
        contentId: String, imageId: String, region: String,
        downloadPermission: String,
        retryCount: Int
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.qrPrintUploadSuccessEvent(
                contentId,
                imageId,
                region,
                downloadPermission,
                retryCount
            )
        }
    }

    fun logCameraShootDate(recordLogInfo: ArrayList<ECRecordLogInfo>) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraShootDate(recordLogInfo)
        }
    }

    fun logCameraPrintDate(printLogInfo: ArrayList<ECPrintLogInfo>) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraPrintDate(printLogInfo)
        }
    }

    fun logCameraFilter(
        shootingFilterLog: ArrayList<String>,
        printingFilterLog: ArrayList<String>,
        favorite1Filter: String?,
        favorite2Filter: String?,
        favorite3Filter: String?
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraFilter(
                shootingFilterLog,
                printingFilterLog,
                favorite1Filter,
                favorite2Filter,
                favorite3Filter
            )
        }
    }

    /**
     * The camera id comes from InstaxBo19Service whatever the app mode, is null when instaxInfo is
     * absent, and is read before the flag check.
     */
    fun logCameraDate(
        shootingDateLogInfo: ArrayList<String>,
        fcReleaseDateLogInfo: ArrayList<String>,
        printDateLogInfo: ArrayList<String>
    ) {
        val cameraId: String? = InstaxBo19Service.instance.instaxInfo?.deviceId
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraDate(cameraId, shootingDateLogInfo, fcReleaseDateLogInfo, printDateLogInfo)
        }
    }

    /**
     * Uses the same camera id lookup as logCameraDate, and logCameraSubTotal2 below does the same
     * for the second subtotal event.
     */
    fun logCameraSubTotal1(subTotalLogInfo: SubTotalLogInfoBo19) {
        val cameraId: String? = InstaxBo19Service.instance.instaxInfo?.deviceId
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraSubTotal1(cameraId, subTotalLogInfo)
        }
    }

    fun logCameraSubTotal2(subTotalLogInfo: SubTotalLogInfoBo19) {
        val cameraId: String? = InstaxBo19Service.instance.instaxInfo?.deviceId
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logCameraSubTotal2(cameraId, subTotalLogInfo)
        }
    }

    fun logBtDisconnect(cause: Cause) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logBtDisconnect(cause)
        }
    }

    fun logBtSearch(deviceCount: Int) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logBtSearch(deviceCount)
        }
    }

    fun logBtConnectFailure(errorCode: String) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logBtConnectFailure(errorCode)
        }
    }

    /**
     * Defers the event by 1000 ms on the main looper so that device info has time to arrive. Each
     * call posts its own delayed check, so repeated calls each end in their own report.
     */
    fun logBtConnectSuccess() {

        // Delay so that deviceId and fwVersion are available
        Handler(Looper.getMainLooper()).postDelayed({
            runDelayedBtConnectSuccess(this)
        }, 1000)


    }

    /**
     * Takes the full connect details from the caller, unlike logBtConnectSuccess, which reads the
     * device id and firmware from InstaxBo19Service itself.
     */
    fun logBtConnectSuccessEvent(
        connectMode: String,
        fwVersion: String?,
        deviceColor: String?,
        autoTransfer: String,
        shotCount: Int,
        printCount: Int,
        fcExitCount: Int,
        cardVersionUpCount: Int,
        appVersionUpCount: Int
    ) {
        if (shared.isFirebaseAnalyticsEnabled) {
            InstaxGA4.shared.logBtConnectSuccessEvent(
                connectMode,
                fwVersion,
                deviceColor,
                autoTransfer,
                shotCount,
                printCount,
                fcExitCount,
                cardVersionUpCount,
                appVersionUpCount
            )
        }
    }

    /**
     * Starts one camera-log session on a new background thread unless one is marked running. The
     * flag is checked and set on the caller's thread before the worker starts, so a call made
     * after this one returns sees the flag and exits.
     */
    fun doCameraLogEvents() {
        if (isCameraLogRunning) {
            Log.e(TAG, "CameraLog already running")
            return
        }
        isCameraLogRunning = true
        // A fresh counter for each session, passed by reference through every stage so the 400 cap
        // covers the whole run.
        val totalFoundCount = Ref.IntRef()
        // A plain Thread carries the chain because its ten-second sleeps would otherwise block the
        // calling thread.
        val cameraLogThread = Thread {
            runCameraLogTask(
                totalFoundCount,
                this
            )
        }
        Log.e(TAG, "CameraLog starting")
        cameraLogThread.start()
    }
}
