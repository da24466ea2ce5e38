package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

/**
 * Action that resets the background image mode, then applies the colour mode
 * @param activity can access all public members of activity
 * **/
class ResetBgImageAction (private val activity: ECBackgroundEditActivity): ()->Unit{
    override fun invoke() {
        // Colour mode is passed as the step for resetBgImageMode to run afterwards.
        activity.resetBgImageMode(ApplyBgColorModeAction(activity))
    }
}
