/*
 * Pairs a start and an end DateRangeInfo, each carrying its own bounds.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class DateRange(
    val startDate: DateRangeInfo,
    val endDate: DateRangeInfo
)
