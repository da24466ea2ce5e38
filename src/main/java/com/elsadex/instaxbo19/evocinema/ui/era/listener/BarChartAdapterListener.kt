/*
 * Declares one callback that reports an item's position, year and greenBarX on click.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.listener

interface BarChartAdapterListener {
    fun onImageAndBarClick(position: Int, year: Int, greenBarX: Float)
}
