/*
 * Plain mutable holder for seven version numbers, each zero until a caller assigns it.
 */
package com.elsadex.wifi.models

class InstaxWIFIClientInfo {
    var supportImgInfoVersion = 0
    var deviceInfoVersion = 0
    var batteryInfoVersion = 0
    var printerFuncInfoVersion = 0
    var printerHistoryInfoVersion = 0
    var cameraFuncInfoVersion = 0
    var cameraHistoryInfoVersion = 0
}
