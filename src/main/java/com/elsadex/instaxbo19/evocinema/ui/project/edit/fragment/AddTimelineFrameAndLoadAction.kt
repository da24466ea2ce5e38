package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.widget.LinearLayout

import com.elsadex.instaxbo19.evocinema.data.model.ECVideoEditModel

/**
 * Adds one video's frame strip to the timeline, then loads the next index or finishes.
 */
class AddTimelineFrameAndLoadAction(
    private val fragment: MovieTimelineBottomFragment,
    private val layout: LinearLayout,
    private val model: ECVideoEditModel,
    private val isComplete: Boolean,
    private val index: Int,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // From the main screen the strip is always added; otherwise only when nothing was trimmed
        // or the model is a split video.
        when {
            fragment.isFromMainScreen ->
                fragment.binding?.framesLayout?.addView(layout)

            !fragment.isAnyVideoTrimmed || model.isSplitVideo -> {
                fragment.binding?.framesLayout?.addView(layout)
            }
        }
        if (!isComplete) {
            // Recursive call to run until thumbnails of all video files are loaded
            fragment.loadThumbnails(index + 1, onThumbnailCreationComplete = onComplete)
        } else {
            // All thumbnail are loaded execute the callback method passed as param.
            onComplete.invoke()
        }
    }
}
