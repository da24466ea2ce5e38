package jp.co.elsadex.imagepickerlibrary

/**
 * Holds the picker's one ImagePickerUtil.
 */
internal object ImagePickerUtilHolder {
    @JvmField
    val INSTANCE: ImagePickerUtil = ImagePickerUtil.sharedInstance
}
