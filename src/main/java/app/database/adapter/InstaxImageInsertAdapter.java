/*
 * Turns an InstaxImageEntity into one row of instax_image. Room compiles the ten-column INSERT
 * from createQuery once, and bind fills the placeholders in the same column order for each entity
 * before execution. Every column except uid accepts NULL from a null field, and the nullable
 * Boolean frame flag is stored as an integer.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.InstaxImageDao_Impl;
import com.elsadex.instaxbo19.database.entity.InstaxImageEntity;

public final class InstaxImageInsertAdapter extends EntityInsertionAdapter<InstaxImageEntity> {
  public InstaxImageInsertAdapter(InstaxImageDao_Impl impl, RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR ABORT rejects a key clash with an exception instead of replacing the row. A uid of 0
    // becomes NULL through nullif so a new uid is assigned.
    return "INSERT OR ABORT INTO `instax_image` (`uid`,`creationDate`,`imagePath`,`appVersion`,`buildNo`,`applicationId`,`photoType`,`isImageWithFrame`,`note`,`photoId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull InstaxImageEntity value) {
    // Placeholder numbers start at 1 and must stay in step with the column list, so adding a
    // column means updating both places.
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
    // The photo type is a nullable number: null stays NULL, and any other value is bound as a
    // long.
    if (value.getPhotoType() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getPhotoType());
    }
    // The frame flag has three states: null stays NULL, true binds 1 and false binds 0. For
    // example, Boolean.FALSE is stored as 0.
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
  }
}
