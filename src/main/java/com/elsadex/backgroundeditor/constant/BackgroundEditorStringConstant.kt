/*
 * Shared string values for the background editor: a date pattern, loading and finish icon names
 * with their folder, and named keys for passing values.
 */
package com.elsadex.backgroundeditor.constant

object BackgroundEditorStringConstant {
    /**
     * Separates year, month and day with colons, and puts a space before the time.
     */
    const val ISO_DATE_FORMAT = "yyyy:MM:dd HH:mm:ss"
    const val APNG_LOADING_ICON_FILE_NAME = "icon_loading.png"
    const val APNG_FINISH_ICON_FILE_NAME = "icon_finish.png"
    /**
     * Ends with a slash, so an icon file name can be appended directly.
     */
    const val APNG_FOLDER_NAME = "apng_images/"
    const val SAVE_TO_GALLERY = "saveToGallery"
    const val INTENT_PARAM_INBOX_ENTITY = "inboxEntity"
    const val FUJIFILM="FUJIFILM"
    const val SHARE_FILE="Share File"
    const val INSTAX_FILM_TYPE = "InstaxFilmType"
    const val PREVIEW_IMAGE_PATH = "PreviewImagePath"
    const val BACKGROUND_EDITOR_TYPE = "BackgroundEditorType"
    const val APP_THEME_MODE = "AppThemeMode"
}
