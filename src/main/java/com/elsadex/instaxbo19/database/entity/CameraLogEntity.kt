package com.elsadex.instaxbo19.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The unique index allows at most one row per device id, so inserting a second row for the same
 * device fails unless the insert uses a conflict strategy.
 */
@Entity(tableName = CameraLogEntity.TABLE_NAME, indices = [Index(value = [CameraLogEntity.COL_DEVICE_ID], unique = true)])
data class CameraLogEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COL_ID)
    val id: Int = 0,
    @ColumnInfo(name = COL_DEVICE_ID)
    val deviceId: String,
    @ColumnInfo(name = COL_DATE)
    val logDate: String
): Serializable {
    companion object {
        const val TABLE_NAME = "CameraLog"

        const val COL_ID = "_id"
        const val COL_DEVICE_ID = "_deviceId"
        const val COL_DATE = "_logDate"
    }
}
