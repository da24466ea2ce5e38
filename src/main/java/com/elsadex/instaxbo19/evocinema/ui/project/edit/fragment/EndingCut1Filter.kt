/*
 * Predicate that is true only when a Thumbnail's clipType equals the ECCreditCuts ENDING_CUT_1 id.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.evocinema.data.model.Thumbnail
import com.elsadex.instaxbo19.util.ECCreditCuts

object EndingCut1Filter : (Thumbnail) -> Boolean {
    override fun invoke(thumbnail: Thumbnail): Boolean {
        return thumbnail.clipType == ECCreditCuts.ENDING_CUT_1.id
    }
}
