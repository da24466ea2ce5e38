package com.elsadex.wifi.models

import com.elsadex.wifi.enums.CameraErrorTypes
import com.elsadex.wifi.utils.Helper

/**
 * INSTAX Camera info data
 */
class InstaxCamera41Info {
    var autoImageTransferCount = 0
        internal set

    var chargerState: Byte = 0
    var isCharging = false
        internal set

    var communicationState = 0
        internal set

    var numberOfFilms = 0
        internal set

    var batteryLevelInfo = 0
        internal set

    var batteryCapacity = 0
        internal set

    /**
     * Reading this before setCameraErrorType throws, since it is lateinit.
     */
    lateinit var cameraErrType: CameraErrorTypes
    var cameraStatus: Byte = 0
        internal set

    var cameraError = 0

    /**
     * This will set the error code in int datatype
     * @param cameraError int error code
     */
    fun setCameraErrorType(cameraError: Int) {
        this.cameraError = cameraError
        this.cameraErrType = CameraErrorTypes.parse(cameraError)
        // Matched by bit position, so any type on that bit counts. The two flags are only ever set
        // true here and never reset, so a later code without that error leaves them true.
        if (cameraErrType.bitPosition == CameraErrorTypes.MEDIA_CAPACITY_FULL.bitPosition)
            mediaCapacityFull = true
        else if (cameraErrType.bitPosition == CameraErrorTypes.FRAME_NO_ERROR.bitPosition)
            frameNoError = true
    }

    /**
     * This will return the media capacity
     * @return boolean true if capacity full otherwise false
     */
    var mediaCapacityFull = false
        private set

    fun getBatteryLevelAndPowerSupplyStatus(value: Byte) {
        // bits 0-2 are the battery level, bit 3 the charging flag
        batteryLevelInfo = value.toInt() and 0x07
        isCharging = Helper.isKthBitSet(value, 3)
    }

    var frameNoError = false
        private set
    var wiFiCameraRequest = 0
        internal set
    var numOfQRPrintData = 0
        internal set
    var totalShootNum = 0
        internal set

    var totalTransferDataSize = 0
        internal set
}
