/*
 * Exposes row conversion as a function; loadQuery passes it to queryDatabase to turn the fetched
 * cursor into page rows.
 */
package app.paging.room

import android.database.Cursor

import androidx.room.paging.LimitOffsetPagingSource

class LimitOffsetRowConverter(private val receiver: LimitOffsetPagingSource<Any>) : Function1<Cursor, List<Any>> {
    override fun invoke(cursor: Cursor): List<Any> {
        return receiver.convertRows(cursor)
    }
}
