/*
 * Room DAO for stored notifications. The Flow queries re-emit whenever the NotificationEntity
 * table changes, so a list or badge count stays current after any insert, delete or update done
 * through these methods. Paging reads go through a PagingSource, which Room invalidates when the
 * table changes. Reads and writes use campaign id, event type, id or the is_read flag.
 */
package com.elsadex.instaxbo19.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsadex.instaxbo19.database.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {

    @Query("SELECT * FROM NotificationEntity ORDER BY date DESC")
    fun fetchAll(): Flow<List<NotificationEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notificationEntity: NotificationEntity): Long

    /**
     * COUNT(is_read) counts only rows whose is_read is not null, so a row with a null is_read
     * never adds to any of the three counts.
     */
    @Query("SELECT COUNT(is_read) FROM NotificationEntity WHERE is_read = 1")
    fun getReadNotificationCount(): Flow<Int>

    /**
     * With no WHERE clause this counts every row that has a non-null is_read.
     */
    @Query("SELECT COUNT(is_read) FROM NotificationEntity")
    fun getTotalNotificationCount(): Flow<Int>

    @Query("SELECT COUNT(is_read) FROM NotificationEntity WHERE is_read = 0 ")
    fun getUnreadNotificationCount(): Flow<Int>

    @Query("DELETE FROM NotificationEntity WHERE custom_campaign_id = :campaignId")
    fun deleteNotificationByCampaignId(campaignId: String)

    @Query("DELETE FROM NotificationEntity WHERE event_type = :eventType")
    fun deleteNotificationByEventType(eventType: String)

    /**
     * Returns null when no row matches, and one row when several share the campaign id.
     */
    @Query("SELECT * FROM NotificationEntity WHERE custom_campaign_id = :campaignId")
    fun getNotificationByCampaignId(campaignId: String): NotificationEntity?

    @Query("SELECT * FROM NotificationEntity WHERE event_type = :eventType")
    fun getNotificationByEventType(eventType: String): NotificationEntity?

    @Query("SELECT COUNT(*) FROM NotificationEntity WHERE is_read = 0")
    fun getUnreadNotificationsCount(): Int

    /**
     * Orders by id rather than date, unlike fetchAll.
     */
    @Query("SELECT * FROM NotificationEntity ORDER BY id DESC")
    fun getNotifications(): PagingSource<Int, NotificationEntity>

    /**
     * Marks every row read, whatever its current state, and returns the number of rows updated.
     */
    @Query("UPDATE NotificationEntity SET is_read = 1")
    fun markNotificationsAsRead(): Int

    /**
     * Room binds the Boolean as 1 or 0, which matches the is_read = 1 and is_read = 0 filters
     * above.
     */
    @Query("UPDATE NotificationEntity SET is_read = :readStatus WHERE id =:id")
    fun updateReadStatus(id: Int, readStatus: Boolean)
}
