/*
 * No-argument callback that finishes the given activity when invoked.
 */
package com.elsadex.instaxbo19.evocinema.ui.era.activity

class CloseActivityAction (private val activity: ERAActivity) : () -> Unit {
    override fun invoke() {
       activity.finish()
    }
}
