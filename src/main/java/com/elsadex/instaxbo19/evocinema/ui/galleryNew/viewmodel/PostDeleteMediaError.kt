/*
 * Converts a delete failure into a DeleteMediaStatus.Error and publishes it on the main
 * dispatcher.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.viewmodel

import com.elsadex.instaxbo19.evocinema.data.local.DeleteMediaStatus
import com.elsadex.instaxbo19.evocinema.dataprovider.remote.api.utils.ApiErrorHandler
import kotlinx.coroutines.withContext

internal suspend fun ECGalleryViewModel.PostDeleteMediaError(it: Throwable?) = withContext(dispatcherProvider.main) {
    // The throwable may be null and is passed to ApiErrorHandler unchecked.
    _deleteMediaStatus.value = DeleteMediaStatus.Error(ApiErrorHandler.getRetrofitExceptionErrorCode(it))
}
