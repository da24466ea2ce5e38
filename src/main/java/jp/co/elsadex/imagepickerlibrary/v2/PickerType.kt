package jp.co.elsadex.imagepickerlibrary.v2

/**
 * Type of Content to show on screen.
 */
enum class PickerType {
    IMAGE_ONLY,
    /**
     * Also makes loadStrings default photosTitle, and so the title, to the videos string.
     */
    VIDEO_ONLY,
    IMAGE_AND_VIDEO
}
