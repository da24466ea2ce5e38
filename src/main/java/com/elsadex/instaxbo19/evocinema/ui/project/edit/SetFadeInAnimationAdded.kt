/*
 * Stores in the model whether a fade-in animation has been added.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

suspend fun setFadeInAnimationAdded(model: ECMovieEditViewModel, added: Boolean) {
    model._fadeInAnimationAdded.value = added
}
