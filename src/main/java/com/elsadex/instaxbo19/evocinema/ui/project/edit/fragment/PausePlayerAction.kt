/*
 * Click handler that pauses the player at the last clip's trimmed duration, or at 0 without a clip
 * list.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import android.view.View

class PausePlayerAction(
    private val fragment: MovieTimelineBottomFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.updateScrollParams(false)
        fragment.listener?.pausePlayer(fragment.videoClipsList?.last()?.durationAfterTrim?.toLong() ?: 0)
    }
}
