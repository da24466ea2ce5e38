/*
 * Holds a reusable Room statement that sets is_read to 1 on every NotificationEntity row, with no
 * filter.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.NotificationDao_Impl;

public final class MarkAllNotificationsReadStatement extends SharedSQLiteStatement {

    public MarkAllNotificationsReadStatement(NotificationDao_Impl dao, RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        // The statement has no placeholders, so nothing needs binding before it runs. It touches
        // the whole table.
        return "UPDATE NotificationEntity SET is_read = 1";
    }
}
