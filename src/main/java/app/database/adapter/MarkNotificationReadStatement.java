/*
 * Holds a reusable Room statement that sets is_read on the single notification whose id matches.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.NotificationDao_Impl;

public final class MarkNotificationReadStatement extends SharedSQLiteStatement {

    public MarkNotificationReadStatement(NotificationDao_Impl dao, RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        // The placeholders are bound in order: index 1 is the new is_read value and index 2 is the
        // row id. Swapping them would update the wrong row.
        return "UPDATE NotificationEntity SET is_read = ? WHERE id =?";
    }
}
