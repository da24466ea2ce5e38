/*
 * Callbacks for the start and end of photo frame creation.
 */
package com.elsadex.instaxbo19.evocinema.utility.photoframe

import android.net.Uri

interface PhotoFrameDownloadListener {
    fun onError(error: String)
    fun onStarted()
    fun onComplete(photoFrameSavedUriList: List<Uri>)
}
