/*
 * Feeds NotificationEntity rows page by page to a Paging consumer through Room's
 * LimitOffsetPagingSource. The superclass runs the given query with a limit and offset for each
 * page and invalidates the source when the listed tables change. It then hands each page's cursor
 * to convertRows, which turns every row into an entity. Dates are decoded through the timestamp
 * converter of the dao held in the dao field.
 */
package app.database.adapter;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.elsadex.instaxbo19.database.dao.NotificationDao_Impl;
import com.elsadex.instaxbo19.database.entity.NotificationEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class NotificationPagingSource extends LimitOffsetPagingSource<NotificationEntity> {
    /**
     * Kept so that convertRows can reach the timestamp converter through
     * NotificationDao_Impl.getTimestampConverter.
     */
    public final NotificationDao_Impl dao;

    /**
     * The superclass wraps query with a limit and offset. The tables array names the tables whose
     * changes invalidate this paging source.
     */
    public NotificationPagingSource(NotificationDao_Impl dao, RoomSQLiteQuery query, RoomDatabase db, String... tables) {
        super(query, db, tables);
        this.dao = dao;
    }

    @Override
    @NonNull
    public List<NotificationEntity> convertRows(@NonNull Cursor cursor) {
        // All fourteen column indexes are looked up by name once, before the loop.
        // getColumnIndexOrThrow throws if the cursor lacks any of them, so a query that projects
        // fewer columns fails here before any row is built.
        int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
        int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(cursor, "event_type");
        int _cursorIndexOfCustomCampaignId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_campaign_id");
        int _cursorIndexOfEventUrl = CursorUtil.getColumnIndexOrThrow(cursor, "event_url");
        int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(cursor, "button_title");
        int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
        int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
        int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(cursor, "message_type");
        int _cursorIndexOfLocalImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "local_image_url");
        // The list is presized to the cursor's row count, which is the row count of this page. An
        // empty cursor skips the loop and yields an empty list.
        List<NotificationEntity> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            int _tmpUid = cursor.getInt(_cursorIndexOfUid);
            String _tmp;
            // The date is stored as text. A NULL column is handed to the converter as null instead
            // of being read.
            if (cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(_cursorIndexOfDate);
            }
            // If the converter returns null for any row, the exception aborts the whole page, and
            // no partial list is returned.
            final Date _tmpDate = NotificationDao_Impl.getTimestampConverter(dao).fromStringTimestamp(_tmp);
            if (_tmpDate == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
                // Every nullable text column is guarded with isNull, so SQL NULL becomes a Java
                // null field.
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpContent;
                if (cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpImageUrl;
                if (cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
                }
                // type is a boxed Integer, so NULL stays distinct from 0, which getInt alone could
                // not show.
                final Integer _tmpType;
                if (cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = cursor.getInt(_cursorIndexOfType);
                }
                final String _tmpEventType;
                if (cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = cursor.getString(_cursorIndexOfEventType);
                }
                final String _tmpCustomCampaignId;
                if (cursor.isNull(_cursorIndexOfCustomCampaignId)) {
                    _tmpCustomCampaignId = null;
                } else {
                    _tmpCustomCampaignId = cursor.getString(_cursorIndexOfCustomCampaignId);
                }
                final String _tmpEventUrl;
                if (cursor.isNull(_cursorIndexOfEventUrl)) {
                    _tmpEventUrl = null;
                } else {
                    _tmpEventUrl = cursor.getString(_cursorIndexOfEventUrl);
                }
                final String _tmpButtonTitle;
                if (cursor.isNull(_cursorIndexOfButtonTitle)) {
                    _tmpButtonTitle = null;
                } else {
                    _tmpButtonTitle = cursor.getString(_cursorIndexOfButtonTitle);
                }
                // is_read is read as an integer with no null check: 0 becomes false, and 1 or any
                // other nonzero value becomes true.
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final String _tmpMessageId;
                if (cursor.isNull(_cursorIndexOfMessageId)) {
                    _tmpMessageId = null;
                } else {
                    _tmpMessageId = cursor.getString(_cursorIndexOfMessageId);
                }
                // message_type is read as a primitive int without an isNull guard.
                final int _tmpMessageType;
                _tmpMessageType = cursor.getInt(_cursorIndexOfMessageType);
                final String _tmpLocalImageUrl;
                if (cursor.isNull(_cursorIndexOfLocalImageUrl)) {
                    _tmpLocalImageUrl = null;
                } else {
                    _tmpLocalImageUrl = cursor.getString(_cursorIndexOfLocalImageUrl);
                }
                // The arguments are positional and follow NotificationEntity's constructor order.
                // Reordering that constructor's parameters means changing this call.
                _result.add(new NotificationEntity(_tmpUid, _tmpDate, _tmpTitle, _tmpContent, _tmpImageUrl, _tmpType, _tmpEventType, _tmpCustomCampaignId, _tmpEventUrl, _tmpButtonTitle, _tmpIsRead, _tmpMessageId, _tmpMessageType, _tmpLocalImageUrl));
            }
        }
        return _result;
    }
}
