/*
 * Helpers for Android views: dp-to-pixel conversion, delayed fades, and visibility changes for one
 * or many views. It also throttles clicks, sets ConstraintLayout ratios, plays APNG drawables with
 * a completion callback, starts bounds transitions and enables or disables views and tabs. The
 * functions are independent of each other, except that avoidMultipleClick keeps its state in the
 * object-wide lastClicked, which every caller in the process shares.
 */
package com.elsadex.backgroundeditor.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.android.material.tabs.TabLayout

object ViewUtil {

    /**
     * Uses the system display metrics rather than a context's, and toInt truncates: 1.5f at
     * density 2.0 gives 3, while 0.7f at density 1.0 gives 0.
     */
    fun Float.toPx(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    ).toInt()

    fun View.fadeInWithDelay(delayMillis: Long, duration: Long = 100) {
        // Alpha is reset before the view becomes visible, so it does not show at full opacity
        // during the start delay.
        alpha = 0.0f
        visibility = View.VISIBLE
        animate()
            .alpha(1.0f)
            .setStartDelay(delayMillis)
            .setDuration(duration)
            .start()
    }

    fun View.fadeOutWithDelay(delayMillis: Long, duration: Long = 100) {
        // Visibility becomes INVISIBLE only in the end action, so the view keeps its layout space
        // and is seen fading; alpha stays at 0 afterwards.
        animate()
            .alpha(0.0f)
            .setStartDelay(delayMillis)
            .setDuration(duration)
            .withEndAction {
                visibility = View.INVISIBLE
            }
            .start()
    }

    fun View.showContent() {
        visibility = View.VISIBLE
    }

    fun View.hideContent() {
        visibility = View.INVISIBLE
    }

    fun View.hideContentWithGone() {
        visibility = View.GONE
    }

    fun hideMultipleViews(vararg views: View) {
        views.forEach {
            it.hideContent()
        }
    }

    fun showMultipleViews(vararg views: View) {
        views.forEach {
            it.showContent()
        }
    }

    fun changeImageResources(views: Array<ImageView>, res: Int) {
        views.forEach {
            it.setImageResource(res)
        }
    }

    /**
     * Starts at 0, so the first call passes unless fewer than timerMilliSeconds have elapsed since
     * boot.
     */
    private var lastClicked: Long = 0
    /**
     * Only accepted calls update lastClicked, so rejected taps do not extend the window: accepted
     * at 5000, a call at 5600 returns false, and one at 6000 returns true.
     */
    fun avoidMultipleClick(timerMilliSeconds: Long = 1000L): Boolean {

        // preventing double, using threshold of 1000 ms
        return if (SystemClock.elapsedRealtime() - lastClicked < timerMilliSeconds) {
            false
        } else {
            lastClicked = SystemClock.elapsedRealtime()
            true
        }
    }


    fun updateLayoutParamsForMultipleViews(views: Array<View>, ratio: String) {
        views.forEach {
            // The cast throws if the view's layout params are not ConstraintLayout ones;
            // reassigning the params makes the view lay out again with the new ratio.
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = ratio
            it.layoutParams = layoutParams
        }
    }

    fun loadApngImage(
        apngDrawableFile: APNGDrawable,
        apngImageview: ImageView,
        isOneShot: Boolean = false,
        completion: () -> Unit = {}
    ) {
        // A loop limit of 1 lets the animation finish so onAnimationEnd, and thus completion,
        // fires; otherwise the drawable's own loop setting applies.
        if (isOneShot)
            apngDrawableFile.setLoopLimit(1)
        apngImageview.setImageDrawable(apngDrawableFile)
        // Each call replaces any callbacks previously registered on the drawable.
        apngDrawableFile.clearAnimationCallbacks()
        apngDrawableFile.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                completion()
            }
        })
    }

    fun applyTransitionToMultipleViews(vararg views: ViewGroup) {
        // One ChangeBounds instance with a linear interpolator is shared by every group; the call
        // must come before the layout change it should animate.
        val transition = ChangeBounds().apply {
            interpolator = LinearInterpolator()
        }

        views.forEach { view ->
            TransitionManager.beginDelayedTransition(view, transition)
        }
    }

    fun enableOrDisableViews(views: Array<View>, isEnabled: Boolean = true) {
            views.forEach {
                it.isEnabled = isEnabled
                // Clickability is set along with enabled state.
                it.isClickable = isEnabled
            }
    }

    fun enableOrDisableTab(tabs: Array<TabLayout.Tab?>, isEnabled: Boolean = true) {
        tabs.forEach {
            // Null tabs, or tabs without a view, are skipped.
            it?.view?.isEnabled = isEnabled
            it?.view?.isClickable = isEnabled
        }
    }
}
