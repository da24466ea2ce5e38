package com.elsadex.instaxbo19.share

import android.net.Uri
import com.elsadex.instaxbo19.evocinema.data.model.EvoCinemaInfo
import com.elsadex.instaxbo19.evocinema.utility.ImageUtility
import kotlinx.coroutines.CoroutineScope

/**
 * Copies and resizes an image shared to the app, then hands it on as the resized image of the
 * share.
 */
class SharedImageResizeCoroutine(
    private val activity: ShareActivity,
    private val uri: Uri,
    private val callback: (EvoCinemaInfo) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resizedImageUri = ImageUtility.getResizedImage(activity, uri)
        callback(EvoCinemaInfo(resizedImageUri, null))
    }
}
