package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.task.EncoderHelpers
import com.elsadex.instaxbo19.googleanalytics.AppEventHandler
import com.elsadex.wifi.enums.InstaxWifiServiceStatus

// Moved out of com/elsadex/bluetooth/task/EncoderHelpers.kt: they need the app's AppEventHandler,
// which the Bluetooth library does not see. ECStringConstants calls them as EncoderHelpers.x(status, ...).

/**
 * Logs errorCode under location before the string is read. The returned text depends only on
 * resourceId, and getString throws Resources.NotFoundException for an unknown id.
 */
fun EncoderHelpers.logStatusAndGetString(
    status: InstaxServiceStatus, logger: AppEventHandler, location: String, context: Context, resourceId: Int
): String = logger.logNonFatalEvent(status.errorCode, location)
    .let {
        context.getString(resourceId)
    }

fun EncoderHelpers.logWifiStatusAndGetString(
    status: InstaxWifiServiceStatus, logger: AppEventHandler, location: String, context: Context, resourceId: Int
): String = logger.logNonFatalEvent(status.errorCode, location)
    .let {
        context.getString(resourceId)
    }
