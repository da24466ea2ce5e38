package com.elsadex.instaxbo19.evocinema.ui.era

import com.elsadex.bluetooth.models.ActivityDataItem
import com.elsadex.bluetooth.models.ActivityLogInfo
import com.elsadex.bluetooth.models.DateRangeInfo
import com.elsadex.bluetooth.util.ZYDial
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAActivity
import com.elsadex.instaxbo19.evocinema.ui.era.activity.GraphRefreshTask
import com.elsadex.instaxbo19.evocinema.ui.era.fragment.BarChartFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The activity statistics screen charts the camera's activity log once the camera has answered. */
@RunWith(RobolectricTestRunner::class)
class ERAActivityStatisticsTest {

    @Test
    fun theBarChartTotalsTheStillsAndVideoSecondsOfEveryEra() {
        ECBluetoothServiceClass.Camera.activityInfo = ActivityLogInfo().apply {
            activityDataList.add(ActivityDataItem(ZYDial.ERA_1970, 3, 90, DateRangeInfo("2026/1/2", "2026/1/5"), DateRangeInfo("2026/1/3", "2026/1/4")))
            activityDataList.add(ActivityDataItem(ZYDial.ERA_2020, 4, 45, DateRangeInfo("2026/2/1", "2026/2/9"), DateRangeInfo("2026/2/2", "2026/2/3")))
        }
        val activity = Robolectric.buildActivity(ERAActivity::class.java).setup().get()

        // The camera's "done" answer to the fetch the screen sent on opening.
        GraphRefreshTask(activity, false).invoke()
        ShadowLooper.idleMainLooper()

        val chart = activity.supportFragmentManager.findFragmentById(R.id.main_container) as BarChartFragment
        assertEquals("7", chart.binding.includeCameraRecordTimerContainer.totalSheet.text.toString())
        assertEquals("2", chart.binding.includeVideoRecordTimerContainer.tvMinutes.text.toString())
        assertEquals("15", chart.binding.includeVideoRecordTimerContainer.tvSeconds.text.toString())
    }
}
