/*
 * Converts Date fields to and from text for Room using the UTC timestamp extensions, and null maps
 * to null in both directions.
 */
package com.elsadex.instaxbo19.database.converter

import androidx.room.TypeConverter
import com.elsadex.instaxbo19.util.extensions.DateExtensions.toUTCDateTimeStamp
import com.elsadex.instaxbo19.util.extensions.DateExtensions.toUTCStringTimeStamp
import java.util.Date

class TimestampConverter {

    @TypeConverter
    fun fromStringTimestamp(value: String?): Date? {
        if (value == null) {
            return null
        }
        // A string that fails to parse reads back as a null date instead of throwing during a
        // query.
        return try {
            value.toUTCDateTimeStamp()
        } catch(ex : Exception) {
            null
        }
    }

    @TypeConverter
    fun dateToStringTimestamp(date: Date?): String? {
        return if (date != null) {
            date.toUTCStringTimeStamp()
        } else null
    }
}
