/*
 * Sends the app's analytics events and screen views to PostHog through one shared, lazily created
 * instance. initPostHogAnalytics must run first: it builds the client, registers it as the library
 * singleton, identifies the user by the stored id and fills userProps. Until then every capture,
 * screen and opt-out call does nothing, because each one goes through the nullable client. The
 * event methods turn typed arguments into a Properties bag, and logPostHogEvent attaches the
 * current userProps under "$set", so each event also updates the person's properties. Screen
 * logging refreshes userProps first, while plain events send whatever userProps last held.
 */
package com.elsadex.instaxbo19.analytics.posthog

import com.posthog.android.Options
import com.posthog.android.PostHog
import com.posthog.android.Properties

import android.content.Context
import android.os.Build

import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.analytics.AppModeForLogCollection
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.Region
import com.elsadex.instaxbo19.analytics.ScreenNames
import com.elsadex.instaxbo19.analytics.VendorIdHelper
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.AppRegion
import com.elsadex.instaxbo19.util.Constants
import com.elsadex.instaxbo19.util.InstaxPreferences

class InstaxPostHogAnalytics {
    companion object {
        val TAG: String = "InstaxAnalytics"

        /**
         * lazy uses synchronized initialization by default, so every caller of shared gets the
         * same instance, even across threads.
         */
        private val sharedDelegate = lazy { InstaxPostHogAnalytics() }
        val shared: InstaxPostHogAnalytics by sharedDelegate
    }

    private var postHogAnalytics: PostHog? = null
    private val POSTHOG_API_KEY = Constants.POSTHOG_API_KEY
    private val POSTHOG_HOST = "https://eu.posthog.com"
    /**
     * The dollar sign is escaped so the key is literally "$set". PostHog treats this property as
     * person properties to store on the identified user.
     */
    private val postHogUserPropertiesSet = "\$set"
    /**
     * setUserProperties overwrites keys here but never removes them. A region, app mode or vendor
     * id stored by an earlier call stays when a later call finds no matching value.
     */
    var userProps: MutableMap<String, Any> = mutableMapOf()

    /**
     * This is read from preferences on every access, so identify and the user properties always
     * use whatever id is stored at that moment.
     */
    private val userId: String
        get() = InstaxPreferences.shared.userIdForGA

    /**
     * true turns capturing on, false opts the client out. Before initialization there is no
     * client and nothing happens.
     */
    fun enablePostHogAnalytics(enable: Boolean) {
        postHogAnalytics?.optOut(!enable)
    }

    fun initPostHogAnalytics(context: Context) {
        // Any exception is printed and swallowed. If the builder throws, postHogAnalytics stays
        // null and the class stays inert. If identify or setUserProperties throws, the client is
        // already assigned and still usable.
        try {
            PostHog.Builder(context, POSTHOG_API_KEY, POSTHOG_HOST)
                .captureApplicationLifecycleEvents()
                .collectDeviceId(false)
                .build()
                .also {
                    postHogAnalytics = it
                    // Registering the client as the library singleton lets code that asks PostHog
                    // for its global instance reach this same client.
                    PostHog.setSingletonInstance(it)
                }

            // The stored user id becomes the distinct id and is also sent as a plain user_id
            // property.
            postHogAnalytics?.identify(
                userId, Properties()
                    .putValue("user_id", userId)
            )

            // This fills userProps right away, so events logged before any screen view already
            // carry region, device and the other person properties.
            setUserProperties()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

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
        viewFaqCount: Int
    ) {
        // Every count is sent as a string, so these values reach PostHog as text. The image
        // transfer events below send their integers unconverted.
        val eventProperties = Properties()
        eventProperties.putValue(Parameters.PREVIOUS_SCREEN.paramName, previousScreen)
        eventProperties.putValue(Parameters.SEARCH_COUNT.paramName, searchCount.toString())
        eventProperties.putValue(Parameters.SEARCH_FOUND_COUNT.paramName, searchFoundCount.toString())
        eventProperties.putValue(Parameters.SEARCH_TIMEOUT_COUNT.paramName, searchTimeoutCount.toString())
        eventProperties.putValue(Parameters.CONNECT_ATTEMPT_COUNT.paramName, connectAttemptCount.toString())
        eventProperties.putValue(Parameters.CONNECT_SUCCESS_COUNT.paramName, connectSuccessCount.toString())
        eventProperties.putValue(Parameters.CONNECT_FAILURE_COUNT.paramName, connectFailureCount.toString())
        eventProperties.putValue(Parameters.DISCONNECT_COUNT.paramName, disconnectCount.toString())
        eventProperties.putValue(Parameters.VIEW_HELP_COUNT.paramName, viewHelpCount.toString())
        eventProperties.putValue(Parameters.VIEW_FAQ_COUNT.paramName, viewFaqCount.toString())

        logPostHogEvent(GAEvents.BT_SETTINGS, eventProperties)
    }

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
        bgImageCorrectionBlur: Int
    ) {
        val eventProperties = Properties()

        eventProperties.putValue(Parameters.BG_ASPECT_RATIO.paramName, bgAspectRatio.ratioLoggingName)

        // For RATIO_NO_BACKGROUND, only the aspect ratio is sent. Otherwise bgType is added.
        // Exactly "color" (case-sensitive) adds just bgColor, which may be null. Any other type,
        // such as "image", adds zoom, rotation, filter and the four correction values instead.
        if (bgAspectRatio != AspectRatio.RATIO_NO_BACKGROUND) {
            eventProperties.putValue(Parameters.BG_TYPE.paramName, bgType)

            if (bgType.equals("color")) {
                eventProperties.putValue(Parameters.BG_COLOR.paramName, bgColor)
            }
            else {
                eventProperties.putValue(Parameters.BG_IMAGE_ZOOM.paramName, bgImageZoom)
                eventProperties.putValue(Parameters.BG_IMAGE_ROTATION.paramName, bgImageRotation)
                eventProperties.putValue(Parameters.BG_IMAGE_FILTER.paramName, bgImageFilter)

                eventProperties.putValue(Parameters.BG_IMAGE_CORRECTION_BRT.paramName, bgImageCorrectionBrt)
                eventProperties.putValue(Parameters.BG_IMAGE_CORRECTION_CON.paramName, bgImageCorrectionCon)
                eventProperties.putValue(Parameters.BG_IMAGE_CORRECTION_SAT.paramName, bgImageCorrectionSat)
                eventProperties.putValue(Parameters.BG_IMAGE_CORRECTION_BLUR.paramName, bgImageCorrectionBlur)
            }
        }

        logPostHogEvent(GAEvents.IMAGE_TRANSFER_SAVE, eventProperties)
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
        bgImageCorrectionBlur: Int
    ) {
        val eventProperties = Properties()
        // This builds the same background properties as logImageTransferSave, with the share
        // target's app id added first.
        eventProperties.putValue(Parameters.SHARE_APP_ID.paramName, shareAppId)

        eventProperties.putValue(Parameters.BG_ASPECT_RATIO.paramName, bgAspectRatio.ratioLoggingName)

        if (bgAspectRatio != AspectRatio.RATIO_NO_BACKGROUND) {
            eventProperties.putValue(Parameters.BG_TYPE.paramName, bgType)

            if (bgType.equals("color")) {
                eventProperties.putValue(Parameters.BG_COLOR.paramName, bgColor)
            }
            else {
                eventProperties.putValue(Parameters.BG_IMAGE_ZOOM.paramName, bgImageZoom)
                eventProperties.putValue(Parameters.BG_IMAGE_ROTATION.paramName, bgImageRotation)
                eventProperties.putValue(Parameters.BG_IMAGE_FILTER.paramName, bgImageFilter)

                eventProperties.putValue(Parameters.BG_IMAGE_CORRECTION_BRT.paramName, bgImageCorrectionBrt)
                eventProperties.putValue(Parameters.BG_IMAGE_CORRECTION_CON.paramName, bgImageCorrectionCon)
                eventProperties.putValue(Parameters.BG_IMAGE_CORRECTION_SAT.paramName, bgImageCorrectionSat)
                eventProperties.putValue(Parameters.BG_IMAGE_CORRECTION_BLUR.paramName, bgImageCorrectionBlur)
            }
        }

        logPostHogEvent(GAEvents.IMAGE_TRANSFER_SHARE, eventProperties)
    }

