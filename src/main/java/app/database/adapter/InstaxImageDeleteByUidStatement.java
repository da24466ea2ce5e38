/*
 * Provides the shared, once-compiled statement that deletes instax_image rows whose uid equals the
 * single bound value. The caller binds that uid before executing.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.InstaxImageDao_Impl;

public final class InstaxImageDeleteByUidStatement extends SharedSQLiteStatement {
  public InstaxImageDeleteByUidStatement(InstaxImageDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM instax_image WHERE uid = ? ";
    return _query;
  }
}
