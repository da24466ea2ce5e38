/*
 * Holds extension helpers for Android views that switch visibility, enabled state and alpha, run
 * slide and fade animations, and register one-shot layout callbacks. The only state kept is a view
 * tag that animateAndHideView sets while its hide animation runs and that the animation listener
 * clears at the end.
 */
package com.elsadex.instaxbo19.util.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elsadex.instaxbo19.R

object ViewExtensions {
    fun Context.toastTODO() {
        Toast.makeText(this,"Pending", Toast.LENGTH_SHORT).show()
    }

    fun View.changeAlpha(value: Float){
        alpha = value
    }

    // Dims each view while it is pressed or dragged over.
    @SuppressLint("ClickableViewAccessibility")
    fun Array<View>.setPressedStateProperty() {
        forEach {
            it.setOnTouchListener { view, event ->
                when (event.action) {
                    // Down and move actions dim the view to 0.6, and every other action, including
                    // up and cancel, restores full opacity.
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        view.alpha = 0.6f
                    }
                    else -> {
                        view.alpha = 1f
                    }
                }
                // Returning false leaves the event unconsumed, so normal click handling still runs
                // after the alpha change.
                false
            }
        }
    }

    fun View.disable(){
        isEnabled = false
    }

    fun View.disableWithAlpha(value: Float){
        alpha = value
        isEnabled = false
    }

    /**
     * Resets alpha to 1 regardless of the value disableWithAlpha set earlier.
     */
    fun View.enable(){
        isEnabled = true
        alpha= 1.0f
    }

    fun View.gone() {
        visibility = View.GONE
    }

    // No-op.
    fun View.applyEdgeToEdgePadding() {
    }

    /**
     * Replaces the start drawable and clears the top, end and bottom ones. Start follows the
     * layout direction, so in right-to-left layouts the drawable sits on the right.
     */
    fun TextView.setCompoundDrawableStart(drawableStart: Int) {
        val start = ContextCompat.getDrawable(this.context, drawableStart)
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, null, null)
    }

    //To have a GlobalLayoutListener which is only called once
    fun View.doOnGlobalLayout(callback: ()->Unit){
        viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Unregistering before the callback runs keeps a layout pass triggered by the
                // callback from calling it again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        })
    }

    fun View.animateAndShowView() {
        // An already visible view returns early, so the slide-in does not replay.
        if(this.visibility == View.VISIBLE) {
            return
        }
        val animation = AnimationUtils.loadAnimation(this.context, R.anim.slide_in_top)
        this.startAnimation(animation)
        this.visibility = View.VISIBLE
    }

    // The busy tag keeps a running hide animation from being started again.
    fun View.animateAndHideView() {
        // A missing or non-Boolean tag counts as not busy.
        val busy = this.getTag(R.id.tag_view_animation_busy) as? Boolean ?: false
        // Views that are already gone are skipped as well, so repeated calls start at most one
        // hide animation.
        if (visibility != View.GONE && !busy) {
            setTag(R.id.tag_view_animation_busy, true)
            val animation = AnimationUtils.loadAnimation(this.context, R.anim.slide_out_top)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    // The view becomes GONE only when the slide finishes, and clearing the flag
                    // lets a later call hide it again.
                    visibility = View.GONE
                    setTag(R.id.tag_view_animation_busy, false)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            startAnimation(animation)
        }
    }

    fun View.show() {
        visibility = View.VISIBLE
    }

    fun View.showWithAlpha() {
        visibility = View.VISIBLE
        alpha = 1f
    }

    fun View.hide() {
        visibility = View.INVISIBLE
    }

    fun Array<View>.setViewsGone() {
        forEach {
            it.gone()
        }
    }

    fun Array<View>.setViewsVisible() {
        forEach {
            it.show()
        }
    }

    fun View.fadeOut(duration: Long = 300L, onEnd: (() -> Unit)? = null) {
        // Fades from the current alpha down to 0, and alpha stays 0 afterwards, so showing the
        // view again needs showWithAlpha or enable to restore it.
        animate().alpha(0f).setDuration(duration).setInterpolator(AccelerateInterpolator())
            .withEndAction {
                // The end action runs only when the animation ends normally, so a cancelled fade
                // skips both the GONE state and onEnd.
                visibility = View.GONE
                onEnd?.invoke()
            }
            .start()
    }

    /**
     * Sets the enabled flag on every view passed in, and does nothing when none are given.
     */
    fun enableOrDisableViews(isEnable: Boolean, vararg vararg: View) {
        vararg.forEach {
            it.isEnabled  = isEnable
        }
    }

   fun enableOrDisableViewsWithAlpha(isEnable: Boolean, vararg vararg: View) {
        vararg.forEach {
            it.isEnabled  = isEnable
            // Disabled views dim to 0.3, and enabled ones return to full opacity.
            it.alpha = if (!isEnable) 0.3f else 1f
        }
    }

    fun TextView.underLineText() {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * A null receiver, or a view whose parent is not a ViewGroup, is left untouched.
     */
    fun View?.removeSelf() {
        val view = this ?: return
        val parent = view.parent as? ViewGroup ?: return
        parent.removeView(view)
    }
}
