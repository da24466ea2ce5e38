/*
 * Holds minimum and maximum dates as reassignable strings that this class never parses.
 */
package com.elsadex.instaxbo19.evocinema.data.local

data class DateRangeInfo(
    var minDate: String,
    var maxDate: String
)
