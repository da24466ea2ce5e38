/*
 * Stores a non-null graph toggle choice on PieChartFragment and then handles it, while a null
 * choice is ignored.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.fragment

import com.elsadex.instaxbo19.util.GraphToggleOption

class PieChartToggleHandler(private val fragment: PieChartFragment) : Function1<GraphToggleOption?, Unit> {

    override fun invoke(it: GraphToggleOption?) {
        it?.let {
            fragment.graphToggleOption = it
            fragment.handleToggleSelection(it)
        }
    }
}
