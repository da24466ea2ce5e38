package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

/**
 * Lambda for applying background color and resetting
 */
class ApplyBgColorAndResetLambda(
    private val activity: ECBackgroundVideoEditActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.applyBgColorMode()
        // The clear-state step is passed as a callback, so resetBgColor decides when it runs.
        activity.resetBgColor(ClearBgEditStateLambda(activity))
    }
}
