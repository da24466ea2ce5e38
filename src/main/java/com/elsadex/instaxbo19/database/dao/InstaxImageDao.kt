/*
 * Room DAO for instax_image rows, keyed by uid. It returns rows as entities or raw Cursors, newest
 * creationDate first for full reads, and updates or deletes them.
 */
package com.elsadex.instaxbo19.database.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.elsadex.instaxbo19.database.entity.InstaxImageEntity

@Dao
interface InstaxImageDao {

    @Insert
    fun insertData(entity : InstaxImageEntity) : Long

    @Query("SELECT * FROM instax_image WHERE uid=:id")
    fun getInstaxImage(id : Long) : InstaxImageEntity

    @Query("SELECT * FROM instax_image ORDER BY creationDate DESC")
    fun fetchAll(): List<InstaxImageEntity>

    /**
     * Runs the same query as fetchAll but hands back a Cursor, which the caller owns and must
     * close.
     */
    @Query("SELECT * FROM instax_image ORDER BY creationDate DESC")
    fun getAllDataAsCursor() : Cursor

    @Query("SELECT * FROM instax_image WHERE uid = :id")
    fun getDataMatchingIdAsCursor(id: Long): Cursor

    /**
     * Returns the count of deleted rows.
     */
    @Query("DELETE FROM instax_image WHERE uid = :id ")
    fun deleteData(id: Long): Int

    @Query("DELETE FROM instax_image WHERE uid = :photoId ")
    fun deleteDataMatchingPhotoId(photoId: String): Int

    /**
     * Matches the row by primary key and returns how many rows changed, which is 0 if none
     * matched.
     */
    @Update
    fun updateData(entity: InstaxImageEntity): Int
}
