/*
 * Room DAO that writes CameraLog rows and reads all rows for one _deviceId.
 */
package com.elsadex.instaxbo19.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elsadex.instaxbo19.database.entity.CameraLogEntity

@Dao
interface CameraLogDao {

    /**
     * REPLACE deletes any row that clashes on a key before inserting, then returns the new rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(entity : CameraLogEntity) : Long

    @Query("SELECT * FROM CameraLog WHERE _deviceId= :deviceId")
    fun getCameraLog(deviceId : String) : List<CameraLogEntity>

}
