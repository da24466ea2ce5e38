/*
 * Predicate keeping only thumbnails whose videoIndex equals the index given at construction.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.evocinema.data.model.Thumbnail

class ThumbnailVideoIndexFilter(private val videoIndex: Int) : (Thumbnail) -> Boolean {
    override fun invoke(thumbnail: Thumbnail): Boolean {
        return thumbnail.videoIndex == videoIndex
    }
}
