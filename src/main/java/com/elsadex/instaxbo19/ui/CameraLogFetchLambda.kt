/*
 * Defers the camera log fetch to MainActivity.getLog, passing along every Ref holder so getLog can
 * fill the shared counter, sub-total, date logs and text that the creator of this lambda also
 * holds. The fallback is given to getLog as well.
 */
package com.elsadex.instaxbo19.ui

import android.os.Handler
import com.elsadex.bluetooth.models.DateLogInfo
import com.elsadex.bluetooth.models.SubTotalLogInfo
import com.elsadex.bluetooth.util.logger.BTLog
import com.elsadex.instaxbo19.InstaxApplication
import kotlin.jvm.internal.Ref

/**
 * Fetches the camera log when connected and a log should be fetched;
 * otherwise invokes [fallback].
 */
class CameraLogFetchLambda(
    val fallback: () -> Unit,
    val handler: Handler,
    val logBuilder: StringBuilder,
    val counter: Ref.IntRef,
    val subTotalRef: Ref.ObjectRef<SubTotalLogInfo?>,
    val activity: MainActivity,
    val dateLogStart: Ref.ObjectRef<DateLogInfo?>,
    val dateLogEnd: Ref.ObjectRef<DateLogInfo?>,
    val dateLogExtra: Ref.ObjectRef<DateLogInfo?>,
    val logText: Ref.ObjectRef<String?>
) : () -> Unit {
    override fun invoke() {
        // Both checks must pass to fetch; each failing branch runs fallback directly, so the
        // continuation is never dropped.
        if (InstaxApplication.isConnected) {
            if (MainActivity.isCameraLogShouldGet()) {
                BTLog.i("MainActivity, Get Camera Log")
                MainActivity.getLog(
                    handler, logBuilder, counter, subTotalRef, activity,
                    dateLogStart, dateLogEnd, dateLogExtra, logText, fallback
                )
            } else {
                fallback()
            }
        } else {
            fallback()
        }
    }
}
