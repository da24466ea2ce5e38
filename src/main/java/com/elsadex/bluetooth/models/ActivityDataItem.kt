package com.elsadex.bluetooth.models

import com.elsadex.bluetooth.util.ZYDial

/**
 * user activity data of one year
 */
data class ActivityDataItem(
        val era: ZYDial,
        val stillRecordCount: Int,
        val videoRecordSeconds: Int,
        val stillDateRange: DateRangeInfo,
        val videoDateRange: DateRangeInfo
)
