/*
 * Holds what a connected device reports about itself: identity strings, firmware numbers, per-area
 * info versions and capability bytes. Callers assign the identity and picture-support fields
 * directly, but setFunctionVersionInfo is the only outside way to fill the function byte and
 * version numbers. Each availability query tests one index of supportPicOption, supportPicOption2
 * or supportFuncInfo and answers false while that byte is still null. toString turns the function
 * byte, its decoded flags, the versions and the identity strings into one multi-line text block.
 */
package com.elsadex.wifi.models

import com.elsadex.wifi.response.SupportFunctionVersionResponse
import com.elsadex.wifi.utils.Helper

class InstaxInfo {
    var supportJpegSize: Int? = null
    var supportPicOption2: Byte? = null
    var supportPicType: Byte? = null
    var supportPicOption: Byte? = null
    var supportImgSizeWidth: Int? = null
    var supportImgSizeHeight: Int? = null
    /**
     * Rebuilt on every read from the current model and serial numbers, and a null part shows as
     * the text null, so a missing model with serial 1234 gives null-1234.
     */
    val deviceId: String
        get() = "$modelNumber-$serialNumber"
    /**
     * Written only by setFunctionVersionInfo and read only by the five function queries and
     * toString.
     */
    private var supportFuncInfo: Byte? = null
    /**
     * The version fields below have private setters, so setFunctionVersionInfo is their only
     * writer from outside the class.
     */
    var deviceInfoVersion: Int? = null
        private set
    var supportImgInfoVersion: Int? = null
        private set
    var batteryInfoVersion: Int? = null
        private set
    var printerFuncInfoVersion: Int? = null
        private set
    var printerHistoryInfoVersion: Int? = null
        private set
    var cameraFuncInfoVersion: Int? = null
        private set
    var cameraHistoryInfoVersion: Int? = null
        private set
    var manufacturerName: String? = null
    var modelNumber: String? = null
    var serialNumber: String? = null
    var hwRevision: String? = null
    var fwRevision: String? = null
    var swRevision: String? = null
    var systemId: String? = null
    var pnpId: String? = null
    var regulatoryData: String? = null
    var fwProgramNumber: Int? = null
    var btFwVersion: String? = null
    var btOtaFwVersion: String? = null
    /**
     * Writable only from code in the same module.
     */
    var btFwProgramNumber: Int? = null
        internal set


    /**
     * Copies all eight values from one response as given, replacing whatever an earlier call
     * stored.
     */
    fun setFunctionVersionInfo(data: SupportFunctionVersionResponse) {
        supportFuncInfo = data.supportFunctionInfo
        deviceInfoVersion = data.deviceInfoVersion
        supportImgInfoVersion = data.supportImgInfoVersion
        batteryInfoVersion = data.batteryInfoVersion
        printerFuncInfoVersion = data.printerFuncInfoVersion
        printerHistoryInfoVersion = data.printerHistoryInfoVersion
        cameraFuncInfoVersion = data.cameraFuncInfoVersion
        cameraHistoryInfoVersion = data.cameraHistoryInfoVersion
    }

    /**
     * The safe call gives null when supportPicOption is unset, and comparing with true turns that
     * null into false rather than an error; every query below uses the same pattern.
     */
    fun is3DLutAvailable(): Boolean {
        return supportPicOption?.let { Helper.isKthBitSet(it, 3) } == true
    }

    /**
     * Reads index 0 of the separate supportPicOption2 byte, not of supportPicOption.
     */
    fun isDoubleDensityPrintAvailable(): Boolean {
        return supportPicOption2?.let { Helper.isKthBitSet(it, 0) } == true
    }


    //---------------- Function Info ------------------------

    fun isPrintFunctionAvailable(): Boolean {
        // Indexes 0 to 4 of supportFuncInfo belong, in order, to print, live view, URL upload,
        // frame set and camera log; toString lists them as items 1.1 to 1.5 in that same order.
        return supportFuncInfo?.let { Helper.isKthBitSet(it, 0) } == true

    }

    fun isLiveViewAvailable(): Boolean {
        return supportFuncInfo?.let { Helper.isKthBitSet(it, 1) } == true
    }

    fun isUrlUploadAvailable(): Boolean {
        return supportFuncInfo?.let { Helper.isKthBitSet(it, 2) } == true
    }

    fun isFrameSetAvailable(): Boolean {
        return supportFuncInfo?.let { Helper.isKthBitSet(it, 3) } == true
    }

    fun isCameraLogAvailable(): Boolean {
        return supportFuncInfo?.let { Helper.isKthBitSet(it, 4) } == true
    }

    override fun toString(): String {
        // %02X prints the byte as two uppercase hex digits followed by a space, and a negative
        // Byte shows as its unsigned value, so -1 prints as FF.
        val supportFuncInfoValue = String.format("%02X ", supportFuncInfo)
        val printFunctionAvailable = "\n    1.1 PrintFunctionAvailable : " + isPrintFunctionAvailable()
        val liveViewAvailable = "\n    1.2 LiveViewAvailable      : " + isLiveViewAvailable()
        val urlUploadAvailable = "\n    1.3 UrlUploadAvailable     : " + isUrlUploadAvailable()
        val frameSetAvailable = "\n    1.4 FrameSetAvailable      : " + isFrameSetAvailable()
        val cameraLogAvailable = "\n    1.5 CameraLogAvailable     : " + isCameraLogAvailable()

        val deviceInfoVersion = "\n2.DeviceInfoVersion            : " + deviceInfoVersion
        val supportImgInfoVersion = "\n3.SupportImgInfoVersion        : " + supportImgInfoVersion
        val batteryInfoVersion = "\n4.BatteryInfoVersion           : " + batteryInfoVersion
        val printerFuncInfoVersion = "\n5.PrinterFuncInfoVersion       : " + printerFuncInfoVersion
        val printerHistoryInfoVersion = "\n6.PrinterHistoryInfoVersion    : " + printerHistoryInfoVersion
        val cameraFuncInfoVersion = "\n7.CameraFuncInfoVersion        : " + cameraFuncInfoVersion
        val cameraHistoryInfoVersion = "\n8.CameraHistoryInfoVersion     : " + cameraHistoryInfoVersion
        val manufacturerNameValue = "\n9.ManufacturerName  : $manufacturerName"
        val modelNumberValue = "\n10.ModelNumber      : $modelNumber"
        val serialNumberValue = "\n11.SerialNumber     : $serialNumber"
        val hwRevisionValue = "\n12.HwRevision       : $hwRevision"
        val fwRevisionValue = "\n13.FwRevision       : $fwRevision"
        val swRevisionValue = "\n14.SwRevision       : $swRevision"
         // The concatenation order fixes the numbered layout: header, the function byte with its
         // five flags, the seven versions, then six identity strings; systemId, pnpId,
         // regulatoryData and the program and Bluetooth fields are left out.
         return "\nInstax Info" + '\n'.toString() +
                "-----------------------------------" + '\n'.toString() +
                "1.SupportFuncInfo              : " + supportFuncInfoValue + printFunctionAvailable + liveViewAvailable +
                urlUploadAvailable + frameSetAvailable + cameraLogAvailable +
                deviceInfoVersion + supportImgInfoVersion + batteryInfoVersion + printerFuncInfoVersion +
                printerHistoryInfoVersion + cameraFuncInfoVersion + cameraHistoryInfoVersion +
                manufacturerNameValue + modelNumberValue + serialNumberValue + hwRevisionValue + fwRevisionValue +
                swRevisionValue
    }
}
