/*
 * Supplies the reusable SQL that deletes one CameraAnalyticsLog row by _id. Room's
 * SharedSQLiteStatement compiles it once, and the caller binds the row key to the single
 * placeholder before executing it.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.CameraAnalyticsLogDao_Impl;

public final class CameraAnalyticsLogDeleteStatement extends SharedSQLiteStatement {
  public CameraAnalyticsLogDeleteStatement(CameraAnalyticsLogDao_Impl impl,
      RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM CameraAnalyticsLog WHERE _id = ?";
    return _query;
  }
}
