/*
 * When fadeTarget is non-null, fades it in via AnimationUtil with a HideViewAction for hideTarget
 * as the callback; a null fadeTarget does nothing.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.view.View

class FadeInViewAction(
    private val fadeTarget: View?,
    val context: Context,
    val hideTarget: View
) : () -> Unit {
    override fun invoke() {
        fadeTarget?.let { AnimationUtil.startFadeInAnimation(context, it, HideViewAction(hideTarget)) }
    }

}
