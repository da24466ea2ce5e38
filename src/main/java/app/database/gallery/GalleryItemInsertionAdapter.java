/*
 * Maps a gallery item onto a 24-parameter INSERT OR REPLACE statement for Room's insertion
 * adapter. createQuery gives the SQL, and bind fills each placeholder from the item's getters in
 * the same order as the column list. The DAO's converters turn dates and video info into strings.
 * Nullable booleans become 1, 0 or NULL.
 */
package app.database.gallery;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.evocinema.ECGalleryItemDao_Impl;
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem;

@SuppressWarnings("unchecked")
public final class GalleryItemInsertionAdapter extends EntityInsertionAdapter<ECGalleryItem> {
  public final ECGalleryItemDao_Impl dao;

  public GalleryItemInsertionAdapter(@NonNull final ECGalleryItemDao_Impl dao,
      @NonNull final RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // The id is wrapped in nullif(?, 0), so an id of 0 is stored as NULL and SQLite can assign a
    // key. A nonzero id targets that row, and OR REPLACE overwrites it when it conflicts.
    return "INSERT OR REPLACE INTO `ECGalleryItem` (`id`,`printType`,`galleryItemType`,`noOfCuts`,`shootingDate`,`zydial`,`degree`,`fileName`,`uid`,`qrPosition`,`qrXPosition`,`qrYPosition`,`qrColor`,`qrUrl`,`insertDate`,`updatedDate`,`isFavorite`,`isQRCodeUploadPending`,`dataSource`,`videoInfo`,`cameraId`,`firmwareVersion`,`openEditTemplate`,`endEditTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ECGalleryItem value) {
    // The first three values are bound without a null check; every later column binds NULL when
    // its value is null.
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getPrintType());
    stmt.bindLong(3, value.getGalleryItemType());
    if (value.getNoOfCuts() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getNoOfCuts());
    }
    final String _tmp;
    // The shared timestamp converter turns the date into a string, and a null result is stored as
    // NULL; the list query reverses this with fromStringTimestamp.
    _tmp = ECGalleryItemDao_Impl.getTimestampConverter(dao).dateToStringTimestamp(value.getShootingDate());
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp);
    }
    if (value.getZydial() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getZydial());
    }
    if (value.getDegree() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getDegree());
    }
    if (value.getFileName() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getFileName());
    }
    if (value.getUid() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getUid());
    }
    if (value.getQrPosition() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, value.getQrPosition());
    }
    if (value.getQrXPosition() == null) {
      stmt.bindNull(11);
    } else {
      // The coordinates are bound as doubles, so a float such as 0.5f is widened exactly.
      stmt.bindDouble(11, value.getQrXPosition());
    }
    if (value.getQrYPosition() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindDouble(12, value.getQrYPosition());
    }
    if (value.getQrColor() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getQrColor());
    }
    if (value.getQrUrl() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getQrUrl());
    }
    final String _tmp_1;
    _tmp_1 = ECGalleryItemDao_Impl.getTimestampConverter(dao).dateToStringTimestamp(value.getInsertDate());
    if (_tmp_1 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, _tmp_1);
    }
    final String _tmp_2;
    _tmp_2 = ECGalleryItemDao_Impl.getTimestampConverter(dao).dateToStringTimestamp(value.getUpdatedDate());
    if (_tmp_2 == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, _tmp_2);
    }
    final Integer _tmp_3;
    // Nullable booleans keep three states: true binds 1, false binds 0, and null binds NULL
    // instead of being folded into false.
    if(value.isFavorite() == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = value.isFavorite() ? 1 : 0;
    }
    if (_tmp_3 == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindLong(17, _tmp_3);
    }
    final Integer _tmp_4;
    if(value.isQRCodeUploadPending() == null) {
      _tmp_4 = null;
    } else {
      _tmp_4 = value.isQRCodeUploadPending() ? 1 : 0;
    }
    if (_tmp_4 == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindLong(18, _tmp_4);
    }
    if (value.getDataSource() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindLong(19, value.getDataSource());
    }
    final String _tmp_5;
    // The video info list is serialized into one string by the DAO's convertor; the list query
    // parses it back with toVideoInfo.
    _tmp_5 = ECGalleryItemDao_Impl.getVideoInfoConvertor(dao).fromVideoInfo(value.getVideoInfo());
    if (_tmp_5 == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, _tmp_5);
    }
    if (value.getCameraId() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.getCameraId());
    }
    if (value.getFirmwareVersion() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getFirmwareVersion());
    }
    // Indexes 23 and 24 must stay aligned with the last two columns named in createQuery.
    if (value.getOpenEditTemplate() == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindLong(23, value.getOpenEditTemplate());
    }
    if (value.getEndEditTemplate() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindLong(24, value.getEndEditTemplate());
    }
  }
}
