package com.elsadex.instaxbo19.evocinema.ui.era.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.evocinema.bluetooth.ECBluetoothServiceClass
import com.elsadex.instaxbo19.evocinema.data.local.ActivityDataItem
import com.elsadex.instaxbo19.evocinema.data.local.DateRangeInfo
import com.elsadex.instaxbo19.evocinema.utility.ECCustomDateUtils
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.util.GraphToggleOption
import com.elsadex.instaxbo19.util.ZYDial

/**
 * Builds chart items for the era activity screen from the camera's activity log, and holds the
 * reset flag and the selected toggle.
 */
class ERAViewModel : ViewModel() {

    private val _selectedToggleOption = MutableLiveData<GraphToggleOption>()
    private val _isActivityDataReset = MutableLiveData<Boolean>()

    /**
     * Both values are set at construction, so reads before any update see false and VIDEO instead
     * of null.
     */
    init {
        _isActivityDataReset.value = false
        _selectedToggleOption.value = GraphToggleOption.VIDEO
    }

    /**
     * Generates a list of [ActivityDataItem] objects for chart rendering
     * based on Bluetooth activity data and the selected [GraphToggleOption].
     *
     * If reset is active, returns a list with empty stats and date ranges.
     *
     * @param toggleOption Toggle option to choose between video or still stats.
     * @return List of activity data items for display.
     */
    fun generateChartData(toggleOption: GraphToggleOption): List<ActivityDataItem> {
        val activityLog = ECBluetoothServiceClass.Camera.activityInfo
        // A missing activity log counts as an empty list, so every result is then empty or zero.
        val activityList = activityLog?.activityDataList ?: arrayListOf()

        /**
         * If activity data has been reset, return default UI items with empty stats
         */
        if (_isActivityDataReset.value == true) {
            // In reset state one item per era is still produced, so the chart keeps its eras but
            // shows zero counts, zero progress and empty date ranges.
            return activityList.map { activity ->
                val color = getColor(ZYDial.getZyDial(activity.era.era))
                val image = getImage(ZYDial.getZyDial(activity.era.era))
                val era1 = ZYDial.getZyDial(activity.era.era)
                ActivityDataItem(
                    year = era1,
                    stillRecordCount = 0,
                    videoRecordSeconds = 0,
                    resourceId = image,
                    colorCode = color,
                    stillDateRange = DateRangeInfo("", ""),
                    videoDateRange = DateRangeInfo("", ""),
                    progressValueBarChart = 0f,
                    progressValuePieChart = 0f
                )
            }
        }
        // Max value for max progress of graphs
        val maxValue = when (toggleOption) {
            // The fallback of 1 applies only to an empty list; if every value is 0 the max is 0
            // and is passed on as is.
            GraphToggleOption.VIDEO -> activityList.maxOfOrNull { it.videoRecordSeconds } ?: 1
            GraphToggleOption.CAMERA -> activityList.maxOfOrNull { it.stillRecordCount } ?: 1
        }

        // Bar progress is measured against the largest era, pie progress against the sum of all
        // eras. With 30, 60 and 90 seconds, the 60-second era gets 60 of 90 for the bar and 60 of
        // 180 for the pie.
        val maxTotal = when (toggleOption) {
            GraphToggleOption.VIDEO -> activityList.sumOf { it.videoRecordSeconds }
            GraphToggleOption.CAMERA -> activityList.sumOf { it.stillRecordCount }
        }

        // Output size and order match activityDataList.
        return activityList.map { activity ->
            val progressValues = when (toggleOption) {
                GraphToggleOption.VIDEO -> Pair(
                    ECHelper.safePercentage(activity.videoRecordSeconds.toFloat(), maxValue.toFloat()),
                    ECHelper.safePercentage(activity.videoRecordSeconds.toFloat(), maxTotal.toFloat())
                )
                GraphToggleOption.CAMERA -> Pair(
                    ECHelper.safePercentage(activity.stillRecordCount.toFloat(), maxValue.toFloat()),
                    ECHelper.safePercentage(activity.stillRecordCount.toFloat(), maxTotal.toFloat())
                )
            }
            val progressValuesBar = progressValues.first
            val progressValuesPie = progressValues.second
            val era = ZYDial.getZyDial(activity.era.era)
            // Dates that format to null become empty strings, which getPieChartDateRange later
            // drops.
            ActivityDataItem(
                year = era,
                stillRecordCount = activity.stillRecordCount,
                videoRecordSeconds = activity.videoRecordSeconds,
                resourceId = getImage(era),
                colorCode = getColor(era),
                stillDateRange = (DateRangeInfo(
                    ECCustomDateUtils.formatDateDisplay(activity.stillDateRange.minDate) ?: "",
                    ECCustomDateUtils.formatDateDisplay(activity.stillDateRange.maxDate) ?: ""
                )),
                videoDateRange = (DateRangeInfo(
                    ECCustomDateUtils.formatDateDisplay(activity.videoDateRange.minDate) ?: "",
                    ECCustomDateUtils.formatDateDisplay(activity.videoDateRange.maxDate) ?: ""
                )),
                progressValueBarChart = progressValuesBar,
                progressValuePieChart = progressValuesPie
            )
        }
    }


