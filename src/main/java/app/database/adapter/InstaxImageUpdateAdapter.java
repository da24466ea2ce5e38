/*
 * Rewrites an existing instax_image row from an InstaxImageEntity. EntityDeletionOrUpdateAdapter
 * compiles the UPDATE from createQuery once and calls bind for each entity. Placeholders 1 to 10
 * carry the new column values and placeholder 11 selects the row by uid. Null fields are written
 * as NULL, and the nullable frame flag becomes 1, 0 or NULL.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.InstaxImageDao_Impl;
import com.elsadex.instaxbo19.database.entity.InstaxImageEntity;

public final class InstaxImageUpdateAdapter extends EntityDeletionOrUpdateAdapter<InstaxImageEntity> {
  public InstaxImageUpdateAdapter(InstaxImageDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR ABORT fails the statement on a constraint clash. When no row has the given uid nothing
    // changes, and the adapter reports zero affected rows.
    return "UPDATE OR ABORT `instax_image` SET `uid` = ?,`creationDate` = ?,`imagePath` = ?,`appVersion` = ?,`buildNo` = ?,`applicationId` = ?,`photoType` = ?,`isImageWithFrame` = ?,`note` = ?,`photoId` = ? WHERE `uid` = ?";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull InstaxImageEntity value) {
    // The uid is set to itself, because the same value is bound again as the WHERE key; an update
    // therefore never moves a row to a different uid.
    stmt.bindLong(1, value.getUid());
    if (value.getCreationDate() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCreationDate());
    }
    if (value.getImagePath() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getImagePath());
    }
    if (value.getAppVersion() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getAppVersion());
    }
    if (value.getBuildNo() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getBuildNo());
    }
    if (value.getApplicationID() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getApplicationID());
    }
    if (value.getPhotoType() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getPhotoType());
    }
    // Null keeps the frame column NULL; otherwise true is written as 1 and false as 0.
    final Integer _tmp;
    if (value.isImageWithFrame() == null) {
      _tmp = null;
    } else {
      _tmp = value.isImageWithFrame() ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, _tmp);
    }
    if (value.getNote() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getNote());
    }
    if (value.getPhotoId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPhotoId());
    }
    // WHERE clause key
    stmt.bindLong(11, value.getUid());
  }
}
