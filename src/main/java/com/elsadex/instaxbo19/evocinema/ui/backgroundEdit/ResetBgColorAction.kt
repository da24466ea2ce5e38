package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

/**
 * Action to process after the colour reset
 * @param activity can access all public members of activity
 * **/
class ResetBgColorAction (private val activity: ECBackgroundEditActivity): ()->Unit{
    override fun invoke() {
        // Both colour flags are false before applyBgImageMode runs.
        activity.isBgColorEdited = false
        activity.isBgColorAdded = false
        activity.applyBgImageMode()
    }
}
