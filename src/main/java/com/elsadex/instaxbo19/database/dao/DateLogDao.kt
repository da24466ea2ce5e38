/*
 * Room DAO for DateLog rows, which are grouped by _logType; it can read a capped or full list for
 * one type and delete rows by _id.
 */
package com.elsadex.instaxbo19.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsadex.instaxbo19.database.entity.DateLogEntity

@Dao
interface DateLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(entity: DateLogEntity) : Long

    /**
     * Returns at most logCount rows; in SQLite a negative limit means no limit.
     */
    @Query("SELECT * FROM DateLog WHERE _logType=:logType LIMIT :logCount")
    fun getDateLog(logType: Int, logCount : Int) : List<DateLogEntity>

    /**
     * Returns how many rows were removed, so 0 means the id was absent.
     */
    @Query("DELETE FROM DateLog WHERE _id = :id")
    fun deleteData(id: Int): Int

    @Query("SELECT * FROM DateLog WHERE _logType=:logType")
    fun getWholeDateLog(logType: Int) : List<DateLogEntity>
    }
