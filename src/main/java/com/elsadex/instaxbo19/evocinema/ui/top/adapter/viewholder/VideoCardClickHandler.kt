/*
 * Click action that passes the video item captured at construction to onCardItemClick. The view
 * argument is unused, and a null listener drops the click.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder

import android.view.View
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.GalleryClickListener

class VideoCardClickHandler(
    val listener: GalleryClickListener?,
    val videoItem: MediaItem.VideoItem,
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener?.onCardItemClick(mediaItem = videoItem)
    }

}
