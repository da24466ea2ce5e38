/*
 * Reads the camera's current shooting settings from a response packet into twelve read-only
 * properties, each set only inside the constructor. The base Response is built from the raw bytes
 * first. Only when its status is OK is the payload read, one byte per setting, in a fixed order
 * that has to match the sender's layout. For any other status every property keeps the default
 * shown at its declaration.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.Degree
import com.elsadex.bluetooth.util.ExposureSettingType
import com.elsadex.bluetooth.util.FlashOption
import com.elsadex.bluetooth.util.Frame
import com.elsadex.bluetooth.util.ImageStabilization
import com.elsadex.bluetooth.util.Macro
import com.elsadex.bluetooth.util.SoundEffect
import com.elsadex.bluetooth.util.VideoLight
import com.elsadex.bluetooth.util.WhiteBalance
import com.elsadex.bluetooth.util.ZYDial

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class CurrentShootingParameterResponse : Response {

    var flashSetting: FlashOption = FlashOption.OFF
        private set
    var cineExposureSetting: ExposureSettingType = ExposureSettingType.ZERO
        private set
    var stillExposureSetting: ExposureSettingType = ExposureSettingType.ZERO
        private set
    var eraEffect: ZYDial = ZYDial.ERA_1930
        private set
    var degree: Degree = Degree.ZERO
        private set
    var frame: Frame = Frame.OFF
        private set
    var macro: Macro = Macro.OFF
        private set
    var whiteBalance: WhiteBalance = WhiteBalance.AUTO
        private set
    var soundEffect: SoundEffect = SoundEffect.OFF
        private set
    var videoLight: VideoLight = VideoLight.OFF
        private set
    var imageStabilization: ImageStabilization = ImageStabilization.OFF
        private set
    /**
     * Raw first byte of the payload, kept as a byte rather than mapped to an enum.
     */
    var kind: Byte = 0
        private set


    constructor(data: ByteArray) : super(data) {
        if (this.status === InstaxServiceStatus.OK) {
            // payload is asserted non-null here, and a payload shorter than twelve bytes makes
            // readByte throw EOFException out of the constructor.
            val payloadStream = DataInputStream(ByteArrayInputStream(payload!!))
            kind = payloadStream.readByte()
            flashSetting = FlashOption.parse(payloadStream.readByte())
            cineExposureSetting =
                ExposureSettingType.parse(payloadStream.readByte())
            stillExposureSetting =
                ExposureSettingType.parse(payloadStream.readByte())
            // The byte is widened with sign extension, so a byte of 0x80 reaches ZYDial.fromValue
            // as -128, not 128.
            eraEffect = ZYDial.fromValue(payloadStream.readByte().toInt())
            degree = Degree.parse(payloadStream.readByte())
            frame = Frame.parse(payloadStream.readByte())
            macro = Macro.parse(payloadStream.readByte())
            whiteBalance =
                WhiteBalance.parse(payloadStream.readByte())
            soundEffect =
                SoundEffect.parse(payloadStream.readByte())
            videoLight =
                VideoLight.parse(payloadStream.readByte())
            imageStabilization =
                ImageStabilization.parse(payloadStream.readByte())
        }
    }

}
