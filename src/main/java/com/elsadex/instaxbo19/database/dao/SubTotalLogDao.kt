/*
 * Room DAO that stores subtotal rows and reads back one count by _subTotalKey.
 */
package com.elsadex.instaxbo19.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsadex.instaxbo19.database.entity.SubTotalLogEntity

@Dao
interface SubTotalLogDao {

    /**
     * REPLACE swaps out a row that clashes on a key, so rewriting a key keeps one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(entity : SubTotalLogEntity) : Long

    @Query("SELECT _subTotalCount FROM SubTotalLog WHERE _subTotalKey=:key")
    fun getSubTotalCount(key: String): Int
}
