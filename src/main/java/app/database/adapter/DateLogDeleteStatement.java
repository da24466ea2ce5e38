/*
 * Provides the shared, once-compiled statement that removes one DateLog row by _id. Callers get it
 * from Room, bind the key to the single placeholder and execute it.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.DateLogDao_Impl;

public final class DateLogDeleteStatement extends SharedSQLiteStatement {
  public DateLogDeleteStatement(DateLogDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM DateLog WHERE _id = ?";
    return _query;
  }
}
