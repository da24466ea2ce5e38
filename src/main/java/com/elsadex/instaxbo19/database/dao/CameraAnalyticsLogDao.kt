/*
 * Room DAO for CameraAnalyticsLog rows: insert one, read every row, or delete one by _id.
 */
package com.elsadex.instaxbo19.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.elsadex.instaxbo19.database.entity.CameraAnalyticsLogEntity

@Dao
interface CameraAnalyticsLogDao {

    /**
     * Uses Room's default ABORT strategy, so a clashing key throws, and returns the new rowId.
     */
    @Insert
    fun insertData(entity : CameraAnalyticsLogEntity) : Long

    @Query("SELECT * FROM CameraAnalyticsLog")
    fun fetchAll(): List<CameraAnalyticsLogEntity>

    /**
     * Returns the number of rows deleted, which is 0 when no row has that id.
     */
    @Query("DELETE FROM CameraAnalyticsLog WHERE _id = :id")
    fun deleteData(id: Int): Int
}
