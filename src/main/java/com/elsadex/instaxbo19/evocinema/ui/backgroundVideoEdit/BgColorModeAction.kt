/*
 * No-argument action that tells the activity to apply background colour mode.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

internal class BgColorModeAction(private val activity: ECBackgroundVideoEditActivity) : () -> Unit {
    override fun invoke() {
        activity.applyBgColorMode()
    }
}
