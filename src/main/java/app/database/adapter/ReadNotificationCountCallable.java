/*
 * Runs the given single-value query against the dao's database and returns the integer in the
 * first column of the first row, or 0 when the query returns no rows. The query object is held for
 * the callable's whole lifetime and is handed back to Room only when the callable is finalized.
 */
package app.database.adapter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.dao.NotificationDao_Impl;

import java.util.concurrent.Callable;

public final class ReadNotificationCountCallable implements Callable<Integer> {
    public final NotificationDao_Impl dao;
    public final RoomSQLiteQuery query;

    public ReadNotificationCountCallable(NotificationDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Releasing only at finalization keeps the query valid for every call() made before then.
        query.release();
    }

    @Override
    @NonNull
    public Integer call() {
        // The query runs directly through DBUtil with no cancellation signal. The finally block
        // closes the cursor even if reading it throws.
        final Cursor _cursor = DBUtil.query(NotificationDao_Impl.getDatabase(dao), query, false, null);
        try {
            final Integer _result;
            // A result with no rows gives 0. Only column 0 of the first row is read, and any other
            // rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
