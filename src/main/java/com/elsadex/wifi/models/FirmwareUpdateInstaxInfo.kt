/*
 * Holds a version number for each device info block plus the manufacturer name; every field stays
 * null until a caller assigns it.
 */
package com.elsadex.wifi.models

/**
 * INSTAX Camera update info data
 */
class FirmwareUpdateInstaxInfo {
    var deviceInfoVersion: Int? = null
    var batteryInfoVersion: Int? = null
    var cameraFuncInfoVersion: Int? = null
    var printerHistoryInfoVersion: Int? = null
    var cameraHistoryInfoVersion: Int? = null
    var printerFuncInfoVersion: Int? = null
    var supportImgInfoVersion: Int? = null
    var manufacturerName: String? = null
}
