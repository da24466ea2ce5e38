package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

/**
 * Action that applies the background colour mode
 * @param activity can access all public members of activity
 * **/
class ApplyBgColorModeAction (private val activity: ECBackgroundEditActivity): ()->Unit{
    /**
     * Lets the colour-mode switch be handed over as a deferred callback.
     */
    override fun invoke() {
        activity.applyBgColorMode()
    }
}
