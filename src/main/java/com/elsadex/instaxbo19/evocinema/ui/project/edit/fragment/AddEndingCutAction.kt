/*
 * Asks the listener for an ending-cut credit with the applied opening and ending types when a clip
 * list exists, then pauses the player at 0 either way.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.util.ECCreditClipType

class AddEndingCutAction (
    private val fragment: MovieTimelineBottomFragment,
) : () -> Unit {
    override fun invoke() {
        if (fragment.videoClipsList != null) {
            fragment.listener?.onAddCredit(
                ECCreditClipType.ENDING_CUT,
                fragment.appliedOPType,
                fragment.appliedEndType
            )
        }
        fragment.listener?.pausePlayer(0)
    }
}
