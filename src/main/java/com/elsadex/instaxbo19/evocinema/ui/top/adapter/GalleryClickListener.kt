/*
 * Callbacks for highlighting a gallery position and for clicks on media cards and empty cards.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter

import com.elsadex.instaxbo19.evocinema.data.local.MediaItem

interface GalleryClickListener {
    fun highlightItemPosition(position: Int)
    fun onCardItemClick(mediaItem: MediaItem)
    fun onEmptyCardClick()
}
