/*
 * Background edit modes, where the select and edit modes of each kind share one logging name.
 */
package com.elsadex.backgroundeditor.enumclass

enum class BgEditModes(val editLoggingName: String) {
    COLOR_SELECT_MODE("color"),
    COLOR_EDIT_MODE("color"),
    IMAGE_SELECT_MODE("image"),
    IMAGE_EDIT_MODE("image")
}
