/*
 * Room DAO for GenericLog rows: insert with replacement, read up to a given number of rows, and
 * delete by _id.
 */
package com.elsadex.instaxbo19.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsadex.instaxbo19.database.entity.GenericLogEntity

@Dao
interface GenericLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(entity: GenericLogEntity): Long

    /**
     * Applies no type filter, so the limit alone caps the result.
     */
    @Query("SELECT * FROM GenericLog  LIMIT :logCount")
    fun getGenericLog(logCount : Int) : List<GenericLogEntity>

    @Query("DELETE FROM GenericLog WHERE _id = :id")
    fun deleteData(id: Int): Int
}
