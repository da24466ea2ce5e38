/*
 * Thumbnail callback for one frame: forwards the bitmap, its time, last-frame flag and width scale
 * to the fragment's addition handler or its regular handler, chosen once by isAddition.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.graphics.Bitmap
import android.widget.LinearLayout

class ThumbnailAdditionLoader(
    val isAddition: Boolean,
    val fragment: MovieTimelineBottomFragment,
    val baseIndex: Int,
    val offsetIndex: Int,
    val layout: LinearLayout,
    val defaultClipType: Int,
) : (Bitmap, Long, Boolean, Float) -> Unit {

    override fun invoke(bitmap: Bitmap, thumbnailTime: Long, b: Boolean, r: Float) {
        if (isAddition) {
            // The target index is baseIndex plus offsetIndex, e.g. 3 + 2 = 5, and the clip type is
            // always the fixed default.
            fragment.handleBitmapLoadForAddition(
                index = baseIndex + offsetIndex,
                bitmap = bitmap,
                timeInMillis = thumbnailTime,
                isLastFrame = b,
                sectionView = layout,
                widthTrimScale = r,
                clipType = defaultClipType,
            )
        } else {
            fragment.handleBitmapLoad(
                index = baseIndex + offsetIndex,
                bitmap = bitmap,
                timeInMillis = thumbnailTime,
                isLastFrame = b,
                sectionView = layout,
                widthTrimScale = r,
                clipType = defaultClipType,
            )
        }
    }
}
