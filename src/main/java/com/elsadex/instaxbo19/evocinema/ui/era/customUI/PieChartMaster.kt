/*
 * Configures a ring-style MPAndroidChart PieChart and fills it from a list of activity items.
 * drawPieChart is the public entry point: it applies the fixed look first (black hole at 80%
 * radius, no legend, labels, description or touch) and then builds one slice and one colour per
 * item. A new chart state takes effect only through the invalidate at the end of loading.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.customUI

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.elsadex.instaxbo19.evocinema.data.local.ActivityDataItem
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class PieChartMaster {

    private fun loadPieChartData(context: Context, pieChart: PieChart, itemList: List<ActivityDataItem>) {
        val entries = ArrayList<PieEntry>()

        val arrColorCode: ArrayList<Int> = ArrayList()

        // Entries and colours are added in the same loop, so slice i always gets the colour of
        // item i. An empty list gives an empty data set and a chart with no slices.
        for (item in itemList) {
            entries.add(PieEntry(item.progressValuePieChart, ""))
            // colorCode is a colour resource id, resolved to an ARGB int for the current context.
            arrColorCode.add(ContextCompat.getColor(context, item.colorCode))
        }

        // Set data to Pie Chart
        val dataSet = PieDataSet(entries, "")
        dataSet.colors = arrColorCode.toMutableList() // Set colors
        // The size and colour set here are not shown while value drawing is turned off on the next
        // line.
        dataSet.valueTextSize = 14f
        dataSet.valueTextColor = Color.WHITE // Set text color
        dataSet.setDrawValues(false) // Disable value labels inside the chart

        val data = PieData(dataSet)
        pieChart.data = data
        pieChart.invalidate() // Refresh the chart

    }

    private fun pieChartHoleText(pieChart: PieChart){
        pieChart.isDrawHoleEnabled = true
        pieChart.setCenterText("Custom\nText")
        pieChart.setCenterTextSize(18f)
        pieChart.setCenterTextColor(Color.WHITE)
    }

    private fun setupPieChart(pieChart: PieChart) {
        // With percent values on, each slice is scaled to its share of the total, so values 30 and
        // 10 become 75% and 25%.
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.BLACK) // Make inside black
        pieChart.setTransparentCircleAlpha(0)
        pieChart.setEntryLabelTextSize(14f)

        // Configure the legend
        pieChart.legend.orientation = Legend.LegendOrientation.VERTICAL
        pieChart.legend.setWordWrapEnabled(true)

        // The hole covers 80% of the radius, which leaves a ring 20% of the radius thick.
        pieChart.holeRadius = 80f // Inner circle size (0f - 100f)
        pieChart.legend.isEnabled = false // Hide legend

        pieChart.setDrawEntryLabels(false) // Disable labels inside the chart
        pieChart.setTouchEnabled(false) // Change to true if you want interaction
        pieChart.isHighlightPerTapEnabled = false
    }

    /**
     * Setup runs before loading, so the invalidate at the end of loadPieChartData redraws with
     * every setting already applied.
     */
    fun drawPieChart(context: Context, pieChart: PieChart, itemList: List<ActivityDataItem>) {
        setupPieChart(pieChart)
        loadPieChartData(context, pieChart, itemList)
    }

}
