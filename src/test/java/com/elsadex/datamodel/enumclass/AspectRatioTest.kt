/*
 * parse matches ratio strings exactly, so "3:4 " with its trailing space falls back to
 * RATIO_NO_BACKGROUND, which also parses from its own ratio.
 */
package com.elsadex.datamodel.enumclass

import org.junit.Assert.assertEquals
import org.junit.Test

class AspectRatioTest {
    @Test
    fun parseMatchesOnlyExactRatiosAndFallsBackToNoBackground() {
        assertEquals(AspectRatio.RATIO_1_1, AspectRatio.parse("1:1"))
        assertEquals(AspectRatio.RATIO_9_16, AspectRatio.parse("9:16"))
        assertEquals(AspectRatio.RATIO_NO_BACKGROUND, AspectRatio.parse("3:4 "))
        assertEquals(AspectRatio.RATIO_NO_BACKGROUND, AspectRatio.parse(AspectRatio.RATIO_NO_BACKGROUND.ratio))
    }
}
