/*
 * Handles taps on the clear option by choosing the no-opening or no-ending cut from the activity's
 * clip type. A tap is ignored if that choice is already selected; otherwise the selection is
 * recorded against the clear view. A player refresh is then posted to the video view, so it runs
 * after the selection update.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.view.View

import com.elsadex.instaxbo19.databinding.EcActivityOpeningAndEndCreditBinding
import com.elsadex.instaxbo19.util.ECCreditClipType
import com.elsadex.instaxbo19.util.ECCreditCuts

class NoCutSelectClickListener(
    private val activity: ECOpeningAndEndCreditActivity,
    private val binding: EcActivityOpeningAndEndCreditBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val selectedCutMode =
            if (activity.creditClipType?.equals(ECCreditClipType.OPENING_CUT.value) == true) {
                ECCreditCuts.NO_OP_CUT
            } else {
                ECCreditCuts.NO_END_CUT
            }
        if (activity.selectedCut == selectedCutMode.id) return
        activity.updateValuesWithCurrentSelection(
            selectedCutType = selectedCutMode,
            selectionViewID = binding.ivClearSelected.id,
            isOnClick = true,
        )
        // Posting defers the refresh to the view's message queue instead of running it inside the
        // click.
        activity.binding.includeMediaPreview.videoView.post {
            refreshPlayerAfterCut(activity, selectedCutMode)
        }
    }

    companion object {
        private fun refreshPlayerAfterCut(
            activity: ECOpeningAndEndCreditActivity,
            changedCut: ECCreditCuts,
        ) {
            activity.handleMoviePlayer(activity.selectedCut)
            // Only the ending-type clear swaps the play button image, after the player has been
            // handled.
            if (changedCut == ECCreditCuts.NO_END_CUT) {
                activity.binding.ivPlayButton.setImageResource(2131231531)
            }
        }
    }
}
