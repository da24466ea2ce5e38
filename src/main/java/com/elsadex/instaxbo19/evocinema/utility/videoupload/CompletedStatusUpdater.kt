/*
 * Sets the master's shared upload status value to a new Completed state each time run is called.
 */
package com.elsadex.instaxbo19.evocinema.utility.videoupload

import com.elsadex.instaxbo19.evocinema.data.local.MediaUploadStatus

internal class CompletedStatusUpdater(
    private val master: VideoUploadMaster
) {
    fun run() {
        master._mediaUploadStatus.value = MediaUploadStatus.Completed()
    }
}
