/*
 * Defines the Room table of stored images, each row optionally linked to a PrintGalleryEntity row
 * through photoId. The companion's column-name constants feed both the Room annotations and the
 * two ContentValues converters. Those converters map every column in both directions, so the keys
 * and the constructor order must stay in step with the fields.
 */
package com.elsadex.instaxbo19.database.entity

import android.content.ContentValues
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Each non-null photoId must equal a uid in the PrintGalleryEntity table. Deleting that parent row
 * also deletes its image rows.
 */
@Entity(
    tableName = InstaxImageEntity.TABLE_NAME,
    foreignKeys = [ForeignKey(
        entity = PrintGalleryEntity::class,
        parentColumns = ["uid"],
        childColumns = [InstaxImageEntity.COL_PHOTO_ID],
        onDelete = ForeignKey.CASCADE
    )]
)
data class InstaxImageEntity(

    @ColumnInfo(name = COL_UID)
    @PrimaryKey(autoGenerate = true)
    val uid: Long = 0,
    @ColumnInfo(name = COL_CREATION_DATE)
    var creationDate: String? = null,
    @ColumnInfo(name = COL_IMAGE_PATH)
    val imagePath: String? = null,
    @ColumnInfo(name = COL_APP_VERSION)
    val appVersion: String? = null,
    @ColumnInfo(name = COL_BUILD_NO)
    val buildNo: String? = null,
    @ColumnInfo(name = COL_APPLICATION_ID)
    val applicationID: String? = null,
    @ColumnInfo(name = COL_PHOTO_TYPE)
    val photoType: Int? = PhotoType.MINI.value,
    @ColumnInfo(name = COL_IS_IMAGE_WITH_FRAME)
    val isImageWithFrame: Boolean? = false,
    @ColumnInfo(name = COL_NOTE)
    val note: String? = null,
    @ColumnInfo(name = COL_PHOTO_ID)
    val photoId: String? = null,
) : Serializable {

    companion object {

        const val TABLE_NAME = "instax_image"
        const val COL_UID = "uid"
        const val COL_CREATION_DATE = "creationDate"
        const val COL_IMAGE_PATH = "imagePath"
        const val COL_APP_VERSION = "appVersion"
        const val COL_BUILD_NO = "buildNo"
        const val COL_APPLICATION_ID = "applicationId"
        const val COL_PHOTO_TYPE = "photoType"
        const val COL_IS_IMAGE_WITH_FRAME = "isImageWithFrame"
        const val COL_NOTE = "note"
        const val COL_PHOTO_ID = "photoId"

        /**
         * Arguments are passed by position, so they must follow the constructor order. A key
         * absent from contentValues yields null for that field, not the constructor default.
         */
        fun getInstaxImageEntity(contentValues: ContentValues): InstaxImageEntity {
            return InstaxImageEntity(
                contentValues.getAsLong(COL_UID),
                contentValues.getAsString(COL_CREATION_DATE),
                contentValues.getAsString(COL_IMAGE_PATH),
                contentValues.getAsString(COL_APP_VERSION),
                contentValues.getAsString(COL_BUILD_NO),
                contentValues.getAsString(COL_APPLICATION_ID),
                contentValues.getAsInteger(COL_PHOTO_TYPE),
                contentValues.getAsBoolean(COL_IS_IMAGE_WITH_FRAME),
                contentValues.getAsString(COL_NOTE),
                contentValues.getAsString(COL_PHOTO_ID)
            )
        }

        /**
         * Every field is written, uid and nulls included, so passing the result back through
         * getInstaxImageEntity rebuilds an equal entity.
         */
        fun getContentValues(instaxImageEntity: InstaxImageEntity): ContentValues {
            return ContentValues().apply {
                put(COL_UID, instaxImageEntity.uid)
                put(COL_CREATION_DATE, instaxImageEntity.creationDate)
                put(COL_IMAGE_PATH, instaxImageEntity.imagePath)
                put(COL_APP_VERSION, instaxImageEntity.appVersion)
                put(COL_BUILD_NO, instaxImageEntity.buildNo)
                put(COL_APPLICATION_ID, instaxImageEntity.applicationID)
                put(COL_PHOTO_TYPE, instaxImageEntity.photoType)
                put(COL_IS_IMAGE_WITH_FRAME, instaxImageEntity.isImageWithFrame)
                put(COL_NOTE, instaxImageEntity.note)
                put(COL_PHOTO_ID, instaxImageEntity.photoId)
            }
        }

        /**
         * These numbers are what rows hold, e.g. WIDE is saved as 1, so renumbering would change
         * the meaning of existing rows.
         */
        enum class PhotoType(val value: Int) {
            MINI(0), WIDE(1), POLAROID(2)
        }
    }
}
