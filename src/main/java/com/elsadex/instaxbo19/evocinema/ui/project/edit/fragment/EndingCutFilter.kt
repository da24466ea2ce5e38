/*
 * Predicate that is true when a Thumbnail's clipType matches either ending cut id, so it accepts
 * whatever EndingCut1Filter or EndingCut2Filter accepts.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.evocinema.data.model.Thumbnail
import com.elsadex.instaxbo19.util.ECCreditCuts

object EndingCutFilter : (Thumbnail) -> Boolean {
    override fun invoke(thumbnail: Thumbnail): Boolean {
        return thumbnail.clipType == ECCreditCuts.ENDING_CUT_2.id || thumbnail.clipType == ECCreditCuts.ENDING_CUT_1.id
    }
}
