/*
 * Keeps camera settings decoded from single raw bytes: each setter turns one byte into a flash
 * option, image quality mode, frame count or upload count. The public properties can only be
 * changed through these setters, except totalShootNum, which anyone can assign.
 */
package com.elsadex.wifi.models

import com.elsadex.wifi.enums.FlashOption
import com.elsadex.wifi.enums.ImageQualityMode
import com.elsadex.wifi.enums.TimerOption

/**
 * INSTAX Camera Info data
 */
class InstaxCameraInfo {
    var uploadNum: Int = 0
        private set
    private var cameraErrType: Int = 0

    var flashData: FlashOption = FlashOption.AUTO
        private set

    var selfTimerData: TimerOption = TimerOption.OFF
        private set

    var imageQualityMode: ImageQualityMode = ImageQualityMode.THREED_LUT_OFF
        private set

    private var maxFrmNum: Int = 0

    var totalShootNum: Int = 0


    /**
     * This will set the error code in int datatype
     * @param cameraErrType int error code
     */
    fun setCameraErrorType(cameraErrType: Int) {
        this.cameraErrType = cameraErrType
    }

    fun setFlashInfo(flashData: Byte) {
        this.flashData = FlashOption.parse(flashData)
    }

    fun setImageQualityMode(imageQualityData: Byte) {
        this.imageQualityMode = ImageQualityMode.parse(imageQualityData)
    }

    fun setMaxFrameChangeInfo(frameChangeData: Byte) {
        // toInt keeps the byte's sign, so 0x80–0xFF become negative; 0xFF gives -1.
        this.maxFrmNum = frameChangeData.toInt()
    }

    fun setUploadInfo(uploadNumData: Byte) {
        // Same sign rule: a raw 0xC8 gives -56, not 200.
        this.uploadNum = uploadNumData.toInt()
    }

}
