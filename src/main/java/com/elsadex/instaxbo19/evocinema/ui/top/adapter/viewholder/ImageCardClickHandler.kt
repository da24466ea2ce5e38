/*
 * Click action that reports its bound image item to the listener. The clicked view is ignored, and
 * a null listener makes the click a no-op.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder

import android.view.View
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.GalleryClickListener

class ImageCardClickHandler(
    private val listener: GalleryClickListener?,
    private val imageItem: MediaItem.ImageItem,
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener?.onCardItemClick(mediaItem = imageItem)
    }

}
