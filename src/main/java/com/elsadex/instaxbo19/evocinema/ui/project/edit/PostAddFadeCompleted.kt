/*
 * Publishes a one-time completed fade status carrying the model's gallery item, or null when no
 * item is set.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.evocinema.data.local.AddFadeAnimationStatus

suspend fun postAddFadeCompleted(model: ECMovieEditViewModel) {
    model._addFadeAnimationStatus.value = model.galleryItem?.let { HandleOnceEvent(AddFadeAnimationStatus.Completed(galleryItem = it)) }
}
