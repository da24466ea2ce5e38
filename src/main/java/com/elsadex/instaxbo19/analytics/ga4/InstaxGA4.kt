/*
 * Turns app and camera activity into analytics events. Each event goes to Firebase Analytics
 * through logEvent and, for most events, also to PostHog through InstaxPostHogAnalytics.shared,
 * using the same Parameters keys in both. One lazily created instance, InstaxGA4.shared, holds the
 * FirebaseAnalytics handle; until configureFirebaseAnalytics sets it, every Firebase call is
 * skipped by safe calls while PostHog calls still go out. enableAnalytics decides per region which
 * sinks collect, then rewrites the Firebase user ID and properties and toggles Crashlytics. Device
 * IDs are read at call time from the Bo19 or Bo41 Bluetooth service, and long camera log strings
 * are cut into 100-character chunks numbered from 1.
 */
package com.elsadex.instaxbo19.analytics.ga4

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.models.ECPrintLogInfo
import com.elsadex.bluetooth.models.ECRecordLogInfo
import com.elsadex.bluetooth.models.SubTotalLogInfoBo19
import com.elsadex.bluetooth.util.ZYDial
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.InstaxApplication
import com.elsadex.instaxbo19.analytics.AnalyticsScreen
import com.elsadex.instaxbo19.analytics.AppModeForLogCollection
import com.elsadex.instaxbo19.analytics.BgTypeForLogCollection
import com.elsadex.instaxbo19.analytics.CameraColor
import com.elsadex.instaxbo19.analytics.Cause
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.NotificationParameters
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.Region
import com.elsadex.instaxbo19.analytics.StartType
import com.elsadex.instaxbo19.analytics.VendorIdHelper
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.analytics.posthog.PostHogJsonFileManager
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.CameraColorForLog
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.MessageType
import com.elsadex.instaxbo19.util.extensions.StringExtensions
import com.elsadex.instaxbo19.util.logGA4.GA4LogEventUtil
import com.elsadex.instaxbo19.util.print.ExifData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.posthog.android.Properties
import java.util.ArrayList
import kotlin.math.min



// MARK: - Models

sealed class QRProduction(val value: String) {
    /**
     * Each case carries a fixed label in value and is a singleton object. Cases can therefore be
     * compared with == and matched in a when without an else branch, because the sealed hierarchy
     * lists all four.
     */
    object Detail : QRProduction("Detail")
    object Link : QRProduction("Link")
    object Frame : QRProduction("Frame")
    object Video : QRProduction("Video")
}

// MARK: - Analytics Client

class InstaxGA4 {
    companion object {
        /**
         * Built on first access and reused after that. SYNCHRONIZED makes concurrent first
         * accesses produce a single instance. Because callers go through this shared instance, the
         * handle set by configureFirebaseAnalytics and the flags changed by enableAnalytics apply
         * to every later logging call made through it.
         */
        val shared: InstaxGA4 by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { InstaxGA4() }

        private const val kCategory = "item_category"
        private const val kLabel = "label"
    }

    /**
     * Stays null until configureFirebaseAnalytics succeeds. Every Firebase call in this class goes
     * through a safe call on this field, so events, user properties and screen names sent before
     * configuration are dropped without error, while the PostHog half of each method still runs.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Read only by logScreen. Setting it to false stops screen names from reaching Firebase and
     * leaves every other event unaffected.
     */
    var screenLogEnabled = true
    /**
     * Read only by logSubTotalLog, which returns at once when this is false. No
     * CAMERA_TOTAL_PRINT_TIMES events then reach either sink.
     */
    var cameraLogEnabled = true

    /**
     * In the EU region the two sinks move in opposite directions. enabled=true lets Firebase
     * collect only when isRemoteConfigLogEnabled is also true and turns PostHog off. enabled=false
     * turns Firebase off and PostHog on. Outside the EU, Firebase follows enabled and PostHog is
     * switched on in both cases. For example, EU with enabled=true and the remote-config flag
     * false leaves both Firebase and PostHog collection off.
     */
    fun enableAnalytics(enabled: Boolean) {
        if (InstaxPreferences.shared.currentAppRegion == AppRegion.EU) {
             if (enabled) {
                firebaseAnalytics?.setAnalyticsCollectionEnabled(InstaxPreferences.shared.isRemoteConfigLogEnabled)
                InstaxPostHogAnalytics.shared.enablePostHogAnalytics(enable = false)
            } else {
                firebaseAnalytics
                    ?.setAnalyticsCollectionEnabled(false)
                InstaxPostHogAnalytics.shared.enablePostHogAnalytics(enable = true)
            }
        } else {
            firebaseAnalytics
                ?.setAnalyticsCollectionEnabled(enabled)
             InstaxPostHogAnalytics.shared.enablePostHogAnalytics(enable = true)
        }
        // User ID and user properties are rewritten on every toggle, after the collection flags
        // are set. Region, app mode and user ID are read from InstaxPreferences at this moment, so
        // changes made since the last call are picked up here.
        setUserIDAndProperty()
        // Crashlytics follows the enabled argument directly in every region and is not affected by
        // the EU branching above or by the remote-config flag.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
    }

    /**
     * Writes the GA user ID from InstaxPreferences, a fixed build string, the region, the app
     * mode, the phone manufacturer and model from Build, and the VendorIdHelper vendor ID as
     * Firebase user properties. Every write is a no-op while firebaseAnalytics is null. The EU
     * case is the only one that also touches PostHog.
     */
    private fun setUserIDAndProperty() {
        firebaseAnalytics?.setUserId(InstaxPreferences.shared.userIdForGA)
        firebaseAnalytics
            ?.setUserProperty(Parameters.BUILD_NO.paramName, "158")
        // AppRegion maps onto Region as follows: US to US, EU to EU, WW to OTHER and CN to CHINA.
        // Any other region value leaves the REGION property as it was before. Only the EU branch
        // also pushes user properties to PostHog.
        when(InstaxPreferences.shared.currentAppRegion) {
            AppRegion.US -> {
                firebaseAnalytics
                    ?.setUserProperty(Parameters.REGION.paramName, Region.US.region)
            }
            AppRegion.EU -> {
                firebaseAnalytics
                    ?.setUserProperty(Parameters.REGION.paramName, Region.EU.region)
                InstaxPostHogAnalytics.shared.setUserProperties()
            }
            AppRegion.WW -> {
                firebaseAnalytics
                    ?.setUserProperty(Parameters.REGION.paramName, Region.OTHER.region)
            }
            AppRegion.CN -> {
                firebaseAnalytics
                    ?.setUserProperty(Parameters.REGION.paramName, Region.CHINA.region)
            }
            else -> { /**Do Nothing**/ }
        }

        // Only the MINI_EVO and EVO_CINEMA modes set APP_MODE. For any other mode value, the
        // property keeps whatever value an earlier call set.
        val currentAppMode = InstaxPreferences.shared.currentAppMode
        if (currentAppMode == AppMode.MINI_EVO.value) {
            firebaseAnalytics
                ?.setUserProperty(Parameters.APP_MODE.paramName, AppModeForLogCollection.EVO.value)
        } else if (currentAppMode == AppMode.EVO_CINEMA.value) {
            firebaseAnalytics
                ?.setUserProperty(
                    Parameters.APP_MODE.paramName,
                    AppModeForLogCollection.EVO_CINEMA.value
                )
        }



        firebaseAnalytics
            ?.setUserProperty(Parameters.PHONE_MANUFACTURER.paramName, Build.MANUFACTURER)

        firebaseAnalytics
            ?.setUserProperty(Parameters.PHONE_MODEL.paramName, Build.MODEL)

        firebaseAnalytics
            ?.setUserProperty(Parameters.VENDOR_ID.paramName, VendorIdHelper.vendorId)
    }

    /**
     * Must run before any Firebase event can be recorded. If getInstance throws, the stack trace
     * is printed and firebaseAnalytics keeps its previous value. With no earlier success, Firebase
     * logging stays silently off while PostHog calls continue.
     */
    fun configureFirebaseAnalytics(context: Context) {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    // Logs the given event [count] times, each time also sending a PostHog total-print event.
    private fun logCameraEvent(count: Int, label: String) {
        // For a count of 3 this sends three identical Firebase events and three PostHog
        // CAMERA_TOTAL_PRINT_TIMES events. Zero or a negative count sends nothing, because repeat
        // does not iterate.
        repeat(count) {
            logEvent(label)

            InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.CAMERA_TOTAL_PRINT_TIMES, Properties())
        }
    }

    // Splits data into chunks of at most [size] characters; when split, a trailing comma is removed from the last chunk.
    private fun splitDateData(data: String, size: Int = 100): ArrayList<String> {
        // With the default size of 100, a 250-character input becomes chunks of 100, 100 and 50
        // characters. The cuts fall at fixed character positions, so one comma-separated value can
        // be split across two chunks. Input of 100 characters or fewer, including an empty string,
        // comes back as a single unchanged element, and its trailing comma is kept.
        val dataToSend = ArrayList<String>()
        var index = 0

        val length = data.length

        if (data.length <= size) {
            return arrayListOf(data)
        } else {
            while (index < length) {
                dataToSend.add(data.substring(index, min(length, index + size)))
                index += size
            }
        }

        // The list is never empty when this point is reached, because the input was longer than
        // size, so the final chunk is always checked. For example, "a,b," split at size 2 gives
        // "a," and "b,", and the second becomes "b".
        if (dataToSend.isNotEmpty()) {
            val lastIndex = dataToSend.size - 1
            var latestString = dataToSend[lastIndex]
            latestString = latestString.removeSuffix(",")
            dataToSend[lastIndex] = latestString
        }
        return dataToSend
    }

    /**
     * Central Firebase entry point for most methods here. Because of the safe call, Kotlin
     * evaluates neither the argument nor the call while firebaseAnalytics is null. Once it is set,
     * a null eventName throws NullPointerException at the !! operator. A null bundle logs the
     * event with no parameters.
     */
    fun logEvent(eventName: String?, bundle: Bundle? = null) {
        firebaseAnalytics?.logEvent(eventName!!, bundle)
    }

    fun directPrintSuccess(
        printMode: String,
        dateTime: String,
        imageZoom: Int,
        imageRotate: Int,
        imageFilter: String,
        correctionBrt: Int,
        correctionCon: Int,
        correctionSat: Int,
        imageId: String,
        textCount: Int
    ) {
        // The device ID comes from the Bluetooth service that matches the current app mode: Bo41
        // for EVO_CINEMA, Bo19 for MINI_EVO, and null for any other mode. In that last case
        // DEVICE_ID is stored with a null value in both sinks.
        val currentAppMode = InstaxPreferences.shared.currentAppMode
        val deviceId =
        when (currentAppMode) {
            AppMode.EVO_CINEMA.value -> {
                InstaxBo41Service.instance.instaxInfo?.deviceId
            }
            AppMode.MINI_EVO.value -> {
                InstaxBo19Service.instance.instaxInfo?.deviceId
            }
            else -> null
        }

        val eventName = GAEvents.DIRECT_PRINT_PRINT_SUCCESS.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceId)
        bundle.putString(Parameters.PRINT_MODE.paramName, printMode)
        bundle.putString(Parameters.DATE_TIME.paramName, dateTime)
        bundle.putInt(Parameters.IMAGE_ZOOM.paramName, imageZoom)
        bundle.putInt(Parameters.IMAGE_ROTATION.paramName, imageRotate)
        bundle.putString(Parameters.IMAGE_FILTER.paramName, imageFilter)
        bundle.putInt(Parameters.IMAGE_CORRECTION_BRT.paramName, correctionBrt)
        bundle.putInt(Parameters.IMAGE_CORRECTION_CON.paramName, correctionCon)
        bundle.putInt(Parameters.IMAGE_CORRECTION_SAT.paramName, correctionSat)
        bundle.putString(Parameters.IMAGE_ID.paramName, imageId)
        // TEXT_COUNT is attached only in EVO_CINEMA mode, both here and in the PostHog properties
        // below. For every other mode the textCount argument is ignored.
        if (currentAppMode == AppMode.EVO_CINEMA.value) {
            bundle.putInt(Parameters.TEXT_COUNT.paramName, textCount)
        }
        logEvent(eventName, bundle)



