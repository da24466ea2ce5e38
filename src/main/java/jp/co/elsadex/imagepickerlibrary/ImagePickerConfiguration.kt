/*
 * Holds the picker's display settings as mutable fields with defaults. It is Serializable so
 * newInstance can store it in the fragment's argument Bundle.
 */
package jp.co.elsadex.imagepickerlibrary

import android.graphics.Color

import java.io.Serializable

class ImagePickerConfiguration(): Serializable {
    var column: Int = 4
    var spacing = 8
    var borderColor = 0
    var borderWidth = 0
    var cornerRadius = 0
    var backgroundColor = Color.WHITE
    var textColor = Color.BLACK
    var selectionIndicator = R.drawable.indicator
    var showAlbumDetailsFlipControl = true
    var flipControlIndicator = R.drawable.fab_indicator
    var flipControlColor = Color.GREEN
    var fadeImageOnSelection = true
}
