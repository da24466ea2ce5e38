package com.elsadex.instaxbo19.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * An id left at 0 is replaced by a generated key on insert, and both filter fields must be
 * supplied.
 */
@Entity(tableName = FilterLogEntity.TABLE_NAME)
data class FilterLogEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COL_ID)
    val id: Int = 0,
    @ColumnInfo(name = COL_FILTER)
    val filter: String,
    @ColumnInfo(name = COL_FILTER_TYPE)
    val filterType: Int
): Serializable {
    companion object {
        const val TABLE_NAME = "FilterLog"

        const val COL_ID = "_id"
        const val COL_FILTER = "_filter"
        const val COL_FILTER_TYPE = "_filterType"
    }
}
