/*
 * A camera log callback whose date and print logs arrive as lists of records, alongside a single
 * subtotal and filter log.
 */
package com.elsadex.bluetooth

import com.elsadex.bluetooth.models.ECPrintLogInfo
import com.elsadex.bluetooth.models.ECRecordLogInfo
import com.elsadex.bluetooth.models.ECSubTotalLogInfo
import com.elsadex.bluetooth.models.FilterLogInfo
import com.elsadex.bluetooth.util.CameraLogDateType
import com.elsadex.bluetooth.util.CameraLogFilterType
import java.util.ArrayList

interface IInstaxECCameraLogCallback : IInstaxServiceCallback {
    /**
     * Unlike the single DateLogInfo in IInstaxCameraLogCallback, this delivers an ArrayList of
     * ECRecordLogInfo.
     */
    fun onDateLogReceived(recordLogInfo: ArrayList<ECRecordLogInfo>, type: CameraLogDateType)
    fun onSubTotalLogReceived(subTotalLogInfo: ECSubTotalLogInfo, profileInfo: Int)
    /**
     * This hook and onRequestResponseData have empty defaults, so implementers need not override
     * them.
     */
    fun onFilterLogReceived(filterLogInfo: FilterLogInfo, type: CameraLogFilterType) {}
    fun onPrintLogReceived(printLogInfo: ArrayList<ECPrintLogInfo>, type: CameraLogDateType)
    fun onRequestResponseData(log: String) {}
}
