package com.elsadex.instaxbo19.analytics.ga4

import analytics.PostHogProperties
import android.content.Context
import android.os.Bundle
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.StartType
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.analytics.posthog.PostHogJsonFileManager
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.logGA4.GA4LogEventUtil

/**
 * Sends analytics events. Each public method logs one event to GA4 through logEvent and to PostHog
 * with the same parameter names. The constructor is private, so instances can only be created
 * inside this class.
 */
class InstaxGA4 private constructor() {


    /**
     * Logs a video edit. clipCount is optional, while the three clip strings may be null.
     */
    fun galleryEditVideo(videoSec: Int,clipCount: Int?, clipSec: String?, clipEraEffect: String?, clipEffectDegree: String?) {
        val event = GAEvents.GALLERY_EDIT_VIDEO
        logEvent(
            event.eventName,
            Bundle().apply {
                putInt(Parameters.VIDEO_SEC.paramName, videoSec)
                // Bundle.putInt cannot hold null, so a null clipCount leaves CLIP_COUNT out of the
                // GA4 bundle. A null clip string is still stored under its key, with a null value.
                clipCount?.let {
                    putInt(Parameters.CLIP_COUNT.paramName, it)
                }
                putString(Parameters.CLIP_SEC.paramName, clipSec)
                putString(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
                putString(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
            }
        )
        val posthogParams = PostHogProperties() .apply {
            putValue(Parameters.VIDEO_SEC.paramName, videoSec)
            // PostHog always gets CLIP_COUNT, even when it is null. The GA4 bundle above leaves it
            // out in that case.
            putValue(Parameters.CLIP_COUNT.paramName, clipCount)
            putValue(Parameters.CLIP_SEC.paramName, clipSec)
            putValue(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
            putValue(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
    }

    /** QR印刷成功 */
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
        val event = GAEvents.GALLERY_QR_PRINT_SUCCESS
        logEvent(
            event.eventName,
            Bundle().apply {
                putString(Parameters.IMAGE_ID.paramName, imageId)
                // The device id is null whenever the printer service has no instaxInfo. It is read
                // again for PostHog, so each sink gets the value current at its own read.
                putString(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
                putString(Parameters.PRINT_MODE.paramName, printMode)
                putString(Parameters.DATE_TIME.paramName, dateTime)
                putString(Parameters.ITEM_TYPE.paramName, itemType)
                putInt(Parameters.IMAGE_COUNT.paramName, imageCount)
                // Zoom, rotation and the correction values are Strings in this event. The
                // simple-print event sends the same parameter names as Ints.
                putString(Parameters.IMAGE_ZOOM.paramName, imageZoom)
                putString(Parameters.IMAGE_ROTATION.paramName, imageRotation)
                putString(Parameters.IMAGE_FILTER.paramName, imageFilter)
                putString(Parameters.IMAGE_CORRECTION_BRT.paramName, brightness)
                putString(Parameters.IMAGE_CORRECTION_CON.paramName, contrast)
                putString(Parameters.IMAGE_CORRECTION_SAT.paramName, saturation)
                putInt(Parameters.TEXT_COUNT.paramName, textCount)
                putInt(Parameters.VIDEO_SEC.paramName, videoSec)
                putString(Parameters.JACKET.paramName, jacket)
                putString(Parameters.OPENING.paramName, opening)
                putString(Parameters.ENDING.paramName, ending)
            }
        )
        val posthogParams = PostHogProperties() .apply {
            putValue(Parameters.IMAGE_ID.paramName, imageId)
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
            putValue(Parameters.PRINT_MODE.paramName, printMode)
            putValue(Parameters.DATE_TIME.paramName, dateTime)
            putValue(Parameters.ITEM_TYPE.paramName, itemType)
            putValue(Parameters.IMAGE_COUNT.paramName, imageCount)
            putValue(Parameters.IMAGE_ZOOM.paramName, imageZoom)
            putValue(Parameters.IMAGE_ROTATION.paramName, imageRotation)
            putValue(Parameters.IMAGE_FILTER.paramName, imageFilter)
            putValue(Parameters.IMAGE_CORRECTION_BRT.paramName, brightness)
            putValue(Parameters.IMAGE_CORRECTION_CON.paramName, contrast)
            putValue(Parameters.IMAGE_CORRECTION_SAT.paramName, saturation)
            putValue(Parameters.TEXT_COUNT.paramName, textCount)
            putValue(Parameters.VIDEO_SEC.paramName, videoSec)
            putValue(Parameters.JACKET.paramName, jacket)
            putValue(Parameters.OPENING.paramName, opening)
            putValue(Parameters.ENDING.paramName, ending)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
    }

    /** 再印刷成功 */
    fun galleryRePrintSuccess(
        imageId: String,
        printMode: String,
        dateTime: String,
        itemType: String
    ) {
        val event = GAEvents.GALLERY_REPRINT_SUCCESS
        logEvent(
            event.eventName,
            Bundle().apply {
                putString(Parameters.IMAGE_ID.paramName, imageId)
                putString(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
                putString(Parameters.PRINT_MODE.paramName, printMode)
                putString(Parameters.DATE_TIME.paramName, dateTime)
                putString(Parameters.ITEM_TYPE.paramName, itemType)
            }
        )
        val posthogParams = PostHogProperties().apply {
            putValue(Parameters.IMAGE_ID.paramName, imageId)
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
            putValue(Parameters.PRINT_MODE.paramName, printMode)
            putValue(Parameters.DATE_TIME.paramName, dateTime)
            putValue(Parameters.ITEM_TYPE.paramName, itemType)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
    }

    /** 簡単印刷成功 */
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
        val event = GAEvents.GALLERY_SIMPLE_PRINT_SUCCESS
        logEvent(
            event.eventName,
            Bundle().apply {
                putString(Parameters.IMAGE_ID.paramName, imageId)
                putString(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
                putString(Parameters.PRINT_MODE.paramName, printMode)
                putString(Parameters.DATE_TIME.paramName, dateTime)
                putString(Parameters.ITEM_TYPE.paramName, itemType)
                // Same parameter names as the QR event, but put as Ints here.
                putInt(Parameters.IMAGE_ZOOM.paramName, imageZoom)
                putInt(Parameters.IMAGE_ROTATION.paramName, imageRotation)
                putString(Parameters.IMAGE_FILTER.paramName, imageFilter)
                putInt(Parameters.IMAGE_CORRECTION_BRT.paramName, brightness)
                putInt(Parameters.IMAGE_CORRECTION_CON.paramName, contrast)
                putInt(Parameters.IMAGE_CORRECTION_SAT.paramName, saturation)
                putInt(Parameters.TEXT_COUNT.paramName, textCount)
            }
        )

        val posthogParams = PostHogProperties().apply {
            putValue(Parameters.IMAGE_ID.paramName, imageId)
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
            putValue(Parameters.PRINT_MODE.paramName, printMode)
            putValue(Parameters.DATE_TIME.paramName, dateTime)
            putValue(Parameters.ITEM_TYPE.paramName, itemType)
            putValue(Parameters.IMAGE_ZOOM.paramName, imageZoom)
            putValue(Parameters.IMAGE_ROTATION.paramName, imageRotation)
            putValue(Parameters.IMAGE_FILTER.paramName, imageFilter)
            putValue(Parameters.IMAGE_CORRECTION_BRT.paramName, brightness)
            putValue(Parameters.IMAGE_CORRECTION_CON.paramName, contrast)
            putValue(Parameters.IMAGE_CORRECTION_SAT.paramName, saturation)
            putValue(Parameters.TEXT_COUNT.paramName, textCount)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
    }

    /** アプリ権限 */
    fun logAppPermissionEvent(
        bluetooth: String,
        notification: String,
        photos: String,
        camera: String,
        context: Context
    ) {
        // Before the walkthrough is completed, nothing goes to GA4 or PostHog directly. The values
        // are handed to PostHogJsonFileManager under a string key instead.
        if (!InstaxPreferences.shared.isWalkThroughCompleted) {
            val posthogParams = mutableMapOf<String, String>().apply {
                put(Parameters.BLUETOOTH.paramName, bluetooth)
                put(Parameters.NOTIFICATION.paramName, notification)
                put(Parameters.PHOTOS.paramName, photos)
                // CAMERA is sent only in EVO_CINEMA mode. The same check is repeated for the saved
                // map, the GA4 bundle and the PostHog properties, so all three must change
                // together.
                if (InstaxPreferences.shared.currentAppMode == AppMode.EVO_CINEMA.value) {
                    put(Parameters.CAMERA.paramName, camera)
                }
            }
            // The key is a string literal here, not GAEvents.APP_PERMISSION.eventName. Renaming
            // the event enum does not change this key.
            PostHogJsonFileManager.shared.addData(
                context,
                "APP_PERMISSION",
                posthogParams
            )
        } else {
            // After the walkthrough, the same fields go to both GA4 and PostHog.
            val event = GAEvents.APP_PERMISSION
            logEvent(
                event.eventName,
                Bundle().apply {
                    putString(Parameters.BLUETOOTH.paramName, bluetooth)
                    putString(Parameters.NOTIFICATION.paramName, notification)
                    putString(Parameters.PHOTOS.paramName, photos)
                    if (InstaxPreferences.shared.currentAppMode == AppMode.EVO_CINEMA.value) {
                        putString(Parameters.CAMERA.paramName, camera)
                    }
                }
            )
            val posthogParams = PostHogProperties().apply {
                putValue(Parameters.BLUETOOTH.paramName, bluetooth)
                putValue(Parameters.NOTIFICATION.paramName, notification)
                putValue(Parameters.PHOTOS.paramName, photos)
                if (InstaxPreferences.shared.currentAppMode == AppMode.EVO_CINEMA.value) {
                    putValue(Parameters.CAMERA.paramName, camera)
                }
            }
            InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
        }
    }

    /** アプリ設定 */
    fun logAppSettings(printMode: String, download: String, context: Context) {
        // Same walkthrough split as the permission event. This saved data uses the key
        // "APP_SETTINGS".
        if (!InstaxPreferences.shared.isWalkThroughCompleted) {
            val posthogParams = mutableMapOf<String, String>().apply {
                put(Parameters.PRINT_MODE.paramName, printMode)
                // DOWNLOAD is sent only in EVO_CINEMA mode, and the check is kept in step across
                // all three sinks.
                if (InstaxPreferences.shared.currentAppMode == AppMode.EVO_CINEMA.value) {
                    put(Parameters.DOWNLOAD.paramName, download)
                }
            }
            PostHogJsonFileManager.shared.addData(
                context,
                "APP_SETTINGS",
                posthogParams
            )
        } else {
            val event = GAEvents.APP_SETTINGS
            logEvent(
                event.eventName,
                Bundle().apply {
                    putString(Parameters.PRINT_MODE.paramName, printMode)
                    if (InstaxPreferences.shared.currentAppMode == AppMode.EVO_CINEMA.value) {
                        putString(Parameters.DOWNLOAD.paramName, download)
                    }
                }
            )
            val posthogParams = PostHogProperties().apply {
                putValue(Parameters.PRINT_MODE.paramName, printMode)
                if (InstaxPreferences.shared.currentAppMode == AppMode.EVO_CINEMA.value) {
                    putValue(Parameters.DOWNLOAD.paramName, download)
                }
            }
            InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
        }
    }

    /**
     * App起動
     * @param startType 起動タイプ
     * @param startTypeDetail 起動タイプ詳細
     * @param context コンテキスト
     */
    fun logAppStartEvent(startType: StartType, startTypeDetail: String?, context: Context) {
        if (!InstaxPreferences.shared.isWalkThroughCompleted) {
            // The values are typed Any because the FCM token callback writes its result into this
            // map, next to the String start fields.
            val posthogParams = mutableMapOf<String, Any>().apply {
                // The enum constant name is logged, so renaming a StartType constant changes the
                // recorded value.
                put(Parameters.START_TYPE.paramName, startType.name)
                // A null detail leaves START_TYPE_DETAIL out of the saved map.
                startTypeDetail?.let {
                    put(Parameters.START_TYPE_DETAIL.paramName, it)
                }
            }
            GA4LogEventUtil().getFcmToken(
                complete = {
                    posthogParams[Parameters.FIREBASE_INSTANCE_ID.paramName] = it
                }
            )
            PostHogJsonFileManager.shared.addData(
                context,
                "APP_START",
                posthogParams
            )
        } else {
            // Both the GA4 and PostHog APP_START events are logged only inside the token callback.
            // If complete is never invoked, neither event is sent.
            GA4LogEventUtil().getFcmToken(
                complete = { fcmToken ->
                    val event = GAEvents.APP_START
                    logEvent(
                        event.eventName,
                        Bundle().apply {
                            putString(Parameters.START_TYPE.paramName, startType.name)
                            startTypeDetail?.let {
                                putString(Parameters.START_TYPE_DETAIL.paramName, it)
                            }
                            // The token from the callback is sent as FIREBASE_INSTANCE_ID in both
                            // sinks.
                            putString(Parameters.FIREBASE_INSTANCE_ID.paramName, fcmToken)
                        }
                    )
                    val posthogParams = PostHogProperties().apply {
                        putValue(Parameters.START_TYPE.paramName, startType.name)
                        // PostHog gets START_TYPE_DETAIL even when it is null. The GA4 bundle
                        // omits it in that case.
                        putValue(Parameters.START_TYPE_DETAIL.paramName, startTypeDetail)
                        putValue(Parameters.FIREBASE_INSTANCE_ID.paramName, fcmToken)
                    }
                    InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
                })
        }

    }

    /** BT接続失敗 */
    fun logBtConnectFailure(errorCode: String) {
        val event = GAEvents.BT_CONNECT_FAILURE
        logEvent(
            event.eventName,
            Bundle().apply {
                // The error code is passed through as given, with no mapping or check.
                putString(Parameters.ERROR_CODE.paramName, errorCode)
            }
        )
        val posthogParams = PostHogProperties() .apply {
            putValue(Parameters.ERROR_CODE.paramName, errorCode)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
    }
}
