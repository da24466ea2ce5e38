package com.elsadex.instaxbo19.evocinema.ui.remoteshoot

import android.view.animation.Animation

/**
 * Listener that ignores the start, end and repeat events of the flicker animation.
 */
class FlickerAnimationListener : Animation.AnimationListener {

    /**
     * Attaching this listener adds no behaviour; no animation event triggers anything here.
     */
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
