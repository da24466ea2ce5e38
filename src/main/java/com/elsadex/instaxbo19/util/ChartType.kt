/*
 * Names the chart kinds the app can draw.
 */
package com.elsadex.instaxbo19.util

enum class ChartType {
    BAR_CHART,
    PIE_CHART
}
