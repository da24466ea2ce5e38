/*
 * Stores NotificationEntity objects as rows of the NotificationEntity table through Room's
 * EntityInsertionAdapter, which compiles createQuery once and calls bind for each entity. It keeps
 * the DAO because the date must go through the DAO's timestamp converter to become a string before
 * binding. Nullable text and integer fields become SQL NULL, while the read flag and message type
 * are always bound as numbers.
 */
package app.database.adapter;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elsadex.instaxbo19.database.dao.NotificationDao_Impl;
import com.elsadex.instaxbo19.database.entity.NotificationEntity;

public final class NotificationInsertAdapter extends EntityInsertionAdapter<NotificationEntity> {
  /**
   * Used in bind only, to reach the DAO's timestamp converter.
   */
  public final NotificationDao_Impl dao;

  public NotificationInsertAdapter(NotificationDao_Impl dao_, RoomDatabase database) {
    super(database);
    this.dao = dao_;
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE overwrites a notification with the same key. nullif turns an id of 0 into NULL so
    // a new id is assigned; for example, a fresh entity built with id 0 gets the next key.
    return "INSERT OR REPLACE INTO `NotificationEntity` (`id`,`date`,`title`,`content`,`image_url`,`type`,`event_type`,`custom_campaign_id`,`event_url`,`button_title`,`is_read`,`message_id`,`message_type`,`local_image_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull NotificationEntity value) {
    stmt.bindLong(1, value.getId());
    // A date that the converter maps to null is stored as NULL, and NotificationListQuery rejects
    // such a row when it reads it back.
    final String _tmp = NotificationDao_Impl.getTimestampConverter(dao).dateToStringTimestamp(value.getDate());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
    if (value.getTitle() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getTitle());
    }
    if (value.getContent() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getContent());
    }
    if (value.getImageUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getImageUrl());
    }
    if (value.getPushNotificationType() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getPushNotificationType());
    }
    if (value.getEventType() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getEventType());
    }
    if (value.getCustomCampaignId() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getCustomCampaignId());
    }
    if (value.getEventUrl() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getEventUrl());
    }
    if (value.getButtonTitle() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getButtonTitle());
    }
    // is_read always gets 0 or 1, never NULL, because isRead is a primitive boolean.
    final int _tmp_1 = value.isRead() ? 1 : 0;
    stmt.bindLong(11, _tmp_1);
    if (value.getMessageId() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getMessageId());
    }
    // The message type is bound directly as a number, so it has no NULL case.
    stmt.bindLong(13, value.getMessageType());
    if (value.getLocalImageUrl() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getLocalImageUrl());
    }
  }
}
