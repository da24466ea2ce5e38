/*
 * Room table print_gallery holds one row per print, keyed by a caller-supplied uid string. The
 * creation date, image path, camera id and firmware version are stored as nullable text. The
 * companion constants give annotations and queries one shared set of table and column names.
 */
package com.elsadex.instaxbo19.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Because uid is unique, inserting a second row with the same uid conflicts unless the DAO sets a
 * conflict strategy.
 */
@Entity(tableName = PrintGalleryEntity.TABLE_NAME,
        indices = [(Index(value = [PrintGalleryEntity.TABLE_COLUMN_UID], unique = true))])
/**
 * creationDate is the only var, so it is the only field that can change after construction.
 */
data class PrintGalleryEntity(
        @PrimaryKey
        @ColumnInfo(name = TABLE_COLUMN_UID)
        val uid: String,

        @ColumnInfo(name = TABLE_COLUMN_CREATION_DATE)
        var creationDate: String? = null,

        @ColumnInfo(name = TABLE_COLUMN_IMAGE_PATH)
        val imagePath: String? = null,

        @ColumnInfo(name = TABLE_COLUMN_CAMERA_ID)
        val cameraId: String? = null,

        @ColumnInfo(name = TABLE_COLUMN_FIRMWARE_VERSION)
        val firmwareVersion: String? = null

) : Serializable{

    companion object {
        const val TABLE_NAME = "print_gallery"
        const val TABLE_COLUMN_UID = "uid"
        const val TABLE_COLUMN_CREATION_DATE = "creationDate"
        const val TABLE_COLUMN_IMAGE_PATH = "imagePath"
        const val TABLE_COLUMN_CAMERA_ID = "cameraId"
        const val TABLE_COLUMN_FIRMWARE_VERSION = "firmwareVersion"
    }
}
