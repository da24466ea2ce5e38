/*
 * Handles a Boolean reset signal for PieChartFragment: it records the signal on the fragment and,
 * on true, clears the shown totals and redraws the pie chart.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide

class PieChartResetObserver(private val fragment: PieChartFragment) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        val binding = fragment.binding
        // The flag is stored for false values too, before the check below.
        fragment.isChartReset = it
        if (it == true) {
            binding.timerLayout.let {
                it.tvMinutes.text = "0"
                it.tvSeconds.text = "0"
                it.dateRange.hide()
            }
            binding.sheetLayout.let {
                it.totalShots.text = "0"
                it.dateRange.hide()
            }
            fragment.addPieChart()
        }
    }
}
