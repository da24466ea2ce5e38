/*
 * Handles taps on the first credit clip by choosing the opening or ending first cut from the
 * activity's clip type and recording it as the selection. It then posts a runnable to the video
 * view, so the player update runs after the selection change.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.view.View

import com.elsadex.instaxbo19.databinding.EcActivityOpeningAndEndCreditBinding
import com.elsadex.instaxbo19.util.ECCreditClipType
import com.elsadex.instaxbo19.util.ECCreditCuts

class ClipOneSelectClickListener(
    private val activity: ECOpeningAndEndCreditActivity,
    private val binding: EcActivityOpeningAndEndCreditBinding,
) : (View) -> Unit {
    override fun invoke(
        it: View,
    ) {
        val changedCut =
            if (activity.creditClipType?.equals(ECCreditClipType.OPENING_CUT.value) == true) {
                ECCreditCuts.OPENING_CUT_1
            } else {
                ECCreditCuts.ENDING_CUT_1
            }

        // Tapping the cut that is already selected does nothing, so playback is not disturbed.
        if (activity.selectedCut == changedCut.id) return
        activity.updateValuesWithCurrentSelection(
            selectedCutType = changedCut,
            selectionViewID = binding.ivSelectedClipOne.id,
            isOnClick = true,
        )
        activity.binding.includeMediaPreview.videoView.post(CreditScreenRunnable(activity, 1))
    }

    companion object {
        /**
         * Hands the activity's current cut back to its player handling.
         */
        @JvmStatic
        fun restartMoviePlayer(activity: ECOpeningAndEndCreditActivity) {
            activity.handleMoviePlayer(activity.selectedCut)
        }
    }
}
