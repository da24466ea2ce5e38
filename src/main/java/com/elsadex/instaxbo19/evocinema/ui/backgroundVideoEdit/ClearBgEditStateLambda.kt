/*
 * Clears both background color flags on the activity, then switches it back to background image
 * mode.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

/**
 * Lambda for clearing background edit state
 */
class ClearBgEditStateLambda(
    private val activity: ECBackgroundVideoEditActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.isBgColorEdited = false
        activity.isBgColorAdded = false
        activity.applyBgImageMode()
    }
}
