/*
 * Click handler that clears a selected video bar by swapping the selected-video title for the
 * video timer container, clearing the selection and scrolling the chart back to the start.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

import android.view.View
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide

import com.elsadex.instaxbo19.databinding.FragmentBarChartBinding
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

internal class ResetVideoSelectionAction(private val binding: FragmentBarChartBinding, private val fragment: BarChartFragment) : Function1<View, Unit> {

    override fun invoke(it: View) {
        binding.includeSelectedVideoTitle.root.hide()
        binding.includeVideoRecordTimerContainer.root.show()
        fragment.barChartYearAdapter?.resetSelectedPosition()
        // The fragment's own index is set to -1 alongside the adapter's reset.
        fragment.barChartSelectedPosition = -1
        binding.rvYearBarChart.smoothScrollToPosition(0)
    }
}
