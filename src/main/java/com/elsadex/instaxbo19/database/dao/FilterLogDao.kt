/*
 * Room DAO for FilterLog rows keyed by _filterType, with an uncapped read, a capped read and a
 * delete by _id.
 */
package com.elsadex.instaxbo19.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsadex.instaxbo19.database.entity.FilterLogEntity

@Dao
interface FilterLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(entity : FilterLogEntity) : Long

    @Query("SELECT * FROM FilterLog WHERE _filterType=:logType")
    fun getFilterLog(logType : Int) : List<FilterLogEntity>

    /**
     * Overloads the read above with a row limit, and Kotlin picks between the two by argument
     * count; SQLite treats a negative logCount as no limit.
     */
    @Query("SELECT * FROM FilterLog WHERE _filterType=:logType LIMIT :logCount")
    fun getFilterLog(logType : Int, logCount : Int) : List<FilterLogEntity>

    @Query("DELETE FROM FilterLog WHERE _id = :id")
    fun deleteData(id: Int): Int
}
