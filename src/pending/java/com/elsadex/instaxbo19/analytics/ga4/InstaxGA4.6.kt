package com.elsadex.instaxbo19.analytics.ga4

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.datamodel.enumclass.AspectRatio
import com.elsadex.instaxbo19.analytics.BgTypeForLogCollection
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Each public method sends one event to Firebase and, in most methods, the same event to PostHog;
 * keep the parameter keys of both sinks in step when editing.
 */
class InstaxGA4 {

    /**
     * Firebase calls go through a safe call, so while this is null the direct Firebase logging
     * here is skipped without error.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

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
        // Read once so both sinks get the same device ID; it is null when no instaxInfo is
        // available.
        val deviceId: String? = InstaxBo41Service.instance.instaxInfo?.deviceId

        // Firebase gets 0 for a missing clip count, while PostHog below gets the raw value, which
        // may be null.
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
     * Only a status of OK records anything; every other status is dropped without an event.
     */
    fun logDirectPrintEvent(status: InstaxServiceStatus) {
        if (status == InstaxServiceStatus.OK) {
            // Logged with a null parameter bundle instead of going through logEvent, so this event
            // carries no parameters.
            firebaseAnalytics?.logEvent(
                GAEvents.DIRECT_PRINT_PRINT.eventName,
                null
            )
            InstaxPostHogAnalytics.shared.logPostHogEvent(
                event = GAEvents.DIRECT_PRINT_PRINT, parameters = mapOf()
            )
        }
    }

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
     * Background keys depend on bgType: empty sends none, COLOR adds only the color, USER_IMAGE
     * adds only the image settings, and any other value adds just BG_TYPE.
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
                // An empty bgType leaves out BG_TYPE and every background key, not just the detail
                // keys.
                if (bgType != "") {
                    putString(Parameters.BG_TYPE.paramName, bgType)
                    when (bgType) {
                        BgTypeForLogCollection.COLOR.value -> {
                            // bgColor may be null; the key is then stored with a null value and is
                            // still present.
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
        // A mutable map is needed because background keys are added after construction; the rules
        // must match the Firebase bundle above.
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

    /**
     * The device ID here comes from InstaxBo19Service, not InstaxBo41Service as in the video
     * transfer event.
     */
    fun logImageTransferPrintSuccess(printMode: String, dateTime: String) {
        logEvent(
            GAEvents.IMAGE_TRANSFER_PRINT_SUCCESS.eventName, bundleOf(
                Parameters.DEVICE_ID.paramName to InstaxBo19Service.instance.instaxInfo?.deviceId,
                Parameters.PRINT_MODE.paramName to printMode,
                Parameters.DATE_TIME.paramName to dateTime
            )
        )
        // The device ID is read again rather than reused, so each sink gets whatever instaxInfo
        // holds at the moment of its call.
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
     * Unlike the other events, this one is sent to Firebase only; no PostHog event is recorded.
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
        // BG_ASPECT_RATIO is always sent, using the enum's logging name rather than its raw name.
        logEvent(
            GAEvents.IMAGE_TRANSFER_SAVE.eventName, bundleOf(
                Parameters.BG_ASPECT_RATIO.paramName to bgAspectRatio.ratioLoggingName
            ).apply {
                // With RATIO_NO_BACKGROUND only the aspect ratio is logged; BG_TYPE and all other
                // background keys are left out.
                if(bgAspectRatio != AspectRatio.RATIO_NO_BACKGROUND) {
                    putString(Parameters.BG_TYPE.paramName, bgType)
                    // A substring match, so any bgType containing "color" counts as a color
                    // background. Every other value, including an empty one, sends the image
                    // settings instead of the color.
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
        // An empty bundle, unlike the null bundle used for the direct print event; both carry no
        // parameters.
        logEvent(GAEvents.IMAGE_TRANSFER_SEND_UP.eventName, bundleOf())
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            event = GAEvents.IMAGE_TRANSFER_SEND_UP, parameters = mapOf()
        )
    }

}
