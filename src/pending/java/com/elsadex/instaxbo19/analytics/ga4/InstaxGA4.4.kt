package com.elsadex.instaxbo19.analytics.ga4

import android.os.Bundle
import com.elsadex.bluetooth.InstaxBo41Service
import com.elsadex.bluetooth.models.ECPrintLogInfo
import com.elsadex.bluetooth.models.ECRecordLogInfo
import com.elsadex.bluetooth.util.ZYDial
import com.elsadex.instaxbo19.analytics.GAEvents
import com.elsadex.instaxbo19.analytics.Parameters
import com.elsadex.instaxbo19.analytics.posthog.InstaxPostHogAnalytics
import tracking.EventProperties

/**
 * Turns the camera's per-day print and shooting logs into analytics events. Each day is sent
 * twice, to Firebase and to PostHog, with the same keys and the same comma-joined values.
 */
object InstaxGA4 {

    /**
     * Sends one Firebase event and one PostHog event for each element of printLogInfo. An empty
     * list sends nothing.
     */
    fun logCameraPrintDate(printLogInfo: ArrayList<ECPrintLogInfo>) {
        // The device id is read once per call, so every day in this batch carries the same id. It
        // is null when instaxInfo is null, and the null is still put under DEVICE_ID.
        val instaxInfo = InstaxBo41Service.instance.instaxInfo
        val deviceId = instaxInfo?.deviceId

        // iterate through each day's printLogInfo
        val zyDialArray = arrayOf(ZYDial.ERA_1930, ZYDial.ERA_1940, ZYDial.ERA_1950, ZYDial.ERA_1960, ZYDial.ERA_1970, ZYDial.ERA_1980, ZYDial.ERA_1990, ZYDial.ERA_2000, ZYDial.ERA_2010, ZYDial.ERA_2020)
        // The zyDialArray order fixes the position of each era in every per-era list below.
        // Reordering it changes what each slot of the logged strings means.
        for (dailyPrintLogInfo in printLogInfo) {

            // overall print count
            val printAttemptTimes = dailyPrintLogInfo.printAttemptTimes
            val printAttemptOkTimes = dailyPrintLogInfo.printAttemptOkTimes
            val manualPrintOkTimes = dailyPrintLogInfo.manualPrintOkTimes
            val remotePrintOkTimes = dailyPrintLogInfo.remotePrintOkTimes
            val effect3DLUTPrintOkTimes = dailyPrintLogInfo.threeDLUTPrintOkTimes
            // This sixth slot of PRINT_COUNT is always 0 here. It stays in the list so that the
            // slots after it keep their positions.
            val effectClassicPrintOkTimes = 0
            val stillPrintOkTimes = dailyPrintLogInfo.stillPrintOkTimes
            val videoPrintOkTimes = dailyPrintLogInfo.withoutQRVideoPrintOkTimes
            val qrVideoPrintOkTimes = dailyPrintLogInfo.qrVideoPrintOkTimes
            val frameOnPrintOkTimes = dailyPrintLogInfo.frameOnStillPrintOkTimes
            val videoFrameOnPrintOkTimes = dailyPrintLogInfo.frameOnVideoPrintOkTimes
            val fcExitTimes = dailyPrintLogInfo.fcExitTimes
            var printCountString: String? = null
            // PRINT_COUNT is twelve counts in this fixed order, read by position. For example, 5
            // attempts with 4 OK, all manual and still, gives "5,4,4,0,0,0,4,0,0,0,0,0".
            printCountString = listOf(printAttemptTimes, printAttemptOkTimes, manualPrintOkTimes, remotePrintOkTimes, effect3DLUTPrintOkTimes, effectClassicPrintOkTimes, stillPrintOkTimes,
                videoPrintOkTimes, qrVideoPrintOkTimes, frameOnPrintOkTimes, videoFrameOnPrintOkTimes,
                fcExitTimes).joinToString(",")

            // era effect print count
            val stillEraEffectCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                // A missing count becomes 0, so each of these lists always has exactly ten
                // entries, one per dial.
                stillEraEffectCountArray.add(dailyPrintLogInfo.getFrameOnStillPrintCount(dial) ?: 0)
            }
            val videoEraEffectCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                videoEraEffectCountArray.add(dailyPrintLogInfo.getFrameOnVideoPrintCount(dial) ?: 0)
            }
            var frameOnPrintCountArray: ArrayList<Int?>? = null
            // FRAME_ON_PRINT_COUNT has 20 slots: ten still counts, then ten video counts, both in
            // zyDialArray order.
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
            var frameOffPrintCountArray: ArrayList<Int?>? = null
            // FRAME_OFF_PRINT_COUNT uses the same 20-slot layout as the frame-on list.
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
                // For each dial, degrees 0 through 9 are queried, with gaps filled by 0. The era
                // value therefore always has 20 slots: still degrees 0 to 9, then video degrees 0
                // to 9.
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
                // Each dial in zyDialArray needs its own key here. A dial added to the array needs
                // a branch in all four of these when blocks.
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
            // These two keys are put after the per-era keys. Each key is distinct, so the order
            // does not change the Bundle.
            parameters.putString(Parameters.FRAME_ON_PRINT_COUNT.paramName, frameOnPrintCountArray.joinToString(","))
            parameters.putString(Parameters.FRAME_OFF_PRINT_COUNT.paramName, frameOffPrintCountArray.joinToString(","))


