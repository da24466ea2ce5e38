/*
 * Handles taps on the second credit clip in the same way as the first-clip listener: choose the
 * opening or ending second cut by clip type, record it, then post a runnable to the video view.
 * The guard below differs because it ignores the tap if either second cut is selected.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.view.View

import com.elsadex.instaxbo19.databinding.EcActivityOpeningAndEndCreditBinding
import com.elsadex.instaxbo19.util.ECCreditClipType
import com.elsadex.instaxbo19.util.ECCreditCuts

class ClipTwoSelectClickListener(
    private val activity: ECOpeningAndEndCreditActivity,
    private val binding: EcActivityOpeningAndEndCreditBinding,
) : (View) -> Unit {
    override fun invoke(
        it: View,
    ) {
        val changedCut =
            if (activity.creditClipType?.equals(ECCreditClipType.OPENING_CUT.value) == true) {
                ECCreditCuts.OPENING_CUT_2
            } else {
                ECCreditCuts.ENDING_CUT_2
            }
        // This checks both second-cut ids regardless of clip type, so either one being selected
        // ends the tap here.
        if (activity.selectedCut == ECCreditCuts.ENDING_CUT_2.id ||
            activity.selectedCut == ECCreditCuts.OPENING_CUT_2.id
        ) return
        activity.updateValuesWithCurrentSelection(
            selectedCutType = changedCut,
            selectionViewID = binding.ivSelectedClipTwo.id,
            isOnClick = true,
        )
        activity.binding.includeMediaPreview.videoView.post(CreditScreenRunnable(activity, 2))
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
