/*
 * Stores GenericLogEntity objects as GenericLog rows. EntityInsertionAdapter compiles createQuery
 * once and calls bind for each entity, binding id, category, action and label in that order.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.GenericLogDao_Impl;
import com.elsadex.instaxbo19.database.entity.GenericLogEntity;

public final class GenericLogInsertAdapter extends EntityInsertionAdapter<GenericLogEntity> {
  public GenericLogInsertAdapter(GenericLogDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE overwrites a row with the same key. nullif turns an id of 0 into NULL so a new
    // key is assigned.
    return "INSERT OR REPLACE INTO `GenericLog` (`_id`,`_category`,`_action`,`_label`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull GenericLogEntity value) {
    stmt.bindLong(1, value.getId());
    // Category is bound directly and must be non-null, whereas action and label each become SQL
    // NULL when absent.
    stmt.bindString(2, value.getCategory());
    if (value.getAction() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getAction());
    }
    if (value.getLabel() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getLabel());
    }
  }
}
