/*
 * Factory functions for another variant of the camera log requests. The shooting and print date
 * logs go through the EC date request classes, each with a start, a data and a clear function, and
 * each passes the CameraLogDateType that selects the log.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.SID

object ECCameraLogRequest {

    fun shootingDateLogStartRequest(): Request {
        return ECDateLogStartRequest(CameraLogDateType.SHOOTING_DATE)
    }

    fun shootingDateLogDataRequest(sequenceNo: Int): Request {
        return ECDateLogDataRequest(CameraLogDateType.SHOOTING_DATE, sequenceNo)
    }

    fun shootingDateLogClearRequest(): Request {
        return ECDateLogClearRequest(CameraLogDateType.SHOOTING_DATE)
    }

    fun printDateLogStartRequest(): Request {
        return ECDateLogStartRequest(CameraLogDateType.PRINT_DATE)
    }

    fun printDateLogDataRequest(sequenceNo: Int): Request {
        return ECDateLogDataRequest(CameraLogDateType.PRINT_DATE, sequenceNo)
    }

    fun printDateLogClearRequest(): Request {
        return ECDateLogClearRequest(CameraLogDateType.PRINT_DATE)
    }


    /**
     * The subtotal functions build the same requests as DeviceLogRequest: a bare SID Request for
     * start and clear, and SubTotalLogDataRequest for data.
     */
    fun subTotalLogStartRequest(): Request {
        return Request(SID.CAMERA_LOG_SUBTOTAL_START)
    }

    fun subTotalLogDataRequest(sequenceNo: Int): Request {
        return SubTotalLogDataRequest(sequenceNo)
    }

    fun subTotalLogClearRequest(): Request {
        return Request(SID.CAMERA_LOG_SUBTOTAL_CLEAR)
    }

}
