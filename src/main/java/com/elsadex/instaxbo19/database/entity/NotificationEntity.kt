/*
 * Room row for one received notification: its text, image references, event and campaign data,
 * message identifiers and read flag, under an integer key that Room generates. isExpanded lives
 * only in memory, and Serializable lets a whole row be passed in serialized form.
 */
package com.elsadex.instaxbo19.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

/**
 * With no tableName given, Room names the table after the class. messageType is the only
 * constructor parameter without a default, so every caller must supply it.
 */
@Entity
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "date")
    var date: Date = Date(),
    @ColumnInfo(name = "title")
    var title: String? = null,
    @ColumnInfo(name = "content")
    var content: String? = null,
    @ColumnInfo(name = "image_url")
    var imageUrl: String? = null,
    @ColumnInfo(name = "type")
    var pushNotificationType: Int? = null,
    @ColumnInfo(name = "event_type")
    var eventType: String? = null,
    @ColumnInfo(name = "custom_campaign_id")
    var customCampaignId: String? = null,
    @ColumnInfo(name = "event_url")
    var eventUrl: String? = null,
    @ColumnInfo(name = "button_title")
    var buttonTitle: String? = null,
    @ColumnInfo(name = "is_read", defaultValue = "0")
    var isRead: Boolean = false,
    @ColumnInfo(name = "message_id")
    var messageId: String? = null,
    @ColumnInfo(name = "message_type")
    var messageType: Int,
    @ColumnInfo(name = "local_image_url")
    var localImageUrl: String? = null
) : Serializable {
    /**
     * Declared outside the constructor, so the data class leaves it out of equals, hashCode and
     * copy. Every row loaded from the database starts with it false.
     */
    @Ignore // Note this field is not persisted in the database
    var isExpanded = false
}
