package com.elsadex.bluetooth.models

/**
 * date range
 */
data class DateRangeInfo(var minDate: String, var maxDate: String)
