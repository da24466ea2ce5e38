/*
 * Publishes a one-time failed fade status with the given reason text.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.evocinema.data.local.AddFadeAnimationStatus

suspend fun postAddFadeFailed(model: ECMovieEditViewModel, reason: String) {
    model._addFadeAnimationStatus.value = HandleOnceEvent(AddFadeAnimationStatus.Failed(reason))
}
