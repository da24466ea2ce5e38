package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.util.CameraErrorTypes
import com.elsadex.bluetooth.util.Helper

public class InstaxCamera41Info {

    public var batteryLevelInfo: Int = 0
        internal set
    /** true:In the charging / false:Not charging */
    public var isCharging: Boolean = false
        internal set
    public var mediaCapacityFull: Boolean = false
        private set
    public var frameNoError: Boolean = false
        private set
    public var cameraError: Int = 0
    /**
     * Reading this before setCameraErrorType has run throws UninitializedPropertyAccessException.
     */
    public lateinit var cameraErrType: CameraErrorTypes
    public var totalTransferDataSize: Int = 0
        internal set
    public var autoImageTransferCount: Int = 0
        internal set
    public var wiFiCameraRequest: Int = 0
        internal set
    public var numberOfFilms: Int = 0
        internal set
    public var totalShootNum: Int = 0
        internal set
    public var numOfQRPrintData: Int = 0
        internal set
    public var batteryCapacity: Int = 0
        internal set
    public var communicationState: Int = 0
        internal set
    public var chargerState: Byte = 0
    public var cameraStatus: Byte = 0
        internal set

    /**
     * Only bits 0-2 are kept, so batteryLevelInfo is 0..7 and a negative byte loses its sign,
     * e.g. 0xF5 gives 5. Bit 3 is the charging flag, e.g. 0x1A gives level 2 and charging.
     */
    public fun getBatteryLevelAndPowerSupplyStatus(batteryLevelAndPowerSupplyStatus: Byte) {
        //We just need lower 3 bits
        this.batteryLevelInfo = batteryLevelAndPowerSupplyStatus.toInt() and 0x07
        this.isCharging = Helper.isKthBitSet(batteryLevelAndPowerSupplyStatus.toInt(), 3);
    }

    /**init CameraErrorTypes from cameraErrorType value */
    public fun setCameraErrorType(cameraErrorType: Int) {
        // The raw value is kept alongside the parsed type.
        this.cameraError = cameraErrorType
        this.cameraErrType = CameraErrorTypes.parse(cameraErrorType)
        // Types are matched by bitPosition, not identity. Both flags are only ever set to true
        // here and never cleared, so they stay true after a later, different error.
        if (this.cameraErrType.bitPosition == CameraErrorTypes.MEDIA_CAPACITY_FULL.bitPosition) {
            this.mediaCapacityFull = true
        } else if (cameraErrType.bitPosition == CameraErrorTypes.FRAME_NO_ERROR.bitPosition) {
            this.frameNoError = true
        }
    }
}
