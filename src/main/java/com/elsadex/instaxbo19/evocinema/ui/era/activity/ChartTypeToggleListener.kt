/*
 * Click handler that swaps the activity's chart type between bar and pie, then redraws the graph.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

import android.view.View
import com.elsadex.instaxbo19.util.ChartType

class ChartTypeToggleListener(private val activity: ERAActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any type but BAR_CHART becomes BAR_CHART.
        activity.currentChartType = if (activity.currentChartType == ChartType.BAR_CHART) ChartType.PIE_CHART else ChartType.BAR_CHART
        activity.changeGraph()
    }
}
