package com.elsadex.instaxbo19.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Leaving id at its default of 0 lets autoGenerate assign a new key on insert.
 */
@Entity(tableName = DateLogEntity.TABLE_NAME)
data class DateLogEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COL_ID)
    val id: Int = 0,
    @ColumnInfo(name = COL_LOG_DATE)
    val logDate: String,
    @ColumnInfo(name = COL_LOG_TYPE)
    val logType: Int
): Serializable {
    companion object {
        const val TABLE_NAME = "DateLog"

        const val COL_ID = "_id"
        const val COL_LOG_DATE = "_logDate"
        const val COL_LOG_TYPE = "_logType"
    }
}
