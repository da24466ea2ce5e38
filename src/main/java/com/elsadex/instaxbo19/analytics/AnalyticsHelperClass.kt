/*
 * Turns permission checks, preferences, gallery items and text-editor state into calls on
 * InstaxAnalytics.shared, mapping internal enums, indices and gravity flags onto the string labels
 * the events carry. The FromBundle variants read the same values out of a Bundle with fallback
 * defaults and wrap the work in runCatching, so an exception is logged through StringUtil instead
 * of thrown. Video analysis, image analysis and sending saved events each run in a new
 * IO-dispatched coroutine that is not kept, so the caller returns at once. Print mode is derived
 * in the same way in two places, from the 3D LUT preference.
 */
package com.elsadex.instaxbo19.analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.PrintingStatus
import com.elsadex.instaxbo19.analytics.posthog.PostHogJsonFileManager
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.TextEditor
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.ColorSource
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.model.TextProperties
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.Helper
import com.elsadex.instaxbo19.util.InstaxPreferences
import com.elsadex.instaxbo19.util.print.ExifData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.StringUtil
import app.tracking.AnalyticsEventSender
import kotlin.math.roundToInt

/**
 * Holds no state of its own; each method works only from its arguments and from shared singletons.
 */
object AnalyticsHelperClass {

    /**
     * Copies into a new list, so a null editor or a null property list gives an empty list and
     * callers can iterate without null checks.
     */
    private fun getAddedTextsPropertiesList(textEditor: TextEditor?): List<TextProperties> {
        val textsPropertiesList = mutableListOf<TextProperties>()
        textEditor?.addedTextsPropertiesList?.let { textsPropertiesList.addAll(it) }
        return textsPropertiesList
    }

    /**
     * True only when the permission is currently granted to the app behind this context.
     */
    private fun hasPermission(permission: String, context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Each missing key falls back to "denied", so a partial bundle still sends one event with all
     * four values, in bluetooth, notification, storage, camera order.
     */
    fun logAppPermissionsFromBundle(bundle: Bundle, context: Context) {
        runCatching {
            val bluetoothPermission = bundle.getString(Parameters.BLUETOOTH.paramName, "denied")
            val notificationPermission = bundle.getString(Parameters.NOTIFICATION.paramName, "denied")
            val storagePermission = bundle.getString(Parameters.PHOTOS.paramName, "denied")
            val cameraPermission = bundle.getString(Parameters.CAMERA.paramName, "denied")

            InstaxAnalytics.shared.logAppPermissionEvent(
                bluetoothPermission,
                notificationPermission,
                storagePermission,
                cameraPermission,
                context
            )
        }.onFailure { error ->
            StringUtil.logErrorMessage("An error occurred: ", error.message, "Error")
        }
    }

    /**
     * A missing print mode defaults to "RICH" and a missing download flag defaults to the ALLOW
     * label.
     */
    fun logAppSettingsFromBundle(bundle: Bundle, context: Context) {
        runCatching {
            val printMode = bundle.getString(Parameters.PRINT_MODE.paramName, "RICH")
            val downloadOn = bundle.getString(Parameters.DOWNLOAD.paramName, LogCollection.ALLOW.value)

            InstaxAnalytics.shared.logAppSettings(
                printMode,
                downloadOn,
                context
            )
        }.onFailure { error ->
            StringUtil.logErrorMessage("An error occurred: ", error.message, "Error")
        }
    }

    fun logAppStartFromBundle(bundle: Bundle, context: Context) {
        runCatching {
            // valueOf throws for a name that is not a StartType constant, and runCatching turns
            // that into a logged error, so no start event is sent.
            val startType = StartType.valueOf(
                bundle.getString(Parameters.START_TYPE.paramName, "HOME")
            )
            val startTypeDetail = bundle.getString(Parameters.START_TYPE_DETAIL.paramName)
            // Reads token keys suffixed 1, 2, 3 and so on, stopping at the first missing index;
            // keys _1 and _3 alone yield only the first token.
            val tokens = mutableListOf<String>()
            var tokenIndex = 1
            while (true) {
                val token = bundle.getString(Parameters.FCM_TOKEN_.paramName + tokenIndex) ?: break
                tokens.add(token)
                tokenIndex++
            }
            InstaxAnalytics.shared.logAppStartEvent(startType, startTypeDetail, context)
        }.onFailure { error ->
            StringUtil.logErrorMessage("An error occurred: ", error.message, "Error")
        }
    }

    private fun performVideoLogging(
        context: Context,
        videoId: String,
        ecGalleryItem: ECGalleryItem,
        framePosition: Int
    ) {
        // Runs logVideoAnalysis off the caller's thread; the launched job is not kept, so nothing
        // waits for it or cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            logVideoAnalysis(ecGalleryItem, context, videoId, framePosition)
        }
    }

