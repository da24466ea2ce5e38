/*
 * Maps DateLogEntity objects onto an INSERT OR REPLACE into DateLog. Room compiles createQuery
 * once and calls bind for each entity before running the statement.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.DateLogDao_Impl;
import com.elsadex.instaxbo19.database.entity.DateLogEntity;

public final class DateLogInsertAdapter extends EntityInsertionAdapter<DateLogEntity> {
  public DateLogInsertAdapter(DateLogDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // An id of 0 becomes NULL so a new key is assigned, while a nonzero id that already exists
    // replaces that row.
    return "INSERT OR REPLACE INTO `DateLog` (`_id`,`_logDate`,`_logType`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull DateLogEntity value) {
    stmt.bindLong(1, value.getId());
    // The date string has no null check; the log type is bound as an integer.
    stmt.bindString(2, value.getLogDate());
    stmt.bindLong(3, value.getLogType());
  }
}
