package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

/**
 * Lambda for reset background image action
 */
class ResetBgImageLambda(
    private val activity: ECBackgroundVideoEditActivity
) : Function0<Unit> {
    /**
     * Each call builds a new BgColorModeAction and passes it to resetBgImageMode.
     */
    override fun invoke() {
        activity.resetBgImageMode(BgColorModeAction(activity))
    }
}
