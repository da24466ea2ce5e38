/*
 * Handles a Boolean reset signal for BarChartFragment; a false value leaves the screen untouched.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

internal class BarChartResetObserver(private val fragment: BarChartFragment) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        val binding = fragment.binding
        if (it == true) {
            binding.includeVideoRecordTimerContainer.tvMinutes.text = "0"
            binding.includeVideoRecordTimerContainer.tvSeconds.text = "0"
            binding.includeCameraRecordTimerContainer.totalSheet.text = "0"
            // Data is rebuilt for the current toggle option and stored on the fragment, and the
            // adapter then reads it from there.
            val generateChartData = fragment.viewModel.generateChartData(fragment.graphToggleOption)
            fragment.activityDataList = generateChartData
            fragment.barChartYearAdapter?.updateActivityData(fragment.activityDataList ?: emptyList(), it, BarChartScrollResetAction(binding))
        }
    }
}
