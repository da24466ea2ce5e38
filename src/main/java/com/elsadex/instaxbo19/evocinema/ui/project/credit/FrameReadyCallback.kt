/*
 * Receives frames on whatever thread calls it and posts them to the main looper. onFrameReady
 * appends a Frame to imageList and refreshes the whole adapter, so it changes UI state and belongs
 * on the main thread.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

class FrameReadyCallback(private val activity: ECThumbnailSelectionActivity) : (Bitmap, Long) -> Unit {
    override fun invoke(bitmap: Bitmap, timeStamp: Long) {
        Handler(Looper.getMainLooper()).post(FrameReadyRunnable(activity, bitmap, timeStamp, 2))
    }
    companion object {
        fun onFrameReady(activity: ECThumbnailSelectionActivity, bitmap: Bitmap, timeStamp: Long) {
            activity.imageList.add(ECThumbnailSelectionActivity.Frame(bitmap, timeStamp))
            activity.adapter.notifyDataSetChanged()
        }
    }
}
