package com.elsadex.instaxbo19.evocinema.ui.project.edit

/**
 * Replaces the current cut video with one that has fade applied.
 * Delegates to the existing ViewModel method.
 */
suspend fun replaceCutWithFadeVideo(
    model: ECMovieEditViewModel,
    cutId: String,
    fadeDuration: Float
) {
    // fadeDuration is passed through unchanged; no range check happens here.
    model.replaceCutVideoWithFadeAddedVideo(cutId, fadeDuration)
}
