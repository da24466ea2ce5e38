/*
 * Holds the picker settings as a Serializable object so that it can travel in a Bundle, and fills
 * empty labels with localized defaults.
 */
package jp.co.elsadex.imagepickerlibrary.v2

import android.content.Context
import java.io.Serializable
import jp.co.elsadex.imagepickerlibrary.R

class ImagePickerActivityConfiguration : Serializable {
    var pickerType: PickerType = PickerType.IMAGE_ONLY
    var supportedImageType: ImageTypes = ImageTypes.BASIC1
    var title: String = ""
    var cancelButtonTitle: String = ""
    var photosTitle: String = ""
    var myAlbumsTitle: String = ""
    var momentsTitle: String = ""
    var columns: Int = 4
    var spacing: Int = 2
    var showArrowIndicatorOnList: Boolean = true
    var outputFileName: String = "imgtoedit.png"
    var copyFile: Boolean = true
    var forceJPEGOutput: Boolean = false
    var isLightStatusBar: Boolean = true
    var colorTheme: ColorTheme = ColorTheme.LIGHT

    /**
     * Load the default strings.
     */
    fun loadStrings(context: Context) {
       // Only empty strings are replaced, so a title that the caller set is kept.
       if (cancelButtonTitle.isEmpty()) cancelButtonTitle = context.getString(R.string.cancel)
       // VIDEO_ONLY pickers take the videos label and every other type takes the photos label.
       if (photosTitle.isEmpty()) photosTitle = if (pickerType == PickerType.VIDEO_ONLY) context.getString(R.string.videos) else context.getString(R.string.photos)
       if (myAlbumsTitle.isEmpty()) myAlbumsTitle = context.getString(R.string.my_albums)
       if (momentsTitle.isEmpty()) momentsTitle = context.getString(R.string.moments)

       // This runs after photosTitle is filled, so an empty title falls back to that label. For
       // example, VIDEO_ONLY with no titles set gives the videos string.
       if (title.isEmpty()) title = photosTitle
   }

}
