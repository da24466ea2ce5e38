package com.elsadex.instaxbo19.analytics.ga4

import android.os.Bundle
import tracking.EventProperties

import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.analytics.CameraColor
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.util.CameraColorForLog

/**
 * Each method sends one event through logEvent and, except logBtSettings, repeats the same
 * parameters to PostHog under the same GAEvents entry. A key added to one payload should be added
 * to the other.
 */
class InstaxGA4 {
    /**
     * BoBtSearch
     */
    fun logBtSearch(deviceCount: Int) {
        // The GAEvents entry is kept, not just its name, because logPostHogEvent takes the entry
        // itself.
        val gaEvent = GAEvents.BT_SEARCH
        val eventName = gaEvent.eventName
        val params =
            Bundle().apply {
                putInt(Parameters.DEVICE_COUNT.paramName, deviceCount)
            }
        logEvent(eventName, params)

        // PostHog
        val postHogParams =
            EventProperties().apply {
                putValue(Parameters.DEVICE_COUNT.paramName, deviceCount)
            }

        InstaxPostHogAnalytics.shared.logPostHogEvent(gaEvent, postHogParams)
    }

    /**
     * BoBtConnectSuccess
     */
    fun logBtConnectSuccess(
        deviceID: String?,
        fwVersion: String?,
    ) {
        val eventName = GAEvents.BT_CONNECT_SUCCESS.eventName
        val params =
            Bundle().apply {
                // The connect mode is read from InstaxApplication at call time, not passed in, so
                // it reflects whatever mode is current when this runs.
                putString(Parameters.CONNECT_MODE.paramName, InstaxApplication.currentConnectionMode.value)
                // A null deviceID is passed through unchanged here. The colour-specific events
                // below substitute an empty string instead.
                putString(Parameters.DEVICE_ID.paramName, deviceID)
                putString(Parameters.FW_VERSION.paramName, fwVersion)
            }
        logEvent(eventName, params)

        // PostHog
        val postHogParams =
            EventProperties().apply {
                putValue(Parameters.CONNECT_MODE.paramName, InstaxApplication.currentConnectionMode.value)
                putValue(Parameters.DEVICE_ID.paramName, deviceID)
                putValue(Parameters.FW_VERSION.paramName, fwVersion)
            }
        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.BT_CONNECT_SUCCESS, postHogParams)

