package androidx.media3.exoplayer.video

import android.graphics.Bitmap
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ThumbnailExtractThread
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity
import com.elsadex.instaxbo19.evocinema.ui.project.credit.FrameReadyCallback
import kotlin.jvm.internal.Ref

/** Runs one of several deferred calls, chosen by [taskType], with a target, a payload and a timestamp. */
class w_2(
    val target: Any?,
    val payload: Any?,
    val timestamp: Long,
    val taskType: Int
) : Runnable {

    /**
     * Only 0 and 1 are listed. Every other taskType reaches the else branch, which requires an
     * ECThumbnailSelectionActivity target and a non-null Bitmap payload.
     */
    override fun run() {
        when (taskType) {
            1 -> ThumbnailExtractThread.onFrameExtracted(
                target as ThumbnailExtractThread,
                payload as Ref.ObjectRef<Bitmap?>,
                timestamp
            )

            // payload is passed through uncast, so any value, including null, reaches j without a
            // check here.
            0 -> VideoRendererEventListener.EventDispatcher.j(
                this.target as VideoRendererEventListener.EventDispatcher,
                this.payload,
                this.timestamp
            )

            else -> FrameReadyCallback.onFrameReady(
                target as ECThumbnailSelectionActivity,
                payload as Bitmap,
                timestamp
            )
        }
    }
}
