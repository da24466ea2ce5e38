/*
 * Supplies the reusable DELETE for one GenericLog row by _id. Room compiles it once and shares it,
 * and the caller binds the key to the single placeholder before each execution.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.GenericLogDao_Impl;

public final class GenericLogDeleteStatement extends SharedSQLiteStatement {
  public GenericLogDeleteStatement(GenericLogDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM GenericLog WHERE _id = ?";
    return _query;
  }
}
