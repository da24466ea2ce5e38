/*
 * Returns ImagePickerUtilHolder.INSTANCE as a zero-argument function.
 */
package jp.co.elsadex.imagepickerlibrary

internal class ImagePickerUtilProvider: kotlin.jvm.functions.Function0<ImagePickerUtil> {
    override fun invoke() : ImagePickerUtil {
        return ImagePickerUtilHolder.INSTANCE
    }
}
