/*
 * Starts thumbnail loading with loadThumbnails' default start index and runs
 * ThumbnailExtractionCompleteAction once loading finishes.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

class LoadThumbnailsAction(private val fragment: MovieTimelineBottomFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.loadThumbnails(
            onThumbnailCreationComplete = ThumbnailExtractionCompleteAction(fragment)
        )
    }
}
