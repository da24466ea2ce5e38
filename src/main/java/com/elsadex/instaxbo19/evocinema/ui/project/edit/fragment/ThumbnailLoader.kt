/*
 * Thumbnail callback for the frames of one model: sends each loaded bitmap with its time,
 * last-frame flag and width scale to the fragment's addition or regular handler, as isAddition
 * selects.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.graphics.Bitmap
import android.widget.LinearLayout
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel

class ThumbnailLoader(
    val isAddition: Boolean,
    val fragment: MovieTimelineBottomFragment,
    val baseIndex: Int,
    val layout: LinearLayout,
    val model: ECVideoEditModel,
    val defaultClipType: Int,
) : (Bitmap, Long, Boolean, Float) -> Unit {

    /**
     * The second argument is forwarded as timeInMillis. The model's own clip type wins, and
     * defaultClipType is used only when it is null.
     */
    override fun invoke(bitmap: Bitmap, thumbnailIndex: Long, b: Boolean, r: Float) {
        // Every frame goes to baseIndex itself, with no offset added; both branches pass the same
        // arguments and differ only in which handler receives them.
        if (isAddition) {
            fragment.handleBitmapLoadForAddition(
                index = baseIndex,
                bitmap = bitmap,
                timeInMillis = thumbnailIndex,
                isLastFrame = b,
                sectionView = layout,
                widthTrimScale = r,
                clipType = model.clipType ?: defaultClipType,
            )
        } else {
            fragment.handleBitmapLoad(
                index = baseIndex,
                bitmap = bitmap,
                timeInMillis = thumbnailIndex,
                isLastFrame = b,
                sectionView = layout,
                widthTrimScale = r,
                clipType = model.clipType ?: defaultClipType,
            )
        }
    }
}