            // firebase logEvent
            logEvent(eventName, parameters)


            // posthog logEvent
    
            val params = EventProperties()
            // The PostHog properties repeat the Firebase Bundle key for key, and the per-era lists
            // are rebuilt rather than shared. Any change to a key or a list layout has to be made
            // in both blocks, or the two backends will disagree.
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

            // This is sent after the Firebase event for the same day, so each day produces a pair
            // of events.
            InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.CAMERA_PRINT_DATE, params)
        }
    }

    /**
     * This works like logCameraPrintDate, but for shooting logs. It sends one Firebase event and
     * one PostHog event per element, and an empty list sends nothing.
     */
    fun logCameraShootDate(recordLogInfo: ArrayList<ECRecordLogInfo>) {
        // As with printing, the device id is read once for the whole batch and may be null.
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
            // SHOT_COUNT is six counts in this fixed order: still manual, remote and frame-on,
            // then video manual, remote and frame-on. For example, 3 manual stills and 1 remote
            // video give "3,0,0,0,1,0".
            val shotCountString = listOf(manualStillRecordTimes, remoteStillRecordTimes,
                frameOnStillRecordTimes, manualVideoRecordTimes, remoteVideoRecordTimes,
                frameOnVideoRecordTimes).joinToString(",")

            // era effect record count
            val stillEraEffectCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                // Missing counts become 0, so each list has one entry per dial, ten in all.
                stillEraEffectCountArray.add(dailyRecordLogInfo.getFrameOnStillRecordCount(dial) ?: 0)
            }
            val videoEraEffectCountArray = ArrayList<Int>()
            for (dial in zyDialArray) {
                videoEraEffectCountArray.add(dailyRecordLogInfo.getFrameOnVideoRecordCount(dial) ?: 0)
            }
            // FRAME_ON_SHOT_COUNT has 20 slots: ten still counts, then ten video counts, in
            // zyDialArray order.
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
            // FRAME_OFF_SHOT_COUNT uses the same still-then-video layout with 20 slots.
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
                // Each era value has 20 slots: still degrees 0 to 9, then video degrees 0 to 9,
                // with missing counts sent as 0.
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
                // These keys are the SHOT_COUNT variants, not the PRINT_COUNT keys used for
                // printing.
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
    
            val params = EventProperties()
            // This mirrors the Firebase Bundle above key for key. Keep the two in step when
            // changing keys or layouts.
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

                // The value is the same 20-slot string that Firebase received for this dial.
                params.putValue(key, effectShotCountArray.joinToString(","))
            }
            params.putValue(Parameters.FRAME_ON_SHOT_COUNT.paramName, frameOnShotCountArray.joinToString(","))
            params.putValue(Parameters.FRAME_OFF_SHOT_COUNT.paramName, frameOffShotCountArray.joinToString(","))

            // This is sent after the Firebase event for the same day.
            InstaxPostHogAnalytics.shared.logPostHogEvent(GAEvents.CAMERA_SHOOTING_DATE, params)
        }
    }
}
