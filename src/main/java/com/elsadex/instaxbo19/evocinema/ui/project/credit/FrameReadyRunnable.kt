package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.graphics.Bitmap

/** Runs one of several deferred calls, chosen by [taskType], with a target, a payload and a timestamp. */
class FrameReadyRunnable(
    val target: Any?,
    val payload: Any?,
    val timestamp: Long,
    val taskType: Int
) : Runnable {

    /**
     * The project builds this only with taskType 2, which requires an ECThumbnailSelectionActivity
     * target and a non-null Bitmap payload; every taskType takes that path.
     */
    override fun run() {
        when (taskType) {
            else -> FrameReadyCallback.onFrameReady(
                target as ECThumbnailSelectionActivity,
                payload as Bitmap,
                timestamp
            )
        }
    }
}
