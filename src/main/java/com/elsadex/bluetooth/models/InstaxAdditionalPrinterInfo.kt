/*
 * Collects printer status from two separate responses through internal setters, each filling its
 * own fields, so they can be applied in either order. Until a setter runs, its fields keep their
 * zero or false defaults, and public code can only read them.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.data.response.AdditionalPrinterInfoResponse.ColorInfo
import com.elsadex.bluetooth.data.response.AdditionalPrinterInfoResponse.VoltageInfo

class InstaxAdditionalPrinterInfo {
    var printerTemperature = 0.toShort() // Printer temperature
        private set
    var batteryVoltage = 0.toShort() // Battery voltage
        private set
    var totalNumberOfPrintAttempts = 0 // Total number of print attempts
        private set
    var colorVariant = 0
        private set
    var batteryType = 0.toByte()
        private set
    var withOrWithoutFilmPI =
        false
        private set

    internal fun setColorInfo(info: ColorInfo) {
        totalNumberOfPrintAttempts = info.totalNumberOfPrintAttempts
        batteryType = info.batteryType.toByte()
        colorVariant = info.colorVariationInformation.toInt()
        // Only a value of exactly 1 sets this flag; 0, 2 or any other value clears it.
        withOrWithoutFilmPI = info.withOrWithoutFilmPI.toInt() == 1 // boolean
    }

    internal fun setVoltageInfo(info: VoltageInfo) {
        batteryVoltage = info.batteryVoltage
        printerTemperature = info.printerTemperature
    }

}