    /**
     * Returns the color resource associated with a given ERA/ZYDial enum value.
     *
     * @param era ZYDial enum (e.g., ERA_1930, ERA_2020)
     * @return Color resource ID
     */
    fun getColor(era: ZYDial): Int {
        // The when covers every ZYDial value with no else branch, so a new era will not compile
        // until it gets a color here and an icon in getImage.
        return when (era) {
            ZYDial.ERA_1930 -> R.color.com_blue_accent_color_1_400_regular
            ZYDial.ERA_1940 -> R.color.com_cyan_accent_color_1_400_regular
            ZYDial.ERA_1950 -> R.color.com_yellow_semantic_color_1_secondary
            ZYDial.ERA_1960 -> R.color.com_green_accent_color_1_400_regular
            ZYDial.ERA_1970 -> R.color.com_rosypink_accent_color_1_300_regular
            ZYDial.ERA_1980 -> R.color.com_red_accent_color_1_300_regular
            ZYDial.ERA_1990 -> R.color.com_pink_accent_color_1_300_regular
            ZYDial.ERA_2000 -> R.color.com_amber_accent_color_2_400_regular
            ZYDial.ERA_2010 -> R.color.com_purple_accent_color_1_400_regular
            ZYDial.ERA_2020 -> R.color.com_grey_accent_color_1_600_regular
        }
    }


    /**
     * Returns the drawable resource ID of the ERA icon.
     *
     * @param era ZYDial ERA enum
     * @return Drawable resource ID
     */
    fun getImage(era: ZYDial): Int {
        return when (era) {
            ZYDial.ERA_1930 -> R.drawable.ic_era_1930s
            ZYDial.ERA_1940 -> R.drawable.ic_era_1940s
            ZYDial.ERA_1950 -> R.drawable.ic_era_1950s
            ZYDial.ERA_1960 -> R.drawable.ic_era_1960s
            ZYDial.ERA_1970 -> R.drawable.ic_era_1970s
            ZYDial.ERA_1980 -> R.drawable.ic_era_1980s
            ZYDial.ERA_1990 -> R.drawable.ic_era_1990s
            ZYDial.ERA_2000 -> R.drawable.ic_era_2000s
            ZYDial.ERA_2010 -> R.drawable.ic_era_2010s
            ZYDial.ERA_2020 -> R.drawable.ic_era_2020s
        }
    }

    /**
     * Extracts the overall date range (min to max) across selected toggle option.
     *
     * @param activityDataList List of activity items.
     * @param graphToggleOption VIDEO or CAMERA toggle option.
     * @return DateRangeInfo object with min/max date.
     */
    fun getPieChartDateRange(activityDataList: List<ActivityDataItem>,
                             graphToggleOption: GraphToggleOption): DateRangeInfo? {
        // Only eras with a nonzero pie share contribute dates; in reset state every share is 0, so
        // the result is null.
        val dateList = activityDataList
            .filter { it.progressValuePieChart != 0f }
            .flatMap {
                when (graphToggleOption) {
                    GraphToggleOption.CAMERA -> listOfNotNull(it.stillDateRange.minDate.takeIf{it.isNotEmpty()}, it.stillDateRange.maxDate.takeIf{it.isNotEmpty()})
                    GraphToggleOption.VIDEO -> listOfNotNull(it.videoDateRange.minDate.takeIf{it.isNotEmpty()}, it.videoDateRange.maxDate.takeIf{it.isNotEmpty()})
                }
            }
        if(dateList.isEmpty()){
            return null
        }
        // The dates are sorted as dates, not as text. Start is the earliest collected date and end
        // the latest, as display strings.
        val sortedDates = dateList.sortedBy { ECCustomDateUtils.stringToDate(it, "yyyy/M/d") }
        val start = sortedDates.first()
        val end = sortedDates.last()
        return DateRangeInfo(start, end)
    }


    /**
     * Calculates the total video duration (in minutes and seconds) across all activity data.
     *
     * If reset is active, defaults to 0 minutes and 0 seconds.
     *
     * @return A pair representing (minutes, seconds) of total video time.
     */
    fun getTotalDuration(): Pair<Int, Int> {
        val activityLog = ECBluetoothServiceClass.Camera.activityInfo
        val activityList = activityLog?.activityDataList ?: arrayListOf()
        // Reset state overrides whatever the camera log still holds.
        val totalDuration = if (_isActivityDataReset.value == true) {
            Pair(0, 0)
        } else {
            // Convert total seconds to (minutes, seconds)
            ECCustomDateUtils.convertSecondsToMS(activityList.sumOf { it.videoRecordSeconds })
        }
        return totalDuration
    }

    /**
     * Calculates the total number of photos taken across all activity data.
     *
     * If activity data is reset, returns 0.
     *
     * @return The total photo count.
     */
    fun getTotalSheets(): Int {
        val activityLog = ECBluetoothServiceClass.Camera.activityInfo
        val activityList = activityLog?.activityDataList ?: arrayListOf()
        val totalSheets = if (_isActivityDataReset.value == true) {
            0
        } else {
           activityList.sumOf { it.stillRecordCount }
        }
        return totalSheets
    }

    /**
     * @return LiveData indicating whether the activity log data is in reset state.
     */
    fun isActivityDataReset(): LiveData<Boolean> = _isActivityDataReset

    /**
     * Observable selected toggle option (VIDEO or CAMERA).
     */
    fun getSelectedToggleOption(): LiveData<GraphToggleOption> = _selectedToggleOption


    /**
     * Sets the toggle type (VIDEO or CAMERA).
     *
     * @param graphToggleOption New selected toggle option.
     */
    fun setToggleOption(graphToggleOption: GraphToggleOption) {
        // LiveData.setValue must run on the main thread.
        _selectedToggleOption.value = graphToggleOption
    }

    /**
     * Updates the activity reset state flag.
     *
     * @param isReset Boolean indicating if data is currently reset.
     */
    fun updateActivityResetFlag(isReset: Boolean) {
        // Main thread only, as with setToggleOption.
        _isActivityDataReset.value = isReset
    }
}
