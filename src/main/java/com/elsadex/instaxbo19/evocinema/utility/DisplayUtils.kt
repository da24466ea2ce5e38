package com.elsadex.instaxbo19.evocinema.utility

import android.content.res.Resources
import android.util.TypedValue

/**
 * Written for this build from its caller (TopGalleryAdapter): the horizontal space the top gallery
 * row leaves between and around its cards, in pixels.
 */
object DisplayUtils {

    private const val CARD_SPACING_DP = 8f
    private const val SPACES_PER_ROW = 5

    fun calculateTotalSpacing(): Int {
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, CARD_SPACING_DP, Resources.getSystem().displayMetrics
        )
        return (spacing * SPACES_PER_ROW).toInt()
    }
}
