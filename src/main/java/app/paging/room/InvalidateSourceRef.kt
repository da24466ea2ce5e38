/*
 * Wraps a paging source so it can be invalidated as a no-argument function.
 */
package app.paging.room

import androidx.room.paging.LimitOffsetPagingSource

class InvalidateSourceRef(private val receiver: LimitOffsetPagingSource<Any>) : Function0<Unit> {

    override fun invoke() {
        receiver.invalidate()
    }
}
