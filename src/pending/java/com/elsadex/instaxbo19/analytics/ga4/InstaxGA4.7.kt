package com.elsadex.instaxbo19.analytics.ga4

import properties.EventProperties

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf

import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.analytics.AnalyticsScreen
import com.elsadex.instaxbo19.analytics.Function
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.analytics.NotificationParameters
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import com.elsadex.instaxbo19.util.AppMode
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.MessageType
import com.elsadex.instaxbo19.util.extensions.StringExtensions
import com.elsadex.instaxbo19.util.print.ExifData
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList

/**
 * Single shared logger that sends each app event to Firebase Analytics and, in most methods, also
 * to PostHog under the same event and parameter names.
 */
class InstaxGA4 {

    companion object {
        /**
         * kotlin.lazy defaults to synchronized mode, so the instance is created once on first
         * access even when several threads reach it at the same time.
         */
        private val sharedDelegate = kotlin.lazy { InstaxGA4() }
        val shared: InstaxGA4 get() = sharedDelegate.value
    }

    /**
     * Stays null until assigned; while it is null, the direct calls in logLiveViewPrintEvent and
     * logScreen do nothing because of the safe calls.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var screenLogEnabled = true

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
        GAEvents.IMAGE_TRANSFER_SHARE.eventName.let { str ->
            Bundle().apply {
                putString(Parameters.SHARE_APP_ID.paramName, shareAppId)
                putString(Parameters.BG_ASPECT_RATIO.paramName, bgAspectRatio.getRatioLoggingName())
                // Background details are only logged when a background is used
                if (bgAspectRatio != AspectRatio.RATIO_NO_BACKGROUND) {
                    putString(Parameters.BG_TYPE.paramName, bgType)
                    // Exact, case-sensitive match; any other bgType, including an empty one, is
                    // logged as an image background with zoom, rotation, filter and corrections.
                    if (bgType.equals("color")) {
                        // bgColor may be null, and a null value is still put under the key.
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

    fun logImageTransferView(imageCount: Int) {
        val earlyGAEvents = GAEvents.IMAGE_TRANSFER_VIEW
        val eventName = earlyGAEvents.eventName
        bundleOf(Parameters.IMAGE_COUNT.paramName to imageCount).let { bundle ->
            logEvent(eventName, bundle)
        }
        // PostHog gets the same parameter name as the Firebase bundle so the two sinks can be
        // compared.
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, EventProperties().apply {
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
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, EventProperties().apply {
            putValue(Parameters.CAMPAIGN_ID.paramName, campaignId)
        })
    }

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
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, EventProperties().apply {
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
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, EventProperties().apply {
            putValue(Parameters.CAMPAIGN_ID.paramName, campaignId)
        })
    }

    fun logLiveViewPrintEvent(status: InstaxServiceStatus) {
        // Only a successful print is counted; every other status is dropped without logging.
        when (status) {
            InstaxServiceStatus.OK -> {
                // This goes straight to Firebase with no parameters instead of going through
                // logEvent.
                firebaseAnalytics?.logEvent(GAEvents.LIVE_VIEW_PRINT.eventName, null)
                InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.LIVE_VIEW_PRINT, EventProperties())
            }
            else -> {}
        }
    }

    fun logNewsOpenLink(
        notificationModel: NotificationEntity,

    ) {
        // Computed once and shared by both sinks. A null eventUrl becomes an empty string;
        // otherwise the URL is cut to at most 100 characters.
        val truncatedStr = if (notificationModel.eventUrl != null) {
            StringExtensions.truncateUrl(notificationModel.eventUrl ?: "", 100)
        } else {
            ""
        }

        // The Firebase bundle is built only when Firebase analytics is enabled, but the PostHog
        // event below is always sent.
        if (InstaxAnalytics.shared.isFirebaseAnalyticsEnabled()) {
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

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.NEWS_OPEN_LINK, EventProperties().apply {
            putValue(Parameters.NEWS_TYPE.paramName, MessageType.parse(notificationModel.messageType).messageTypeName)
            putValue(Parameters.TITLE.paramName, notificationModel.title ?: "")
            putValue(Parameters.RECEIVED_DATE.paramName, Helper.convertUTCToYMD(notificationModel.date))
            putValue(Parameters.EVENT_TYPE.paramName, notificationModel.eventType ?: "")
            putValue(Parameters.CAMPAIGN_ID.paramName, notificationModel.customCampaignId ?: "")
            putValue(Parameters.URL.paramName, truncatedStr)
        })
    }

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
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, EventProperties().apply {
            putValue(Parameters.READ_COUNT.paramName, readCount)
            putValue(Parameters.UNREAD_COUNT.paramName, unreadCount)
        })
    }

    fun logNewsViewItem(
        notificationModel: NotificationEntity,
    ) {
        // Same rule as logNewsOpenLink: Firebase is gated, PostHog is not.
        if (InstaxAnalytics.shared.isFirebaseAnalyticsEnabled()) {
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

        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.NEWS_VIEW_ITEM, EventProperties().apply {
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
        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, EventProperties().apply {
            putValue(Parameters.FUNCTION.paramName, function.value)
        })
    }

    fun logPrintFailure(
        function: Function,
        errorCode: String?,
    ) {
        var deviceId: String? = null
        // The device id is read only for the two modes below, from the service that matches the
        // mode; any other mode leaves it null.
        var curAppMode = InstaxPreferences.shared.getCurrentAppMode()

        if (curAppMode == AppMode.EVO_CINEMA.value){
            var bleService = InstaxBo41Service.getInstance()
            // Null if the printer info has not been populated.
            deviceId = bleService.instaxInfo?.deviceId
        } else if (curAppMode == AppMode.MINI_EVO.value){
            var bleService = InstaxBo19Service.getInstance()
            deviceId = bleService.instaxInfo?.deviceId
        } else {
            // do nothing
        }


        val earlyGAEvents = GAEvents.PRINT_FAILURE
        val eventName = earlyGAEvents.eventName

        // A null deviceId is kept as null, while a null errorCode is sent as an empty string.
        bundleOf(
            Parameters.FUNCTION.paramName to function.value,
            Parameters.DEVICE_ID.paramName to deviceId,
            Parameters.ERROR_CODE.paramName to (errorCode ?: ""),
        ).let {
            logEvent(eventName, it)
        }

        InstaxPostHogAnalytics.shared.logPostHogEvent(earlyGAEvents, EventProperties().apply {
            putValue(Parameters.FUNCTION.paramName, function.value)
            putValue(Parameters.DEVICE_ID.paramName, deviceId)
            putValue(Parameters.ERROR_CODE.paramName, errorCode ?: "")
        })
    }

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
            // Photo text uses the same 1-based numbering under its own prefix.
            photoText?.forEachIndexed { index, s ->
                bundle.putString(Parameters.PHOTO_TEXT.paramName + (index+1).toString(), s)
            }
            // Make and model are put even when exifData is null, in which case both values are
            // null.
            bundle.putString(Parameters.EXIF_MAKE.paramName, exifData?.make)
            bundle.putString(Parameters.EXIF_MODEL.paramName, exifData?.model)

            logEvent(eventName, bundle)
        }
        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.PRINT_IMAGE, EventProperties().apply {
            putValue(Parameters.IMAGE_ID.paramName, imageId)
            putValue(Parameters.IMAGE_SOURCE.paramName, imageSource)
            putValue(Parameters.FACE_COUNT.paramName, faceCount)
            putValue(Parameters.SMILE_FACE_COUNT.paramName, smileFaceCount)
            // Uses the same 1-based numbering as the Firebase bundle so the keys match across both
            // sinks.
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
     * Sent to PostHog only, with notification-specific parameter names; every value may be null.
     */
    fun logPushNotificationOpen(title: String?, messageTime: Int?, messageId: String?, label: String?) {
        InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.NOTIFICATION_OPEN, EventProperties().apply {
            putValue(NotificationParameters.MESSAGE_NAME.paramName, title)
            putValue(NotificationParameters.MESSAGE_TIME.paramName, messageTime)
            putValue(NotificationParameters.MESSAGE_ID.paramName, messageId)
            putValue(NotificationParameters.LABEL.paramName, label)
        })
    }

    fun logScreen(screen: AnalyticsScreen, activity: Activity) {
        if (screenLogEnabled) {
            // screen.category is passed as the screen name, with no screen class override.
            firebaseAnalytics?.setCurrentScreen(activity, screen.category, null)
        }
    }

}
