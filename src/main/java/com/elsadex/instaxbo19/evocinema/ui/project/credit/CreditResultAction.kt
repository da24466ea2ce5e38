/*
 * Finishes the credit screen with a result after comparing the selected cut with the cut passed in
 * the launching intent. Only when the two differ does it add the cut's model, a decoded thumbnail
 * and a change flag. RESULT_OK is always set and the activity always finishes, so callers must
 * read change_applied to tell whether the selection moved.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.credit

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory

import com.elsadex.instaxbo19.util.ECCreditClipType
import com.elsadex.instaxbo19.util.ECCreditCuts

class CreditResultAction(
    private val activity: ECOpeningAndEndCreditActivity,
) : () -> Unit {
    override fun invoke() {
        val selectedCut =
            activity.selectedCut

        // The opening key is used unless the clip type equals the ending ordinal, so a null type
        // counts as opening.
        val isTypeOp = activity.creditClipType?.equals(ECCreditClipType.ENDING_CUT.ordinal) != true
        val previousValue =
            if (isTypeOp) {
                // The -2 default makes a missing extra differ from any normal cut id, so such a
                // selection counts as a change.
                activity.intent.getIntExtra("op_credit_clip", -2)
            } else {
                activity.intent.getIntExtra("end_credit_clip", -2)
            }

        // A null selection never equals the int read above, so it also counts as a change.
        val hasChanges = selectedCut != previousValue
        // Thumbnail drawable for the selected credit cut
        val creditPreviewBitmap =
            when (selectedCut) {
                ECCreditCuts.OPENING_CUT_1.id ->
                    BitmapFactory.decodeResource(activity.resources, 2131231150)
                ECCreditCuts.OPENING_CUT_2.id ->
                    BitmapFactory.decodeResource(activity.resources, 2131231151)
                ECCreditCuts.ENDING_CUT_1.id ->
                    BitmapFactory.decodeResource(activity.resources, 2131231147)
                ECCreditCuts.ENDING_CUT_2.id ->
                    BitmapFactory.decodeResource(activity.resources, 2131231148)
                else -> null
            }
        // With no selection, fetching is skipped and null goes to generateModelForSelected.
        val clip = selectedCut?.let { activity.fetchBonusVideoCut(it) }
        val clipInfo = activity.generateModelForSelected(clip)
        val clipPair = creditPreviewBitmap to clipInfo

        val data = Intent()
        // When nothing changed, the result intent carries no extras.
        if (hasChanges) {
            data.apply {
                putExtra("credit_clip_type", clipPair.second)
                putExtra("credit_clip_thumbnail", clipPair.first)
                putExtra("change_applied", true)
            }
        }
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
