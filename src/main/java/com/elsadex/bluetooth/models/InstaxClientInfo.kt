/*
 * Holds seven mutable version numbers, each zero until a caller assigns it; there are only fields,
 * no logic.
 */
package com.elsadex.bluetooth.models

public class InstaxClientInfo {
    public var deviceInfoVersion: Int = 0
    public var supportImgInfoVersion: Int = 0
    public var batteryInfoVersion: Int = 0
    public var printerFuncInfoVersion: Int = 0
    public var printerHistoryInfoVersion: Int = 0
    public var cameraFuncInfoVersion: Int = 0
    public var cameraHistoryInfoVersion: Int = 0

}
