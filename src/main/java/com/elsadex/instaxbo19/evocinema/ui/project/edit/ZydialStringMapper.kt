/*
 * Maps a video info to the text of its zydial value, reusable through ZYDIAL_MAPPER.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.edit

import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo

class ZydialStringMapper : (ECVideoInfo) -> CharSequence {

    companion object {
        val ZYDIAL_MAPPER = ZydialStringMapper()
    }

    override fun invoke(it: ECVideoInfo): CharSequence = "${it.zydial}"
}
