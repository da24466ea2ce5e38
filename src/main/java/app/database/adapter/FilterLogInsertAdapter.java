/*
 * Writes FilterLogEntity objects into FilterLog. Room's EntityInsertionAdapter compiles the INSERT
 * once and calls bind for each entity, filling placeholders in the column order of createQuery.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.FilterLogDao_Impl;
import com.elsadex.instaxbo19.database.entity.FilterLogEntity;

public final class FilterLogInsertAdapter extends EntityInsertionAdapter<FilterLogEntity> {
  public FilterLogInsertAdapter(FilterLogDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE overwrites a row whose key already exists. nullif maps an id of 0 to NULL so a
    // new key is assigned.
    return "INSERT OR REPLACE INTO `FilterLog` (`_id`,`_filter`,`_filterType`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull FilterLogEntity value) {
    stmt.bindLong(1, value.getId());
    // The filter string is bound with no null check, so it must be non-null; the filter type is
    // bound as an integer.
    stmt.bindString(2, value.getFilter());
    stmt.bindLong(3, value.getFilterType());
  }
}
