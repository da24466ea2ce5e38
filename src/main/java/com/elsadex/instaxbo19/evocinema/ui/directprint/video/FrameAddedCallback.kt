/*
 * Receives each extracted frame with its timestamp, appends it to the activity's frame list and
 * refreshes the whole adapter.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.video

import android.graphics.Bitmap

class FrameAddedCallback(private val activity: ECVideoPreviewActivity) : (Bitmap, Long) -> Unit {
    override fun invoke(bitmap: Bitmap, timeStamp: Long) {
        activity.imageList.add(ECVideoPreviewActivity.Frame(bitmap, timeStamp))
        activity.adapter.notifyDataSetChanged()
    }
}
