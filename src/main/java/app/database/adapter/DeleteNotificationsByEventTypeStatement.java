/*
 * Holds a reusable Room statement that deletes every NotificationEntity row whose event_type
 * equals the one bound argument.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.NotificationDao_Impl;

public final class DeleteNotificationsByEventTypeStatement extends SharedSQLiteStatement {

    public DeleteNotificationsByEventTypeStatement(NotificationDao_Impl dao, RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        // The caller binds this one placeholder before running the statement. Rows with a NULL
        // event_type never match an equality test.
        return "DELETE FROM NotificationEntity WHERE event_type = ?";
    }
}
