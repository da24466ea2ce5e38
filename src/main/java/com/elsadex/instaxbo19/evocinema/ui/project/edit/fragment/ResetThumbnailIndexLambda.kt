/*
 * Sets the fragment's thumbnailIndex back to zero each time this callback is invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

@androidx.media3.common.util.UnstableApi
class ResetThumbnailIndexLambda(private val fragment: MovieTimelineBottomFragment): () -> Unit {

    override fun invoke() {
        fragment.thumbnailIndex = 0
    }
}
