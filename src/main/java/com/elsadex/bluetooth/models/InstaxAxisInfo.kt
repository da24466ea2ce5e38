/*
 * Stores the latest axis reading, replaced as a whole by setData. Any null response field makes !!
 * throw, leaving the fields assigned before it already updated.
 */
package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.data.response.AxisInfoResponse

class InstaxAxisInfo {
    var xAcceleration = 0
        private set
    var yAcceleration = 0
        private set
    var zAcceleration = 0
        private set
    var swIntelligence = SwIntelligence(0x00)
        private set
    val isCaptureClick: Boolean
        get() = swIntelligence.data == 0x01.toByte()

    fun setData(response: AxisInfoResponse) {
        xAcceleration = response.xAcceleration!!
        yAcceleration = response.yAcceleration!!
        zAcceleration = response.zAcceleration!!
        swIntelligence = SwIntelligence(response.swIntelligence!!)
    }
}
