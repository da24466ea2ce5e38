/*
 * Writes CameraAnalyticsLogEntity objects into the CameraAnalyticsLog table.
 * EntityInsertionAdapter compiles the INSERT from createQuery once, then calls bind for each
 * entity to fill the three placeholders in column order.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.CameraAnalyticsLogDao_Impl;
import com.elsadex.instaxbo19.database.entity.CameraAnalyticsLogEntity;

public final class CameraAnalyticsLogInsertAdapter extends EntityInsertionAdapter<CameraAnalyticsLogEntity> {
  public CameraAnalyticsLogInsertAdapter(CameraAnalyticsLogDao_Impl impl,
      RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR ABORT makes a key clash fail the insert with an exception instead of overwriting the row.
    // nullif turns an id of 0 into NULL so a new key is assigned, while an id of 5 is inserted as
    // 5.
    return "INSERT OR ABORT INTO `CameraAnalyticsLog` (`_id`,`_cameraId`,`_logs`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt,
      @NonNull CameraAnalyticsLogEntity value) {
    stmt.bindLong(1, value.getId());
    // The camera id has no null check, so it must be non-null; logs may be null and is then stored
    // as NULL.
    stmt.bindString(2, value.getCameraId());
    if (value.getLogs() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getLogs());
    }
  }
}
