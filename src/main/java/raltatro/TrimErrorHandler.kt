package raltatro

import android.util.Log
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoTrimListener
import com.elsadex.instaxbo19.evocinema.utility.movieEdit.VideoTrimMaster

class TrimErrorHandler(private val videoTrimMaster: VideoTrimMaster, private val index: Int) : (String) -> Unit {

    override fun invoke(error: String) {

        Log.e(videoTrimMaster.TAG, "Trim failed at index $index: $error")
        val listener: VideoTrimListener? = videoTrimMaster.listener
        // The error is always logged; the listener gets the same message only when one is set.
        listener?.onTrimError("Trim failed at index $index: $error")
    }
}
