/*
 * Predicate that is true only when a Thumbnail's clipType equals the OPENING_CUT_2 id, the same
 * test that OpeningCut2Filter makes.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment

import com.elsadex.instaxbo19.evocinema.data.model.Thumbnail
import com.elsadex.instaxbo19.util.ECCreditCuts

object OpeningCut2MatchFilter : (Thumbnail) -> Boolean {
    override fun invoke(thumbnail: Thumbnail): Boolean {
        return thumbnail.clipType == ECCreditCuts.OPENING_CUT_2.id
    }
}
