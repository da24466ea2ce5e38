/*
 * A completion callback that delivers date, subtotal and filter logs, each paired with a type or
 * profile value.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.DateLogInfo
import com.elsadex.bluetooth.models.FilterLogInfo
import com.elsadex.bluetooth.models.SubTotalLogInfo
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.CameraLogFilterType

interface IInstaxCameraLogCallback : IInstaxServiceCallback {
    fun onDateLogReceived(dateLogInfo: DateLogInfo, type: CameraLogDateType)
    fun onSubTotalLogReceived(subTotalLogInfo: SubTotalLogInfo, profileInfo: Int)
    /**
     * Both this hook and onRequestResponseData have empty default bodies, so implementers override
     * them only when needed.
     */
    fun onFilterLogReceived(filterLogInfo: FilterLogInfo, type: CameraLogFilterType) {}
    fun onRequestResponseData(log: String) {}
}
