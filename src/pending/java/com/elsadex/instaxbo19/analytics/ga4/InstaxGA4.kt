package com.elsadex.instaxbo19.analytics.ga4

import properties.PropertyMap
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.instaxbo19.analytics.AppModeForLogCollection
import com.elsadex.instaxbo19.analytics.CameraColor
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.Region
import com.elsadex.instaxbo19.analytics.VendorIdHelper
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.min

class InstaxGA4 {
    companion object {
        /**
         * The single instance is created on first access, under a lock, so concurrent first calls
         * share one object.
         */
        val shared: InstaxGA4 by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { InstaxGA4() }

        private const val kCategory = "item_category"
        private const val kLabel = "label"
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null

    var screenLogEnabled = true
    var cameraLogEnabled = true

    fun enableAnalytics(enabled: Boolean) {
        // In the EU, enabling turns Firebase collection on only if the remote-config flag allows
        // it, and turns PostHog off. Disabling turns Firebase off and PostHog on. Outside the EU,
        // PostHog is always on and Firebase follows the flag.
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
        // User ID and user properties are re-sent on every toggle. Each Firebase call is skipped
        // while firebaseAnalytics is still null.
        setUserIDAndProperty()
        // Crashlytics follows the caller's flag directly, regardless of region or remote config.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
    }

    private fun setUserIDAndProperty() {
        firebaseAnalytics?.setUserId(InstaxPreferences.shared.userIdForGA)
        firebaseAnalytics
            ?.setUserProperty(Parameters.BUILD_NO.paramName, "158")
        // Regions not listed write no region property. Only the EU branch also pushes PostHog user
        // properties.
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

        val currentAppMode = InstaxPreferences.shared.currentAppMode
        // Any other app mode writes no APP_MODE property.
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
            ?.setUserProperty(Parameters.VENDOR_ID.paramName, VendorIdHelper.getVendorId())
    }

    /**
     * A failure is printed and swallowed, so firebaseAnalytics keeps its previous value. If that
     * is null, every Firebase call in this class is skipped.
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
        // A count of zero or less sends nothing. The PostHog event goes out even when Firebase is
        // not configured.
        repeat(count) {
            logEvent(label)

            InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.CAMERA_TOTAL_PRINT_TIMES, PropertyMap())
        }
    }

    // Splits data into chunks of at most [size] characters; when split, a trailing comma is removed from the last chunk.
    private fun splitDateData(data: String, size: Int = 100): ArrayList<String> {
        // With 250 characters and size 100, the chunks hold 100, 100 and 50 characters. If the
        // last chunk ends in a comma, it drops to 49. Input of 100 characters or fewer comes back
        // as one element with any trailing comma kept, and an empty string gives one empty
        // element.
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

        if (dataToSend.isNotEmpty()) {
            val lastIndex = dataToSend.size - 1
            var latestString = dataToSend[lastIndex]
            latestString = latestString.removeSuffix(",")
            dataToSend[lastIndex] = latestString
        }
        return dataToSend
    }

    /**
     * Callers must pass a non-null name. A null throws NullPointerException once Firebase is
     * configured, and is ignored while it is not.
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
        val currentAppMode = InstaxPreferences.shared.currentAppMode
        // The device ID comes from the service that matches the current app mode. Any other mode
        // logs a null device ID.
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
        // TEXT_COUNT is sent only in EVO_CINEMA mode; otherwise textCount is dropped.
        if (currentAppMode == AppMode.EVO_CINEMA.value) {
            bundle.putInt(Parameters.TEXT_COUNT.paramName, textCount)
        }
        logEvent(eventName, bundle)



        // PostHog gets the same keys and values as the Firebase bundle, including the
        // EVO_CINEMA-only text count.
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            GAEvents.DIRECT_PRINT_PRINT_SUCCESS, properties = PropertyMap().apply {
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

    fun activityViewLog(startDate: String, endDate: String, photoCount: Int, videoSec: Double, eraEffectPhotoCount: String, eraEffectVideoMin: String) {
        // The device ID is always read from the Bo41 service, whatever the app mode.
        val deviceId = InstaxBo41Service.instance.instaxInfo?.deviceId
        val eventName = GAEvents.ACTIVITY_VIEW.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceId)
        bundle.putString(Parameters.START_DATE.paramName, startDate)
        bundle.putString(Parameters.END_DATE.paramName, endDate)
        bundle.putInt(Parameters.PHOTO_COUNT.paramName, photoCount)
        // Fractional seconds are truncated toward zero, so 59.9 becomes 59. PostHog receives the
        // same truncated value.
        bundle.putInt(Parameters.VIDEO_MIN.paramName, videoSec.toInt())
        bundle.putString(Parameters.ERA_EFFECT_PHOTO_COUNT.paramName, eraEffectPhotoCount)
        bundle.putString(Parameters.ERA_EFFECT_VIDEO_MIN.paramName, eraEffectVideoMin)
        logEvent(eventName, bundle)



        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.ACTIVITY_VIEW, properties = PropertyMap().apply {
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo41Service.instance.instaxInfo?.deviceId)
            putValue(Parameters.START_DATE.paramName, startDate)
            putValue(Parameters.END_DATE.paramName, endDate)
            putValue(Parameters.PHOTO_COUNT.paramName, photoCount)
            putValue(Parameters.VIDEO_MIN.paramName, videoSec.toInt())
            putValue(Parameters.ERA_EFFECT_PHOTO_COUNT.paramName, eraEffectPhotoCount)
            putValue(Parameters.ERA_EFFECT_VIDEO_MIN.paramName, eraEffectVideoMin)
        })

    }

    fun galleryCreateProject(videoSec: Int, clipCount: Int?, clipSec: String?, clipEraEffect: String?, clipEffectDegree: String?,
        opening: String, ending: String) {
        val eventName = GAEvents.GALLERY_CREATE_PROJECT.eventName
        val bundle = Bundle()
        bundle.putInt(Parameters.VIDEO_SEC.paramName, videoSec)
        // A null clipCount leaves CLIP_COUNT out of the Firebase bundle. PostHog is still passed
        // the key with null.
        if (clipCount != null) {
            bundle.putInt(Parameters.CLIP_COUNT.paramName, clipCount)
        }
        bundle.putString(Parameters.CLIP_SEC.paramName, clipSec)
        bundle.putString(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
        bundle.putString(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
        bundle.putString(Parameters.OPENING.paramName, opening)
        bundle.putString(Parameters.ENDING.paramName, ending)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.GALLERY_CREATE_PROJECT, properties = PropertyMap().apply {
            putValue(Parameters.VIDEO_SEC.paramName, videoSec)
            putValue(Parameters.CLIP_COUNT.paramName, clipCount)
            putValue(Parameters.CLIP_SEC.paramName, clipSec)
            putValue(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
            putValue(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
            putValue(Parameters.OPENING.paramName, opening)
            putValue(Parameters.ENDING.paramName, ending)
        })
    }

    fun galleryEditProject(videoSec: Int, clipCount: Int?, clipSec: String?, clipEraEffect: String?, clipEffectDegree: String?,
                             opening: String, ending: String,) {
        val eventName = GAEvents.GALLERY_EDIT_PROJECT.eventName
        val bundle = Bundle()
        bundle.putInt(Parameters.VIDEO_SEC.paramName, videoSec)
        // A null clipCount leaves CLIP_COUNT out of the Firebase bundle, as in
        // galleryCreateProject.
        if (clipCount != null) {
            bundle.putInt(Parameters.CLIP_COUNT.paramName, clipCount)
        }
        bundle.putString(Parameters.CLIP_SEC.paramName, clipSec)
        bundle.putString(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
        bundle.putString(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
        bundle.putString(Parameters.OPENING.paramName, opening)
        bundle.putString(Parameters.ENDING.paramName, ending)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.GALLERY_EDIT_PROJECT, properties = PropertyMap().apply {
            putValue(Parameters.VIDEO_SEC.paramName, videoSec)
            putValue(Parameters.CLIP_COUNT.paramName, clipCount)
            putValue(Parameters.CLIP_SEC.paramName, clipSec)
            putValue(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
            putValue(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
            putValue(Parameters.OPENING.paramName, opening)
            putValue(Parameters.ENDING.paramName, ending)
        })
    }

    fun galleryCreateVideo(videoSec: Int, clipCount: Int?, clipSec: String?, clipEraEffect: String?, clipEffectDegree: String?) {
        val eventName = GAEvents.GALLERY_CREATE_VIDEO.eventName
        val bundle = Bundle()
        bundle.putInt(Parameters.VIDEO_SEC.paramName, videoSec)
        // A null clipCount leaves CLIP_COUNT out of the Firebase bundle, as in
        // galleryCreateProject.
        if (clipCount != null) {
            bundle.putInt(Parameters.CLIP_COUNT.paramName, clipCount)
        }
        bundle.putString(Parameters.CLIP_SEC.paramName, clipSec)
        bundle.putString(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
        bundle.putString(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.GALLERY_CREATE_VIDEO, properties = PropertyMap().apply {
            putValue(Parameters.VIDEO_SEC.paramName, videoSec)
            putValue(Parameters.CLIP_COUNT.paramName, clipCount)
            putValue(Parameters.CLIP_SEC.paramName, clipSec)
            putValue(Parameters.CLIP_ERA_EFFECT.paramName, clipEraEffect)
            putValue(Parameters.CLIP_EFFECT_DEGREE.paramName, clipEffectDegree)
        })
    }

    /**
     * The BO38 black variant counts as black too. With no argument, the result is true.
     */
    private fun isDeviceColorBlack(colorValue: CameraColor = CameraColor.BLACK): Boolean {
        return colorValue == CameraColor.BLACK || colorValue == CameraColor.BLACK_BO38
    }

}
