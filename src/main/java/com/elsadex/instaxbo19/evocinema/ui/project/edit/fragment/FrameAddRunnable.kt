/*
 * Attaches a prepared frame row to the fragment's frames layout and then continues the chain: the
 * callback fires at once when loading is skipped, otherwise thumbnail loading starts for the next
 * index with the callback as its completion handler.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.widget.LinearLayout
import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel

class FrameAddRunnable(
    val fragment: MovieTimelineBottomFragment,
    val layout: LinearLayout,
    val model: ECVideoEditModel,
    val skipLoad: Boolean,
    val index: Int,
    val thumbnailCount: Int,
    val forceReload: Boolean,
    val clips: ArrayList<ECVideoEditModel>,
    val callback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // The row is attached when coming from the main screen, when no video is trimmed, or for a
        // split video; otherwise it stays detached but the load step still runs.
        if (fragment.isFromMainScreen) {
            fragment.binding?.framesLayout?.addView(layout)
        } else if (!fragment.isAnyVideoTrimmed || model.isSplitVideo) {
            fragment.binding?.framesLayout?.addView(layout)
        }

        if (skipLoad) {
            callback.invoke()
        } else {
            fragment.loadNewAddedThumbnails(
                index = index + 1,
                videoIndex = thumbnailCount,
                isAddition = forceReload,
                addedVideoClipsList = clips,
                onThumbnailCreationComplete = callback,
            )
        }
    }
}
