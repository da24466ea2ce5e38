/*
 * Holds the shared, once-compiled statement that deletes one FilterLog row by _id. The caller
 * binds the key to the single placeholder each time it runs the statement.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.FilterLogDao_Impl;

public final class FilterLogDeleteStatement extends SharedSQLiteStatement {
  public FilterLogDeleteStatement(FilterLogDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM FilterLog WHERE _id = ?";
    return _query;
  }
}
