/*
 * Room entity for one gallery item in the "ECGalleryItem" table that is also Parcelable, so the
 * same object can be saved to the database and passed between Android components. Enum-like
 * settings (print type, item type, data source, open and end templates) are stored as their Int
 * `value`. Most other columns default to null.
 */
package com.elsadex.instaxbo19.database.entity.evocinema

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elsadex.instaxbo19.util.DataSource
import com.elsadex.instaxbo19.util.ECEndTemplateValue
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECOpenEditTemplateValue
import com.elsadex.instaxbo19.util.ECPrintType
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * With autoGenerate, an `id` of 0 lets Room assign a new key on insert, while a nonzero `id`
 * targets an existing row. Room cannot store `Date` or `List<ECVideoInfo>` directly, so it needs
 * type converters for those columns.
 */
@Parcelize
@Entity(tableName = "ECGalleryItem")
data class ECGalleryItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = "printType")
    var printType: Int = ECPrintType.DEFAULT.value,

    @ColumnInfo(name = "galleryItemType")
    var galleryItemType: Int = ECGalleryItemType.IMAGE.value,

    @ColumnInfo(name = "noOfCuts")
    var noOfCuts: Int? = null,

    @ColumnInfo(name = "shootingDate")
    var shootingDate: Date? = null,

    @ColumnInfo(name = "zydial")
    var zydial: Int? = null,

    @ColumnInfo(name = "degree")
    var degree: Int? = null,

    @ColumnInfo(name = "fileName")
    var fileName: String? = null,

    @ColumnInfo(name = "uid")
    var uid: String? = null,

    @ColumnInfo(name = "qrPosition")
    var qrPosition: Int? = null,

    @ColumnInfo(name = "qrXPosition")
    var qrXPosition: Float? = null,

    @ColumnInfo(name = "qrYPosition")
    var qrYPosition: Float? = null,

    @ColumnInfo(name = "qrColor")
    var qrColor: Int? = null,

    @ColumnInfo(name = "qrUrl")
    var qrUrl: String? = null,

    @ColumnInfo(name = "insertDate")
    var insertDate: Date? = null,

    @ColumnInfo(name = "updatedDate")
    var updatedDate: Date? = null,

    @ColumnInfo(name = "isFavorite")
    var isFavorite: Boolean? = null,

    @ColumnInfo(name = "isQRCodeUploadPending")
    var isQRCodeUploadPending: Boolean? = null,

    @ColumnInfo(name = "dataSource")
    var dataSource: Int? = DataSource.DATA_TRANSFER.value, //Default

    @ColumnInfo(name = "videoInfo")
    var videoInfo: List<ECVideoInfo>? = null,

    @ColumnInfo(name = "cameraId")
    var cameraId: String? = null,

    @ColumnInfo(name = "firmwareVersion")
    var firmwareVersion: String? = null,

    @ColumnInfo(name = "openEditTemplate")
    var openEditTemplate: Int? = ECOpenEditTemplateValue.OPEN_TEMPLATE_NONE.value,

    @ColumnInfo(name = "endEditTemplate")
    var endEditTemplate: Int? = ECEndTemplateValue.END_TEMPLATE_NONE.value
) : Parcelable {
    // This is UI-only state. @Ignore keeps it out of the table, and because it is declared outside
    // the constructor, data-class `equals`, `hashCode` and `copy` skip it. @Parcelize also does
    // not write it, so it resets to false after parceling.
    @Ignore
    var isSelected = false
}
