package com.elsadex.instaxbo19.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = CameraAnalyticsLogEntity.TABLE_NAME)
data class CameraAnalyticsLogEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COL_ID)
    val id: Int = 0,
    @ColumnInfo(name = COL_CAMERA_ID)
    val cameraId: String,
    @ColumnInfo(name = COL_LOGS)
    val logs: String? = null
): Serializable {
    /**
     * Column names are constants, so the annotations and any raw SQL use the same
     * underscore-prefixed spelling.
     */
    companion object {
        const val TABLE_NAME = "CameraAnalyticsLog"

        const val COL_ID = "_id"
        const val COL_CAMERA_ID = "_cameraId"
        const val COL_LOGS = "_logs"
    }
}