    fun getCurrentFilter(currentFilter: ECImageUtil.LiveFilters): String {

        // This when is used as a value and has no else branch, so it must list every LiveFilters
        // constant, and a new filter will not compile until it is mapped here.
        return when (currentFilter) {
            ECImageUtil.LiveFilters.NONE -> FiltersForLog.NONE.value
            ECImageUtil.LiveFilters.SEPIA -> FiltersForLog.SEPIA.value
            ECImageUtil.LiveFilters.MONO -> FiltersForLog.MONO.value
            ECImageUtil.LiveFilters.AUTO -> FiltersForLog.AUTO.value
            ECImageUtil.LiveFilters.AIRY -> FiltersForLog.AIRY.value
            ECImageUtil.LiveFilters.BITTER -> FiltersForLog.BITTER.value
            ECImageUtil.LiveFilters.COOL -> FiltersForLog.COOL.value
            ECImageUtil.LiveFilters.ELEGANT -> FiltersForLog.ELEGANT.value
            ECImageUtil.LiveFilters.FRESH -> FiltersForLog.FRESH.value
            ECImageUtil.LiveFilters.LATTE -> FiltersForLog.LATTE.value
            ECImageUtil.LiveFilters.LOWVIVID -> FiltersForLog.LOWVIVID.value
            ECImageUtil.LiveFilters.MEMORY -> FiltersForLog.MEMORY.value
            ECImageUtil.LiveFilters.MOCHA -> FiltersForLog.MOCHA.value
            ECImageUtil.LiveFilters.MODERN -> FiltersForLog.MODERN.value
            ECImageUtil.LiveFilters.POP -> FiltersForLog.POP.value
            ECImageUtil.LiveFilters.RETRO -> FiltersForLog.RETRO.value
            ECImageUtil.LiveFilters.SWEET -> FiltersForLog.SWEET.value
            ECImageUtil.LiveFilters.WARM -> FiltersForLog.WARM.value
            ECImageUtil.LiveFilters.WILD -> FiltersForLog.WILD.value
        }

    }

    fun handleGallerySimplePrintSuccess(
        ecGalleryItem: ECGalleryItem,
        scale: Int,
        rotation: Int,
        brightness: Int,
        contrast: Int,
        saturation: Int,
        textViewCount: Int,
        itemType: String
    ) {
        // RICH only when the stored 3D LUT status equals the THREED_LUT_ON value; any other stored
        // value gives NATURAL.
        val printMode =
            if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) {
                PRINTMode.RICH.printMode
            } else {
                PRINTMode.NATURAL.printMode
            }

        // An item without a uid sends no event at all. The filter below is always logged as NONE's
        // label.
        val uid = ecGalleryItem.uid ?: return

