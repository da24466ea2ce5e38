/*
 * No-argument callback that finishes the given background edit activity when invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

class FinishActivityAction(private val activity: ECBackgroundEditActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
