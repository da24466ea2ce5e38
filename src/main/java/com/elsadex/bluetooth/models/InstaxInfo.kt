/*
 * Collects what is learned about a connected device: a function-support byte and seven version
 * numbers copied in by setFunctionVersionInfo, image-support bytes and sizes, and text fields from
 * the GATT Device Information Service. The Boolean capability properties are computed on each read
 * from one bit of supportFuncInfo, supportPicOption or supportPicOption2, and they read false
 * while that byte is still null. deviceId joins the model and serial numbers, and toString builds
 * a multi-line report.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.data.response.SupportFunctionVersionResponse
import com.elsadex.bluetooth.util.Helper
import com.elsadex.bluetooth.util.PrinterMountedHeadType

public class InstaxInfo {

    /**
     * Null until setFunctionVersionInfo runs. Bits 0 to 4, counted from the lowest bit, drive the
     * five flags below; for example, 0x05 sets bits 0 and 2, so isPrintFunctionAvailable and
     * isUrlUploadAvailable read true and the other three read false.
     */
    private var supportFuncInfo: Byte? = null
    public val isPrintFunctionAvailable: Boolean
        get() = this.supportFuncInfo?.let { Helper.isKthBitSet(it.toInt(), 0) } ?: false
    public val isLiveViewAvailable: Boolean
        get() = this.supportFuncInfo?.let { Helper.isKthBitSet(it.toInt(), 1) } ?: false
    public val isUrlUploadAvailable: Boolean
        get() = this.supportFuncInfo?.let { Helper.isKthBitSet(it.toInt(), 2) } ?: false
    public val isFrameSetAvailable: Boolean
        get() = this.supportFuncInfo?.let { Helper.isKthBitSet(it.toInt(), 3) } ?: false
    public val isCameraLogAvailable: Boolean
        get() = this.supportFuncInfo?.let { Helper.isKthBitSet(it.toInt(), 4) } ?: false

    /**
     * These seven versions stay null until setFunctionVersionInfo copies them in, and their
     * private setters leave that method as the only writer.
     */
    public var deviceInfoVersion: Int? = null
        private set
    public var supportImgInfoVersion: Int? = null
        private set
    public var batteryInfoVersion: Int? = null
        private set
    public var printerFuncInfoVersion: Int? = null
        private set
    public var printerHistoryInfoVersion: Int? = null
        private set
    public var cameraFuncInfoVersion: Int? = null
        private set
    public var cameraHistoryInfoVersion: Int? = null
        private set

    /**
     * Unlike the versions, these can be set from outside. is3DLutAvailable reads bit 3 of
     * supportPicOption and isDoubleDensityPrintAvailable reads bit 0 of supportPicOption2; for
     * example, supportPicOption 0x08 makes is3DLutAvailable true.
     */
    public var supportPicOption: Byte? = null
    public var supportPicOption2: Byte? = null
    public var supportPicType: Byte? = null
    public var supportJpegSize: Int? = null
    public var supportImgSizeWidth: Int? = null
    public var supportImgSizeHeight: Int? = null
    public val is3DLutAvailable: Boolean
        get() = this.supportPicOption?.let { Helper.isKthBitSet(it.toInt(), 3) } ?: false
    /**
     * Starts as UNKNOWN, and its internal setter limits changes to code in the same module.
     */
    public var printerHeadType: PrinterMountedHeadType = PrinterMountedHeadType.UNKNOWN
        internal set
    public val isDoubleDensityPrintAvailable: Boolean
        get() = this.supportPicOption2?.let { Helper.isKthBitSet(it.toInt(), 0) } ?: false
    public var autoTransferEnabled: Boolean = false

    // GATT Device Info Service
    public var systemId: String? = null
    public var pnpId: String? = null
    public var modelNumber: String? = null
    public var serialNumber: String? = null
    public var hwRevision: String? = null
    public var fwRevision: String? = null
    public var swRevision: String? = null
    public var manufacturerName: String? = null
    public var regulatoryData: String? = null

    public var btFwProgramNumber: Int? = null
    public var btOtaFwVersion: String? = null
    public var btFwVersion: String? = null
    public var fwProgramNumber: Int? = null

    /**
     * String concatenation turns a null part into the text "null", so with serialNumber unset the
     * result ends in "-null".
     */
    public val deviceId: String
        get() = modelNumber + "-"+ serialNumber

    /**
     * Replaces all eight stored values at once; the five function flags read false until this has
     * run.
     */
    public fun setFunctionVersionInfo(functionVersionResponse: SupportFunctionVersionResponse) {
        this.supportFuncInfo = functionVersionResponse.supportFunctionInfo
        this.deviceInfoVersion = functionVersionResponse.deviceInfoVersion
        this.supportImgInfoVersion = functionVersionResponse.supportImgInfoVersion
        this.batteryInfoVersion = functionVersionResponse.batteryInfoVersion
        this.printerFuncInfoVersion = functionVersionResponse.printerFuncInfoVersion
        this.printerHistoryInfoVersion = functionVersionResponse.printerHistoryInfoVersion
        this.cameraFuncInfoVersion = functionVersionResponse.cameraFuncInfoVersion
        this.cameraHistoryInfoVersion = functionVersionResponse.cameraHistoryInfoVersion
    }

    /**
     * Reports the function byte with its five flags, the seven versions and six Device Information
     * fields; the picture-support fields and firmware numbers are not included.
     */
    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("\nInstax Info")
        sb.append("\n-----------------------------------")
        // %02X prints the byte as at least two hex digits, for example 0x1F as 1F; a null
        // supportFuncInfo prints as "null".
        sb.append("\n1.SupportFuncInfo              : " + String.format("%02X ", supportFuncInfo))
        sb.append("\n    1.1 PrintFunctionAvailable : " + isPrintFunctionAvailable)
        sb.append("\n    1.2 LiveViewAvailable      : " + isLiveViewAvailable)
        sb.append("\n    1.3 UrlUploadAvailable     : " + isUrlUploadAvailable)
        sb.append("\n    1.4 FrameSetAvailable      : " + isFrameSetAvailable)
        sb.append("\n    1.5 CameraLogAvailable     : " + isCameraLogAvailable)

        sb.append("\n2.DeviceInfoVersion            : " + deviceInfoVersion)
        sb.append("\n3.SupportImgInfoVersion        : " + supportImgInfoVersion)
        sb.append("\n4.BatteryInfoVersion           : " + batteryInfoVersion)
        sb.append("\n5.PrinterFuncInfoVersion       : " + printerFuncInfoVersion)
        sb.append("\n6.PrinterHistoryInfoVersion    : " + printerHistoryInfoVersion)
        sb.append("\n7.CameraFuncInfoVersion        : " + cameraFuncInfoVersion)
        sb.append("\n8.CameraHistoryInfoVersion     : " + cameraHistoryInfoVersion)
        sb.append("\n9.ManufacturerName  : "+ this.manufacturerName)
        sb.append("\n10.ModelNumber      : "+ this.modelNumber)
        sb.append("\n11.SerialNumber     : "+ this.serialNumber)
        sb.append("\n12.HwRevision       : "+ this.hwRevision)
        sb.append("\n13.FwRevision       : "+ this.fwRevision)
        sb.append("\n14.SwRevision       : "+ this.swRevision)


        return sb.toString()
    }


}
