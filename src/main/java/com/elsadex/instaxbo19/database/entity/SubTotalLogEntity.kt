/*
 * Room table SubTotalLog keeps one integer count per string key. The row id is generated, and a
 * unique index allows at most one row for each key.
 */
package com.elsadex.instaxbo19.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = SubTotalLogEntity.TABLE_NAME,
    indices = [(Index(value = [SubTotalLogEntity.COL_SUB_TOTAL_KEY], unique = true))]
)
data class SubTotalLogEntity(

    @ColumnInfo(name = COL_ID)
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,

    @ColumnInfo(name = COL_SUB_TOTAL_KEY)
    val key: String,

    @ColumnInfo(name = COL_SUB_TOTAL_COUNT)
    val count: Int = 0
) : Serializable {

    companion object {
        const val TABLE_NAME = "SubTotalLog"
        const val COL_ID = "_id"
        const val COL_SUB_TOTAL_KEY = "_subTotalKey"
        const val COL_SUB_TOTAL_COUNT = "_subTotalCount"
    }

}