    fun logPostHogEvent(event: GAEvents, properties: Properties?) {
        // Each capture carries a context flag telling the library not to send feature flags with
        // this event.
        val opt = Options().apply { putContext("send_feature_flags", false) }
        postHogAnalytics?.capture(
            event.eventName,
            properties?.putValue(postHogUserPropertiesSet, userProps),
            opt
        )
    }

    /**
     * Same event with its parameters given as a map; each entry becomes one property.
     */
    fun logPostHogEvent(event: GAEvents, parameters: Map<String, Any?>?) {
        // A null map gives an empty Properties, so the event is still sent and still gets the
        // "$set" user properties.
        logPostHogEvent(event, Properties().apply { parameters?.forEach { (key, value) -> putValue(key, value) } })
    }

    fun logPostHogScreenEvent(screen: ScreenNames) {
        // userProps is refreshed before each screen view, so a region or app mode change in
        // preferences shows up from the next screen onward.
        setUserProperties()
        val properties = Properties().putValue(postHogUserPropertiesSet, userProps)
        postHogAnalytics?.screen(
            screen.screenName,
            properties ?: Properties().putValue(
                postHogUserPropertiesSet, userProps
            )
        )
    }

    fun setUserProperties() {
        userProps[Parameters.USER_ID.paramName] = userId
        // The build number is a fixed literal and is not read from the installed package, so it
        // changes only when this line is edited.
        userProps[Parameters.BUILD_NO.paramName] = "158"
        // Each of the four known regions maps to its Region value. Any other value leaves REGION
        // as it was, or unset on the first call.
        when (InstaxPreferences.shared.currentAppRegion) {
            AppRegion.EU -> {
                userProps[Parameters.REGION.paramName] = Region.EU.region
            }
            AppRegion.US -> {
                userProps[Parameters.REGION.paramName] = Region.US.region
            }
            AppRegion.CN -> {
                userProps[Parameters.REGION.paramName] = Region.CHINA.region
            }
            AppRegion.WW -> {
                userProps[Parameters.REGION.paramName] = Region.OTHER.region
            }

            else -> {}
        }


        val appMode: String? = InstaxPreferences.shared.currentAppMode
        // Only these two modes set APP_MODE. A null or any other mode keeps the previously stored
        // value.
        if (appMode == AppMode.MINI_EVO.value) {
            userProps[Parameters.APP_MODE.paramName] = AppModeForLogCollection.EVO.value
        } else if (appMode == AppMode.EVO_CINEMA.value) {
            userProps[Parameters.APP_MODE.paramName] = AppModeForLogCollection.EVO_CINEMA.value
        }

        userProps[Parameters.PHONE_MANUFACTURER.paramName] = Build.MANUFACTURER
        userProps[Parameters.PHONE_MODEL.paramName] = Build.MODEL
        // The vendor id is added only when the helper has one. A null id neither adds nor clears
        // the key.
        VendorIdHelper.vendorId?.let {
            userProps[Parameters.VENDOR_ID.paramName] = it
        }
    }
}
