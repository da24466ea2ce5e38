/*
 * Zero-argument callback that returns the year bar chart list to its first item.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

import com.elsadex.instaxbo19.databinding.FragmentBarChartBinding

internal class BarChartScrollResetAction(private val binding: FragmentBarChartBinding) : Function0<Unit> {

    override fun invoke() {
        // Nested scrolling is turned off before the smooth scroll back.
        binding.rvYearBarChart.setNestedScrollingEnabled(false)
        binding.rvYearBarChart.smoothScrollToPosition(0)
    }
}
