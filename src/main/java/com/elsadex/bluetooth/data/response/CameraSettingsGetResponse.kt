/*
 * Rejects raw packets under 17 bytes, then reads a kind byte from an OK reply. That byte picks the
 * layout: one flag byte for the favorites-experience kind, or six bytes as three A/B favorite
 * pairs otherwise. Fields of the layout not read keep their defaults.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.CameraSettingsGetType
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

/**
 * 카메라 설정 정보를 얻기 위한 응답
 */
class CameraSettingsGetResponse @Throws(IOException::class) constructor(data: ByteArray) : Response(data) {
    /**
     * Starts as EXPERIENCE_IN_SETTING_FAVORITES and is overwritten from the payload on an OK
     * reply.
     */
    var type: CameraSettingsGetType = CameraSettingsGetType.EXPERIENCE_IN_SETTING_FAVORITES
    var isFavoriteExperienceEvenOnce: Boolean? = null

    var favorite1A: Int = 0
    var favorite1B: Int = 0

    var favorite2A: Int = 0
    var favorite2B: Int = 0

    var favorite3A: Int = 0
    var favorite3B: Int = 0


    init {
        // Holds the starting kind as a fixed reference, because type itself is replaced before the
        // comparison.
        val defaultCameraSettingsGetType : CameraSettingsGetType = type


        if(data.size < 17) {
            status = InstaxServiceStatus.INVALID_RESPONSE
            errorReason = "Response packet size should be >= 17"
        }

        if (status == InstaxServiceStatus.OK) {
            val stream = ByteArrayInputStream(payload!!)
            val dataInputStream = DataInputStream(stream)

            val cameraSettingsGetKindValue : Byte = dataInputStream.readByte()
            type = CameraSettingsGetType.parse(cameraSettingsGetKindValue)

            if(type == defaultCameraSettingsGetType) {
                // Any nonzero byte counts as true. For example, 0x02 gives true and 0x00 gives
                // false.
                isFavoriteExperienceEvenOnce = dataInputStream.readByte().toInt() != 0
            } else {
                // Each byte is read signed, so 0x80 becomes -128.
                favorite1A = dataInputStream.readByte().toInt()
                favorite1B = dataInputStream.readByte().toInt()
                favorite2A = dataInputStream.readByte().toInt()
                favorite2B = dataInputStream.readByte().toInt()
                favorite3A = dataInputStream.readByte().toInt()
                favorite3B = dataInputStream.readByte().toInt()
            }
        }

    }
}
