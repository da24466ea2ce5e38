/*
 * Reports the start of volume processing, each processed video's path, overall completion, or a
 * failure.
 */
package com.elsadex.instaxbo19.evocinema.utility.movieEdit

interface VideoVolumeListener {
    fun onStarted()
    fun onVolumeAddedForSingleVideo(filePath: String)
    fun onVolumeProcessingComplete()
    fun onVolumeProcessingFailed(error: String)
}
