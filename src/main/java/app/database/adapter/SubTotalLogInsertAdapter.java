/*
 * Inserts SubTotalLogEntity objects into SubTotalLog. Room's EntityInsertionAdapter compiles
 * createQuery once and calls bind for each entity to fill id, key and count in column order.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.SubTotalLogDao_Impl;
import com.elsadex.instaxbo19.database.entity.SubTotalLogEntity;

public final class SubTotalLogInsertAdapter extends EntityInsertionAdapter<SubTotalLogEntity> {
  public SubTotalLogInsertAdapter(SubTotalLogDao_Impl impl,
      RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE overwrites a row whose key already exists. An id of 0 becomes NULL through nullif
    // so a new key is assigned.
    return "INSERT OR REPLACE INTO `SubTotalLog` (`_id`,`_subTotalKey`,`_subTotalCount`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt,
      @NonNull SubTotalLogEntity value) {
    stmt.bindLong(1, value.getId());
    // The key string has no null check and must be non-null; the count is bound as an integer.
    stmt.bindString(2, value.getKey());
    stmt.bindLong(3, value.getCount());
  }
}
