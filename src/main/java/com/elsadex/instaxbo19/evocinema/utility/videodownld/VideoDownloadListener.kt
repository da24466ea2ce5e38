/*
 * Events VideoDownloadMaster passes to its owner: start, the final saved video's Uri, or an error
 * message.
 */
package com.elsadex.instaxbo19.evocinema.utility.videodownld

import android.net.Uri

interface VideoDownloadListener {
    fun onStarted()
    fun onCompleted(videoUri: Uri)
    fun onError(error:String)
}
