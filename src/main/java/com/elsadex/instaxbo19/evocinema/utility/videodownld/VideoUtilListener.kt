/*
 * Stage callbacks from DownloadVideoUtils: merge, frame overlay, gallery save and adding video
 * into an image. Merge completion carries the shooting date on to the next stage.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.net.Uri
import java.util.Date

interface VideoUtilListener {
    fun onMergeStarted()
    fun onMergeCompleted(mergedUri: Uri, shootingDate: Date?)
    fun onMergeError(error:String)
    fun onFrameAddStarted()
    fun onFrameAddedCompleted(videoUri: Uri)
    fun onFrameAddError(error:String)
    fun onSaveToGalleryStarted()
    fun onSaveToGalleryCompleted(videoUri: Uri?)
    fun onSaveToGalleryError(error:String)
    fun onVideoAddedToImage(videoUri: Uri?)


}
