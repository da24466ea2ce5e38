/*
 * Inserts CameraLogEntity rows into CameraLog through Room's EntityInsertionAdapter. The adapter
 * compiles the statement from createQuery once and calls bind for each entity to fill the
 * placeholders in column order.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.CameraLogDao_Impl;
import com.elsadex.instaxbo19.database.entity.CameraLogEntity;

public final class CameraLogInsertAdapter extends EntityInsertionAdapter<CameraLogEntity> {
  public CameraLogInsertAdapter(CameraLogDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE overwrites an existing row with the same key. nullif turns an id of 0 into NULL
    // so a fresh key is assigned.
    return "INSERT OR REPLACE INTO `CameraLog` (`_id`,`_deviceId`,`_logDate`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull CameraLogEntity value) {
    stmt.bindLong(1, value.getId());
    // Both strings are bound without null checks, so the entity must carry non-null values.
    stmt.bindString(2, value.getDeviceId());
    stmt.bindString(3, value.getLogDate());
  }
}
