/*
 * Provides a same-day test for dates, plus parsing and formatting of millisecond timestamps read
 * as UTC. Each conversion builds its own SimpleDateFormat, and failures are printed rather than
 * thrown, becoming null or an empty string.
 */
package com.elsadex.instaxbo19.util.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

    object DateExtensions {
        private const val UTC_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSS"

        fun Date.isToday(): Boolean {
            val today = Date()
            // Integer division drops the fraction, so any gap under one day in either direction
            // gives 0. For example, a date 23 hours ahead gives 0 and moves on to the day check.
            val differenceValue = ((this.time - today.time) / (1000 * 60 * 60 * 24)).toInt()
            if (differenceValue == 0) {
                val lastCalendar = Calendar.getInstance()
                lastCalendar.time = this
                val lastDay = lastCalendar.get(Calendar.DAY_OF_MONTH)

                val nowCalendar = Calendar.getInstance()
                nowCalendar.time = today
                val nowlDay = nowCalendar.get(Calendar.DAY_OF_MONTH)

                // Within 24 hours, an equal day of month means the same calendar day in the
                // default time zone.
                if (lastDay == nowlDay) {
                    return true
                }
            }
            return false
        }

        fun String.toUTCDateTimeStamp(): Date? {
            try {
                val simpleDateFormat =
                    SimpleDateFormat(UTC_FORMAT, Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                // Text that does not match the pattern throws a ParseException, which the catch
                // turns into a null result.
                return simpleDateFormat.parse(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun Date.toUTCStringTimeStamp(): String {
            try {
                val simpleDateFormat = SimpleDateFormat(UTC_FORMAT, Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                return simpleDateFormat.format(this)

            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }
}