        InstaxAnalytics.shared.gallerySimplePrintSuccess(
            imageId = uid,
            printMode = printMode,
            dateTime = Helper.currentDateTime,
            itemType = itemType,
            imageZoom = scale,
            imageRotation = rotation,
            imageFilter = getCurrentFilter(ECImageUtil.LiveFilters.NONE),
            brightness = brightness,
            contrast = contrast,
            saturation = saturation,
            textCount = textViewCount
        )

    }

    fun handleImageEditWithTextLog(
        textEditor: TextEditor?,
        ecGalleryItem: ECGalleryItem,
        function: Function
    ) {
        // Sends one event per added text, and none when the editor is null or holds no texts.
        val addedTextsPropertiesList = getAddedTextsPropertiesList(textEditor)

        // textColorListIndex must be in 0..21 for this 22-entry palette; an index outside that
        // range throws here.
        val textColorList = listOf(
            "color_01", "color_02", "color_03", "color_04", "color_05",
            "color_06", "color_07", "color_08", "color_09", "color_10",
            "color_11", "color_12", "color_13", "color_14", "color_15",
            "color_16", "color_17", "color_18", "color_19", "color_20",
            "color_21", "color_22"
        )

        // fontIndex must be in 0..12, matching these 13 font labels.
        val fontList = listOf(
            "roboto", "cutive mono", "sawarabi gothic", "sawarabi mincho",
            "tenali ramakrishna", "indie flower", "cormorant garamond",
            "tangerine", "pinyon script", "marck script", "caprasimo regular",
            "source serif semi bold italic", "poppins black"
        )

        // Any other gravity value, including combined flags, is not found in these maps and falls
        // back to CENTER horizontally and MIDDLE vertically below.
        val alignmentH = mapOf(
            Gravity.CENTER_HORIZONTAL to TextAlign.CENTER,
            Gravity.START to TextAlign.LEFT,
            Gravity.END to TextAlign.RIGHT
        )

        val alignmentV = mapOf(
            Gravity.TOP to TextAlign.TOP,
            Gravity.CENTER_VERTICAL to TextAlign.MIDDLE,
            Gravity.BOTTOM to TextAlign.BOTTOM
        )

        addedTextsPropertiesList.forEach { textProperties ->
            val textColorFilterName = when (textProperties.textColorSource) {
                ColorSource.COLOR_LIST -> textColorList[textProperties.textColorListIndex]
                ColorSource.HSBA_COLOR -> "picker"
                else -> "dropper"
            }
            val fontFilterName = fontList[textProperties.fontIndex]
            val textAlignmentH = alignmentH[textProperties.alignmentH] ?: TextAlign.CENTER
            val textAlignmentV = alignmentV[textProperties.alignmentV] ?: TextAlign.MIDDLE

            // The uid is checked for each text, so a null uid skips every event but not the label
            // lookups, which can still throw.
            ecGalleryItem.uid?.let { uid ->
                InstaxAnalytics.shared.logImageEditWithText(
                    printId = uid,
                    function = function.value,
                    textColor = textColorFilterName,
                    font = fontFilterName,
                    textAlign = textAlignmentH.value,
                    textVerticalAlign = textAlignmentV.value
                )
            }
        }
    }


    fun logAppPermissions(context: Context) {
        // When Helper.isAndroidVersion12AndAbove is true, both BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT must be granted; otherwise both BLUETOOTH_ADMIN and
        // ACCESS_FINE_LOCATION. One missing permission gives "denied".
        val bluetoothPermission =
            if (Helper.isAndroidVersion12AndAbove) {
                if (hasPermission(Manifest.permission.BLUETOOTH_SCAN, context) && hasPermission(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        context
                    )
                ) "granted" else "denied"
            } else {
                if (hasPermission(Manifest.permission.BLUETOOTH_ADMIN, context) && hasPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        context
                    )
                ) "granted" else "denied"
            }

        // Checks READ_MEDIA_IMAGES on 13 and above, READ_EXTERNAL_STORAGE on 12, and
        // WRITE_EXTERNAL_STORAGE below 12.
        val storagePermission =
            if (Helper.isAndroidVersion12AndAbove) {
                if (Helper.isAndroidVersion13AndAbove) {
                    if (hasPermission(Manifest.permission.READ_MEDIA_IMAGES, context)) "granted" else "denied"
                } else {
                    if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context)) "granted" else "denied"
                }
            } else {
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) "granted" else "denied"
            }

        val notificationPermission =
            if (Helper.isAndroidVersion13AndAbove) {
                if (hasPermission(
                        Manifest.permission.POST_NOTIFICATIONS,
                        context
                    )
                ) "granted" else "denied"
            } else {
                // Before POST_NOTIFICATIONS exists as a runtime permission, reports whether the
                // app's notifications are enabled instead.
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) "granted" else "denied"
            }

        val cameraPermission =
            if (hasPermission(Manifest.permission.CAMERA, context)) "granted" else "denied"

        // Same argument order as the bundle variant, so both paths fill the event identically.
        InstaxAnalytics.shared.logAppPermissionEvent(
            bluetoothPermission,
            notificationPermission,
            storagePermission,
            cameraPermission,
            context
        )
    }


    /**
     * Reads live preferences, where logAppSettingsFromBundle reads them from a bundle; both send
     * the same two labels.
     */
    fun logAppSettings(context: Context) {
        val printMode =
            if (InstaxPreferences.shared.current3DLutStatus == ImageQualityMode.THREED_LUT_ON.value) PRINTMode.RICH.printMode else PRINTMode.NATURAL.printMode

        val downloadOn =
            if (InstaxPreferences.shared.isDownloadEnabled) LogCollection.ALLOW.value else LogCollection.NOT_ALLOW.value

        InstaxAnalytics.shared.logAppSettings(
            printMode,
            downloadOn,
            context
        )

    }

    fun logBtDisconnectEvent(cause: Cause) {
        InstaxAnalytics.shared.logBtDisconnect(cause)
    }

    fun logCameraTransferAnalytics(
        context: Context,
        ecGalleryItem: ECGalleryItem,
        shootingDateTime: String,
        printingStatus: Byte,
        transferMethod: TransferMethod,
        transferMode: String
    ) {

        // Sends a photo or video transfer event chosen by galleryItemType, then, separately, a
        // simple-print or QR-print event chosen by printType. One call can therefore send two
        // events, and a type matching neither branch sends nothing for that part.
        val videoList = ecGalleryItem.videoInfo

        // Null durations count as 0 and a null list gives 0. The total is divided by 1000 and
        // rounded once: clips of 1400 and 1400 give 2.8, which rounds to 3.
        val totalVideoDuration = videoList?.sumOf { it.videoDuration ?: 0.0 } ?: 0.0

        val videoDurationInSec = (totalVideoDuration / 1000).roundToInt()

        val noOfCuts = ecGalleryItem.noOfCuts

        // Each clip is rounded on its own and clips with a null duration are dropped, so 1400 and
        // 1400 give "1,1", which need not sum to the total. A null list gives null.
        val durationList = videoList?.mapNotNull { videoInfo ->
            videoInfo.videoDuration?.div(1000)?.roundToInt()
        }?.joinToString(",")

        // Any status byte other than PRINTED's value is logged as "0".
        val printedFlagString = if (printingStatus == PrintingStatus.PRINTED.value) {
            "1"
        } else {
            "0"
        }

        // zydial and degree are sent as the eraEffect and effectDegree strings of every transfer
        // and print event below.
        val zoomLevel = ecGalleryItem.zydial.toString()

        val rotation = ecGalleryItem.degree.toString()

        when (ecGalleryItem.galleryItemType) {
            ECGalleryItemType.IMAGE.value -> {
                InstaxAnalytics.shared.logCameraTransferPhoto(
                    transferMode = transferMode,
                    transferMethod = transferMethod.value,
                    shootingDateTime = shootingDateTime,
                    isPrinted = printedFlagString,
                    eraEffect = zoomLevel,
                    effectDegree = rotation
                )
            }

            ECGalleryItemType.VIDEO.value -> {
                // The video event and the video analysis both need a uid. Analysis always starts
                // at frame position 0.
                ecGalleryItem.uid?.let { uid ->
                    InstaxAnalytics.shared.logCameraTransferVideo(
                        videoId = uid,
                        transferMode = transferMode,
                        transferMethod = transferMethod.value,
                        shootingDateTime = shootingDateTime,
                        isPrinted = printedFlagString,
                        eraEffect = zoomLevel,
                        effectDegree = rotation,
                        videoSec = videoDurationInSec,
                        clipCount = noOfCuts,
                        clipSec = durationList
                    )
                    performVideoLogging(context, uid, ecGalleryItem, 0)
                }
            }
        }

        // IMAGE_PRINT and VIDEO_QR_PRINT are exclusive, and only the QR event carries the QR color
        // and the video timing values.
        if (ecGalleryItem.printType == ECPrintType.IMAGE_PRINT.value) {
            ecGalleryItem.uid?.let { uid ->
                InstaxAnalytics.shared.logCameraTransferSimplePrint(
                    imageId = uid,
                    transferMode = transferMode,
                    transferMethod = transferMethod.value,
                    shootingDateTime = shootingDateTime,
                    eraEffect = zoomLevel,
                    effectDegree = rotation
                )
            }
        } else if (ecGalleryItem.printType == ECPrintType.VIDEO_QR_PRINT.value) {
            ecGalleryItem.uid?.let { uid ->
                InstaxAnalytics.shared.logCameraTransferQRPrint(
                    imageId = uid,
                    transferMode = transferMode,
                    transferMethod = transferMethod.value,
                    shootingDateTime = shootingDateTime,
                    eraEffect = zoomLevel,
                    effectDegree = rotation,
                    qrCodeColor = ecGalleryItem.qrColor.toString(),
                    videoSec = videoDurationInSec,
                    clipCount = noOfCuts,
                    clipSec = durationList
                )
            }
        }

    }

    fun logPrintCancel(function: Function) {
        InstaxAnalytics.shared.logPrintCancel(
            function = function
        )
    }

    fun logPrintImageValueForEvoCinema(
        context: Context,
        imageId: String?,
        imageSource: ImageSource,
        mlKitInputUri: Uri?,
        exifData: ExifData?
    ) {
        // All arguments are passed through unchanged and may be null; printImageAnalysis runs on
        // an IO coroutine that is not kept.
        CoroutineScope(Dispatchers.IO).launch {
            printImageAnalysis(mlKitInputUri, context, imageId, imageSource, exifData)
        }
    }

    fun logSavedEventsFromJson(context: Context) {
        // The JSON is read on the calling thread before the launch, so only sending happens on the
        // IO coroutine.
        val jsonObject = PostHogJsonFileManager.shared.getJsonData(context)
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEventSender(jsonObject, PostHogJsonFileManager.shared, context).sendEvents()
        }
    }


}
