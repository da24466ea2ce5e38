package com.elsadex.instaxbo19.util

import com.elsadex.instaxbo19.analytics.DeletedItemType

/*
 * Enums, constants and small helpers of com.elsadex.instaxbo19.util whose own file is not in the
 * tree; each is written from how the files that use it read it.
 */

/**
 * Stored in ECGalleryItem.galleryItemType; the DAO queries read videos as 1 and projects as 2.
 */
enum class ECGalleryItemType(val value: Int) {
    IMAGE(0),
    VIDEO(1),
    PROJECT(2);

    companion object {
        /** An unknown stored value reads as IMAGE, the column's default. */
        fun getGalleryItemType(value: Int): ECGalleryItemType =
            entries.find { it.value == value } ?: IMAGE
    }
}

/** The analytics names of gallery item types are the deleted-item names. */
typealias ECGalleryItemTypeParameters = DeletedItemType

/**
 * Where a gallery item came from (ECGalleryItem.dataSource).
 */
enum class DataSource(val value: Int) {
    DATA_TRANSFER(0),
    REMOTE_DATA_TRANSFER(1),
    DIRECT_PRINT(2),
    QR_PRINT(3)
}

/**
 * Sub-folders of the app's files directory that hold gallery media, one folder per item uid.
 */
enum class ECGalleryDirectory(val value: String) {
    IMAGES("images"),
    VIDEOS("videos")
}

enum class ECGalleryStatus {
    LOADING,
    SUCCESS,
    COMPLETED,
    SOMETHING_WENT_WRONG
}

/**
 * Opening template of a project (ECGalleryItem.openEditTemplate).
 */
enum class ECOpenEditTemplateValue(val value: Int) {
    OPEN_TEMPLATE_NONE(0),
    OPEN_TEMPLATE_FADE_OUT(1),
    OPEN_TEMPLATE_1(2),
    OPEN_TEMPLATE_2(3)
}

/**
 * Ending template of a project (ECGalleryItem.endEditTemplate).
 */
enum class ECEndTemplateValue(val value: Int) {
    END_TEMPLATE_NONE(0),
    END_TEMPLATE_1(1),
    END_TEMPLATE_2(2),
    END_TEMPLATE_3(3)
}

/**
 * Whether the credit screen edits the opening or the ending cut; callers compare value and
 * ordinal alike, so they are equal.
 */
enum class ECCreditClipType(val value: Int) {
    OPENING_CUT(0),
    ENDING_CUT(1)
}

/**
 * Credit cuts of a project: id is the clip type a timeline cell carries (1 to 4 are the selectable
 * cuts, in the order the credit screens number them; 0, no opening cut, is also the type of a plain
 * clip's timeline frames), value the clip's file under the assets' op_and_end_roll folder.
 */
enum class ECCreditCuts(val id: Int, val value: String) {
    OPENING_CUT_1(1, "opening_cut_1.mp4"),
    OPENING_CUT_2(2, "opening_cut_2.mp4"),
    ENDING_CUT_1(3, "ending_cut_1.mp4"),
    ENDING_CUT_2(4, "ending_cut_2.mp4"),
    NO_OP_CUT(0, ""),
    NO_END_CUT(6, "")
}

enum class ECMovieVideoMode {
    DEFAULT,
    EDIT,
    REARRANGE
}

/** Stored by ordinal in Thumbnail.cropThumbType. */
enum class ECMovieTrimType {
    NO_TRIM,
    LEFT_TRIM,
    RIGHT_TRIM
}

enum class ECMovieCurvedFramePosition {
    NO_CURVE,
    CURVE_AT_START,
    CURVE_AT_END,
    CURVE_AT_BOTH_END
}

/** View types of the movie editor's thumbnail list. */
enum class ECMovieFramesType(val value: Int) {
    ITEM_WITH_THUMBNAIL_BUTTON(0),
    ITEM_WITH_ONLY_FRAME(1),
    ITEM_WITH_ALL_FRAMES(2)
}

enum class ECErrorStringType {
    BACK_UP,
    RESTORE_UP,
    INVALID_QR,
    EMPTY_GALLERY,
    NO_INTERNET
}

enum class ConnectionStatus {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}

enum class ECFirmwareAppUpdateStatus {
    DEFAULT,
    FIRMWARE_CHECK_COMPLETED,
    POPUP_ONCE_DISPLAYED
}

/** Kind of a file offered by the camera for transfer: a QR print or a plain image. */
enum class CategoryType {
    IMAGE,
    QR
}

/** Content types of a print template (the "type" of each content in the template JSON). */
enum class ComponentType(val component: String) {
    VIEW("view"),
    PHOTO("photo"),
    TEXT("text"),
    NONE("none"),
    QRCODE("qrcode")
}

/** Developer switches of the device settings. */
object DeviceSettingParam {
    /** When true, restore keeps test data; off in the app. */
    var restoreTestData: Boolean = false
}

object Constants {
    /** Project key of the analytics service; none is held in the tree, so the client refuses to start. */
    const val POSTHOG_API_KEY: String = ""
}
