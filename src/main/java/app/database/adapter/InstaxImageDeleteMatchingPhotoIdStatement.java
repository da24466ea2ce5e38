/*
 * Holds a reusable, once-compiled DELETE for instax_image. Its single placeholder is compared with
 * the uid column, so the value the caller binds removes the rows with that uid.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.InstaxImageDao_Impl;

// Same statement as InstaxImageDeleteByUidStatement, used by a second DAO method
public final class InstaxImageDeleteMatchingPhotoIdStatement extends SharedSQLiteStatement {
  public InstaxImageDeleteMatchingPhotoIdStatement(InstaxImageDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM instax_image WHERE uid = ? ";
    return _query;
  }
}
