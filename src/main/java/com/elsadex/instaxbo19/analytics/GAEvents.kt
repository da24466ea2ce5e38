/*
 * Enumerates the event names the app logs, with each constant carrying its snake_case string. They
 * cover startup, permissions, Bluetooth connection, camera statistics, printing, image transfer,
 * gallery, settings, news and in-app messages. Constants are grouped neither alphabetically nor
 * strictly by feature. Constant names and strings do not always match letter for letter, so search
 * and compare by eventName rather than by the constant name.
 */
package com.elsadex.instaxbo19.analytics

/**
 * eventName holds the fixed string for each event, and as a val it cannot change at runtime.
 */
enum class GAEvents(val eventName: String) {
    APP_START("app_start"),
    /**
     * The string is plural although the constant name is singular.
     */
    APP_PERMISSION("app_permissions"),
    APP_SETTINGS("app_settings"),
    BT_SEARCH("bt_search"),
    /**
     * Plain success is followed by one variant per color (black, brown, rose), with a cinema1
     * variant further down. These suffixes are separate strings and do not reuse CameraColor
     * values.
     */
    BT_CONNECT_SUCCESS("bt_connect_success"),
    BT_CONNECT_SUCCESS_BLACK("bt_connect_success_black"),
    BT_CONNECT_SUCCESS_BROWN("bt_connect_success_brown"),
    BT_CONNECT_SUCCESS_ROSE("bt_connect_success_rose"),
    BT_CONNECT_FAILURE("bt_connect_failure"),
    BT_DISCONNECT("bt_disconnect"),
    CAMERA_SUBTOTAL_1("camera_subtotal_1"),
    CAMERA_SUBTOTAL_2("camera_subtotal_2"),
    CAMERA_DATE("camera_date"),
    CAMERA_FILTER("camera_filter"),
    PRINT_FAILURE("print_failure"),
    DIRECT_PRINT_PRINT_SUCCESS("direct_print_print_success"),
    REMOTE_SHOOT_SHOOT("remote_shoot_shoot"),
    REMOTE_SHOOT_PRINT_SUCCESS("remote_shoot_print_success"),
    IMAGE_TRANSFER_VIEW("image_transfer_view"),
    IMAGE_TRANSFER_RECEIVE("image_transfer_receive"),
    IMAGE_TRANSFER_PRINT_SUCCESS("image_transfer_print_success"),
    IMAGE_TRANSFER_SAVE("image_transfer_save"),
    IMAGE_TRANSFER_SHARE("image_transfer_share"),
    IMAGE_TRANSFER_DELETE("image_transfer_delete"),
    IMAGE_TRANSFER_SEND_UP("image_transfer_send_up"),
    SETTINGS_PRINT_MODE("settings_print_mode"),
    SETTINGS_MANUAL("settings_manual"),
    SETTINGS_FAQ("settings_faq"),
    INAPPMSG_OPEN_LINK("inappmsg_open_link"),
    NOTIFICATION_OPEN("notification_open"),
    SETTINGS_PRIVACY("settings_privacy"),
    SETTINGS_FW_UPDATE_SUCCESS("settings_fw_update_success"),
    /**
     * Written "directprint" without an underscore, unlike the "direct_print" prefix of
     * DIRECT_PRINT_PRINT_SUCCESS.
     */
    DIRECT_PRINT_PRINT("directprint_print"),
    SETTINGS_BACKUP_DATA("settings_backup_data"),
    SETTINGS_RESTORE_DATA("settings_restore_data"),
    /**
     * The string likewise joins "liveview" into one word, unlike the constant name.
     */
    LIVE_VIEW_PRINT("liveview_print"),
    GALLERY_SIMPLE_PRINT_SUCCESS("gallery_simple_print_success"),
    /**
     * The string ends in "printtimes" as one word, not "print_times".
     */
    CAMERA_TOTAL_PRINT_TIMES("camera_total_printtimes"),
    BT_SETTINGS("bt_settings"),
    IMAGE_EDIT_WITH_TEXT("image_edit_with_text"),
    NEWS_VIEW("news_view"),
    PRINT_IMAGE("print_image"),
    NEWS_OPEN_LINK("news_open_link"),
    GALLERY_VIEW("gallery_view"),
    PRINT_CANCEL("print_cancel"),
    CAMERA_TRANSFER_VIDEO("camera_transfer_video"),
    GALLERY_DELETE("gallery_delete"),
    GALLERY_SHARE("gallery_share"),
    GALLERY_EDIT_PROJECT("gallery_edit_project"),
    INAPPMSG_VIEW("inappmsg_view"),
    CAMERA_TRANSFER_PHOTO("camera_transfer_photo"),
    QR_PRINT_UPLOAD_SUCCESS("qr_print_upload_success"),
    GALLERY_REPRINT_SUCCESS("gallery_reprint_success"),
    GALLERY_CREATE_PROJECT("gallery_create_project"),
    GALLERY_SEND_UP("gallery_send_up"),
    CAMERA_TRANSFER_SIMPLE_PRINT("camera_transfer_simple_print"),
    INAPPMSG_DISMISS("inappmsg_dismiss"),
    GALLERY_QR_PRINT_SUCCESS("gallery_qr_print_success"),
    ACTIVITY_VIEW("activity_view"),
    NEWS_VIEW_ITEM("news_view_item"),
    UPLOAD_FAILURE("upload_failure"),
    CAMERA_PRINT_DATE("camera_print_date"),
    GALLERY_CREATE_VIDEO("gallery_create_video"),
    GALLERY_EDIT_VIDEO("gallery_edit_video"),
    CAMERA_SHOOTING_DATE("camera_shooting_date"),
    CAMERA_TRANSFER_QR_PRINT("camera_transfer_qr_print"),
    BT_CONNECT_SUCCESS_COLOR_CINEMA1("bt_connect_success_color_cinema1"),
    VIDEO_FRAME("video_frame"),
    CAMERA_TYPE("camera_type"),
    /**
     * The string spells "download" correctly, while the constant name keeps its own spelling, so a
     * search by string will not find the constant name.
     */
    CAMERA_TRANSFER_FILTER_DOUNLDOAD("camera_transfer_filter_download"),
    CAMERA_TRANSFER_FW_5_751_UPDATE("camera_transfer_fw_5_751_update")
}
