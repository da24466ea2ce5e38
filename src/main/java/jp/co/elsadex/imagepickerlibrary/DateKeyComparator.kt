package jp.co.elsadex.imagepickerlibrary

import java.text.DateFormat

/**
 * Orders date-group keys (dates written with dateFormat) newest first, as the media is queried.
 */
internal class DateKeyComparator(private val dateFormat: DateFormat) : Comparator<String> {
    override fun compare(first: String, second: String): Int =
        dateFormat.parse(second)!!.compareTo(dateFormat.parse(first))
}
