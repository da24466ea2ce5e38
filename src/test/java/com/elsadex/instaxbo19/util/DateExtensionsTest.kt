/*
 * Checks TimestampConverter's text form of dates in both directions, and the isToday extension
 * against the current clock.
 */
package com.elsadex.instaxbo19.util

import com.elsadex.instaxbo19.database.converter.TimestampConverter
import com.elsadex.instaxbo19.util.extensions.DateExtensions.isToday
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The UTC text form the database and preferences store dates in, and the once-a-day check. */
class DateExtensionsTest {
    private val converter = TimestampConverter()

    @Test
    fun datesAreStoredAsUtcTextAndReadBack() {
        // The epoch gives midnight of 1970-01-01, so the text is in UTC and carries milliseconds.
        assertEquals("1970-01-01T00:00:00.000", converter.dateToStringTimestamp(Date(0)))
        val date = Date(1_700_000_123_456)
        // A time ending in 456 ms round-trips unchanged, so nothing is lost down to the
        // millisecond.
        assertEquals(date, converter.fromStringTimestamp(converter.dateToStringTimestamp(date)))
    }

    @Test
    fun missingOrUnreadableTextReadsAsNoDate() {
        assertNull(converter.fromStringTimestamp(null))
        // Text in another layout gives null rather than an exception.
        assertNull(converter.fromStringTimestamp("17/12/2026"))
        assertNull(converter.dateToStringTimestamp(null))
    }

    @Test
    fun onlyTheCurrentDayCountsAsToday() {
        val now = System.currentTimeMillis()
        assertTrue(Date(now).isToday())
        // A time one day back and a time a day and an hour ahead must both fall outside today.
        assertFalse(Date(now - 24L * 60 * 60 * 1000).isToday())
        assertFalse(Date(now + 25L * 60 * 60 * 1000).isToday())
    }
}
