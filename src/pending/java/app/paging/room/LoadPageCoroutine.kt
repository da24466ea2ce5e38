/*
 * Loads one page from a Room limit/offset source by registering the invalidation observer if
 * needed, then choosing the initial or follow-up load from the stored item count; any exception
 * becomes an error result.
 */
package app.paging.room

import androidx.paging.PagingSource
import androidx.room.paging.LimitOffsetPagingSource

suspend fun LimitOffsetPagingSource<Any>.loadPage(
    params: PagingSource.LoadParams<Int>
): PagingSource.LoadResult<Int, Any> {
    observer.registerIfNecessary(db)
    val count = itemCount.get()
    return try {
        // -1: no item count stored yet, so run the initial load
        if (count == -1) initialLoad(params) else nonInitialLoad(params, count)
    } catch (exception: Exception) {
        PagingSource.LoadResult.Error(exception)
    }
}
