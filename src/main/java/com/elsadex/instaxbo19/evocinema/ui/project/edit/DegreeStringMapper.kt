/*
 * Maps a video info to the text of its degree value, reusable through DEGREE_MAPPER.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo

class DegreeStringMapper : (ECVideoInfo) -> CharSequence {

    companion object {
        val DEGREE_MAPPER = DegreeStringMapper()
    }

    override fun invoke(it: ECVideoInfo): CharSequence = "${it.degree}"
}
