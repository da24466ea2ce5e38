/*
 * Counts the query's rows and stores that count, so loadPage takes the non-initial path next time,
 * then fetches the requested page using LimitOffsetRowConverter.
 */
package app.paging.room

import androidx.paging.PagingSource
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.paging.util.queryDatabase
import androidx.room.paging.util.queryItemCount

suspend fun LimitOffsetPagingSource<Any>.loadQuery(
    params: PagingSource.LoadParams<Int>
): PagingSource.LoadResult<Int, Any> {
    val count = queryItemCount(sourceQuery, db)
    itemCount.set(count)
    return queryDatabase(
        params,
        sourceQuery,
        db,
        count,
        null,
        LimitOffsetRowConverter(this)
    )
}
