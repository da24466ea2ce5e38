/*
 * Reads an OK audio-receive-start reply as one type byte followed by two big-endian ints, audio
 * size then frame size. The payload therefore needs at least 9 bytes.
 */
package com.elsadex.bluetooth.data.response

import com.elsadex.bluetooth.InstaxServiceStatus
import com.elsadex.bluetooth.data.Response
import com.elsadex.bluetooth.util.AudioType
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException

class AudioReceiveStartResponse @Throws(IOException::class) constructor(byteArray: ByteArray) : Response(byteArray) {
    /**
     * Keeps PICINF_AUDIO_NONE, and size fields stay 0, when status is not OK.
     */
    var audioType: AudioType = AudioType.PICINF_AUDIO_NONE
        private set
    var audioSize = 0
        private set
    var frameSize = 0
        private set

    init {
        if (status == InstaxServiceStatus.OK) {
            val stream = ByteArrayInputStream(payload!!)
            val dataInputStream = DataInputStream(stream)

            audioType = AudioType.parse(dataInputStream.readByte())
            audioSize = dataInputStream.readInt()
            frameSize = dataInputStream.readInt()
        }

    }
}
