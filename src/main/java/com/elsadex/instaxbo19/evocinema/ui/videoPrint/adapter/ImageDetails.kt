package com.elsadex.instaxbo19.evocinema.ui.videoPrint.adapter

import android.net.Uri

/**
 * Image URI with its rotation and scaling state.
 *
 * `isModified(ignoreScaleRotate)` always returns false.
 */
data class ImageDetails(
    var uri: Uri,
    var rotation: Int = 50,
    var scaling: Int = 0
) {
    /**
     * As a data class, equality compares uri, rotation and scaling, independent of this method.
     */
    fun isModified(ignoreScaleRotate: Boolean): Boolean {
        return false
    }
}
