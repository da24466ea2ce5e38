/*
 * Bundles still counts, video seconds, resource and color ids, date ranges and two chart progress
 * values for activity charts.
 */
package com.elsadex.instaxbo19.evocinema.data.local

import com.elsadex.instaxbo19.util.ZYDial

/**
 * Only the bar-chart progress is var, and both progress values default to zero.
 */
data class ActivityDataItem(
    val year: ZYDial,
    val stillRecordCount: Int,
    val videoRecordSeconds: Int,
    val resourceId: Int,
    val colorCode: Int,
    val stillDateRange: DateRangeInfo,
    val videoDateRange: DateRangeInfo,
    var progressValueBarChart: Float = 0.0f,
    val progressValuePieChart: Float = 0.0f,
)
