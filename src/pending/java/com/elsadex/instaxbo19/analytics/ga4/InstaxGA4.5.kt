package com.elsadex.instaxbo19.analytics.ga4

import J3.r0_2
import android.os.Bundle
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.models.SubTotalLogInfoBo19
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics

// MARK: - Models

sealed class QRProduction(val value: String) {
    /**
     * Each value equals its object's name. Renaming an object does not change the reported text
     * unless value is changed too.
     */
    object Detail : QRProduction("Detail")
    object Link : QRProduction("Link")
    object Frame : QRProduction("Frame")
    object Video : QRProduction("Video")
}

// MARK: - Analytics Client

class InstaxGA4 {

    /**
     * Each method follows one pattern. It builds a Bundle for logEvent, then sends the same keys
     * to InstaxPostHogAnalytics.shared under the same GAEvents entry. Here deviceID is non-null,
     * unlike in the subtotal methods.
     */
    fun logCameraType(deviceID: String) {
        val gaEvent = GAEvents.CAMERA_TYPE
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.DEVICE_ID.paramName, deviceID)
        // logEvent runs first. If it throws, the PostHog call below is skipped.
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            mapOf(
                Parameters.DEVICE_ID.paramName to deviceID
            )
        )
    }

    /**
     * Sends the recording, print, reset and version-up counts from SubTotalLogInfoBo19.
     * logCameraSubTotal2 sends the per-filter print counts from the same object as a separate
     * event. deviceID may be null, and putString then stores the key with a null value.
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
        // remotoRecordTimes is reported under REMOTE_REC_COUNT, so the key name differs from the
        // field name.
        bundle.putInt(Parameters.REMOTE_REC_COUNT.paramName, subTotalLogInfo.remotoRecordTimes)
        bundle.putInt(Parameters.FC_EXIT_COUNT.paramName, subTotalLogInfo.fcExitTimes)
        bundle.putInt(Parameters.PRINT_COUNT.paramName, subTotalLogInfo.printTimes)
        bundle.putInt(Parameters.DATE_PRINT_COUNT.paramName, subTotalLogInfo.datePrintTimes)
        bundle.putInt(Parameters.REMOTE_PRINT_COUNT.paramName, subTotalLogInfo.remotoPrintTimes)
        // threeDLutPrintTimes is reported under RICH_PRINT_COUNT, so the key name differs from the
        // field name.
        bundle.putInt(Parameters.RICH_PRINT_COUNT.paramName, subTotalLogInfo.threeDLutPrintTimes)
        bundle.putInt(Parameters.DOUBLE_DENSITY_PRINT_COUNT.paramName, subTotalLogInfo.doubleDensityPrintTimes)
        bundle.putInt(Parameters.FAVORITE1_PRINT_COUNT.paramName, subTotalLogInfo.favorite1PrintTimes)
        bundle.putInt(Parameters.FAVORITE2_PRINT_COUNT.paramName, subTotalLogInfo.favorite2PrintTimes)
        bundle.putInt(Parameters.FAVORITE3_PRINT_COUNT.paramName, subTotalLogInfo.favorite3PrintTimes)
        bundle.putInt(Parameters.FAVORITE_RESET_COUNT.paramName, subTotalLogInfo.favoriteResetTimes)
        bundle.putInt(Parameters.CARD_VERSION_UP_COUNT.paramName, subTotalLogInfo.cardVersionUPTimes)
        bundle.putInt(Parameters.APP_VERSION_UP_COUNT.paramName, subTotalLogInfo.appVersionUPTimes)
        logEvent(eventName, bundle)

        // This payload repeats every Bundle key above in the same order. A counter added to only
        // one of them makes the two sinks diverge.
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            r0_2().apply {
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
     * Sends one print count per filter, A01 to A10 and B01 to B10, for twenty counters in all.
     * Counts sent by logCameraSubTotal1 are not repeated here.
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

        // Keys here mirror the Bundle above one for one. Add or remove filters in both places
        // together.
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            r0_2().apply {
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

    /**
     * Every value arrives as a String, including isPrinted. Each one is forwarded unchanged to
     * both sinks.
     */
    fun logCameraTransferPhoto(
        transferMode: String,
        transferMethod: String,
        shootingDateTime: String,
        isPrinted: String,
        eraEffect: String,
        effectDegree: String
    ) {
        // The device ID is read from the camera service when the event is logged; it is not passed
        // in. If instaxInfo is null, the DEVICE_ID key is still written, with a null value.
        val instaxInfo = InstaxBo41Service.getInstance().instaxInfo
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
            r0_2().apply {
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

    /**
     * videoSec is required and logged as an Int. clipCount and clipSec are optional, and each
     * handles null differently below.
     */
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
        // The device ID is looked up per call, as in logCameraTransferPhoto. If instaxInfo is
        // null, the key is sent holding null.
        val instaxInfo = InstaxBo41Service.getInstance().instaxInfo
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
        // A null clipCount is sent as 0, so a missing count and zero clips look the same in
        // reports. clipSec has no fallback and is written as null when absent.
        bundle.putInt(Parameters.CLIP_COUNT.paramName, clipCount ?: 0)
        bundle.putString(Parameters.CLIP_SEC.paramName, clipSec)
        logEvent(eventName, bundle)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            gaEvent,
            r0_2().apply {
                putValue(Parameters.DEVICE_ID.paramName, deviceId)
                putValue(Parameters.IMAGE_ID.paramName, imageId)
                putValue(Parameters.TRANSFER_MODE.paramName, transferMode)
                putValue(Parameters.TRANSFER_METHOD.paramName, transferMethod)
                putValue(Parameters.SHOOTING_DATETIME.paramName, shootingDateTime)
                putValue(Parameters.ERA_EFFECT.paramName, eraEffect)
                putValue(Parameters.EFFECT_DEGREE.paramName, effectDegree)
                putValue(Parameters.QR_CODE_COLOR.paramName, qrCodeColor)
                putValue(Parameters.VIDEO_SEC.paramName, videoSec)
                // This fallback must stay the same as the Bundle's, or the two sinks will report
                // different clip counts.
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
        // The device ID is looked up per call. If instaxInfo is null, the key is sent holding
        // null.
        val instaxInfo = InstaxBo41Service.getInstance().instaxInfo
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
            r0_2().apply {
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
        // This event carries no device ID. The camera is identified only by cameraType.
        val gaEvent = GAEvents.CAMERA_TRANSFER_FILTER_DOUNLDOAD
        val eventName = gaEvent.eventName
        val bundle = Bundle()
        bundle.putString(Parameters.CAMERA_TYPE.paramName, cameraType)
        bundle.putString(Parameters.FILTER_ID.paramName, filterId)
        bundle.putString(Parameters.SUPPORTED_FILTER.paramName, supportedFilter)
        bundle.putString(Parameters.OLD_FILTER.paramName, oldFilter)
        // The Bundle stores this flag as a Boolean. The PostHog map below sends it as 1 or 0
        // instead, so FACE_FILTER has a different type in each sink.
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

    /**
     * Like the filter download event, this carries no device ID. oldFW and nextFW are forwarded as
     * given, with no comparison.
     */
    fun logCameraTransferFW5751Update(
        cameraType: String,
        oldFW: String,
        nextFW: String,
        button: String
    ) {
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

}