        // PostHog receives the same keys and values as the Firebase bundle. It reuses the deviceId
        // and currentAppMode read above, so both sinks describe the print with one device ID and
        // one mode decision.
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            GAEvents.DIRECT_PRINT_PRINT_SUCCESS, properties = Properties().apply {
                putValue(Parameters.DEVICE_ID.paramName, deviceId)
                putValue(Parameters.PRINT_MODE.paramName, printMode)
                putValue(Parameters.DATE_TIME.paramName, dateTime)
                putValue(Parameters.IMAGE_ZOOM.paramName, imageZoom)
                putValue(Parameters.IMAGE_ROTATION.paramName, imageRotate)
                putValue(Parameters.IMAGE_FILTER.paramName, imageFilter)
                putValue(Parameters.IMAGE_CORRECTION_BRT.paramName, correctionBrt)
                putValue(Parameters.IMAGE_CORRECTION_CON.paramName, correctionCon)
                putValue(Parameters.IMAGE_CORRECTION_SAT.paramName, correctionSat)
                putValue(Parameters.IMAGE_ID.paramName, imageId)
                if (currentAppMode == AppMode.EVO_CINEMA.value) {
                    putValue(Parameters.TEXT_COUNT.paramName, textCount)
                }
            }
        )

    }

    /**
     * The device ID always comes from the Bo41 service, whatever the app mode. videoSec is
     * converted with toInt, which drops the fraction toward zero, and is sent under VIDEO_MIN;
     * 125.9 becomes 125. The two era-effect values are passed through as strings without parsing.
     */
    fun activityViewLog(startDate: String, endDate: String, photoCount: Int, videoSec: Double, eraEffectPhotoCount: String, eraEffectVideoMin: String) {
        val deviceId = InstaxBo41Service.instance.instaxInfo?.deviceId
        val eventName = GAEvents.ACTIVITY_VIEW.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceId)
        bundle.putString(Parameters.START_DATE.paramName, startDate)
        bundle.putString(Parameters.END_DATE.paramName, endDate)
        bundle.putInt(Parameters.PHOTO_COUNT.paramName, photoCount)
        bundle.putInt(Parameters.VIDEO_MIN.paramName, videoSec.toInt())
        bundle.putString(Parameters.ERA_EFFECT_PHOTO_COUNT.paramName, eraEffectPhotoCount)
        bundle.putString(Parameters.ERA_EFFECT_VIDEO_MIN.paramName, eraEffectVideoMin)
        logEvent(eventName, bundle)



        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.ACTIVITY_VIEW, properties = Properties().apply {
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
            putValue(Parameters.START_DATE.paramName, startDate)
            putValue(Parameters.END_DATE.paramName, endDate)
            putValue(Parameters.PHOTO_COUNT.paramName, photoCount)
            putValue(Parameters.VIDEO_MIN.paramName, videoSec.toInt())
            putValue(Parameters.ERA_EFFECT_PHOTO_COUNT.paramName, eraEffectPhotoCount)
            putValue(Parameters.ERA_EFFECT_VIDEO_MIN.paramName, eraEffectVideoMin)
        })

    }

    /**
     * A null clipCount leaves CLIP_COUNT out of the Firebase bundle, because putInt needs a
     * non-null Int. The nullable string values are stored even when null. The PostHog properties
     * always include CLIP_COUNT, passing clipCount as it is, so the two sinks can differ in key
     * set when the count is missing.
     */
    fun galleryCreateProject(videoSec: Int, clipCount: Int?, clipSec: String?, clipEraEffect: String?, clipEffectDegree: String?,
        opening: String, ending: String) {
        val eventName = GAEvents.GALLERY_CREATE_PROJECT.eventName
        val bundle = Bundle()
        bundle.putInt(Parameters.VIDEO_SEC.paramName, videoSec)
        if (clipCount != null) {
            bundle.putInt(Parameters.CLIP_COUNT.paramName, clipCount)
        }
        bundle.putString(Parameters.CLIP_SEC.paramName, clipSec)
        bundle.putString(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
        bundle.putString(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
        bundle.putString(Parameters.OPENING.paramName, opening)
        bundle.putString(Parameters.ENDING.paramName, ending)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.GALLERY_CREATE_PROJECT, properties = Properties().apply {
            putValue(Parameters.VIDEO_SEC.paramName, videoSec)
            putValue(Parameters.CLIP_COUNT.paramName, clipCount)
            putValue(Parameters.CLIP_SEC.paramName, clipSec)
            putValue(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
            putValue(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
            putValue(Parameters.OPENING.paramName, opening)
            putValue(Parameters.ENDING.paramName, ending)
        })
    }

    /**
     * Takes the same parameter set as galleryCreateProject, handles nulls the same way, and
     * reports under GALLERY_EDIT_PROJECT. Changes to one method's keys usually need the same
     * change here to keep the two events comparable.
     */
    fun galleryEditProject(videoSec: Int, clipCount: Int?, clipSec: String?, clipEraEffect: String?, clipEffectDegree: String?,
                             opening: String, ending: String,) {
        val eventName = GAEvents.GALLERY_EDIT_PROJECT.eventName
        val bundle = Bundle()
        bundle.putInt(Parameters.VIDEO_SEC.paramName, videoSec)
        if (clipCount != null) {
            bundle.putInt(Parameters.CLIP_COUNT.paramName, clipCount)
        }
        bundle.putString(Parameters.CLIP_SEC.paramName, clipSec)
        bundle.putString(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
        bundle.putString(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
        bundle.putString(Parameters.OPENING.paramName, opening)
        bundle.putString(Parameters.ENDING.paramName, ending)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.GALLERY_EDIT_PROJECT, properties = Properties().apply {
            putValue(Parameters.VIDEO_SEC.paramName, videoSec)
            putValue(Parameters.CLIP_COUNT.paramName, clipCount)
            putValue(Parameters.CLIP_SEC.paramName, clipSec)
            putValue(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
            putValue(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
            putValue(Parameters.OPENING.paramName, opening)
            putValue(Parameters.ENDING.paramName, ending)
        })
    }

    /**
     * Carries the video and clip fields of the project events, without opening and ending.
     * CLIP_COUNT is left out of the Firebase bundle when clipCount is null but is always present
     * in PostHog.
     */
    fun galleryCreateVideo(videoSec: Int, clipCount: Int?, clipSec: String?, clipEraEffect: String?, clipEffectDegree: String?) {
        val eventName = GAEvents.GALLERY_CREATE_VIDEO.eventName
        val bundle = Bundle()
        bundle.putInt(Parameters.VIDEO_SEC.paramName, videoSec)
        if (clipCount != null) {
            bundle.putInt(Parameters.CLIP_COUNT.paramName, clipCount)
        }
        bundle.putString(Parameters.CLIP_SEC.paramName, clipSec)
        bundle.putString(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
        bundle.putString(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.GALLERY_CREATE_VIDEO, properties = Properties().apply {
            putValue(Parameters.VIDEO_SEC.paramName, videoSec)
            putValue(Parameters.CLIP_COUNT.paramName, clipCount)
            putValue(Parameters.CLIP_SEC.paramName, clipSec)
            putValue(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
            putValue(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
        })
    }

    /**
     * Returns true for either black variant, BLACK or BLACK_BO38. The default argument applies
     * only when the call omits the argument. logBtConnectSuccess passes its nullable colour
     * explicitly, so a null colour, as when no serial number is known, returns false.
     */
    private fun isDeviceColorBlack(colorValue: CameraColor? = CameraColor.BLACK): Boolean {
        return colorValue == CameraColor.BLACK || colorValue == CameraColor.BLACK_BO38
    }




    /**
     * Mirrors galleryCreateVideo under GALLERY_EDIT_VIDEO. The let block adds CLIP_COUNT to
     * Firebase only for a non-null count, while the PostHog properties always carry the key.
     */
    fun galleryEditVideo(videoSec: Int,clipCount: Int?, clipSec: String?, clipEraEffect: String?, clipEffectDegree: String?) {
        val event = GAEvents.GALLERY_EDIT_VIDEO
        logEvent(
            event.eventName,
            Bundle().apply {
                putInt(Parameters.VIDEO_SEC.paramName, videoSec)
                clipCount?.let {
                    putInt(Parameters.CLIP_COUNT.paramName, it)
                }
                putString(Parameters.CLIP_SEC.paramName, clipSec)
                putString(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
                putString(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
            }
        )
        val posthogParams = Properties() .apply {
            putValue(Parameters.VIDEO_SEC.paramName, videoSec)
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
        // Here zoom, rotation and the three correction values arrive as strings and are stored as
        // strings, unlike directPrintSuccess, which sends them as ints. The device ID is always
        // read from the Bo41 service. TEXT_COUNT, VIDEO_SEC, jacket, opening and ending are sent
        // in every app mode.
        val event = GAEvents.GALLERY_QR_PRINT_SUCCESS
        logEvent(
            event.eventName,
            Bundle().apply {
                putString(Parameters.IMAGE_ID.paramName, imageId)
                putString(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
                putString(Parameters.PRINT_MODE.paramName, printMode)
                putString(Parameters.DATE_TIME.paramName, dateTime)
                putString(Parameters.ITEM_TYPE.paramName, itemType)
                putInt(Parameters.IMAGE_COUNT.paramName, imageCount)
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
        val posthogParams = Properties() .apply {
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
        // Reports the reprint with the Bo41 device ID read at call time. When that service has no
        // instaxInfo, DEVICE_ID is null in both sinks. The other three values are passed through
        // unchanged.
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
        val posthogParams = Properties().apply {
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
        // Same shape as directPrintSuccess, but it adds ITEM_TYPE, always reads the Bo41 device ID
        // and always includes TEXT_COUNT. A null imageFilter is stored as a null string in
        // Firebase and passed as null to PostHog.
        val event = GAEvents.GALLERY_SIMPLE_PRINT_SUCCESS
        logEvent(
            event.eventName,
            Bundle().apply {
                putString(Parameters.IMAGE_ID.paramName, imageId)
                putString(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
                putString(Parameters.PRINT_MODE.paramName, printMode)
                putString(Parameters.DATE_TIME.paramName, dateTime)
                putString(Parameters.ITEM_TYPE.paramName, itemType)
                putInt(Parameters.IMAGE_ZOOM.paramName, imageZoom)
                putInt(Parameters.IMAGE_ROTATION.paramName, imageRotation)
                putString(Parameters.IMAGE_FILTER.paramName, imageFilter)
                putInt(Parameters.IMAGE_CORRECTION_BRT.paramName, brightness)
                putInt(Parameters.IMAGE_CORRECTION_CON.paramName, contrast)
                putInt(Parameters.IMAGE_CORRECTION_SAT.paramName, saturation)
                putInt(Parameters.TEXT_COUNT.paramName, textCount)
            }
        )

        val posthogParams = Properties().apply {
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
        // Before the walkthrough is completed, the permission values are only stored through
        // PostHogJsonFileManager under the APP_PERMISSION key, using the given context; neither
        // logEvent nor logPostHogEvent runs. After completion, the same values go to both sinks as
        // the APP_PERMISSION event. In either path CAMERA is included only when the app mode is
        // EVO_CINEMA.
        if (!InstaxPreferences.shared.isWalkThroughCompleted) {
            val posthogParams = mutableMapOf<String, String>().apply {
                put(Parameters.BLUETOOTH.paramName, bluetooth)
                put(Parameters.NOTIFICATION.paramName, notification)
                put(Parameters.PHOTOS.paramName, photos)
                if (InstaxPreferences.shared.currentAppMode == AppMode.EVO_CINEMA.value) {
                    put(Parameters.CAMERA.paramName, camera)
                }
            }
            PostHogJsonFileManager.shared.addData(
                context,
                "APP_PERMISSION",
                posthogParams
            )
        } else {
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
            val posthogParams = Properties().apply {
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
        // Splits on walkthrough completion in the same way as logAppPermissionEvent, storing the
        // values under APP_SETTINGS beforehand. DOWNLOAD is included only in EVO_CINEMA mode, in
        // all three places it can be written.
        if (!InstaxPreferences.shared.isWalkThroughCompleted) {
            val posthogParams = mutableMapOf<String, String>().apply {
                put(Parameters.PRINT_MODE.paramName, printMode)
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
            val posthogParams = Properties().apply {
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
        // Before the walkthrough is completed, the start type, the optional detail and the FCM
        // token chunks are collected in one mutable map for PostHogJsonFileManager under
        // APP_START. The completion writes each chunk into that map under the FCM_TOKEN_ parameter
        // name followed by 1, 2 and so on.
        if (!InstaxPreferences.shared.isWalkThroughCompleted) {
            val posthogParams = mutableMapOf<String, Any>().apply {
                put(Parameters.START_TYPE.paramName, startType.name)
                startTypeDetail?.let {
                    put(Parameters.START_TYPE_DETAIL.paramName, it)
                }
            }
            GA4LogEventUtil().getFcmToken(
                completion = { chunks ->
                    chunks?.forEachIndexed { i, chunk -> posthogParams[Parameters.FCM_TOKEN_.paramName + (i + 1)] = chunk }
                }
            )
            PostHogJsonFileManager.shared.addData(
                context,
                "APP_START",
                posthogParams
            )
        } else {
            // After the walkthrough, both events are built and sent inside the getFcmToken
            // completion, so the app start is logged only when that completion runs. A null chunk
            // list sends the event without any token keys.
            GA4LogEventUtil().getFcmToken(
                completion = { fcmToken ->
                    val event = GAEvents.APP_START
                    logEvent(
                        event.eventName,
                        Bundle().apply {
                            putString(Parameters.START_TYPE.paramName, startType.name)
                            startTypeDetail?.let {
                                putString(Parameters.START_TYPE_DETAIL.paramName, it)
                            }
                            // The token from the callback comes in 100-character chunks, sent as
                            // fcm_token_1, fcm_token_2... in both sinks.
                            fcmToken?.forEachIndexed { i, chunk -> putString(Parameters.FCM_TOKEN_.paramName + (i + 1), chunk) }
                        }
                    )
                    val posthogParams = Properties().apply {
                        putValue(Parameters.START_TYPE.paramName, startType.name)
                        // PostHog always receives START_TYPE_DETAIL, with a null value when
                        // startTypeDetail is null. The Firebase bundle above leaves the key out in
                        // that case.
                        putValue(Parameters.START_TYPE_DETAIL.paramName, startTypeDetail)
                        fcmToken?.forEachIndexed { i, chunk -> putValue(Parameters.FCM_TOKEN_.paramName + (i + 1), chunk) }
                    }
                    InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
                })
        }

    }

    /** BT接続失敗 */
    fun logBtConnectFailure(errorCode: String) {
        // The error code string goes unchanged to both sinks under ERROR_CODE. No device ID or app
        // mode is attached.
        val event = GAEvents.BT_CONNECT_FAILURE
        logEvent(
            event.eventName,
            Bundle().apply {
                putString(Parameters.ERROR_CODE.paramName, errorCode)
            }
        )
        val posthogParams = Properties() .apply {
            putValue(Parameters.ERROR_CODE.paramName, errorCode)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(event, posthogParams)
    }

    /**
     * BoBtSearch
     */
    fun logBtSearch(deviceCount: Int) {
        // deviceCount is sent as an integer under DEVICE_COUNT to both sinks, with no other
        // parameters.
        val gaEvent = GAEvents.BT_SEARCH
        val eventName = gaEvent.eventName
        val params =
            Bundle().apply {
                putInt(Parameters.DEVICE_COUNT.paramName, deviceCount)
            }
        logEvent(eventName, params)

        // PostHog
        val postHogParams =
            Properties().apply {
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
        // Sends the base BT_CONNECT_SUCCESS event with the application's current connection mode,
        // then at most one colour-specific event. The colour is parsed from the Bo19 service's
        // serial number, not from the deviceID argument, so the extra event depends on what that
        // service holds at call time.
        val eventName = GAEvents.BT_CONNECT_SUCCESS.eventName
        val params =
            Bundle().apply {
                putString(Parameters.CONNECT_MODE.paramName, InstaxApplication.currentConnectionMode.value)
                putString(Parameters.DEVICE_ID.paramName, deviceID)
                putString(Parameters.FW_VERSION.paramName, fwVersion)
            }
        logEvent(eventName, params)

        // PostHog
        val postHogParams =
            Properties().apply {
                putValue(Parameters.CONNECT_MODE.paramName, InstaxApplication.currentConnectionMode.value)
                putValue(Parameters.DEVICE_ID.paramName, deviceID)
                putValue(Parameters.FW_VERSION.paramName, fwVersion)
            }
        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.BT_CONNECT_SUCCESS, postHogParams)

        // A missing serial number gives a null colour, which matches none of the branches below,
        // so only the base event is sent. If parseColor returns BLACK_BO38, isDeviceColorBlack
        // returns true and BT_CONNECT_SUCCESS_BLACK follows the base event.
        val serialNumber = InstaxBo19Service.instance.instaxInfo?.serialNumber
        val bodyColor: CameraColor? =
            serialNumber?.let {
                CameraColor.parseColor(it)
            }
        if (isDeviceColorBlack(bodyColor)) {
            // ブラックカメラのコネクト成功
            val gaEvent = GAEvents.BT_CONNECT_SUCCESS_BLACK
            val blackEventName = gaEvent.eventName
            val blackParams =
                Bundle().apply {
                    // The colour-specific events replace a null deviceID with an empty string in
                    // both sinks, while the base event above stores it as null.
                    putString(Parameters.DEVICE_ID.paramName, deviceID ?: "")
                }
            logEvent(blackEventName, blackParams)

            // PostHog Event
            val postHogEventParams =
                Properties().apply {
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
                Properties().apply {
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
                Properties().apply {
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
        // Reuses the BT_CONNECT_SUCCESS event name with a larger parameter set supplied by the
        // caller. The device ID, however, is read from the Bo41 service rather than passed in.
        // connectMode here is the caller's string, not InstaxApplication.currentConnectionMode.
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
            Properties().apply {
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

        // The extra COLOR_CINEMA1 event fires only when deviceColor equals the string form of
        // CameraColorForLog.BLACK.key. A null colour or any other value sends only the base event.
        // The extra event carries just the Bo41 device ID.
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
                Properties().apply {
                    putValue(Parameters.DEVICE_ID.paramName, deviceId)
                }
            InstaxPostHogAnalytics.shared.logPostHogEvent(addiEvent, addiPostHogParams)
        }
    }

    /**
     * BoBtDisconnect
     */
    fun logBtDisconnect(cause: Cause) {
        // Sends cause.value, the string held by the Cause value, so both sinks store the same text
        // rather than an enum.
        val gaEvent = GAEvents.BT_DISCONNECT
        val eventName = gaEvent.eventName
        val params =
            Bundle().apply {
                putString(Parameters.CAUSE.paramName, cause.value)
            }

        logEvent(eventName, params)

        // PostHog Event
        val postHogParams =
            Properties().apply {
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
        // Reports the settings counters, each as an integer under its own key, together with the
        // previous screen name. This method sends to Firebase only and makes no PostHog call.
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
        // index is shared by the print and shooting blocks and reset to 1 before each, so both key
        // series start at 1. Thirty 10-character print dates joined with commas give a
        // 329-character string. It is split into four chunks of 100, 100, 100 and 29 characters,
        // stored under the PRINT_DATE_ parameter name plus 1 to 4.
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
            Properties().apply {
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
        // Filter logs use the same comma joining, 100-character chunking and 1-based numbering as
        // logCameraDate, with separate key series for shooting filters and printing filters. An
        // empty list adds no keys for that series.
        var index = 0
        val params =
            Bundle().apply {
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
                    index = 1
                    val splitPrintingFilterLog =
                        splitDateData(printingFilterLog.joinToString(","))
                    splitPrintingFilterLog.forEach {
                        putString(Parameters.FILTER_PRINT_.paramName + index, it)
                        index++
                    }
                }
                // The three favourite filters are single values, not chunked, and may be null. In
                // that case Firebase stores a null string and PostHog receives null.
                putString(Parameters.FAVORITE1_FILTER.paramName, favorite1Filter)
                putString(Parameters.FAVORITE2_FILTER.paramName, favorite2Filter)
                putString(Parameters.FAVORITE3_FILTER.paramName, favorite3Filter)
            }
        logEvent(eventName, params)

        // PostHog Event
        val postHogParams =
            Properties().apply {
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
                putValue(Parameters.FAVORITE1_FILTER.paramName, favorite1Filter)
                putValue(Parameters.FAVORITE2_FILTER.paramName, favorite2Filter)
                putValue(Parameters.FAVORITE3_FILTER.paramName, favorite3Filter)
            }

        InstaxPostHogAnalytics.shared.logPostHogEvent(gaEvent, postHogParams)
    }


    /**
     * Sends one Firebase event and one PostHog event for each entry in printLogInfo, each carrying
     * that day's printDate; an empty list sends nothing. The device ID is read once from the Bo41
     * service before the loop and shared by every day.
     */
    fun logCameraPrintDate(printLogInfo: ArrayList<ECPrintLogInfo>) {
        val instaxInfo = InstaxBo41Service.instance.instaxInfo
        val deviceId = instaxInfo?.deviceId

        // iterate through each day's printLogInfo
        val zyDialArray = arrayOf(ZYDial.ERA_1930, ZYDial.ERA_1940, ZYDial.ERA_1950, ZYDial.ERA_1960, ZYDial.ERA_1970, ZYDial.ERA_1980, ZYDial.ERA_1990, ZYDial.ERA_2000, ZYDial.ERA_2010, ZYDial.ERA_2020)
        for (dailyPrintLogInfo in printLogInfo) {

            // overall print count
            val printAttemptTimes = dailyPrintLogInfo.printAttemptTimes
            val printAttemptOkTimes = dailyPrintLogInfo.printAttemptOkTimes
            val manualPrintOkTimes = dailyPrintLogInfo.manualPrintOkTimes
            val remotePrintOkTimes = dailyPrintLogInfo.remotePrintOkTimes
            val effect3DLUTPrintOkTimes = dailyPrintLogInfo.threeDLUTPrintOkTimes
            val effectClassicPrintOkTimes = 0
            val stillPrintOkTimes = dailyPrintLogInfo.stillPrintOkTimes
            val videoPrintOkTimes = dailyPrintLogInfo.withoutQRVideoPrintOkTimes
            val qrVideoPrintOkTimes = dailyPrintLogInfo.qRVideoPrintOkTimes
            val frameOnPrintOkTimes = dailyPrintLogInfo.frameOnStillPrintOkTimes
            val videoFrameOnPrintOkTimes = dailyPrintLogInfo.frameOnVideoPrintOkTimes
            val fcExitTimes = dailyPrintLogInfo.fcExitTimes
            var printCountString: String? = null
            // PRINT_COUNT is one string of twelve comma-separated numbers in the order listed; 5
            // attempts with 4 successes starts "5,4,". Readers decode the values by position, so
            // inserting or reordering an item shifts every later field.
            printCountString = listOf(printAttemptTimes, printAttemptOkTimes, manualPrintOkTimes, remotePrintOkTimes, effect3DLUTPrintOkTimes, effectClassicPrintOkTimes, stillPrintOkTimes,
                videoPrintOkTimes, qrVideoPrintOkTimes, frameOnPrintOkTimes, videoFrameOnPrintOkTimes,
                fcExitTimes).joinToString(",")

            // era effect print count
            val stillEraEffectCountArray = ArrayList<Int>()
            // Null counts from the log become 0, so the still and video lists each always hold ten
            // entries, one per dial.
            for (dial in zyDialArray) {
                stillEraEffectCountArray.add(dailyPrintLogInfo.getFrameOnStillPrintCount(dial) ?: 0)
            }
            val videoEraEffectCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                videoEraEffectCountArray.add(dailyPrintLogInfo.getFrameOnVideoPrintCount(dial) ?: 0)
            }
            // FRAME_ON_PRINT_COUNT therefore holds 20 values: ten still counts in dial order,
            // followed by ten video counts in the same order.
            var frameOnPrintCountArray: ArrayList<Int?>? = null
            frameOnPrintCountArray = ArrayList(stillEraEffectCountArray)
            frameOnPrintCountArray.addAll(videoEraEffectCountArray)

            // frame-off print count
            val stillEraNameCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                stillEraNameCountArray.add(dailyPrintLogInfo.getFrameOffStillPrintCount(dial) ?: 0)
            }
            val videoEraNameCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                videoEraNameCountArray.add(dailyPrintLogInfo.getFrameOffVideoPrintCount(dial) ?: 0)
            }
            // FRAME_OFF_PRINT_COUNT is built the same way from the frame-off counters: ten still
            // values, then ten video values.
            var frameOffPrintCountArray: ArrayList<Int?>? = null
            frameOffPrintCountArray = ArrayList(stillEraNameCountArray)
            frameOffPrintCountArray.addAll(videoEraNameCountArray)

            // event name
            val eventName = GAEvents.CAMERA_PRINT_DATE.eventName

            // parameters
            val parameters = Bundle()
            parameters.putString(Parameters.DEVICE_ID.paramName, deviceId)
            parameters.putString(Parameters.PRINT_DATE.paramName, dailyPrintLogInfo.printDate)
            parameters.putString(Parameters.PRINT_COUNT.paramName, printCountString)

            // era effect print count
            for (i in zyDialArray.indices) {
                val stillPrintCountArray = ArrayList<Int>()
                for (j in 0..9) {
                    stillPrintCountArray.add(dailyPrintLogInfo.getStillPrintCountByDegree(zyDialArray[i], j) ?: 0)
                }
                val videoPrintCountArray: ArrayList<Int?> = ArrayList()
                for (j in 0..9) {
                    videoPrintCountArray.add(dailyPrintLogInfo.getVideoPrintCountByDegree(zyDialArray[i], j) ?: 0)
                }
                val effectPrintCountArray: ArrayList<Int?> = ArrayList()
                effectPrintCountArray.addAll(stillPrintCountArray)
                effectPrintCountArray.addAll(videoPrintCountArray)

                var key = ""
                // The when has no else branch, so it compiles only while it names every ZYDial
                // value. Adding a dial means adding it to zyDialArray and giving it a key here and
                // in the matching PostHog block below.
                key = when (zyDialArray[i]) {
                    ZYDial.ERA_1930 -> Parameters.ERA_EFFECT1930_PRINT_COUNT.paramName
                    ZYDial.ERA_1940 -> Parameters.ERA_EFFECT1940_PRINT_COUNT.paramName
                    ZYDial.ERA_1950 -> Parameters.ERA_EFFECT1950_PRINT_COUNT.paramName
                    ZYDial.ERA_1960 -> Parameters.ERA_EFFECT1960_PRINT_COUNT.paramName
                    ZYDial.ERA_1970 -> Parameters.ERA_EFFECT1970_PRINT_COUNT.paramName
                    ZYDial.ERA_1980 -> Parameters.ERA_EFFECT1980_PRINT_COUNT.paramName
                    ZYDial.ERA_1990 -> Parameters.ERA_EFFECT1990_PRINT_COUNT.paramName
                    ZYDial.ERA_2000 -> Parameters.ERA_EFFECT2000_PRINT_COUNT.paramName
                    ZYDial.ERA_2010 -> Parameters.ERA_EFFECT2010_PRINT_COUNT.paramName
                    ZYDial.ERA_2020 -> Parameters.ERA_EFFECT2020_PRINT_COUNT.paramName
                }
                val value = effectPrintCountArray.joinToString(",")
                parameters.putString(key, value)
            }
            // Both frame lists are joined with commas into single strings, so Firebase and PostHog
            // store them as text rather than arrays.
            parameters.putString(Parameters.FRAME_ON_PRINT_COUNT.paramName, frameOnPrintCountArray.joinToString(","))
            parameters.putString(Parameters.FRAME_OFF_PRINT_COUNT.paramName, frameOffPrintCountArray.joinToString(","))


            // firebase logEvent
            logEvent(eventName, parameters)


            // posthog logEvent
    
            val params = Properties()
            params.putValue(Parameters.DEVICE_ID.paramName, deviceId)
            params.putValue(Parameters.PRINT_DATE.paramName, dailyPrintLogInfo.printDate)
            params.putValue(Parameters.PRINT_COUNT.paramName, printCountString)

            // era effect print count
            for (i in zyDialArray.indices) {
                val stillPrintCountArray = ArrayList<Int>()
                for (j in 0..9) {
                    stillPrintCountArray.add(dailyPrintLogInfo.getStillPrintCountByDegree(zyDialArray[i], j) ?: 0)
                }
                val videoPrintCountArray: ArrayList<Int?> = ArrayList()
                for (j in 0..9) {
                    videoPrintCountArray.add(dailyPrintLogInfo.getVideoPrintCountByDegree(zyDialArray[i], j) ?: 0)
                }
                val effectPrintCountArray: ArrayList<Int?> = ArrayList()
                effectPrintCountArray.addAll(stillPrintCountArray)
                effectPrintCountArray.addAll(videoPrintCountArray)

                var key = ""
                key = when (zyDialArray[i]) {
                    ZYDial.ERA_1930 -> Parameters.ERA_EFFECT1930_PRINT_COUNT.paramName
                    ZYDial.ERA_1940 -> Parameters.ERA_EFFECT1940_PRINT_COUNT.paramName
                    ZYDial.ERA_1950 -> Parameters.ERA_EFFECT1950_PRINT_COUNT.paramName
                    ZYDial.ERA_1960 -> Parameters.ERA_EFFECT1960_PRINT_COUNT.paramName
                    ZYDial.ERA_1970 -> Parameters.ERA_EFFECT1970_PRINT_COUNT.paramName
                    ZYDial.ERA_1980 -> Parameters.ERA_EFFECT1980_PRINT_COUNT.paramName
                    ZYDial.ERA_1990 -> Parameters.ERA_EFFECT1990_PRINT_COUNT.paramName
                    ZYDial.ERA_2000 -> Parameters.ERA_EFFECT2000_PRINT_COUNT.paramName
                    ZYDial.ERA_2010 -> Parameters.ERA_EFFECT2010_PRINT_COUNT.paramName
                    ZYDial.ERA_2020 -> Parameters.ERA_EFFECT2020_PRINT_COUNT.paramName
                }
                val value = effectPrintCountArray.joinToString(",")
                params.putValue(key, value)
            }
            params.putValue(Parameters.FRAME_ON_PRINT_COUNT.paramName, frameOnPrintCountArray.joinToString(","))
            params.putValue(Parameters.FRAME_OFF_PRINT_COUNT.paramName, frameOffPrintCountArray.joinToString(","))

            InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.CAMERA_PRINT_DATE, params)
        }
    }

    /**
     * Shooting-side counterpart of logCameraPrintDate. It sends one event per day entry in each
     * sink, dated by recordDate, using the same ten-dial order and the same zero in place of null
     * counts. The device ID is read once from the Bo41 service.
     */
    fun logCameraShootDate(recordLogInfo: ArrayList<ECRecordLogInfo>) {
        val instaxInfo = InstaxBo41Service.instance.instaxInfo
        val deviceId = instaxInfo?.deviceId
        // iterate through each day's recordLogInfo
        val zyDialArray = arrayOf(ZYDial.ERA_1930, ZYDial.ERA_1940, ZYDial.ERA_1950, ZYDial.ERA_1960, ZYDial.ERA_1970, ZYDial.ERA_1980, ZYDial.ERA_1990, ZYDial.ERA_2000, ZYDial.ERA_2010, ZYDial.ERA_2020)

        for (dailyRecordLogInfo in recordLogInfo) {

            // overall record count
            val manualStillRecordTimes = dailyRecordLogInfo.manualStillRecordTimes
            val remoteStillRecordTimes = dailyRecordLogInfo.remoteStillRecordTimes
            val frameOnStillRecordTimes = dailyRecordLogInfo.frameOnStillRecordTimes
            val manualVideoRecordTimes = dailyRecordLogInfo.manualVideoRecordTimes
            val remoteVideoRecordTimes = dailyRecordLogInfo.remoteVideoRecordTimes
            val frameOnVideoRecordTimes = dailyRecordLogInfo.frameOnVideoRecordTimes
            // SHOT_COUNT holds six positional values: the manual, remote and frame-on still
            // counts, then the same three for video.
            val shotCountString = listOf(manualStillRecordTimes, remoteStillRecordTimes,
                frameOnStillRecordTimes, manualVideoRecordTimes, remoteVideoRecordTimes,
                frameOnVideoRecordTimes).joinToString(",")

            // era effect record count
            val stillEraEffectCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                stillEraEffectCountArray.add(dailyRecordLogInfo.getFrameOnStillRecordCount(dial) ?: 0)
            }
            val videoEraEffectCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                videoEraEffectCountArray.add(dailyRecordLogInfo.getFrameOnVideoRecordCount(dial) ?: 0)
            }
            // FRAME_ON_SHOT_COUNT and FRAME_OFF_SHOT_COUNT each end up with twenty values, ten
            // still then ten video in dial order.
            val frameOnShotCountArray = ArrayList<Int>()
            frameOnShotCountArray.addAll(stillEraEffectCountArray)
            frameOnShotCountArray.addAll(videoEraEffectCountArray)

            // frame-off record count
            val stillEraNameCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                stillEraNameCountArray.add(dailyRecordLogInfo.getFrameOffStillRecordCount(dial) ?: 0)
            }
            val videoEraNameCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                videoEraNameCountArray.add(dailyRecordLogInfo.getFrameOffVideRecordCount(dial) ?: 0)
            }
            val frameOffShotCountArray = ArrayList<Int>()
            frameOffShotCountArray.addAll(stillEraNameCountArray)
            frameOffShotCountArray.addAll(videoEraNameCountArray)

            // event name
            val eventName = GAEvents.CAMERA_SHOOTING_DATE.eventName

            // parameters
            val parameters = Bundle()
            parameters.putString(Parameters.DEVICE_ID.paramName, deviceId)
            parameters.putString(Parameters.SHOOTING_DATE.paramName, dailyRecordLogInfo.recordDate)
            parameters.putString(Parameters.SHOT_COUNT.paramName, shotCountString)

            // era effect shot count
            for (i in zyDialArray.indices) {
                val stillShotCountArray = ArrayList<Int>()
                for (j in 0..9) {
                    stillShotCountArray.add(dailyRecordLogInfo.getStillRecordCountByDegree(zyDialArray[i], j) ?: 0)
                }
                val videoShotCountArray: ArrayList<Int?> = ArrayList()
                for (j in 0..9) {
                    videoShotCountArray.add(dailyRecordLogInfo.getVideoRecordCountByDegree(zyDialArray[i], j) ?: 0)
                }
                val effectShotCountArray: ArrayList<Int?> = ArrayList()
                effectShotCountArray.addAll(stillShotCountArray)
                effectShotCountArray.addAll(videoShotCountArray)
                var key = ""
                // Like the print variant, this when has no else branch and must name every ZYDial
                // value to compile.
                key = when (zyDialArray[i]) {
                    ZYDial.ERA_1930 -> Parameters.ERA_EFFECT1930_SHOT_COUNT.paramName
                    ZYDial.ERA_1940 -> Parameters.ERA_EFFECT1940_SHOT_COUNT.paramName
                    ZYDial.ERA_1950 -> Parameters.ERA_EFFECT1950_SHOT_COUNT.paramName
                    ZYDial.ERA_1960 -> Parameters.ERA_EFFECT1960_SHOT_COUNT.paramName
                    ZYDial.ERA_1970 -> Parameters.ERA_EFFECT1970_SHOT_COUNT.paramName
                    ZYDial.ERA_1980 -> Parameters.ERA_EFFECT1980_SHOT_COUNT.paramName
                    ZYDial.ERA_1990 -> Parameters.ERA_EFFECT1990_SHOT_COUNT.paramName
                    ZYDial.ERA_2000 -> Parameters.ERA_EFFECT2000_SHOT_COUNT.paramName
                    ZYDial.ERA_2010 -> Parameters.ERA_EFFECT2010_SHOT_COUNT.paramName
                    ZYDial.ERA_2020 -> Parameters.ERA_EFFECT2020_SHOT_COUNT.paramName
                }
                val value = effectShotCountArray.joinToString(",")
                parameters.putString(key, value)
            }
            parameters.putString(Parameters.FRAME_ON_SHOT_COUNT.paramName, frameOnShotCountArray.joinToString(","))
            parameters.putString(Parameters.FRAME_OFF_SHOT_COUNT.paramName, frameOffShotCountArray.joinToString(","))


            // firebase log event
            logEvent(eventName, parameters)


            // posthog logEvent
    
            val params = Properties()
            // PostHog receives the same date, six-value SHOT_COUNT and twenty-value era strings,
            // rebuilt from dailyRecordLogInfo in the same order.
            params.putValue(Parameters.DEVICE_ID.paramName, deviceId)
            params.putValue(Parameters.SHOOTING_DATE.paramName, dailyRecordLogInfo.recordDate)
            params.putValue(Parameters.SHOT_COUNT.paramName, shotCountString)

            // era effect shot count
            for (i in zyDialArray.indices) {
                val stillShotCountArray = ArrayList<Int>()
                for (j in 0..9) {
                    stillShotCountArray.add(dailyRecordLogInfo.getStillRecordCountByDegree(zyDialArray[i], j) ?: 0)
                }
                val videoShotCountArray: ArrayList<Int?> = ArrayList()
                for (j in 0..9) {
                    videoShotCountArray.add(dailyRecordLogInfo.getVideoRecordCountByDegree(zyDialArray[i], j) ?: 0)
                }
                val effectShotCountArray: ArrayList<Int?> = ArrayList()
                effectShotCountArray.addAll(stillShotCountArray)
                effectShotCountArray.addAll(videoShotCountArray)
                var key = ""
                key = when (zyDialArray[i]) {
                    ZYDial.ERA_1930 -> Parameters.ERA_EFFECT1930_SHOT_COUNT.paramName
                    ZYDial.ERA_1940 -> Parameters.ERA_EFFECT1940_SHOT_COUNT.paramName
                    ZYDial.ERA_1950 -> Parameters.ERA_EFFECT1950_SHOT_COUNT.paramName
                    ZYDial.ERA_1960 -> Parameters.ERA_EFFECT1960_SHOT_COUNT.paramName
                    ZYDial.ERA_1970 -> Parameters.ERA_EFFECT1970_SHOT_COUNT.paramName
                    ZYDial.ERA_1980 -> Parameters.ERA_EFFECT1980_SHOT_COUNT.paramName
                    ZYDial.ERA_1990 -> Parameters.ERA_EFFECT1990_SHOT_COUNT.paramName
                    ZYDial.ERA_2000 -> Parameters.ERA_EFFECT2000_SHOT_COUNT.paramName
                    ZYDial.ERA_2010 -> Parameters.ERA_EFFECT2010_SHOT_COUNT.paramName
                    ZYDial.ERA_2020 -> Parameters.ERA_EFFECT2020_SHOT_COUNT.paramName
                }

                params.putValue(key, effectShotCountArray.joinToString(","))
            }
            params.putValue(Parameters.FRAME_ON_SHOT_COUNT.paramName, frameOnShotCountArray.joinToString(","))
            params.putValue(Parameters.FRAME_OFF_SHOT_COUNT.paramName, frameOffShotCountArray.joinToString(","))

            InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.CAMERA_SHOOTING_DATE, params)
        }
    }


    /**
     * PostHog receives a plain map here instead of Properties. Both forms carry the single
     * DEVICE_ID entry taken from the argument.
     */
    fun logCameraType(deviceID: String) {
        val gaEvent = GAEvents.CAMERA_TYPE
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceID)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            mapOf(
                Parameters.DEVICE_ID.paramName to deviceID
            )
        )
    }

    /**
     * Copies the record, print, favourite, reset and version-update counters of
     * SubTotalLogInfoBo19 one to one into both sinks as integers. DEVICE_ID comes from the
     * deviceID argument, not from a service lookup, and may be null.
     */
    fun logCameraSubTotal1(deviceID: String?, subTotalLogInfo: SubTotalLogInfoBo19) {
        val gaEvent = GAEvents.CAMERA_SUBTOTAL_1
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceID)
        bundle.putInt(Parameters.REC_COUNT.paramName, subTotalLogInfo.recordTimes)
        bundle.putInt(Parameters.FAVORITE1_REC_COUNT.paramName, subTotalLogInfo.favorite1RecordTimes)
        bundle.putInt(Parameters.FAVORITE2_REC_COUNT.paramName, subTotalLogInfo.favorite2RecordTimes)
        bundle.putInt(Parameters.FAVORITE3_REC_COUNT.paramName, subTotalLogInfo.favorite3RecordTimes)
        bundle.putInt(Parameters.REMOTE_REC_COUNT.paramName, subTotalLogInfo.remotoRecordTimes)
        bundle.putInt(Parameters.FC_EXIT_COUNT.paramName, subTotalLogInfo.fcExitTimes)
        bundle.putInt(Parameters.PRINT_COUNT.paramName, subTotalLogInfo.printTimes)
        bundle.putInt(Parameters.DATE_PRINT_COUNT.paramName, subTotalLogInfo.datePrintTimes)
        bundle.putInt(Parameters.REMOTE_PRINT_COUNT.paramName, subTotalLogInfo.remotoPrintTimes)
        bundle.putInt(Parameters.RICH_PRINT_COUNT.paramName, subTotalLogInfo.threeDLutPrintTimes)
        bundle.putInt(Parameters.DOUBLE_DENSITY_PRINT_COUNT.paramName, subTotalLogInfo.doubleDensityPrintTimes)
        bundle.putInt(Parameters.FAVORITE1_PRINT_COUNT.paramName, subTotalLogInfo.favorite1PrintTimes)
        bundle.putInt(Parameters.FAVORITE2_PRINT_COUNT.paramName, subTotalLogInfo.favorite2PrintTimes)
        bundle.putInt(Parameters.FAVORITE3_PRINT_COUNT.paramName, subTotalLogInfo.favorite3PrintTimes)
        bundle.putInt(Parameters.FAVORITE_RESET_COUNT.paramName, subTotalLogInfo.favoriteResetTimes)
        bundle.putInt(Parameters.CARD_VERSION_UP_COUNT.paramName, subTotalLogInfo.cardVersionUPTimes)
        bundle.putInt(Parameters.APP_VERSION_UP_COUNT.paramName, subTotalLogInfo.appVersionUPTimes)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            Properties().apply {
                putValue(Parameters.DEVICE_ID.paramName, deviceID)
                putValue(Parameters.REC_COUNT.paramName, subTotalLogInfo.recordTimes)
                putValue(Parameters.FAVORITE1_REC_COUNT.paramName, subTotalLogInfo.favorite1RecordTimes)
                putValue(Parameters.FAVORITE2_REC_COUNT.paramName, subTotalLogInfo.favorite2RecordTimes)
                putValue(Parameters.FAVORITE3_REC_COUNT.paramName, subTotalLogInfo.favorite3RecordTimes)
                putValue(Parameters.REMOTE_REC_COUNT.paramName, subTotalLogInfo.remotoRecordTimes)
                putValue(Parameters.FC_EXIT_COUNT.paramName, subTotalLogInfo.fcExitTimes)
                putValue(Parameters.PRINT_COUNT.paramName, subTotalLogInfo.printTimes)
                putValue(Parameters.DATE_PRINT_COUNT.paramName, subTotalLogInfo.datePrintTimes)
                putValue(Parameters.REMOTE_PRINT_COUNT.paramName, subTotalLogInfo.remotoPrintTimes)
                putValue(Parameters.RICH_PRINT_COUNT.paramName, subTotalLogInfo.threeDLutPrintTimes)
                putValue(Parameters.DOUBLE_DENSITY_PRINT_COUNT.paramName, subTotalLogInfo.doubleDensityPrintTimes)
                putValue(Parameters.FAVORITE1_PRINT_COUNT.paramName, subTotalLogInfo.favorite1PrintTimes)
                putValue(Parameters.FAVORITE2_PRINT_COUNT.paramName, subTotalLogInfo.favorite2PrintTimes)
                putValue(Parameters.FAVORITE3_PRINT_COUNT.paramName, subTotalLogInfo.favorite3PrintTimes)
                putValue(Parameters.FAVORITE_RESET_COUNT.paramName, subTotalLogInfo.favoriteResetTimes)
                putValue(Parameters.CARD_VERSION_UP_COUNT.paramName, subTotalLogInfo.cardVersionUPTimes)
                putValue(Parameters.APP_VERSION_UP_COUNT.paramName, subTotalLogInfo.appVersionUPTimes)
            }
        )
    }

    /**
     * Sends the twenty per-filter print totals, A01 to A10 and B01 to B10, from the same
     * SubTotalLogInfoBo19 type. Each field maps to exactly one key in each sink.
     */
    fun logCameraSubTotal2(deviceID: String?, subTotalLogInfo: SubTotalLogInfoBo19) {
        val gaEvent = GAEvents.CAMERA_SUBTOTAL_2
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceID)
        bundle.putInt(Parameters.FILTER_A01_PRINT_COUNT.paramName, subTotalLogInfo.filterA01PrintTimes)
        bundle.putInt(Parameters.FILTER_A02_PRINT_COUNT.paramName, subTotalLogInfo.filterA02PrintTimes)
        bundle.putInt(Parameters.FILTER_A03_PRINT_COUNT.paramName, subTotalLogInfo.filterA03PrintTimes)
        bundle.putInt(Parameters.FILTER_A04_PRINT_COUNT.paramName, subTotalLogInfo.filterA04PrintTimes)
        bundle.putInt(Parameters.FILTER_A05_PRINT_COUNT.paramName, subTotalLogInfo.filterA05PrintTimes)
        bundle.putInt(Parameters.FILTER_A06_PRINT_COUNT.paramName, subTotalLogInfo.filterA06PrintTimes)
        bundle.putInt(Parameters.FILTER_A07_PRINT_COUNT.paramName, subTotalLogInfo.filterA07PrintTimes)
        bundle.putInt(Parameters.FILTER_A08_PRINT_COUNT.paramName, subTotalLogInfo.filterA08PrintTimes)
        bundle.putInt(Parameters.FILTER_A09_PRINT_COUNT.paramName, subTotalLogInfo.filterA09PrintTimes)
        bundle.putInt(Parameters.FILTER_A10_PRINT_COUNT.paramName, subTotalLogInfo.filterA10PrintTimes)
        bundle.putInt(Parameters.FILTER_B01_PRINT_COUNT.paramName, subTotalLogInfo.filterB01PrintTimes)
        bundle.putInt(Parameters.FILTER_B02_PRINT_COUNT.paramName, subTotalLogInfo.filterB02PrintTimes)
        bundle.putInt(Parameters.FILTER_B03_PRINT_COUNT.paramName, subTotalLogInfo.filterB03PrintTimes)
        bundle.putInt(Parameters.FILTER_B04_PRINT_COUNT.paramName, subTotalLogInfo.filterB04PrintTimes)
        bundle.putInt(Parameters.FILTER_B05_PRINT_COUNT.paramName, subTotalLogInfo.filterB05PrintTimes)
        bundle.putInt(Parameters.FILTER_B06_PRINT_COUNT.paramName, subTotalLogInfo.filterB06PrintTimes)
        bundle.putInt(Parameters.FILTER_B07_PRINT_COUNT.paramName, subTotalLogInfo.filterB07PrintTimes)
        bundle.putInt(Parameters.FILTER_B08_PRINT_COUNT.paramName, subTotalLogInfo.filterB08PrintTimes)
        bundle.putInt(Parameters.FILTER_B09_PRINT_COUNT.paramName, subTotalLogInfo.filterB09PrintTimes)
        bundle.putInt(Parameters.FILTER_B10_PRINT_COUNT.paramName, subTotalLogInfo.filterB10PrintTimes)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            Properties().apply {
                putValue(Parameters.DEVICE_ID.paramName, deviceID)
                putValue(Parameters.FILTER_A01_PRINT_COUNT.paramName, subTotalLogInfo.filterA01PrintTimes)
                putValue(Parameters.FILTER_A02_PRINT_COUNT.paramName, subTotalLogInfo.filterA02PrintTimes)
                putValue(Parameters.FILTER_A03_PRINT_COUNT.paramName, subTotalLogInfo.filterA03PrintTimes)
                putValue(Parameters.FILTER_A04_PRINT_COUNT.paramName, subTotalLogInfo.filterA04PrintTimes)
                putValue(Parameters.FILTER_A05_PRINT_COUNT.paramName, subTotalLogInfo.filterA05PrintTimes)
                putValue(Parameters.FILTER_A06_PRINT_COUNT.paramName, subTotalLogInfo.filterA06PrintTimes)
                putValue(Parameters.FILTER_A07_PRINT_COUNT.paramName, subTotalLogInfo.filterA07PrintTimes)
                putValue(Parameters.FILTER_A08_PRINT_COUNT.paramName, subTotalLogInfo.filterA08PrintTimes)
                putValue(Parameters.FILTER_A09_PRINT_COUNT.paramName, subTotalLogInfo.filterA09PrintTimes)
                putValue(Parameters.FILTER_A10_PRINT_COUNT.paramName, subTotalLogInfo.filterA10PrintTimes)
                putValue(Parameters.FILTER_B01_PRINT_COUNT.paramName, subTotalLogInfo.filterB01PrintTimes)
                putValue(Parameters.FILTER_B02_PRINT_COUNT.paramName, subTotalLogInfo.filterB02PrintTimes)
                putValue(Parameters.FILTER_B03_PRINT_COUNT.paramName, subTotalLogInfo.filterB03PrintTimes)
                putValue(Parameters.FILTER_B04_PRINT_COUNT.paramName, subTotalLogInfo.filterB04PrintTimes)
                putValue(Parameters.FILTER_B05_PRINT_COUNT.paramName, subTotalLogInfo.filterB05PrintTimes)
                putValue(Parameters.FILTER_B06_PRINT_COUNT.paramName, subTotalLogInfo.filterB06PrintTimes)
                putValue(Parameters.FILTER_B07_PRINT_COUNT.paramName, subTotalLogInfo.filterB07PrintTimes)
                putValue(Parameters.FILTER_B08_PRINT_COUNT.paramName, subTotalLogInfo.filterB08PrintTimes)
                putValue(Parameters.FILTER_B09_PRINT_COUNT.paramName, subTotalLogInfo.filterB09PrintTimes)
                putValue(Parameters.FILTER_B10_PRINT_COUNT.paramName, subTotalLogInfo.filterB10PrintTimes)
            }
        )
    }

    fun logCameraTransferPhoto(
        transferMode: String,
        transferMethod: String,
        shootingDateTime: String,
        isPrinted: String,
        eraEffect: String,
        effectDegree: String
    ) {
        // The device ID is looked up in the Bo41 service at call time. The other six values are
        // caller strings passed through unchanged to both sinks.
        val instaxInfo = InstaxBo41Service.instance.instaxInfo
        val deviceId = instaxInfo?.deviceId
        val gaEvent = GAEvents.CAMERA_TRANSFER_PHOTO
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceId)
        bundle.putString(Parameters.TRANSFER_MODE.paramName, transferMode)
        bundle.putString(Parameters.TRANSFER_METHOD.paramName, transferMethod)
        bundle.putString(Parameters.SHOOTING_DATETIME.paramName, shootingDateTime)
        bundle.putString(Parameters.IS_PRINTED.paramName, isPrinted)
        bundle.putString(Parameters.ERA_EFFECT.paramName, eraEffect)
        bundle.putString(Parameters.EFFECT_DEGREE.paramName, effectDegree)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            Properties().apply {
                putValue(Parameters.DEVICE_ID.paramName, deviceId)
                putValue(Parameters.TRANSFER_MODE.paramName, transferMode)
                putValue(Parameters.TRANSFER_METHOD.paramName, transferMethod)
                putValue(Parameters.SHOOTING_DATETIME.paramName, shootingDateTime)
                putValue(Parameters.IS_PRINTED.paramName, isPrinted)
                putValue(Parameters.ERA_EFFECT.paramName, eraEffect)
                putValue(Parameters.EFFECT_DEGREE.paramName, effectDegree)
            }
        )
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
        val instaxInfo = InstaxBo41Service.instance.instaxInfo
        val deviceId = instaxInfo?.deviceId
        val gaEvent = GAEvents.CAMERA_TRANSFER_QR_PRINT
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceId)
        bundle.putString(Parameters.IMAGE_ID.paramName, imageId)
        bundle.putString(Parameters.TRANSFER_MODE.paramName, transferMode)
        bundle.putString(Parameters.TRANSFER_METHOD.paramName, transferMethod)
        bundle.putString(Parameters.SHOOTING_DATETIME.paramName, shootingDateTime)
        bundle.putString(Parameters.ERA_EFFECT.paramName, eraEffect)
        bundle.putString(Parameters.EFFECT_DEGREE.paramName, effectDegree)
        bundle.putString(Parameters.QR_CODE_COLOR.paramName, qrCodeColor)
        bundle.putInt(Parameters.VIDEO_SEC.paramName, videoSec)
        // A null clipCount is sent as 0 in both sinks, so a missing count and zero clips look the
        // same. clipSec may still be null.
        bundle.putInt(Parameters.CLIP_COUNT.paramName, clipCount ?: 0)
        bundle.putString(Parameters.CLIP_SEC.paramName, clipSec)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            Properties().apply {
                putValue(Parameters.DEVICE_ID.paramName, deviceId)
                putValue(Parameters.IMAGE_ID.paramName, imageId)
                putValue(Parameters.TRANSFER_MODE.paramName, transferMode)
                putValue(Parameters.TRANSFER_METHOD.paramName, transferMethod)
                putValue(Parameters.SHOOTING_DATETIME.paramName, shootingDateTime)
                putValue(Parameters.ERA_EFFECT.paramName, eraEffect)
                putValue(Parameters.EFFECT_DEGREE.paramName, effectDegree)
                putValue(Parameters.QR_CODE_COLOR.paramName, qrCodeColor)
                putValue(Parameters.VIDEO_SEC.paramName, videoSec)
                putValue(Parameters.CLIP_COUNT.paramName, clipCount ?: 0)
                putValue(Parameters.CLIP_SEC.paramName, clipSec)
            }
        )
    }

    fun logCameraTransferSimplePrint(
        imageId: String,
        transferMode: String,
        transferMethod: String,
        shootingDateTime: String,
        eraEffect: String,
        effectDegree: String
    ) {
        // Same lookup and pass-through as logCameraTransferPhoto, with IMAGE_ID added and no
        // IS_PRINTED.
        val instaxInfo = InstaxBo41Service.instance.instaxInfo
        val deviceId = instaxInfo?.deviceId
        val gaEvent = GAEvents.CAMERA_TRANSFER_SIMPLE_PRINT
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceId)
        bundle.putString(Parameters.IMAGE_ID.paramName, imageId)
        bundle.putString(Parameters.TRANSFER_MODE.paramName, transferMode)
        bundle.putString(Parameters.TRANSFER_METHOD.paramName, transferMethod)
        bundle.putString(Parameters.SHOOTING_DATETIME.paramName, shootingDateTime)
        bundle.putString(Parameters.ERA_EFFECT.paramName, eraEffect)
        bundle.putString(Parameters.EFFECT_DEGREE.paramName, effectDegree)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            Properties().apply {
                putValue(Parameters.DEVICE_ID.paramName, deviceId)
                putValue(Parameters.IMAGE_ID.paramName, imageId)
                putValue(Parameters.TRANSFER_MODE.paramName, transferMode)
                putValue(Parameters.TRANSFER_METHOD.paramName, transferMethod)
                putValue(Parameters.SHOOTING_DATETIME.paramName, shootingDateTime)
                putValue(Parameters.ERA_EFFECT.paramName, eraEffect)
                putValue(Parameters.EFFECT_DEGREE.paramName, effectDegree)
            }
        )
    }

    fun logCameraTransferFilterDownload(
        cameraType: String,
        filterId: String,
        supportedFilter: String,
        oldFilter: String,
        facefilter: Boolean,
        eraEffects: String
    ) {
        // facefilter is sent to Firebase as a Bundle boolean but to PostHog as 1 or 0, so the two
        // sinks store FACE_FILTER with different types. The other values are strings passed
        // through unchanged and no device ID is attached.
        val gaEvent = GAEvents.CAMERA_TRANSFER_FILTER_DOUNLDOAD
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.CAMERA_TYPE.paramName, cameraType)
        bundle.putString(Parameters.FILTER_ID.paramName, filterId)
        bundle.putString(Parameters.SUPPORTED_FILTER.paramName, supportedFilter)
        bundle.putString(Parameters.OLD_FILTER.paramName, oldFilter)
        bundle.putBoolean(Parameters.FACE_FILTER.paramName, facefilter)
        bundle.putString(Parameters.ERA_EFFECTS.paramName, eraEffects)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            mapOf(
                Parameters.CAMERA_TYPE.paramName to cameraType,
                Parameters.FILTER_ID.paramName to filterId,
                Parameters.SUPPORTED_FILTER.paramName to supportedFilter,
                Parameters.OLD_FILTER.paramName to oldFilter,
                Parameters.FACE_FILTER.paramName to (if (facefilter) 1 else 0),
                Parameters.ERA_EFFECTS.paramName to eraEffects
            )
        )
    }

    fun logCameraTransferFW5751Update(
        cameraType: String,
        oldFW: String,
        nextFW: String,
        button: String
    ) {
        // cameraType, the old and next firmware strings and the button value go unchanged to both
        // sinks, with no device ID lookup.
        val gaEvent = GAEvents.CAMERA_TRANSFER_FW_5_751_UPDATE
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.CAMERA_TYPE.paramName, cameraType)
        bundle.putString(Parameters.OLD_FW.paramName, oldFW)
        bundle.putString(Parameters.NEXT_FW.paramName, nextFW)
        bundle.putString(Parameters.BUTTON.paramName, button)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            mapOf(
                Parameters.CAMERA_TYPE.paramName to cameraType,
                Parameters.OLD_FW.paramName to oldFW,
                Parameters.NEXT_FW.paramName to nextFW,
                Parameters.BUTTON.paramName to button
            )
        )
    }




    // デバイスIDはInstaxBo41Serviceから取得する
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
        // bundleOf picks the Bundle type from each value, so VIDEO_SEC and CLIP_COUNT become ints
        // and the strings stay strings. Firebase gets 0 for a null clipCount, while the PostHog
        // map below passes clipCount as it is. The device ID is read once and shared by both
        // sinks.
        val deviceId: String? = InstaxBo41Service.instance.instaxInfo?.deviceId

        logEvent(
            GAEvents.CAMERA_TRANSFER_VIDEO.eventName,
            bundleOf(
                Parameters.DEVICE_ID.paramName to deviceId,
                Parameters.VIDEO_ID.paramName to videoId,
                Parameters.TRANSFER_MODE.paramName to transferMode,
                Parameters.TRANSFER_METHOD.paramName to transferMethod,
                Parameters.SHOOTING_DATETIME.paramName to shootingDateTime,
                Parameters.IS_PRINTED.paramName to isPrinted,
                Parameters.ERA_EFFECT.paramName to eraEffect,
                Parameters.EFFECT_DEGREE.paramName to effectDegree,
                Parameters.VIDEO_SEC.paramName to videoSec,
                Parameters.CLIP_COUNT.paramName to (clipCount ?: 0),
                Parameters.CLIP_SEC.paramName to clipSec
            )
        )

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.CAMERA_TRANSFER_VIDEO, parameters = mapOf(
                Parameters.DEVICE_ID.paramName to deviceId,
                Parameters.VIDEO_ID.paramName to videoId,
                Parameters.TRANSFER_MODE.paramName to transferMode,
                Parameters.TRANSFER_METHOD.paramName to transferMethod,
                Parameters.SHOOTING_DATETIME.paramName to shootingDateTime,
                Parameters.IS_PRINTED.paramName to isPrinted,
                Parameters.ERA_EFFECT.paramName to eraEffect,
                Parameters.EFFECT_DEGREE.paramName to effectDegree,
                Parameters.VIDEO_SEC.paramName to videoSec,
                Parameters.CLIP_COUNT.paramName to clipCount,
                Parameters.CLIP_SEC.paramName to clipSec
            )
        )
    }

    /**
     * Only InstaxServiceStatus.OK is reported; any other status sends nothing. The event goes
     * straight to firebaseAnalytics with no parameters, without passing through logEvent, and
     * PostHog gets an empty map.
     */
    fun logDirectPrintEvent(status: InstaxServiceStatus) {
        if (status == InstaxServiceStatus.OK) {
            firebaseAnalytics?.logEvent(
                GAEvents.DIRECT_PRINT_PRINT.eventName,
                null
            )
            InstaxPostHogAnalytics.shared.logPostHogEvent(
                event = GAEvents.DIRECT_PRINT_PRINT, parameters = mapOf()
            )
        }
    }

    /**
     * Sends only the item type string to both sinks.
     */
    fun logGalleryDelete(itemType: String) {
        logEvent(
            GAEvents.GALLERY_DELETE.eventName, bundleOf(
                Parameters.ITEM_TYPE.paramName to itemType
            )
        )
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.GALLERY_DELETE, parameters = mapOf(
                Parameters.ITEM_TYPE.paramName to itemType
            )
        )
    }

    fun logGallerySendUp(imageId: String, itemType: String) {
        logEvent(
            GAEvents.GALLERY_SEND_UP.eventName, bundleOf(
                Parameters.IMAGE_ID.paramName to imageId,
                Parameters.ITEM_TYPE.paramName to itemType
            )
        )
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.GALLERY_SEND_UP, parameters = mapOf(
                Parameters.IMAGE_ID.paramName to imageId,
                Parameters.ITEM_TYPE.paramName to itemType
            )
        )
    }

    /**
     * Image ID, item type, share app and aspect ratio are always sent. An empty bgType adds no
     * background keys. The COLOR value adds only BG_COLOR, USER_IMAGE adds the seven image
     * settings, and any other non-empty type adds only BG_TYPE. A COLOR bgType with a null bgColor
     * stores BG_TYPE plus a null BG_COLOR.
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
        bgImageCorrectionBlur: Int,
    ) {
        logEvent(
            GAEvents.GALLERY_SHARE.eventName, bundleOf(
                Parameters.IMAGE_ID.paramName to imageId,
                Parameters.ITEM_TYPE.paramName to itemType,
                Parameters.SHARE_APP_ID.paramName to shareAppId,
                Parameters.BG_ASPECT_RATIO.paramName to bgAspectRatio
            ).apply {
                if (bgType != "") {
                    putString(Parameters.BG_TYPE.paramName, bgType)
                    when (bgType) {
                        BgTypeForLogCollection.COLOR.value -> {
                            putString(Parameters.BG_COLOR.paramName, bgColor)
                        }

                        BgTypeForLogCollection.USER_IMAGE.value -> {
                            putInt(Parameters.BG_IMAGE_ZOOM.paramName, bgImageZoom)
                            putInt(Parameters.BG_IMAGE_ROTATION.paramName, bgImageRotation)
                            putString(Parameters.BG_IMAGE_FILTER.paramName, bgImageFilter)
                            putInt(Parameters.BG_IMAGE_CORRECTION_BRT.paramName, bgImageCorrectionBrt)
                            putInt(Parameters.BG_IMAGE_CORRECTION_CON.paramName, bgImageCorrectionCon)
                            putInt(Parameters.BG_IMAGE_CORRECTION_SAT.paramName, bgImageCorrectionSat)
                            putInt(Parameters.BG_IMAGE_CORRECTION_BLUR.paramName, bgImageCorrectionBlur)
                        }
                    }
                }
            }
        )
        // The PostHog map uses the same branching, so for a given bgType both sinks carry the same
        // key set. The map is mutable so that keys can be added inside apply.
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.GALLERY_SHARE, parameters = mutableMapOf<String, Any?>(
                Parameters.IMAGE_ID.paramName to imageId,
                Parameters.ITEM_TYPE.paramName to itemType,
                Parameters.SHARE_APP_ID.paramName to shareAppId,
                Parameters.BG_ASPECT_RATIO.paramName to bgAspectRatio
            ).apply {
                if (bgType != "") {
                    this[Parameters.BG_TYPE.paramName] = bgType
                    when (bgType) {
                        BgTypeForLogCollection.COLOR.value -> {
                            this[Parameters.BG_COLOR.paramName] = bgColor
                        }

                        BgTypeForLogCollection.USER_IMAGE.value -> {
                            this[Parameters.BG_IMAGE_ZOOM.paramName] = bgImageZoom
                            this[Parameters.BG_IMAGE_ROTATION.paramName] = bgImageRotation
                            this[Parameters.BG_IMAGE_FILTER.paramName] = bgImageFilter
                            this[Parameters.BG_IMAGE_CORRECTION_BRT.paramName] = bgImageCorrectionBrt
                            this[Parameters.BG_IMAGE_CORRECTION_CON.paramName] = bgImageCorrectionCon
                            this[Parameters.BG_IMAGE_CORRECTION_SAT.paramName] = bgImageCorrectionSat
                            this[Parameters.BG_IMAGE_CORRECTION_BLUR.paramName] = bgImageCorrectionBlur
                        }
                    }
                }
            }
        )
    }

    /**
     * All six gallery counts go to both sinks as integers under matching keys.
     */
    fun logGalleryView(
        favCount: Int,
        photoCount: Int,
        videoCount: Int,
        projectCount: Int,
        simplePrintCount: Int,
        qrPrintCount: Int,
    ) {
        logEvent(
            GAEvents.GALLERY_VIEW.eventName, bundleOf(
                Parameters.FAV_COUNT.paramName to favCount,
                Parameters.PHOTO_COUNT.paramName to photoCount,
                Parameters.VIDEO_COUNT.paramName to videoCount,
                Parameters.PROJECT_COUNT.paramName to projectCount,
                Parameters.SIMPLE_PRINT_COUNT.paramName to simplePrintCount,
                Parameters.QR_PRINT_COUNT.paramName to qrPrintCount,
            )
        )
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.GALLERY_VIEW,
            parameters = mapOf(
                Parameters.FAV_COUNT.paramName to favCount,
                Parameters.PHOTO_COUNT.paramName to photoCount,
                Parameters.VIDEO_COUNT.paramName to videoCount,
                Parameters.PROJECT_COUNT.paramName to projectCount,
                Parameters.SIMPLE_PRINT_COUNT.paramName to simplePrintCount,
                Parameters.QR_PRINT_COUNT.paramName to qrPrintCount
            )
        )
    }

    fun logImageEditWithText(
        printId: String,
        function: String,
        textColor: String,
        font: String,
        textAlign: String,
        textVerticalAlign: String,
    ) {
        logEvent(
            GAEvents.IMAGE_EDIT_WITH_TEXT.eventName, bundleOf(
                Parameters.PRINT_ID.paramName to printId,
                Parameters.FUNCTION.paramName to function,
                Parameters.TEXT_COLOR.paramName to textColor,
                Parameters.FONT.paramName to font,
                Parameters.TEXT_ALIGN.paramName to textAlign,
                Parameters.TEXT_VERTICAL_ALIGN.paramName to textVerticalAlign,
            )
        )
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.IMAGE_EDIT_WITH_TEXT, parameters = mapOf(
                Parameters.PRINT_ID.paramName to printId,
                Parameters.FUNCTION.paramName to function,
                Parameters.TEXT_COLOR.paramName to textColor,
                Parameters.FONT.paramName to font,
                Parameters.TEXT_ALIGN.paramName to textAlign,
                Parameters.TEXT_VERTICAL_ALIGN.paramName to textVerticalAlign,
            )
        )
    }

    fun logImageTransferDelete(imageCount: Int) {
        logEvent(
            GAEvents.IMAGE_TRANSFER_DELETE.eventName, bundleOf(
                Parameters.IMAGE_COUNT.paramName to imageCount
            )
        )
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.IMAGE_TRANSFER_DELETE,
            parameters = mapOf(Parameters.IMAGE_COUNT.paramName to imageCount)
        )
    }

    fun logImageTransferPrintSuccess(printMode: String, dateTime: String) {
        logEvent(
            GAEvents.IMAGE_TRANSFER_PRINT_SUCCESS.eventName, bundleOf(
                Parameters.DEVICE_ID.paramName to InstaxBo19Service.instance.instaxInfo?.deviceId,
                Parameters.PRINT_MODE.paramName to printMode,
                Parameters.DATE_TIME.paramName to dateTime
            )
        )
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.IMAGE_TRANSFER_PRINT_SUCCESS, parameters = mapOf(
                Parameters.DEVICE_ID.paramName to InstaxBo19Service.instance.instaxInfo?.deviceId,
                Parameters.PRINT_MODE.paramName to printMode,
                Parameters.DATE_TIME.paramName to dateTime
            )
        )
    }

    fun logImageTransferReceive(imageId: String) {
        logEvent(
            GAEvents.IMAGE_TRANSFER_RECEIVE.eventName, bundleOf(
                Parameters.DEVICE_ID.paramName to InstaxBo19Service.instance.instaxInfo?.deviceId,
                Parameters.IMAGE_ID.paramName to imageId
            )
        )
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.IMAGE_TRANSFER_RECEIVE, parameters = mapOf(
                Parameters.DEVICE_ID.paramName to InstaxBo19Service.instance.instaxInfo?.deviceId,
                Parameters.IMAGE_ID.paramName to imageId
            )
        )
    }

    /**
     * Background keys are added only when the aspect ratio is not RATIO_NO_BACKGROUND. A bgType
     * that contains "color" anywhere, such as "bg_color", counts as a colour background and sends
     * BG_COLOR; every other type sends the seven image settings. This method sends to Firebase
     * only.
     */
    fun logImageTransferSave(
        bgAspectRatio: AspectRatio,
        bgType: String,
        bgColor: String?,
        bgImageZoom: Int,
        bgImageRotation: Int,
        bgImageFilter: String,
        bgImageCorrectionBrt: Int,
        bgImageCorrectionCon: Int,
        bgImageCorrectionSat: Int,
        bgImageCorrectionBlur: Int,
    ) {
        logEvent(
            GAEvents.IMAGE_TRANSFER_SAVE.eventName, bundleOf(
                Parameters.BG_ASPECT_RATIO.paramName to bgAspectRatio.ratioLoggingName
            ).apply {
                if(bgAspectRatio != AspectRatio.RATIO_NO_BACKGROUND) {
                    putString(Parameters.BG_TYPE.paramName, bgType)
                    if(bgType.contains("color")){
                        putString(Parameters.BG_COLOR.paramName, bgColor)
                    }else{
                        putInt(Parameters.BG_IMAGE_ZOOM.paramName, bgImageZoom)
                        putInt(Parameters.BG_IMAGE_ROTATION.paramName, bgImageRotation)
                        putString(Parameters.BG_IMAGE_FILTER.paramName, bgImageFilter)
                        putInt(Parameters.BG_IMAGE_CORRECTION_BRT.paramName, bgImageCorrectionBrt)
                        putInt(Parameters.BG_IMAGE_CORRECTION_CON.paramName, bgImageCorrectionCon)
                        putInt(Parameters.BG_IMAGE_CORRECTION_SAT.paramName, bgImageCorrectionSat)
                        putInt(Parameters.BG_IMAGE_CORRECTION_BLUR.paramName, bgImageCorrectionBlur)
                    }
                }
            }
        )
    }

    fun logImageTransferSendUp() {
        logEvent(GAEvents.IMAGE_TRANSFER_SEND_UP.eventName, bundleOf())
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.IMAGE_TRANSFER_SEND_UP, parameters = mapOf()
        )
    }




    fun logImageTransferShare(
        shareAppId: String,
        bgAspectRatio: AspectRatio,
        bgType: String,
        bgColor: String?,
        bgImageZoom: Int,
        bgImageRotation: Int,
        bgImageFilter: String,
        bgImageCorrectionBrt: Int,
        bgImageCorrectionCon: Int,
        bgImageCorrectionSat: Int,
        bgImageCorrectionBlur: Int,
    ) {
        // Here bgType must equal "color" exactly for BG_COLOR to be sent. Any other value,
        // including one that only contains "color", takes the image-settings branch. The bundle
        // built here goes to Firebase only, through logEvent.
        GAEvents.IMAGE_TRANSFER_SHARE.eventName.let { str ->
            Bundle().apply {
                putString(Parameters.SHARE_APP_ID.paramName, shareAppId)
                putString(Parameters.BG_ASPECT_RATIO.paramName, bgAspectRatio.ratioLoggingName)
                // Background details are only logged when a background is used
                if (bgAspectRatio != AspectRatio.RATIO_NO_BACKGROUND) {
                    putString(Parameters.BG_TYPE.paramName, bgType)
                    if (bgType.equals("color")) {
                        putString(Parameters.BG_COLOR.paramName, bgColor)
                    } else {
                        putInt(Parameters.BG_IMAGE_ZOOM.paramName, bgImageZoom)
                        putInt(Parameters.BG_IMAGE_ROTATION.paramName, bgImageRotation)
                        putString(Parameters.BG_IMAGE_FILTER.paramName, bgImageFilter)
                        putInt(Parameters.BG_IMAGE_CORRECTION_BRT.paramName, bgImageCorrectionBrt)
                        putInt(Parameters.BG_IMAGE_CORRECTION_CON.paramName, bgImageCorrectionCon)
                        putInt(Parameters.BG_IMAGE_CORRECTION_SAT.paramName, bgImageCorrectionSat)
                        putInt(Parameters.BG_IMAGE_CORRECTION_BLUR.paramName, bgImageCorrectionBlur)
                    }
                }
            }.let {
                logEvent(str, it)
            }
        }
    }

    /**
     * Sends the image count as an integer to both sinks; Firebase gets it through bundleOf and
     * PostHog through Properties.
     */
    fun logImageTransferView(imageCount: Int) {
        val earlyGAEvents = GAEvents.IMAGE_TRANSFER_VIEW
        val eventName = earlyGAEvents.eventName
        bundleOf(Parameters.IMAGE_COUNT.paramName to imageCount).let { bundle ->
            logEvent(eventName, bundle)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, Properties().apply {
            putValue(Parameters.IMAGE_COUNT.paramName, imageCount)
        })
    }

    fun logInAppMsgDismiss(
        campaignId: String,
    ) {
        val earlyGAEvents = GAEvents.INAPPMSG_DISMISS
        val eventName = earlyGAEvents.eventName
        bundleOf(Parameters.CAMPAIGN_ID.paramName to campaignId).let { bundle ->
            logEvent(eventName, bundle)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, Properties().apply {
            putValue(Parameters.CAMPAIGN_ID.paramName, campaignId)
        })
    }

    /**
     * Campaign events send the campaign ID, plus the URL for link opens, unchanged to both sinks.
     * Dismiss and view calls differ only in the event they report.
     */
    fun logInAppMsgLinkView(
        campaignId: String,
        url: String,
    ) {
        val earlyGAEvents = GAEvents.INAPPMSG_OPEN_LINK
        val eventName = earlyGAEvents.eventName
        bundleOf(
            Parameters.CAMPAIGN_ID.paramName to campaignId,
            Parameters.URL.paramName to url,
        ).let { bundle ->
            logEvent(eventName, bundle)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, Properties().apply {
            putValue(Parameters.CAMPAIGN_ID.paramName, campaignId)
            putValue(Parameters.URL.paramName, url)
        })
    }

    fun logInAppMsgView(
        campaignId: String,
    ) {
        val earlyGAEvents = GAEvents.INAPPMSG_VIEW
        val eventName = earlyGAEvents.eventName
        bundleOf(Parameters.CAMPAIGN_ID.paramName to campaignId).let { bundle ->
            logEvent(eventName, bundle)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, Properties().apply {
            putValue(Parameters.CAMPAIGN_ID.paramName, campaignId)
        })
    }

    /**
     * As in logDirectPrintEvent, only InstaxServiceStatus.OK is reported. It goes directly to
     * firebaseAnalytics without parameters and to PostHog with empty Properties.
     */
    fun logLiveViewPrintEvent(status: InstaxServiceStatus) {
        when (status) {
            InstaxServiceStatus.OK -> {
                firebaseAnalytics?.logEvent(GAEvents.LIVE_VIEW_PRINT.eventName, null)
                InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.LIVE_VIEW_PRINT, Properties())
            }
            else -> {}
        }
    }

    fun logNewsOpenLink(
        notificationModel: NotificationEntity,

    ) {
        // A null eventUrl becomes an empty string. Otherwise the URL goes through truncateUrl with
        // a limit of 100 before it is sent to both sinks.
        val truncatedStr = if (notificationModel.eventUrl != null) {
            StringExtensions.truncateUrl(notificationModel.eventUrl ?: "", 100)
        } else {
            ""
        }

        // Firebase logging is skipped when InstaxAnalytics reports Firebase as disabled, but the
        // PostHog event below is sent either way. Null title, event type and campaign ID are sent
        // as empty strings, and the received date is converted with Helper.convertUTCToYMD.
        if (InstaxAnalytics.shared.isFirebaseAnalyticsEnabled) {
            val eventName = GAEvents.NEWS_OPEN_LINK.eventName
            bundleOf(
                Parameters.NEWS_TYPE.paramName to MessageType.parse(notificationModel.messageType).messageTypeName,
                Parameters.TITLE.paramName to (notificationModel.title ?: ""),
                Parameters.RECEIVED_DATE.paramName to Helper.convertUTCToYMD(notificationModel.date),
                Parameters.EVENT_TYPE.paramName to (notificationModel.eventType ?: ""),
                Parameters.CAMPAIGN_ID.paramName to (notificationModel.customCampaignId ?: ""),
                Parameters.URL.paramName to truncatedStr,
            ).let { bundle ->
                shared.logEvent(eventName, bundle)
            }
        }

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.NEWS_OPEN_LINK, Properties().apply {
            putValue(Parameters.NEWS_TYPE.paramName, MessageType.parse(notificationModel.messageType).messageTypeName)
            putValue(Parameters.TITLE.paramName, notificationModel.title ?: "")
            putValue(Parameters.RECEIVED_DATE.paramName, Helper.convertUTCToYMD(notificationModel.date))
            putValue(Parameters.EVENT_TYPE.paramName, notificationModel.eventType ?: "")
            putValue(Parameters.CAMPAIGN_ID.paramName, notificationModel.customCampaignId ?: "")
            putValue(Parameters.URL.paramName, truncatedStr)
        })
    }

    /**
     * Sends the read and unread counts as integers to both sinks.
     */
    fun logNewsView(
        readCount: Int,
        unreadCount: Int,
    ) {
        val earlyGAEvents = GAEvents.NEWS_VIEW
        val eventName = earlyGAEvents.eventName
        bundleOf(
            Parameters.READ_COUNT.paramName to readCount,
            Parameters.UNREAD_COUNT.paramName to unreadCount,
        ).let { bundle ->
            logEvent(eventName, bundle)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, Properties().apply {
            putValue(Parameters.READ_COUNT.paramName, readCount)
            putValue(Parameters.UNREAD_COUNT.paramName, unreadCount)
        })
    }

    fun logNewsViewItem(
        notificationModel: NotificationEntity,
    ) {
        // Uses the same Firebase gating and the same empty-string substitution as logNewsOpenLink,
        // without the URL. PostHog is not gated.
        if (InstaxAnalytics.shared.isFirebaseAnalyticsEnabled) {
            val eventName = GAEvents.NEWS_VIEW_ITEM.eventName
            bundleOf(
                Parameters.NEWS_TYPE.paramName to MessageType.parse(notificationModel.messageType).messageTypeName,
                Parameters.TITLE.paramName to (notificationModel.title ?: ""),
                Parameters.RECEIVED_DATE.paramName to Helper.convertUTCToYMD(notificationModel.date),
                Parameters.EVENT_TYPE.paramName to (notificationModel.eventType ?: ""),
                Parameters.CAMPAIGN_ID.paramName to (notificationModel.customCampaignId ?: ""),
            ).let { bundle ->
                logEvent(eventName, bundle)
            }
        }

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.NEWS_VIEW_ITEM, Properties().apply {
            putValue(Parameters.NEWS_TYPE.paramName, MessageType.parse(notificationModel.messageType).messageTypeName)
            putValue(Parameters.TITLE.paramName, notificationModel.title ?: "")
            putValue(Parameters.RECEIVED_DATE.paramName, Helper.convertUTCToYMD(notificationModel.date))
            putValue(Parameters.EVENT_TYPE.paramName, notificationModel.eventType ?: "")
            putValue(Parameters.CAMPAIGN_ID.paramName, notificationModel.customCampaignId ?: "")
        })
    }

    fun logPrintCancel(
        function: Function
    ) {
        val earlyGAEvents = GAEvents.PRINT_CANCEL
        val eventName = earlyGAEvents.eventName
        bundleOf(Parameters.FUNCTION.paramName to function.value).let { bundle ->
            logEvent(eventName, bundle)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, Properties().apply {
            putValue(Parameters.FUNCTION.paramName, function.value)
        })
    }

    /**
     * DEVICE_ID comes from the Bo41 service in EVO_CINEMA mode and from Bo19 in MINI_EVO mode, and
     * is null for any other mode. A null errorCode is sent as an empty string in both sinks.
     */
    fun logPrintFailure(
        function: Function,
        errorCode: String?,
    ) {
        var deviceId: String? = null
        var curAppMode = InstaxPreferences.shared.currentAppMode

        if (curAppMode == AppMode.EVO_CINEMA.value){
            var bleService = InstaxBo41Service.instance
            deviceId = bleService.instaxInfo?.deviceId
        } else if (curAppMode == AppMode.MINI_EVO.value){
            var bleService = InstaxBo19Service.instance
            deviceId = bleService.instaxInfo?.deviceId
        } else {
            // do nothing
        }


        val earlyGAEvents = GAEvents.PRINT_FAILURE
        val eventName = earlyGAEvents.eventName

        bundleOf(
            Parameters.FUNCTION.paramName to function.value,
            Parameters.DEVICE_ID.paramName to deviceId,
            Parameters.ERROR_CODE.paramName to (errorCode ?: ""),
        ).let {
            logEvent(eventName, it)
        }

        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, Properties().apply {
            putValue(Parameters.FUNCTION.paramName, function.value)
            putValue(Parameters.DEVICE_ID.paramName, deviceId)
            putValue(Parameters.ERROR_CODE.paramName, errorCode ?: "")
        })
    }

    /**
     * Labels and photo text are numbered from 1: labels ["cat", "dog"] are stored under the LABEL
     * name with suffixes 1 and 2. A null list adds no keys, and a null exifData sends null EXIF
     * make and model to both sinks.
     */
    fun logPrintImage(
        imageId: String, imageSource: String, faceCount: Int, smileFaceCount: Int, labels: ArrayList<String>?, photoText: ArrayList<String>?, exifData: ExifData?,
    ) {

        val eventName = GAEvents.PRINT_IMAGE.eventName

        bundleOf(
            Parameters.IMAGE_ID.paramName to imageId,
            Parameters.IMAGE_SOURCE.paramName to imageSource,
            Parameters.FACE_COUNT.paramName to faceCount,
            Parameters.SMILE_FACE_COUNT.paramName to smileFaceCount,
        ).let { bundle ->
            labels?.forEachIndexed { index, s ->
                bundle.putString(Parameters.LABEL.paramName + (index+1).toString(), s)
            }
            photoText?.forEachIndexed { index, s ->
                bundle.putString(Parameters.PHOTO_TEXT.paramName + (index+1).toString(), s)
            }
            bundle.putString(Parameters.EXIF_MAKE.paramName, exifData?.make)
            bundle.putString(Parameters.EXIF_MODEL.paramName, exifData?.model)

            logEvent(eventName, bundle)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.PRINT_IMAGE, Properties().apply {
            putValue(Parameters.IMAGE_ID.paramName, imageId)
            putValue(Parameters.IMAGE_SOURCE.paramName, imageSource)
            putValue(Parameters.FACE_COUNT.paramName, faceCount)
            putValue(Parameters.SMILE_FACE_COUNT.paramName, smileFaceCount)
            labels?.forEachIndexed { index, s ->
                putValue(Parameters.LABEL.paramName + (index+1).toString(), s)
            }
            photoText?.forEachIndexed { index, s ->
                putValue(Parameters.PHOTO_TEXT.paramName + (index+1).toString(), s)
            }
            putValue(Parameters.EXIF_MAKE.paramName, exifData?.make)
            putValue(Parameters.EXIF_MODEL.paramName, exifData?.model)
        })
    }

    /**
     * Sends to PostHog only, using the NotificationParameters keys. Every value may be null and is
     * passed through as given.
     */
    fun logPushNotificationOpen(title: String?, messageTime: Int?, messageId: String?, label: String?) {
        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.NOTIFICATION_OPEN, Properties().apply {
            putValue(NotificationParameters.MESSAGE_NAME.paramName, title)
            putValue(NotificationParameters.MESSAGE_TIME.paramName, messageTime)
            putValue(NotificationParameters.MESSAGE_ID.paramName, messageId)
            putValue(NotificationParameters.LABEL.paramName, label)
        })
    }

    /**
     * Sets the Firebase current screen to screen.category for the given activity. Nothing happens
     * when screenLogEnabled is false or Firebase is not configured, and no PostHog event is sent.
     */
    fun logScreen(screen: AnalyticsScreen, activity: Activity) {
        if (screenLogEnabled) {
            firebaseAnalytics?.setCurrentScreen(activity, screen.category, null)
        }
    }



    /**
     * Sends the five item counts as integers to both sinks. logSettingsRestoreData uses the same
     * keys, so backups and restores can be compared field by field.
     */
    fun logSettingsBackupData(photoCount: Int, videoCount: Int, projectCount: Int, simplePrintCount: Int, qrPrintCount: Int) {
        val e = GAEvents.SETTINGS_BACKUP_DATA
        logEvent(e.eventName, Bundle().apply {
            putInt(Parameters.PHOTO_COUNT.paramName, photoCount)
            putInt(Parameters.VIDEO_COUNT.paramName, videoCount)
            putInt(Parameters.PROJECT_COUNT.paramName, projectCount)
            putInt(Parameters.SIMPLE_PRINT_COUNT.paramName, simplePrintCount)
            putInt(Parameters.QR_PRINT_COUNT.paramName, qrPrintCount)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            e,
            Properties().apply {
                putValue(Parameters.PHOTO_COUNT.paramName, photoCount)
                putValue(Parameters.VIDEO_COUNT.paramName, videoCount)
                putValue(Parameters.PROJECT_COUNT.paramName, projectCount)
                putValue(Parameters.SIMPLE_PRINT_COUNT.paramName, simplePrintCount)
                putValue(Parameters.QR_PRINT_COUNT.paramName, qrPrintCount)
            }
        )
    }

    /**
     * Both firmware versions are caller strings, and DEVICE_ID comes from the argument rather than
     * a service lookup.
     */
    fun logSettingsFWUpdateSuccess(deviceID: String, fwVersionBefore: String, fwVersionAfter: String) {
        val e = GAEvents.SETTINGS_FW_UPDATE_SUCCESS
        logEvent(e.eventName, Bundle().apply {
            putString(Parameters.DEVICE_ID.paramName, deviceID)
            putString(Parameters.FW_VERSION_BEFORE.paramName, fwVersionBefore)
            putString(Parameters.FW_VERSION_AFTER.paramName, fwVersionAfter)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            e,
            Properties().apply {
                putValue(Parameters.DEVICE_ID.paramName, deviceID)
                putValue(Parameters.FW_VERSION_BEFORE.paramName, fwVersionBefore)
                putValue(Parameters.FW_VERSION_AFTER.paramName, fwVersionAfter)
            }
        )
    }

    /**
     * Uses the default null bundle, so Firebase receives the event without parameters and PostHog
     * gets empty Properties. logSettingsManual below works the same way.
     */
    fun logSettingsFaq() {
        val e = GAEvents.SETTINGS_FAQ
        logEvent(e.eventName)
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, Properties())
    }

    fun logSettingsManual() {
        val e = GAEvents.SETTINGS_MANUAL
        logEvent(e.eventName)
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, Properties())
    }


    /**
     * Sends mode.printMode, the string held by the PRINTMode value, under MODE in both sinks.
     */
    fun logSettingsPrintMode(mode: PRINTMode) {
        val e = GAEvents.SETTINGS_PRINT_MODE
        logEvent(e.eventName, Bundle().apply { putString(Parameters.MODE.paramName, mode.printMode) })
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            e,
            Properties().apply { putValue(Parameters.MODE.paramName, mode.printMode) }
        )
    }

    /**
     * The log-collection value is passed through unchanged under LOG_COLLECTION to both sinks.
     */
    fun logSettingsPrivacy(logCollection: String) {
        val e = GAEvents.SETTINGS_PRIVACY
        logEvent(e.eventName, Bundle().apply { putString(Parameters.LOG_COLLECTION.paramName, logCollection) })
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            e,
            Properties().apply { putValue(Parameters.LOG_COLLECTION.paramName, logCollection) }
        )
    }

    fun logSettingsRestoreData(photoCount: Int, videoCount: Int, projectCount: Int, simplePrintCount: Int, qrPrintCount: Int) {
        val e = GAEvents.SETTINGS_RESTORE_DATA
        logEvent(e.eventName, Bundle().apply {
            putInt(Parameters.PHOTO_COUNT.paramName, photoCount)
            putInt(Parameters.VIDEO_COUNT.paramName, videoCount)
            putInt(Parameters.PROJECT_COUNT.paramName, projectCount)
            putInt(Parameters.SIMPLE_PRINT_COUNT.paramName, simplePrintCount)
            putInt(Parameters.QR_PRINT_COUNT.paramName, qrPrintCount)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            e,
            Properties().apply {
                putValue(Parameters.PHOTO_COUNT.paramName, photoCount)
                putValue(Parameters.VIDEO_COUNT.paramName, videoCount)
                putValue(Parameters.PROJECT_COUNT.paramName, projectCount)
                putValue(Parameters.SIMPLE_PRINT_COUNT.paramName, simplePrintCount)
                putValue(Parameters.QR_PRINT_COUNT.paramName, qrPrintCount)
            }
        )
    }

    /**
     * Only the "printTimes" key has an effect. It passes count on to logCameraEvent, so printTimes
     * 4 yields four CAMERA_TOTAL_PRINT_TIMES events in each sink. Any other key, or
     * cameraLogEnabled set to false, sends nothing.
     */
    fun logSubTotalLog(key: String, count: Int) {
        if (!cameraLogEnabled) return
        when (key) {
            "printTimes" -> logCameraEvent(count, GAEvents.CAMERA_TOTAL_PRINT_TIMES.eventName)
        }
    }

    /**
     * Reports per-frame analysis under VIDEO_FRAME with the clip sequence number and frame
     * position. Labels and photo text are numbered from 1 as in logPrintImage, and a null list
     * adds no keys.
     */
    fun logTransferVideoAnalyze(videoId: String, clipSequenceNo: Int, framePosition: Int, faceCount: Int, smileFaceCount: Int, labels: ArrayList<String>?, photoText: ArrayList<String>?) {
        val eventName = GAEvents.VIDEO_FRAME.eventName
        val parameters = Bundle().apply {
            putString(Parameters.VIDEO_ID.paramName, videoId)
            putInt(Parameters.CLIP_SEQUENCE_NUMBER.paramName, clipSequenceNo)
            putInt(Parameters.FRAME_POSITION.paramName, framePosition)
            putInt(Parameters.FACE_COUNT.paramName, faceCount)
            putInt(Parameters.SMILE_FACE_COUNT.paramName, smileFaceCount)
            labels?.forEachIndexed { index, text ->
                putString("${Parameters.LABEL.paramName}${index + 1}", text)
            }
            photoText?.forEachIndexed { index, text ->
                putString("${Parameters.PHOTO_TEXT.paramName}${index + 1}", text)
            }
        }
        logEvent(eventName, parameters)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            GAEvents.VIDEO_FRAME,
            Properties().apply {
                putValue(Parameters.VIDEO_ID.paramName, videoId)
                putValue(Parameters.CLIP_SEQUENCE_NUMBER.paramName, clipSequenceNo)
                putValue(Parameters.FRAME_POSITION.paramName, framePosition)
                putValue(Parameters.FACE_COUNT.paramName, faceCount)
                putValue(Parameters.SMILE_FACE_COUNT.paramName, smileFaceCount)
                labels?.forEachIndexed { index, text ->
                    putValue("${Parameters.LABEL.paramName}${index + 1}", text)
                }
                photoText?.forEachIndexed { index, text ->
                    putValue("${Parameters.PHOTO_TEXT.paramName}${index + 1}", text)
                }
            }
        )
    }

    /**
     * Content and image IDs, region and download permission are sent as strings and retryCount as
     * an integer, unchanged, to both sinks.
     */
    fun qrPrintUploadSuccessEvent(contentId: String, imageId: String, region: String, downloadPermission: String, retryCount: Int) {
        val e = GAEvents.QR_PRINT_UPLOAD_SUCCESS
        logEvent(e.eventName, Bundle().apply {
            putString(Parameters.CONTENT_ID.paramName, contentId)
            putString(Parameters.IMAGE_ID.paramName, imageId)
            putString(Parameters.REGION.paramName, region)
            putString(Parameters.DOWNLOAD_PERMISSION.paramName, downloadPermission)
            putInt(Parameters.RETRY_COUNT.paramName, retryCount)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, Properties().apply {
            putValue(Parameters.CONTENT_ID.paramName, contentId)
            putValue(Parameters.IMAGE_ID.paramName, imageId)
            putValue(Parameters.REGION.paramName, region)
            putValue(Parameters.DOWNLOAD_PERMISSION.paramName, downloadPermission)
            putValue(Parameters.RETRY_COUNT.paramName, retryCount)
        })
    }

    /**
     * Reads the device ID from the Bo19 service. remoteShootShoot reports the same
     * REMOTE_SHOOT_SHOOT event using the Bo41 service and adds SHOOTING_MODE.
     */
    fun remoteShoot(flashSetting: String, timerSetting: String) {
        val e = GAEvents.REMOTE_SHOOT_SHOOT
        logEvent(e.eventName, Bundle().apply {
            putString(Parameters.DEVICE_ID.paramName, InstaxBo19Service.Companion.instance.instaxInfo?.deviceId)
            putString(Parameters.FLASH_SETTING.paramName, flashSetting)
            putString(Parameters.TIMER_SETTING.paramName, timerSetting)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, Properties().apply {
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo19Service.Companion.instance.instaxInfo?.deviceId)
            putValue(Parameters.FLASH_SETTING.paramName, flashSetting)
            putValue(Parameters.TIMER_SETTING.paramName, timerSetting)
        })
    }

    /**
     * The device ID is read from the Bo19 service separately for each sink, and the caller's
     * date-time string is passed through unchanged.
     */
    fun remoteShootPrintSuccess(dateTime: String) {
        val e = GAEvents.REMOTE_SHOOT_PRINT_SUCCESS
        logEvent(e.eventName, Bundle().apply {
            putString(Parameters.DEVICE_ID.paramName, InstaxBo19Service.Companion.instance.instaxInfo?.deviceId)
            putString(Parameters.DATE_TIME.paramName, dateTime)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, Properties().apply {
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo19Service.Companion.instance.instaxInfo?.deviceId)
            putValue(Parameters.DATE_TIME.paramName, dateTime)
        })
    }

    fun remoteShootShoot(shootingMode: String, flashSetting: String, timerSetting: String) {
        val e = GAEvents.REMOTE_SHOOT_SHOOT
        logEvent(e.eventName, Bundle().apply {
            putString(Parameters.DEVICE_ID.paramName, InstaxBo41Service.Companion.instance.instaxInfo?.deviceId)
            putString(Parameters.SHOOTING_MODE.paramName, shootingMode)
            putString(Parameters.FLASH_SETTING.paramName, flashSetting)
            putString(Parameters.TIMER_SETTING.paramName, timerSetting)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, Properties().apply {
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo41Service.Companion.instance.instaxInfo?.deviceId)
            putValue(Parameters.SHOOTING_MODE.paramName, shootingMode)
            putValue(Parameters.FLASH_SETTING.paramName, flashSetting)
            putValue(Parameters.TIMER_SETTING.paramName, timerSetting)
        })
    }

    /**
     * Replaces the Firebase user ID until the next enableAnalytics call, which resets it from
     * InstaxPreferences.userIdForGA. Does nothing when Firebase is not configured.
     */
    fun setGA4UserID(userID: String) {
        firebaseAnalytics?.setUserId(userID)
    }

    /**
     * function, region and errorCode are caller strings, and retryCount is sent as an integer in
     * both sinks.
     */
    fun uploadFailureEvent(function: String, region: String, retryCount: Int, errorCode: String) {
        val e = GAEvents.UPLOAD_FAILURE
        logEvent(e.eventName, Bundle().apply {
            putString(Parameters.FUNCTION.paramName, function)
            putString(Parameters.REGION.paramName, region)
            putInt(Parameters.RETRY_COUNT.paramName, retryCount)
            putString(Parameters.ERROR_CODE.paramName, errorCode)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, Properties().apply {
            putValue(Parameters.FUNCTION.paramName, function)
            putValue(Parameters.REGION.paramName, region)
            putValue(Parameters.RETRY_COUNT.paramName, retryCount)
            putValue(Parameters.ERROR_CODE.paramName, errorCode)
        })
    }
}
