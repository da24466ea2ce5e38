/*
 * No-argument callback that finishes the activity, used as the error dialog's OK action.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

class FinishActivityAction(private val activity: ERAActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
