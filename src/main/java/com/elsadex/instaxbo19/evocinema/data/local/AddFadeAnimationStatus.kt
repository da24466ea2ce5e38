/*
 * Reports add-fade animation stages as sealed cases that callers can match exhaustively.
 */
package com.elsadex.instaxbo19.evocinema.data.local

import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem

sealed class AddFadeAnimationStatus {
    /**
     * Because the flag defaults to true, Started() can be built with no argument.
     */
    data class Started(val started: Boolean = true) : AddFadeAnimationStatus()
    data class Completed(val galleryItem: ECGalleryItem) : AddFadeAnimationStatus()
    data class Failed(val error: String) : AddFadeAnimationStatus()
}
