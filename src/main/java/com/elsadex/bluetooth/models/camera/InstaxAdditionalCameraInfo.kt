/*
 * Holds extra camera details copied from an AdditionalCameraInfoResponse; each property keeps its
 * UNKNOWN or zero default until setColorInfo is called.
 */
package com.elsadex.bluetooth.models.camera

import com.elsadex.bluetooth.data.response.camera.AdditionalCameraInfoResponse
import com.elsadex.bluetooth.util.BatteyType
import com.elsadex.bluetooth.util.DeliveryType
import com.elsadex.bluetooth.util.PrinterCpuType

class InstaxAdditionalCameraInfo {
    var colorVariant: Int = 0
        private set
    var batteryType: BatteyType = BatteyType.UNKNOWN
        private set
    var cpuType: PrinterCpuType = PrinterCpuType.UNKNOWN
        private set
    /**
     * Unlike the three properties above, this setter is public, so code outside the class can
     * change it after setColorInfo.
     */
    var deliveryType: DeliveryType = DeliveryType.UNKNOWN

    /**
     * Overwrites all four properties in one call, so the object always reflects the latest
     * response passed in.
     */
    internal fun setColorInfo(info: AdditionalCameraInfoResponse) {
        batteryType = info.batteryType
        colorVariant = info.colorVariationInformation.toInt()
        cpuType = info.printerCpuType
        deliveryType = info.deliveryInfo
    }
}
