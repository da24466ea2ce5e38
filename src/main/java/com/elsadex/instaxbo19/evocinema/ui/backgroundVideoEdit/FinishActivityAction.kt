package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

/**
 * Zero-argument callback that closes the activity when invoked; no edits are saved here.
 */
internal class FinishActivityAction(private val activity: ECBackgroundVideoEditActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
