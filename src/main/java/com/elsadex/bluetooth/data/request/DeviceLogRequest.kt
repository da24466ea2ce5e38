/*
 * Factory functions that create camera log requests in three groups: filter logs (shooting and
 * printing filter), date logs (shooting, print and FC release date) and subtotal logs. Each log
 * kind has a start, a data and a clear function. The filter and date functions pick the log by
 * passing a CameraLogFilterType or CameraLogDateType into a shared request class, so one class per
 * step serves every kind. The data functions pass sequenceNo unchanged to the request that
 * serializes it.
 */
package com.elsadex.bluetooth.data.request

import com.elsadex.bluetooth.data.Request
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.CameraLogFilterType
import com.elsadex.bluetooth.util.SID

object DeviceLogRequest {

    fun shootingFilterLogStartRequest(): Request {
        return FilterLogStartRequest(CameraLogFilterType.SHOOTING_FILTER)
    }

    fun shootingFilterLogDataRequest(sequenceNo: Int): Request {
        return FilterLogDataRequest(CameraLogFilterType.SHOOTING_FILTER, sequenceNo)
    }

    fun shootingFilterLogClearRequest(): Request {
        return FilterLogClearRequest(CameraLogFilterType.SHOOTING_FILTER)
    }

    fun printFilterLogStartRequest(): Request {
        return FilterLogStartRequest(CameraLogFilterType.PRINTING_FILTER)
    }

    fun printFilterLogDataRequest(sequenceNo: Int): Request {
        return FilterLogDataRequest(CameraLogFilterType.PRINTING_FILTER, sequenceNo)
    }

    fun printFilterLogClearRequest(): Request {
        return FilterLogClearRequest(CameraLogFilterType.PRINTING_FILTER)
    }

    fun shootingDateLogStartRequest(): Request {
        return DateLogStartRequest(CameraLogDateType.SHOOTING_DATE)
    }

    fun shootingDateLogDataRequest(sequenceNo: Int): Request {
        return DateLogDataRequest(CameraLogDateType.SHOOTING_DATE, sequenceNo)
    }

    fun shootingDateLogClearRequest(): Request {
        return DateLogClearRequest(CameraLogDateType.SHOOTING_DATE)
    }

    fun printDateLogStartRequest(): Request {
        return DateLogStartRequest(CameraLogDateType.PRINT_DATE)
    }

    fun printDateLogDataRequest(sequenceNo: Int): Request {
        return DateLogDataRequest(CameraLogDateType.PRINT_DATE, sequenceNo)
    }

    fun printDateLogClearRequest(): Request {
        return DateLogClearRequest(CameraLogDateType.PRINT_DATE)
    }

    fun fcReleaseDateLogStartRequest(): Request {
        return DateLogStartRequest(CameraLogDateType.FC_RELEASE_DATE)
    }

    fun fcReleaseDateLogDataRequest(sequenceNo: Int): Request {
        return DateLogDataRequest(CameraLogDateType.FC_RELEASE_DATE, sequenceNo)
    }

    fun fcReleaseDateLogClearRequest(): Request {
        return DateLogClearRequest(CameraLogDateType.FC_RELEASE_DATE)
    }

    /**
     * Unlike the filter and date starts, the subtotal start carries no type byte: it is a plain
     * Request for the SID, with no payload assigned here.
     */
    fun subTotatalLogStartRequest(): Request {
        return Request(SID.CAMERA_LOG_SUBTOTAL_START)
    }

    fun subTotalLogDataRequest(sequenceNo: Int): Request {
        return SubTotalLogDataRequest(sequenceNo)
    }

    /**
     * Built like the subtotal start, so clearing needs no type selector.
     */
    fun subTotatalLogClearRequest(): Request {
        return Request(SID.CAMERA_LOG_SUBTOTAL_CLEAR)
    }

}
