/*
 * Stores in the model whether the total duration was exceeded.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

suspend fun setTotalDurationExceeded(model: ECMovieEditViewModel, value: Boolean) {
    model._totalDurationExceeded.value = value
}
