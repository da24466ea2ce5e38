/*
 * Holds a reusable Room statement that deletes every NotificationEntity row whose
 * custom_campaign_id equals the one bound argument.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.NotificationDao_Impl;

public final class DeleteNotificationsByCampaignStatement extends SharedSQLiteStatement {

    public DeleteNotificationsByCampaignStatement(NotificationDao_Impl dao, RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public String createQuery() {
        // The caller binds the single placeholder before each execution. A value that matches no
        // row deletes nothing.
        return "DELETE FROM NotificationEntity WHERE custom_campaign_id = ?";
    }
}
