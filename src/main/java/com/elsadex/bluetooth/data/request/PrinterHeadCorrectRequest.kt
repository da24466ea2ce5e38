/*
 * Pairs the query for printer head light correction info with the command that sets red, green and
 * blue intensities. The setter delegates to PrinterHeadLightCorrectSettingsRequest.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.SID

object PrinterHeadCorrectRequest {
    fun getLightCorrectInfoRequest(): Request {
        return Request(SID.PRINTER_HEAD_LIGHT_CORRECT_INFO)
    }

    fun setLightCorrectSettingsRequest(rIntensity: Int, gIntensity: Int, bIntensity: Int): Request {
        return PrinterHeadLightCorrectSettingsRequest(rIntensity, gIntensity, bIntensity)
    }
}
