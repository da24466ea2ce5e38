/*
 * Stores camera settings that arrive as single bytes. Each setter turns its byte into an Int, or
 * into an enum value through the parse function of FlashOption or ImageQualityMode. The properties
 * hold 0, AUTO, OFF and THREED_LUT_OFF until they are set.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.ImageQualityMode
import com.elsadex.bluetooth.util.TimerOption

public class InstaxCameraInfo {

    private var maxFrmNum: Int = 0
    public var uploadNum: Int = 0
        private set
    public var flashData: FlashOption = FlashOption.AUTO
        private set
    public var selfTimerData: TimerOption = TimerOption.OFF
        private set
    public var imageQualityMode: ImageQualityMode = ImageQualityMode.THREED_LUT_OFF
        private set
    private var cameraErrType: Int = 0
    public var totalShootNum: Int = 0
    
    public fun setMaxFrameChangeInfo(maxFrameInfo: Byte) {
        this.maxFrmNum = maxFrameInfo.toInt()
    }

    public fun setUploadInfo(uploadInfo: Byte) {
        // toInt keeps the sign, so a byte of 0x80 or above gives a negative count; for example,
        // 0xFF gives -1.
        this.uploadNum = uploadInfo.toInt()
    }

    public fun setFlashInfo(flashInfo: Byte) {
        this.flashData = FlashOption.parse(flashInfo)
    }

    public fun setImageQualityMode(imageQualityInfo: Byte) {
        this.imageQualityMode = ImageQualityMode.parse(imageQualityInfo)
    }

    public fun setCameraErrorType(errorType: Int) {
        this.cameraErrType = errorType
    }
}
