/*
 * Exposes a paging source's row conversion as a function from a cursor to its converted rows.
 */
package app.paging.room

import android.database.Cursor

import androidx.room.paging.LimitOffsetPagingSource

class CursorRowsConverter(private val receiver: LimitOffsetPagingSource<Any>) : Function1<Cursor, List<Any>> {
    override fun invoke(cursor: Cursor): List<Any> {
        return receiver.convertRows(cursor)
    }
}