        // The colour comes from the Bo19 service's serial number. Without instaxInfo or a serial
        // number, bodyColor is null, and neither the brown nor the rose event can fire.
        val serialNumber = InstaxBo19Service.instance.instaxInfo?.serialNumber
        val bodyColor: CameraColor? =
            serialNumber?.let {
                CameraColor.parseColor(it)
            }
        // At most one colour event is sent, in addition to BT_CONNECT_SUCCESS above. The black
        // check is tried first, so it wins over the other two.
        if (isDeviceColorBlack(bodyColor)) {
            // ブラックカメラのコネクト成功
            val gaEvent = GAEvents.BT_CONNECT_SUCCESS_BLACK
            val blackEventName = gaEvent.eventName
            val blackParams =
                Bundle().apply {
                    putString(Parameters.DEVICE_ID.paramName, deviceID ?: "")
                }
            logEvent(blackEventName, blackParams)

            // PostHog Event
            val postHogEventParams =
                EventProperties().apply {
                    putValue(Parameters.DEVICE_ID.paramName, deviceID ?: "")
                }
            InstaxPostHogAnalytics.shared.logPostHogEvent(gaEvent, postHogEventParams)
        } else if (bodyColor == CameraColor.BROWN_BO38) {
            // 茶色カメラのコネクト成功
            val gaEvent = GAEvents.BT_CONNECT_SUCCESS_BROWN
            val eventName = gaEvent.eventName
            val params =
                Bundle().apply {
                    putString(Parameters.DEVICE_ID.paramName, deviceID ?: "")
                }

            logEvent(eventName, params)

            // PostHog Event
            val postHogParams =
                EventProperties().apply {
                    putValue(Parameters.DEVICE_ID.paramName, deviceID ?: "")
                }
            InstaxPostHogAnalytics.shared.logPostHogEvent(gaEvent, postHogParams)
        } else if (bodyColor == CameraColor.NEW_PINK_BO38) {
            // ローズカメラのコネクト成功
            val gaEvent = GAEvents.BT_CONNECT_SUCCESS_ROSE
            val eventName = gaEvent.eventName
            val params =
                Bundle().apply {
                    putString(Parameters.DEVICE_ID.paramName, deviceID ?: "")
                }

            logEvent(eventName, params)

            // PostHog Event
            val postHogParams =
                EventProperties().apply {
                    putValue(Parameters.DEVICE_ID.paramName, deviceID ?: "")
                }
            InstaxPostHogAnalytics.shared.logPostHogEvent(gaEvent, postHogParams)
        }
    }

    /**
     * BoBtConnectSuccessEvent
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
        appVersionUpCount: Int,
    ) {
        // The device id comes from the Bo41 service rather than from a parameter. It is null when
        // that service has no instaxInfo.
        val deviceId = InstaxBo41Service.instance.instaxInfo?.deviceId
        val gaEvent = GAEvents.BT_CONNECT_SUCCESS
        val eventName = gaEvent.eventName
        val params =
            Bundle().apply {
                putString(Parameters.CONNECT_MODE.paramName, connectMode)
                putString(Parameters.DEVICE_ID.paramName, deviceId)
                putString(Parameters.FW_VERSION.paramName, fwVersion)
                putString(Parameters.DEVICE_COLOR.paramName, deviceColor)
                putString(Parameters.AUTO_TRANSFER.paramName, autoTransfer)
                putInt(Parameters.SHOT_COUNT.paramName, shotCount)
                putInt(Parameters.PRINT_COUNT.paramName, printCount)
                putInt(Parameters.FC_EXIT_COUNT.paramName, fcExitCount)
                putInt(Parameters.CARD_VERSION_UP_COUNT.paramName, cardVersionUpCount)
                putInt(Parameters.APP_VERSION_UP_COUNT.paramName, appVersionUpCount)
            }
        logEvent(eventName, params)

        // PostHog Event
        val postHogParams =
            EventProperties().apply {
                putValue(Parameters.CONNECT_MODE.paramName, connectMode)
                putValue(Parameters.DEVICE_ID.paramName, deviceId)
                putValue(Parameters.FW_VERSION.paramName, fwVersion)
                putValue(Parameters.DEVICE_COLOR.paramName, deviceColor)
                putValue(Parameters.AUTO_TRANSFER.paramName, autoTransfer)
                putValue(Parameters.SHOT_COUNT.paramName, shotCount)
                putValue(Parameters.PRINT_COUNT.paramName, printCount)
                putValue(Parameters.FC_EXIT_COUNT.paramName, fcExitCount)
                putValue(Parameters.CARD_VERSION_UP_COUNT.paramName, cardVersionUpCount)
                putValue(Parameters.APP_VERSION_UP_COUNT.paramName, appVersionUpCount)
            }
        InstaxPostHogAnalytics.shared.logPostHogEvent(gaEvent, postHogParams)

        // deviceColor is compared with the string form of the BLACK key, so callers must pass the
        // colour in that form. A null colour sends no extra event.
        if (deviceColor != null && deviceColor == CameraColorForLog.BLACK.key.toString()) {
            // ブラックカメラのコネクト成功(カラーシネマ)
            val addiEvent = GAEvents.BT_CONNECT_SUCCESS_COLOR_CINEMA1
            val addiEventName = addiEvent.eventName
            val addiParams =
                Bundle().apply {
                    putString(Parameters.DEVICE_ID.paramName, deviceId)
                }

            logEvent(addiEventName, addiParams)

            // PostHog Event
            val addiPostHogParams =
                EventProperties().apply {
                    putValue(Parameters.DEVICE_ID.paramName, deviceId)
                }
            InstaxPostHogAnalytics.shared.logPostHogEvent(addiEvent, addiPostHogParams)
        }
    }

    /**
     * BoBtDisconnect
     */
    fun logBtDisconnect(cause: Cause) {
        val gaEvent = GAEvents.BT_DISCONNECT
        val eventName = gaEvent.eventName
        val params =
            Bundle().apply {
                putString(Parameters.CAUSE.paramName, cause.value)
            }

        logEvent(eventName, params)

        // PostHog Event
        val postHogParams =
            EventProperties().apply {
                putValue(Parameters.CAUSE.paramName, cause.value)
            }
        InstaxPostHogAnalytics.shared.logPostHogEvent(gaEvent, postHogParams)
    }

    /**
     * BtSettings
     */
    fun logBtSettings(
        previousScreen: String,
        searchCount: Int,
        searchFoundCount: Int,
        searchTimeoutCount: Int,
        connectAttemptCount: Int,
        connectSuccessCount: Int,
        connectFailureCount: Int,
        disconnectCount: Int,
        viewHelpCount: Int,
        viewFaqCount: Int,
    ) {
        // This event goes to GA only; it has no PostHog counterpart.
        val gaEvent = GAEvents.BT_SETTINGS.eventName
        val params =
            Bundle().apply {
                putString(Parameters.PREVIOUS_SCREEN.paramName, previousScreen)
                putInt(Parameters.SEARCH_COUNT.paramName, searchCount)
                putInt(Parameters.SEARCH_FOUND_COUNT.paramName, searchFoundCount)
                putInt(Parameters.SEARCH_TIMEOUT_COUNT.paramName, searchTimeoutCount)
                putInt(Parameters.CONNECT_ATTEMPT_COUNT.paramName, connectAttemptCount)
                putInt(Parameters.CONNECT_SUCCESS_COUNT.paramName, connectSuccessCount)
                putInt(Parameters.CONNECT_FAILURE_COUNT.paramName, connectFailureCount)
                putInt(Parameters.DISCONNECT_COUNT.paramName, disconnectCount)
                putInt(Parameters.VIEW_HELP_COUNT.paramName, viewHelpCount)
                putInt(Parameters.VIEW_FAQ_COUNT.paramName, viewFaqCount)
            }

        logEvent(gaEvent, params)
    }

    /**
     * カメラに登録されている撮影日・プリント日
     */
    fun logCameraDate(
        deviceID: String?,
        shootingDateLogInfo: ArrayList<String>,
        fcReleaseDateLogInfo: ArrayList<String>,
        printDateLogInfo: ArrayList<String>,
    ) {
        val gaEvent = GAEvents.CAMERA_DATE
        val eventName = gaEvent.eventName
        // index is shared by the numbered lists. Each list resets it to 1 before use, so every
        // prefix is numbered from 1 on its own.
        var index = 0
        val params =
            Bundle().apply {
                putString(Parameters.DEVICE_ID.paramName, deviceID)

                // プリント日のログ処理
                if (printDateLogInfo.count() > 0) {
                    index = 1
                    val splitPrintDateLogInfo =
                        splitDateData(printDateLogInfo.joinToString(",") { it })
                    splitPrintDateLogInfo.forEach {
                        putString(Parameters.PRINT_DATE_.paramName + index, it)
                        index++
                    }
                }

                // 取出し日のログ処理
                if (fcReleaseDateLogInfo.count() > 0) {
                    val splitFCReleaseDateLogInfo =
                        splitDateData(fcReleaseDateLogInfo.joinToString(",") { it })
                    splitFCReleaseDateLogInfo.forEach {
                        putString(Parameters.FC_EJECT_DATE.paramName, it)
                    }
                }

                // 撮影日のログ処理
                if (shootingDateLogInfo.count() > 0) {
                    // The shooting keys restart at 1 because they use their own prefix. Continuing
                    // the print count would shift their numbering.
                    index = 1
                    val splitShootingDateLogInfo =
                        splitDateData(shootingDateLogInfo.joinToString(",") { it })
                    splitShootingDateLogInfo.forEach {
                        putString(Parameters.SHOOT_DATE_.paramName + index, it)
                        index++
                    }
                }
            }
        logEvent(eventName, params)

        // PostHog Event
        val postHogParams =
            EventProperties().apply {
                // The PostHog properties repeat the same splitting and numbering as the GA bundle,
                // so both sinks receive identical keys. index is reset again for each list here.
                putValue(Parameters.DEVICE_ID.paramName, deviceID)
                // プリント日
                if (printDateLogInfo.count() > 0) {
                    index = 1
                    splitDateData(printDateLogInfo.joinToString(",") { it }).forEach {
                        putValue(Parameters.PRINT_DATE_.paramName + index, it)
                        index++
                    }
                }
                // 取出し日
                if (fcReleaseDateLogInfo.count() > 0) {
                    splitDateData(fcReleaseDateLogInfo.joinToString(",") { it }).forEach {
                        putValue(Parameters.FC_EJECT_DATE.paramName, it)
                    }
                }
                // 撮影日
                if (shootingDateLogInfo.count() > 0) {
                    index = 1
                    splitDateData(shootingDateLogInfo.joinToString(",") { it }).forEach {
                        putValue(Parameters.SHOOT_DATE_.paramName + index, it)
                        index++
                    }
                }
            }

        InstaxPostHogAnalytics.shared.logPostHogEvent(gaEvent, postHogParams)
    }

    /**
     * カメラに登録されているFILTER
     */
    fun logCameraFilter(
        shootingFilterLog: ArrayList<String>,
        printingFilterLog: ArrayList<String>,
        favorite1Filter: String?,
        favorite2Filter: String?,
        favorite3Filter: String?,
    ) {
        val gaEvent = GAEvents.CAMERA_FILTER
        val eventName = gaEvent.eventName
        var index = 0
        val params =
            Bundle().apply {
                // This uses the same scheme as logCameraDate: the list is joined with commas,
                // split by splitDateData and numbered from 1 per prefix. An empty list adds no
                // keys.
                if (shootingFilterLog.count() > 0) {
                    index = 1
                    val splitShootingFilterLog =
                        splitDateData(shootingFilterLog.joinToString(","))
                    splitShootingFilterLog.forEach {
                        putString(Parameters.FILTER_SHOOT_.paramName + index, it)
                        index++
                    }
                }
                if (printingFilterLog.count() > 0) {
                    // The print filter numbering starts again at 1, independent of how many
                    // shooting filter keys were written.
                    index = 1
                    val splitPrintingFilterLog =
                        splitDateData(printingFilterLog.joinToString(","))
                    splitPrintingFilterLog.forEach {
                        putString(Parameters.FILTER_PRINT_.paramName + index, it)
                        index++
                    }
                }
                // The favourites are always put, even when null, so the keys are present in every
                // event.
                putString(Parameters.FAVORITE1_FILTER.paramName, favorite1Filter)
                putString(Parameters.FAVORITE2_FILTER.paramName, favorite2Filter)
                putString(Parameters.FAVORITE3_FILTER.paramName, favorite3Filter)
            }
        logEvent(eventName, params)

        // PostHog Event
        val postHogParams =
            EventProperties().apply {
                // 撮影フィルタ
                if (shootingFilterLog.count() > 0) {
                    index = 1
                    splitDateData(shootingFilterLog.joinToString(",")).forEach {
                        putValue(Parameters.FILTER_SHOOT_.paramName + index, it)
                        index++
                    }
                }
                // プリントフィルタ
                if (printingFilterLog.count() > 0) {
                    index = 1
                    splitDateData(printingFilterLog.joinToString(",")).forEach {
                        putValue(Parameters.FILTER_PRINT_.paramName + index, it)
                        index++
                    }
                }
                // This mirrors the GA bundle, so a null favourite is handed to PostHog as null
                // too.
                putValue(Parameters.FAVORITE1_FILTER.paramName, favorite1Filter)
                putValue(Parameters.FAVORITE2_FILTER.paramName, favorite2Filter)
                putValue(Parameters.FAVORITE3_FILTER.paramName, favorite3Filter)
            }

        InstaxPostHogAnalytics.shared.logPostHogEvent(gaEvent, postHogParams)
    }
}
