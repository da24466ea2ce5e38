/*
 * Runs a prepared Room query and turns each result row into a NotificationEntity. The DAO supplies
 * both the database to query and the timestamp converter that rebuilds dates, while the
 * RoomSQLiteQuery holds the SQL and its bound arguments. Because this is a Callable, call runs on
 * whatever thread the caller chooses and runs the query again on every invocation. The query is
 * returned to Room's pool only in finalize, so it must stay unreleased while this object can still
 * be called.
 */
package app.database.adapter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elsadex.instaxbo19.database.dao.NotificationDao_Impl;
import com.elsadex.instaxbo19.database.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationListQuery implements Callable<List<NotificationEntity>> {
  /**
   * Prepared query whose arguments are already bound; every call reuses it.
   */
  public final RoomSQLiteQuery query;

  public final NotificationDao_Impl dao;

  public NotificationListQuery(NotificationDao_Impl dao_, RoomSQLiteQuery query_) {
    this.dao = dao_;
    this.query = query_;
  }

  @Override
  public void finalize() {
    // Returns the query to Room's shared pool once this object is garbage-collected, which keeps
    // it valid for repeated calls until then.
    query.release();
  }

  @Override
  @NonNull
  public List<NotificationEntity> call() {
    // false tells Room not to copy the cursor into memory, and null means no cancellation signal,
    // so rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(NotificationDao_Impl.getDatabase(dao), query, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, so the query must select all fourteen of these columns, in any
      // order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfPushNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
      final int _cursorIndexOfCustomCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_campaign_id");
      final int _cursorIndexOfEventUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_url");
      final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "button_title");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfLocalImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_image_url");
      // Sized to the row count in advance; an empty result gives an empty list, never null.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Date _tmpDate;
        final String _tmp;
        // NULL date text reaches the converter as null rather than being read as a string.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDate);
        }
        final Date _tmp_1 = NotificationDao_Impl.getTimestampConverter(dao).fromStringTimestamp(_tmp);
        // A row whose date is NULL, or that the converter maps to null, throws here. This aborts
        // the whole list instead of skipping the row.
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDate = _tmp_1;
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        // type is read into an Integer so that a NULL column stays null instead of turning into 0.
        final Integer _tmpPushNotificationType;
        if (_cursor.isNull(_cursorIndexOfPushNotificationType)) {
          _tmpPushNotificationType = null;
        } else {
          _tmpPushNotificationType = _cursor.getInt(_cursorIndexOfPushNotificationType);
        }
        final String _tmpEventType;
        if (_cursor.isNull(_cursorIndexOfEventType)) {
          _tmpEventType = null;
        } else {
          _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        }
        final String _tmpCustomCampaignId;
        if (_cursor.isNull(_cursorIndexOfCustomCampaignId)) {
          _tmpCustomCampaignId = null;
        } else {
          _tmpCustomCampaignId = _cursor.getString(_cursorIndexOfCustomCampaignId);
        }
        final String _tmpEventUrl;
        if (_cursor.isNull(_cursorIndexOfEventUrl)) {
          _tmpEventUrl = null;
        } else {
          _tmpEventUrl = _cursor.getString(_cursorIndexOfEventUrl);
        }
        final String _tmpButtonTitle;
        if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
          _tmpButtonTitle = null;
        } else {
          _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
        }
        final boolean _tmpIsRead;
        final int _tmp_2;
        // Any nonzero value counts as read: 1 or 2 both give true, and 0 gives false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_2 != 0;
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final int _tmpMessageType;
        // The message type is read as a primitive int with no NULL check.
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final String _tmpLocalImageUrl;
        if (_cursor.isNull(_cursorIndexOfLocalImageUrl)) {
          _tmpLocalImageUrl = null;
        } else {
          _tmpLocalImageUrl = _cursor.getString(_cursorIndexOfLocalImageUrl);
        }
        // Values are passed by position, in the same order in which the columns were looked up.
        _item = new NotificationEntity(_tmpId,_tmpDate,_tmpTitle,_tmpContent,_tmpImageUrl,_tmpPushNotificationType,_tmpEventType,_tmpCustomCampaignId,_tmpEventUrl,_tmpButtonTitle,_tmpIsRead,_tmpMessageId,_tmpMessageType,_tmpLocalImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in every case, including when a missing column or a null date throws.
      _cursor.close();
    }
  }
}
