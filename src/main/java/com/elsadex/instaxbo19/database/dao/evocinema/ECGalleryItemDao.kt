/*
 * Room DAO that inserts, reads, updates and deletes ECGalleryItem rows, keyed by the string uid or
 * the integer id. The single-row lookups, fetchAll and getAllUnprintedVideoItems return plain
 * values. The Flow queries emit again whenever a table they read changes, so lists fed by them
 * pick up inserts, favorite changes and deletes made through the suspend methods. Ordered queries
 * sort newest first by insertDate, printType 0 marks an unprinted row, and isQRCodeUploadPending
 * drives both pending counts.
 */
package com.elsadex.instaxbo19.database.dao.evocinema

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import kotlinx.coroutines.flow.Flow

@Dao
interface ECGalleryItemDao {
    /**
     * REPLACE removes any row that clashes on the primary key or a unique index and then inserts
     * the new one; the returned Long is the new row's SQLite rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertData(ecGalleryItem: ECGalleryItem):Long

    /**
     * Returns how many rows were deleted, which is 0 when no row has that uid.
     */
    @Query("DELETE FROM ECGalleryItem WHERE uid = :uid")
    suspend fun deleteECGalleryItemByUID(uid: String):Int

    @Query("SELECT * FROM ECGalleryItem WHERE uid = :uid")
    fun getECGalleryItemByUID(uid: String): ECGalleryItem?

    @Query("SELECT * FROM ECGalleryItem ORDER BY insertDate DESC")
    fun fetchAll(): List<ECGalleryItem>

    @Query("SELECT * FROM ECGalleryItem WHERE galleryItemType = :galleryItemType ORDER BY insertDate DESC")
    fun fetchAllItems(galleryItemType: Int): Flow<List<ECGalleryItem>>

    @Query("SELECT * FROM ECGalleryItem ORDER BY insertDate DESC")
    fun fetchAllRecentItems(): Flow<List<ECGalleryItem>>

    @Query("SELECT * FROM ECGalleryItem WHERE galleryItemType = :galleryItemType AND printType == 0 ORDER BY insertDate DESC")
    fun fetchAllUnprintedItems(galleryItemType: Int): Flow<List<ECGalleryItem>>

    @Query("SELECT * FROM ECGalleryItem WHERE printType != 0 ORDER BY insertDate DESC")
    fun fetchAllPrintedItems(): Flow<List<ECGalleryItem>>

    @Query("SELECT * FROM ECGalleryItem WHERE isFavorite = 1 ORDER BY insertDate DESC")
    fun fetchAllFavoriteItems(): Flow<List<ECGalleryItem>>

    /**
     * Sets isFavorite on every listed id in one statement and returns the number of rows changed;
     * ids with no row are skipped, and an empty list changes nothing.
     */
    @Query("UPDATE ECGalleryItem SET isFavorite = :addToFavorite WHERE id IN (:ids)")
    suspend fun updateECGalleryItemFavoriteStatus(
        addToFavorite: Boolean,
        ids: List<Int>
    ):Int

    @Query("DELETE FROM ECGalleryItem WHERE id IN (:ids)")
    suspend fun deleteECGalleryItemsByIds(ids: List<Int>):Int

    /**
     * Only gallery types 1 and 2 are returned, and only rows whose printType is 0.
     */
    @Query("SELECT * FROM ECGalleryItem WHERE galleryItemType IN (1, 2) AND printType == 0 ORDER BY insertDate DESC")
    fun fetchAllVideosAndProject(): Flow<List<ECGalleryItem>>

    @Query("SELECT * FROM ECGalleryItem")
    fun getGalleryData(): Flow<List<ECGalleryItem>>

    /**
     * Adds unread notifications to gallery items still waiting for QR upload, so 3 unread plus 2
     * pending emits 5. Because the query also reads NotificationEntity, the flow emits again when
     * either table changes.
     */
    @Query("\n        SELECT \n            (SELECT COUNT(*) FROM NotificationEntity WHERE is_read = 0) + \n            (SELECT COUNT(*) FROM ECGalleryItem WHERE isQRCodeUploadPending = 1)\n    ")
    fun getTotalPendingCountFlow(): Flow<Long>

    @Query("SELECT * FROM ECGalleryItem WHERE printType=0 AND galleryItemType=1 ORDER BY insertDate DESC")
    fun getAllUnprintedVideoItems(): List<ECGalleryItem>

    /**
     * Checks the uid column, and EXISTS yields 1 or 0, which Room returns as a Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM ECGalleryItem WHERE uid = :userId)")
    suspend fun isGalleryItemExists(userId: String): Boolean

    /**
     * Clearing the flag lowers both getTotalPendingCountFlow and getQRCodeUploadPendingCount;
     * returns the number of rows updated.
     */
    @Query("UPDATE ECGalleryItem SET isQRCodeUploadPending = 0 WHERE uid = :uid")
    suspend fun updateQRCodeUploadSuccess(uid: String):Int?

    @Query("SELECT COUNT(*) FROM ECGalleryItem WHERE isQRCodeUploadPending = 1")
    fun getQRCodeUploadPendingCount(): Flow<Int>

}
