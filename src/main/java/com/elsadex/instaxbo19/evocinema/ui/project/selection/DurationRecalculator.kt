/*
 * Wraps the activity's video duration recalculation as a no-argument function.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection

class DurationRecalculator(private val activity: ECVideoSelectionActivity) :
    () -> Unit {
    override fun invoke() {
        activity.calculateVideoDuration()
    }
}
