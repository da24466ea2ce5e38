/*
 * Closes the given top screen activity each time this callback is invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.activity

/**
 * finish the activity
 */
class ActivityFinishAction(private val activity: ECTopScreenActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
