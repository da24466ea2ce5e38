package com.elsadex.instaxbo19.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Only action and label are var, so they can be filled in after construction; both default to null
 * and map to nullable columns.
 */
@Entity(tableName = GenericLogEntity.TABLE_NAME)
data class GenericLogEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COL_ID)
    val id: Int = 0,
    @ColumnInfo(name = COL_CATEGORY)
    val category: String,
    @ColumnInfo(name = COL_ACTION)
    var action: String? = null,
    @ColumnInfo(name = COL_LABEL)
    var label: String? = null
): Serializable {
    companion object {
        const val TABLE_NAME = "GenericLog"

        const val COL_ID = "_id"
        const val COL_ACTION = "_action"
        const val COL_LABEL = "_label"
        const val COL_CATEGORY = "_category"
    }
}
