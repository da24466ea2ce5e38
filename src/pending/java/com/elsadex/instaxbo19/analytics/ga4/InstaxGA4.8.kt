package com.elsadex.instaxbo19.analytics.ga4

import posthog.PostHogProperties
import android.os.Bundle

import com.elsadex.bluetooth.InstaxBo19Service
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.PRINTMode
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList

/**
 * Each public method sends one event to Firebase through logEvent and to PostHog, using the same
 * event and the same parameter names for both. A parameter added to one sink should be added to
 * the other so the two stay comparable.
 */
class InstaxGA4 {
    companion object {
        /**
         * The instance is built on first use. Kotlin's default lazy mode is synchronized, so every
         * thread gets the same single instance.
         */
        val shared by lazy { InstaxGA4() }
    }

    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var cameraLogEnabled = true

    /**
     * This uses the same five counts and parameter names as logSettingsRestoreData, so backup and
     * restore figures can be compared directly.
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
            PostHogProperties().apply {
                putValue(Parameters.PHOTO_COUNT.paramName, photoCount)
                putValue(Parameters.VIDEO_COUNT.paramName, videoCount)
                putValue(Parameters.PROJECT_COUNT.paramName, projectCount)
                putValue(Parameters.SIMPLE_PRINT_COUNT.paramName, simplePrintCount)
                putValue(Parameters.QR_PRINT_COUNT.paramName, qrPrintCount)
            }
        )
    }

    fun logSettingsFWUpdateSuccess(deviceID: String, fwVersionBefore: String, fwVersionAfter: String) {
        val e = GAEvents.SETTINGS_FW_UPDATE_SUCCESS
        logEvent(e.eventName, Bundle().apply {
            putString(Parameters.DEVICE_ID.paramName, deviceID)
            putString(Parameters.FW_VERSION_BEFORE.paramName, fwVersionBefore)
            putString(Parameters.FW_VERSION_AFTER.paramName, fwVersionAfter)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            e,
            PostHogProperties().apply {
                putValue(Parameters.DEVICE_ID.paramName, deviceID)
                putValue(Parameters.FW_VERSION_BEFORE.paramName, fwVersionBefore)
                putValue(Parameters.FW_VERSION_AFTER.paramName, fwVersionAfter)
            }
        )
    }

    fun logSettingsFaq() {
        val e = GAEvents.SETTINGS_FAQ
        // This event has no parameters, and PostHog receives an empty property set.
        logEvent(e.eventName)
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, PostHogProperties())
    }

    fun logSettingsManual() {
        val e = GAEvents.SETTINGS_MANUAL
        logEvent(e.eventName)
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, PostHogProperties())
    }


    fun logSettingsPrintMode(mode: PRINTMode) {
        val e = GAEvents.SETTINGS_PRINT_MODE
        // The enum's printMode string is sent, not the enum name, so renaming the constant does
        // not change the logged value.
        logEvent(e.eventName, Bundle().apply { putString(Parameters.MODE.paramName, mode.printMode) })
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            e,
            PostHogProperties().apply { putValue(Parameters.MODE.paramName, mode.printMode) }
        )
    }

    fun logSettingsPrivacy(logCollection: String) {
        val e = GAEvents.SETTINGS_PRIVACY
        logEvent(e.eventName, Bundle().apply { putString(Parameters.LOG_COLLECTION.paramName, logCollection) })
        InstaxPostHogAnalytics.shared.logPostHogEvent(
            e,
            PostHogProperties().apply { putValue(Parameters.LOG_COLLECTION.paramName, logCollection) }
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
            PostHogProperties().apply {
                putValue(Parameters.PHOTO_COUNT.paramName, photoCount)
                putValue(Parameters.VIDEO_COUNT.paramName, videoCount)
                putValue(Parameters.PROJECT_COUNT.paramName, projectCount)
                putValue(Parameters.SIMPLE_PRINT_COUNT.paramName, simplePrintCount)
                putValue(Parameters.QR_PRINT_COUNT.paramName, qrPrintCount)
            }
        )
    }

    fun logSubTotalLog(key: String, count: Int) {
        // When camera logging is off, this returns before the key is looked at, so nothing is
        // logged.
        if (!cameraLogEnabled) return
        // Only "printTimes" is mapped, and its count is logged as the total-print-times camera
        // event. Any other key is ignored without error.
        when (key) {
            "printTimes" -> logCameraEvent(count, GAEvents.CAMERA_TOTAL_PRINT_TIMES.eventName)
        }
    }

    fun logTransferVideoAnalyze(videoId: String, clipSequenceNo: Int, framePosition: Int, faceCount: Int, smileFaceCount: Int, labels: ArrayList<String>?, photoText: ArrayList<String>?) {
        val eventName = GAEvents.VIDEO_FRAME.eventName
        val parameters = Bundle().apply {
            putString(Parameters.VIDEO_ID.paramName, videoId)
            putInt(Parameters.CLIP_SEQUENCE_NUMBER.paramName, clipSequenceNo)
            putInt(Parameters.FRAME_POSITION.paramName, framePosition)
            putInt(Parameters.FACE_COUNT.paramName, faceCount)
            putInt(Parameters.SMILE_FACE_COUNT.paramName, smileFaceCount)
            // Label keys are numbered from 1, so labels ["dog", "cat"] give the LABEL name plus
            // "1" and plus "2". A null or empty list adds no label keys.
            labels?.forEachIndexed { index, text ->
                putString("${Parameters.LABEL.paramName}${index + 1}", text)
            }
            // Photo text follows the same 1-based numbering as labels, under its own PHOTO_TEXT
            // prefix.
            photoText?.forEachIndexed { index, text ->
                putString("${Parameters.PHOTO_TEXT.paramName}${index + 1}", text)
            }
        }
        logEvent(eventName, parameters)

        InstaxPostHogAnalytics.shared.logPostHogEvent(
            GAEvents.VIDEO_FRAME,
            PostHogProperties().apply {
                putValue(Parameters.VIDEO_ID.paramName, videoId)
                putValue(Parameters.CLIP_SEQUENCE_NUMBER.paramName, clipSequenceNo)
                putValue(Parameters.FRAME_POSITION.paramName, framePosition)
                putValue(Parameters.FACE_COUNT.paramName, faceCount)
                putValue(Parameters.SMILE_FACE_COUNT.paramName, smileFaceCount)
                // These are the same numbered keys as in the Bundle above, so a frame's labels
                // line up across both sinks.
                labels?.forEachIndexed { index, text ->
                    putValue("${Parameters.LABEL.paramName}${index + 1}", text)
                }
                photoText?.forEachIndexed { index, text ->
                    putValue("${Parameters.PHOTO_TEXT.paramName}${index + 1}", text)
                }
            }
        )
    }

    fun qrPrintUploadSuccessEvent(contentId: String, imageId: String, region: String, downloadPermission: String, retryCount: Int) {
        val e = GAEvents.QR_PRINT_UPLOAD_SUCCESS
        logEvent(e.eventName, Bundle().apply {
            putString(Parameters.CONTENT_ID.paramName, contentId)
            putString(Parameters.IMAGE_ID.paramName, imageId)
            putString(Parameters.REGION.paramName, region)
            putString(Parameters.DOWNLOAD_PERMISSION.paramName, downloadPermission)
            // retryCount is stored as an int, not a string, in both sinks. This matches
            // uploadFailureEvent.
            putInt(Parameters.RETRY_COUNT.paramName, retryCount)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, PostHogProperties().apply {
            putValue(Parameters.CONTENT_ID.paramName, contentId)
            putValue(Parameters.IMAGE_ID.paramName, imageId)
            putValue(Parameters.REGION.paramName, region)
            putValue(Parameters.DOWNLOAD_PERMISSION.paramName, downloadPermission)
            putValue(Parameters.RETRY_COUNT.paramName, retryCount)
        })
    }

    fun remoteShoot(flashSetting: String, timerSetting: String) {
        val e = GAEvents.REMOTE_SHOOT_SHOOT
        logEvent(e.eventName, Bundle().apply {
            // The device ID is read from the Bo19 service's current info at call time. If
            // instaxInfo is null, null is stored under DEVICE_ID.
            putString(Parameters.DEVICE_ID.paramName, InstaxBo19Service.Companion.instance.instaxInfo?.deviceId)
            putString(Parameters.FLASH_SETTING.paramName, flashSetting)
            putString(Parameters.TIMER_SETTING.paramName, timerSetting)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, PostHogProperties().apply {
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo19Service.Companion.instance.instaxInfo?.deviceId)
            putValue(Parameters.FLASH_SETTING.paramName, flashSetting)
            putValue(Parameters.TIMER_SETTING.paramName, timerSetting)
        })
    }

    fun remoteShootPrintSuccess(dateTime: String) {
        val e = GAEvents.REMOTE_SHOOT_PRINT_SUCCESS
        logEvent(e.eventName, Bundle().apply {
            // The device ID comes from the Bo19 service at call time, just as in remoteShoot.
            putString(Parameters.DEVICE_ID.paramName, InstaxBo19Service.Companion.instance.instaxInfo?.deviceId)
            putString(Parameters.DATE_TIME.paramName, dateTime)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, PostHogProperties().apply {
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo19Service.Companion.instance.instaxInfo?.deviceId)
            putValue(Parameters.DATE_TIME.paramName, dateTime)
        })
    }

    fun remoteShootShoot(shootingMode: String, flashSetting: String, timerSetting: String) {
        val e = GAEvents.REMOTE_SHOOT_SHOOT
        logEvent(e.eventName, Bundle().apply {
            // This logs the same REMOTE_SHOOT_SHOOT event as remoteShoot. It differs by adding
            // SHOOTING_MODE and by taking the device ID from the Bo41 service, which gives null
            // when its instaxInfo is null.
            putString(Parameters.DEVICE_ID.paramName, InstaxBo41Service.Companion.instance.instaxInfo?.deviceId)
            putString(Parameters.SHOOTING_MODE.paramName, shootingMode)
            putString(Parameters.FLASH_SETTING.paramName, flashSetting)
            putString(Parameters.TIMER_SETTING.paramName, timerSetting)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, PostHogProperties().apply {
            putValue(Parameters.DEVICE_ID.paramName, InstaxBo41Service.Companion.instance.instaxInfo?.deviceId)
            putValue(Parameters.SHOOTING_MODE.paramName, shootingMode)
            putValue(Parameters.FLASH_SETTING.paramName, flashSetting)
            putValue(Parameters.TIMER_SETTING.paramName, timerSetting)
        })
    }

    fun setGA4UserID(userID: String) {
        // The safe call makes this a no-op while firebaseAnalytics is null. The ID is not kept
        // here, so a call made at that point is lost.
        firebaseAnalytics?.setUserId(userID)
    }

    fun uploadFailureEvent(function: String, region: String, retryCount: Int, errorCode: String) {
        val e = GAEvents.UPLOAD_FAILURE
        logEvent(e.eventName, Bundle().apply {
            putString(Parameters.FUNCTION.paramName, function)
            putString(Parameters.REGION.paramName, region)
            // RETRY_COUNT and REGION use the same keys as the QR upload success event, so
            // successes and failures can be grouped by region and retry count.
            putInt(Parameters.RETRY_COUNT.paramName, retryCount)
            putString(Parameters.ERROR_CODE.paramName, errorCode)
        })
        InstaxPostHogAnalytics.shared.logPostHogEvent(e, PostHogProperties().apply {
            putValue(Parameters.FUNCTION.paramName, function)
            putValue(Parameters.REGION.paramName, region)
            putValue(Parameters.RETRY_COUNT.paramName, retryCount)
            putValue(Parameters.ERROR_CODE.paramName, errorCode)
        })
    }
}
