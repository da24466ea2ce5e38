/*
 * Forwards a non-null graph toggle choice to BarChartFragment.handleToggleSelection, and ignores a
 * null choice.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

import com.elsadex.instaxbo19.util.GraphToggleOption

internal class BarChartToggleHandler(private val fragment: BarChartFragment) : Function1<GraphToggleOption?, Unit> {

    override fun invoke(it: GraphToggleOption?) {
        it?.let { fragment.handleToggleSelection(it) }
    }
}
