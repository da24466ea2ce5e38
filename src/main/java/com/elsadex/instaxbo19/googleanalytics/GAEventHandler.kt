/*
 * Sends the outcome of a direct print to the shared InstaxAnalytics instance as two events: one
 * for the print status and error, and one for whether the 3D LUT was on. The remaining handlers
 * take background-edit details and return without logging.
 */
package com.elsadex.instaxbo19.googleanalytics

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.util.ResultCode
import com.elsadex.instaxbo19.analytics.InstaxAnalytics
import com.elsadex.instaxbo19.util.ImageUtil

object GAEventHandler {

    // Logs the direct print result and the 3D LUT state of the print.
    fun logDirectPrintGAControl(
        instaxServiceStatus: InstaxServiceStatus,
        instaxError: ResultCode?,
        brightnessSeekBarProgress: Int,
        contrastSeekBarProgress: Int,
        saturationSeekBarProgress: Int,
        expansionSeekBarProgress: Int,
        rotationSeekBarProgress: Int,
        currentFilter: ImageUtil.FilterTypes,
        is3DLutEnabled: Boolean
    ) {
        // The error is passed through as given, so a null ResultCode reaches logDirectPrintEvent
        // unchanged alongside the service status.
        InstaxAnalytics.shared.logDirectPrintEvent(instaxServiceStatus, instaxError)
        // Runs after the print-result event, so each call logs both events in this order with the
        // same service status.
        InstaxAnalytics.shared.log3DLutPrintEvent(instaxServiceStatus, is3DLutEnabled)
    }

    // Intentionally logs nothing.
    fun logBgEditMode(gaLabel: String) {
    }

    // Intentionally logs nothing.
    fun logBgEditImageCorrectionEvents(
        isBrightnessAdjusted: Boolean,
        isContrastAdjusted: Boolean,
        isSaturationAdjusted: Boolean,
        isBlurAdjusted: Boolean
    ) {
    }

    // Intentionally logs nothing.
    fun logBgEditImageFilterEvents(currentFilter: ImageUtil.FilterTypes) {
    }

    // Intentionally logs nothing.
    fun logBgEditImageScaleRotationEvents(isRotated: Boolean, isExpanded: Boolean) {
    }

    // Intentionally logs nothing.
    fun logColorInBgColorEditMode(colorName: String) {
    }
}
