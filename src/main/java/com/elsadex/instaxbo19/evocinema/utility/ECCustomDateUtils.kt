package com.elsadex.instaxbo19.evocinema.utility

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Written for this build from its callers: camera date strings to dates, gallery and ERA date
 * labels, and play-time labels.
 */
const val DATE_FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyyMMddHHmmssSS"

object ECCustomDateUtils {

    /** Parses a camera date such as "20240131235959" with the given pattern; null when it does not fit. */
    fun stringToDate(value: String?, pattern: String): Date? {
        if (value.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(value)
        } catch (e: ParseException) {
            null
        }
    }

    /** Gallery header date, e.g. "2024/01/31". */
    fun formatDate(date: Date?): String {
        return date?.let { SimpleDateFormat("yyyy/MM/dd", Locale.US).format(it) } ?: ""
    }

    /** Camera activity date "yyyyMMdd" shown as "yyyy/M/d"; null when it does not parse. */
    fun formatDateDisplay(value: String?): String? {
        val date = stringToDate(value?.trim(), "yyyyMMdd") ?: return null
        return SimpleDateFormat("yyyy/M/d", Locale.US).format(date)
    }

    /** Play time rounded to the second: "mm:ss", or "hh:mm:ss" from one hour on. */
    fun formatTimeDisplay(millis: Long): String {
        val rounded = Math.round(millis / 1000.0) * 1000
        val hours = TimeUnit.MILLISECONDS.toHours(rounded)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(rounded) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(rounded) % 60
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        }
    }

    /** Notification list date in the device's medium date style, as Helper.formatNotificationDate gives it. */
    fun Date.toNotificationDisplayFormat(): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(this)

    /** Whole seconds as (minutes, seconds). */
    fun convertSecondsToMS(totalSeconds: Int): Pair<Int, Int> = Pair(totalSeconds / 60, totalSeconds % 60)

    fun convertMillisToMinutesAndSeconds(millis: Long): Pair<Int, Int> {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        return Pair((totalSeconds / 60).toInt(), (totalSeconds % 60).toInt())
    }

    /** "3min 5sec"-style label from the two unit strings. */
    fun formatTimeLabelMS(minutes: Int, seconds: Int, minutesString: String, secondsString: String): String {
        return if (minutes > 0) "$minutes$minutesString $seconds$secondsString" else "$seconds$secondsString"
    }
}
