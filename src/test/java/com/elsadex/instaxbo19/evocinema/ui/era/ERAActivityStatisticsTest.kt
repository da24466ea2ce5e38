/*
 * Charts a camera activity log that is placed directly in the static
 * ECBluetoothServiceClass.Camera.activityInfo before the statistics screen opens. The camera's
 * "done" reply is simulated by calling GraphRefreshTask by hand, and the main looper is then
 * drained so the charts can read the log. The bar chart totals the still photos and video seconds
 * of every era. The pie chart shows date ranges from the earliest start to the latest end.
 * Resetting the bar chart leaves it with no rows.
 */
package com.elsadex.instaxbo19.evocinema.ui.era

import android.view.View
import com.elsadex.bluetooth.models.ActivityDataItem
import com.elsadex.bluetooth.models.ActivityLogInfo
import com.elsadex.bluetooth.models.DateRangeInfo
import com.elsadex.bluetooth.util.ZYDial
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.ui.era.activity.ERAActivity
import com.elsadex.instaxbo19.evocinema.ui.era.activity.GraphRefreshTask
import com.elsadex.instaxbo19.evocinema.ui.era.fragment.BarChartFragment
import com.elsadex.instaxbo19.evocinema.ui.era.fragment.BarChartResetObserver
import com.elsadex.instaxbo19.evocinema.ui.era.fragment.PieChartFragment
import java.util.concurrent.TimeUnit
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
        // Each item holds an era, a still count, a number of video seconds, a still date range and
        // a video date range. The screen reads this log when it builds its charts.
        ECBluetoothServiceClass.Camera.activityInfo = ActivityLogInfo().apply {
            activityDataList.add(ActivityDataItem(ZYDial.ERA_1970, 3, 90, DateRangeInfo("2026/1/2", "2026/1/5"), DateRangeInfo("2026/1/3", "2026/1/4")))
            activityDataList.add(ActivityDataItem(ZYDial.ERA_2020, 4, 45, DateRangeInfo("2026/2/1", "2026/2/9"), DateRangeInfo("2026/2/2", "2026/2/3")))
        }
        val activity = Robolectric.buildActivity(ERAActivity::class.java).setup().get()

        // The camera's "done" answer to the fetch the screen sent on opening.
        GraphRefreshTask(activity, false).invoke()
        // Lets the fragment that the refresh task posted attach and bind.
        ShadowLooper.idleMainLooper()

        val chart = activity.supportFragmentManager.findFragmentById(R.id.main_container) as BarChartFragment
        // The still counts add up: 3 + 4 = 7.
        assertEquals("7", chart.binding.includeCameraRecordTimerContainer.totalSheet.text.toString())
        // The video seconds add up to 90 + 45 = 135 s, which is 2 minutes…
        assertEquals("2", chart.binding.includeVideoRecordTimerContainer.tvMinutes.text.toString())
        // …and the remaining 15 seconds.
        assertEquals("15", chart.binding.includeVideoRecordTimerContainer.tvSeconds.text.toString())
    }

    /** The 1970s dial was used in March, after the 2020s dial in January. */
    private fun openWithALaterEraUsedFirst(): ERAActivity {
        // The 1970s entry is listed first but dated later, so a range taken in list order would
        // come out wrong. These dates are in yyyymmdd form.
        ECBluetoothServiceClass.Camera.activityInfo = ActivityLogInfo().apply {
            activityDataList.add(ActivityDataItem(ZYDial.ERA_1970, 3, 90, DateRangeInfo("20260301", "20260305"), DateRangeInfo("20260302", "20260304")))
            activityDataList.add(ActivityDataItem(ZYDial.ERA_2020, 4, 45, DateRangeInfo("20260101", "20260109"), DateRangeInfo("20260102", "20260103")))
        }
        val activity = Robolectric.buildActivity(ERAActivity::class.java).setup().get()
        GraphRefreshTask(activity, false).invoke()
        // Runs queued work and also moves the looper clock forward two seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun thePieChartRangesRunFromTheEarliestToTheLatestDate() {
        val activity = openWithALaterEraUsedFirst()
        // The second top-bar button swaps the main container over to the pie chart.
        activity.findViewById<View>(R.id.ivTopBarEnd2).performClick()
        ShadowLooper.idleMainLooper()

        val pie = activity.supportFragmentManager.findFragmentById(R.id.main_container) as PieChartFragment
        // The still range runs from the 2020s start (20260101) to the 1970s end (20260305). The
        // output has no leading zeros.
        assertEquals("2026/1/1~2026/3/5", pie.binding.sheetLayout.dateRange.text.toString())
        // The video range runs from 20260102 to 20260304, using the same earliest-to-latest rule.
        assertEquals("2026/1/2~2026/3/4", pie.binding.timerLayout.dateRange.text.toString())
    }

    @Test
    fun resettingTheBarChartTakesAwayItsRows() {
        val activity = openWithALaterEraUsedFirst()
        val chart = activity.supportFragmentManager.findFragmentById(R.id.main_container) as BarChartFragment
        val rows = chart.binding.rvYearBarChart

        // The flag is set on the view model first, and then the observer is called directly with
        // true, in place of a LiveData delivery.
        activity.viewModel.updateActivityResetFlag(true)
        BarChartResetObserver(chart).invoke(true)
        // The layout manager only counts children after layout, so the list is measured and laid
        // out by hand.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 600)
        // With no children after layout, the reset has removed every row.
        assertEquals(0, rows.layoutManager!!.childCount)
    }
}
