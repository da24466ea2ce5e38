/*
 * Feeds PieChartMaster three era items, already sorted by descending share, and checks the
 * MPAndroidChart data it builds on a new PieChart. Each slice's value and colour must match the
 * item at the same index.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.customUI

import android.app.Application
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.data.local.ActivityDataItem
import com.elsadex.instaxbo19.evocinema.data.local.DateRangeInfo
import com.elsadex.instaxbo19.util.ZYDial
import com.github.mikephil.charting.charts.PieChart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Activity statistics: the pie chart gets one slice per era, in the order the pie chart
// fragment hands the items (largest share first), each in its era's colour.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PieChartMasterTest {

    /**
     * Only the share, era and colour matter here. The video seconds are derived from the share
     * over a 180-second total, and the date ranges are empty.
     */
    private fun item(era: ZYDial, color: Int, share: Float) = ActivityDataItem(
        year = era, stillRecordCount = 0, videoRecordSeconds = (share * 180).toInt(), resourceId = 0,
        colorCode = color, stillDateRange = DateRangeInfo("", ""), videoDateRange = DateRangeInfo("", ""),
        progressValuePieChart = share
    )

    @Test
    fun slicesFollowItemsAndTheirEraColours() {
        val context = RuntimeEnvironment.getApplication()
        // After the descending sort the order is 1960s (0.5), then 1990s (≈0.333), then 1930s
        // (≈0.167).
        val items = listOf(
            item(ZYDial.ERA_1930, R.color.com_blue_accent_color_1_400_regular, 30f / 180),
            item(ZYDial.ERA_1960, R.color.com_green_accent_color_1_400_regular, 90f / 180),
            item(ZYDial.ERA_1990, R.color.com_pink_accent_color_1_300_regular, 60f / 180)
        ).sortedByDescending { it.progressValuePieChart }
        val chart = PieChart(context)

        PieChartMaster().drawPieChart(context, chart, items)

        // A pie chart has a single data set, which holds every slice.
        val set = chart.data.dataSet
        assertEquals(3, set.entryCount)
        items.forEachIndexed { i, it ->
            assertEquals(it.progressValuePieChart, set.getEntryForIndex(i).value, 0f)
            // The item holds a colour resource id, which is resolved here to the ARGB value the
            // chart stores.
            assertEquals(ContextCompat.getColor(context, it.colorCode), set.getColor(i))
        }
        // 30 + 90 + 60 = 180, so the shares add up to 1, allowing for float rounding.
        assertEquals(1f, chart.data.yValueSum, 1e-5f)
    }
}
