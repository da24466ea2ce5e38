/*
 * Logs a trim failure under the trim master's tag and passes the same index-tagged message to its
 * listener, if one is set.
 */
package com.elsadex.instaxbo19.evocinema.utility.movieEdit

import android.util.Log

class TrimErrorHandler(private val videoTrimMaster: VideoTrimMaster, private val index: Int) : (String) -> Unit {

    override fun invoke(error: String) {

        Log.e(videoTrimMaster.TAG, "Trim failed at index $index: $error")
        val listener: VideoTrimListener? = videoTrimMaster.listener
        listener?.onTrimError("Trim failed at index $index: $error")
    }
}
