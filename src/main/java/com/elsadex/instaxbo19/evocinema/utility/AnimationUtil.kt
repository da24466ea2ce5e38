/*
 * Provides shared view animation helpers: XML view animations started through one listener bridge,
 * property animators for shaking, cross-fading and a popup effect, a background color cross-fade,
 * and a layout sizing routine. The XML fades go through setAnimationListener, which loads the
 * resource, attaches callbacks via animationListener and starts the animation on the view, so
 * visibility changes happen inside those callbacks. The popup animation uses
 * isPopupBounceFadeAnimationRunning, shared across calls, to drop new requests while one is in
 * progress. Most helpers switch visibility through the show and gone extensions.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.annotation.AnimRes
import androidx.core.animation.doOnEnd
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

object AnimationUtil {

    /**
     * Set true when the popup animator set reports its start, and back to false on end or cancel;
     * popupBounceFadeAnimation returns without animating while it is true.
     */
    var isPopupBounceFadeAnimationRunning = false

    /**
     * Adapts the three optional lambdas to an Animation.AnimationListener; a null lambda makes its
     * callback do nothing. Setting it replaces any listener already on the animation.
     */
    private fun animationListener(
        animation: Animation,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null,
        onAnimationRepeat: (() -> Unit)? = null,
    ) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                onAnimationStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation?) {
                onAnimationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                onAnimationRepeat?.invoke()
            }
        })
    }

    /**
     * Loads the resource afresh on each call, so every call gets its own Animation instance with
     * its own callbacks, then starts it on sourceView.
     */
    private fun setAnimationListener(
        @AnimRes animResId: Int,
        context: Context,
        sourceView: View,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        AnimationUtils.loadAnimation(context, animResId)
            .let {
                animationListener(it, onAnimationStart, onAnimationEnd)
                sourceView.startAnimation(it)
            }
    }

    /**
     * The view is made visible in the start callback, so it stays in its current state until the
     * fade actually begins.
     */
    internal fun startFadeInAnimation(context: Context, visibleView: View, onFadeInAnimationStart: (() -> Unit)? = null) {
        setAnimationListener(
            animResId = R.anim.fade_in,
            context = context,
            sourceView = visibleView,
            onAnimationStart = {
                visibleView.show()
                onFadeInAnimationStart?.invoke()
            },
        )
    }

    /**
     * Chains the fades: hideView is set gone only when its fade-out ends, and visibleView, if
     * given, starts fading in at that moment, so the two never animate at once.
     */
    fun startFadeOutAnimation(context: Context, hideView: View, visibleView: View? = null) {
        setAnimationListener(
            animResId = R.anim.fade_out,
            context = context,
            sourceView = hideView,
            onAnimationEnd = {
                hideView.gone()
                visibleView?.let { startFadeInAnimation(context, it) }
            },
        )
    }

    fun animateLeftRightMotion(view: View, repeatCount: Int = 5, leftFirst: Boolean = false, animEnd: () -> Unit) {
        val density = view.context.resources.displayMetrics.density
        // The shift is 14 dp in pixels; for example, density 3 gives 42 px each way.
        val shiftPixels = 14 * density

        val animator = when (leftFirst) {
            true -> {
                ObjectAnimator.ofFloat(view, "translationX", -shiftPixels, shiftPixels)
            }

            false -> {
                ObjectAnimator.ofFloat(view, "translationX", shiftPixels, -shiftPixels)
            }
        }.apply {
            duration = 400
            repeatMode = ValueAnimator.REVERSE
            // With REVERSE, a repeat count of 5 plays 6 passes of 400 ms each, about 2.4 s in all,
            // alternating direction before animEnd runs.
            setRepeatCount(repeatCount)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Android also calls onAnimationEnd after a cancel, so animEnd runs in both cases.
                override fun onAnimationEnd(animation: Animator) {
                    animEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        animator.start()
    }

    /**
     * Makes the view a square whose side is 80% of the screen height, sets its top margin to 18%
     * of that height, and returns the side. For example, heightPixels 2000 gives 1600 px and a 360
     * px top margin. The view's layout params must be MarginLayoutParams, or the cast throws
     * ClassCastException.
     */
    fun calculateScreenSizeAndSetLayoutForAnimation(
        view: View, displayMetrics: DisplayMetrics
    ): Int {
        val offSet = displayMetrics.heightPixels * 0.8

        val margin = view.layoutParams

        val height = (offSet).toInt()
        margin.width = height
        margin.height = height
        view.layoutParams = margin

        view.layoutParams = margin
        view.requestLayout()

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val topMargin = displayMetrics.heightPixels * 0.18
        layoutParams.topMargin = topMargin.toInt()
        view.layoutParams = layoutParams

        view.requestLayout()
        return height
    }

    fun fadeBackgroundColor(view: View, newColor: Int, durationMillis: Long = 500L) {
        // The starting color is read from a plain ColorDrawable or from the top layer of a
        // LayerDrawable, which is what an earlier call to this method leaves behind mid-fade; any
        // other background counts as transparent.
        val currentColor = when (val currentBackground = view.background) {
            is ColorDrawable -> currentBackground.color
            is LayerDrawable -> {
                val topDrawable = currentBackground.getDrawable(currentBackground.numberOfLayers - 1)
                when (topDrawable) {
                    is ColorDrawable -> topDrawable.color
                    else -> Color.TRANSPARENT
                }
            }
            else -> Color.TRANSPARENT
        }

        // Equal colors would produce no visible change, so no animator is created.
        if (currentColor == newColor) return

        val newBackground = ColorDrawable(newColor)
        val oldBackground = ColorDrawable(currentColor)

        // Layer order matters: the old color is drawn on top at index 1, and fading its alpha from
        // 255 to 0 reveals the new color underneath. At alpha 128, for example, the two colors
        // blend about halfway.
        val layerDrawable = LayerDrawable(arrayOf(newBackground, oldBackground))
        view.background = layerDrawable

        val fadeAnimator = ValueAnimator.ofInt(255, 0).apply {
            duration = durationMillis
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                val alpha = animator.animatedValue as Int
                layerDrawable.getDrawable(1).alpha = alpha
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The plain color is swapped in only if no other background was set during the
                    // fade, so a newer call's background is not overwritten.
                    if (view.background == layerDrawable) {
                        view.setBackgroundColor(newColor)
                    }
                }
            })
        }

        fadeAnimator.start()
    }


    fun fadeVisibility(hideView: View, visibleView: View) {
        val fadeIn = ObjectAnimator.ofFloat(visibleView, "alpha", 0f, 1f).setDuration(300)
        val fadeOut = ObjectAnimator.ofFloat(hideView, "alpha", 1f, 0f).setDuration(300)

        fadeOut.start()

        hideView.gone()
        visibleView.show()

        fadeIn.start()
    }

    fun fadeInVisibility(visibleView: View) {
        val fadeIn = ObjectAnimator.ofFloat(visibleView, "alpha", 0f, 1f).setDuration(300)
        // The view is shown before the animator starts, so the alpha ramp from 0 is visible from
        // the first frame.
        visibleView.show()
        fadeIn.start()
    }

    fun fadeOutVisibility(hideView: View) {
        val fadeOut = ObjectAnimator.ofFloat(hideView, "alpha", 1f, 0f).setDuration(300)
        // The view goes to gone only when the 300 ms fade completes, so it keeps its place in the
        // layout while it fades.
        fadeOut.doOnEnd { hideView.gone() }
        fadeOut.start()
    }

    fun popupBounceFadeAnimation(
        layout: LinearLayout,
        animationEndCallback: (Boolean) -> Unit
    ) {

        if (isPopupBounceFadeAnimationRunning) return

        // Alpha is zeroed while the view is moved above its resting position, then restored, so it
        // does not flash at its original spot. The shift equals the view's measured height, which
        // is zero if the view has not been laid out yet.
        layout.alpha = 0f
        val originalY = layout.translationY

        layout.translationY = -layout.height.toFloat()
        layout.alpha = 1f

        // Bounce-in animation from above
        val bounceUp = ObjectAnimator.ofFloat(
            layout,
            "translationY",
            -layout.height.toFloat(),
            originalY
        ).apply {
            duration = 400
            interpolator = BounceInterpolator()
        }

        // Fade out animation
        val fadeOut = ObjectAnimator.ofFloat(layout, "alpha", 1f, 0f).apply {
            duration = 500
            startDelay = 500 // Start fading out after the bounce
            interpolator = LinearInterpolator()
        }

        // Exit animation (move up and off-screen)
        val exitAnimation = ObjectAnimator.ofFloat(
            layout,
            "translationY",
            originalY,
            -layout.height.toFloat() - 200 // Move further off-screen
        ).apply {
            duration = 400
            startDelay = 500 // Start together with the fade-out
            interpolator = LinearInterpolator()
        }

        // Combine animations
        val animatorSet = AnimatorSet().apply {
            // Timeline: the bounce runs from 0 to 400 ms, then at 500 ms the 500 ms fade and the
            // 400 ms exit start together. The two translationY animators therefore never overlap,
            // and the set ends at 1000 ms.
            playTogether(bounceUp, fadeOut, exitAnimation)
        }

        // The listener is added before start, so the running flag is set by the start callback.
        popupBounceAnimationListener(animatorSet, layout, originalY, animationEndCallback)

        // Start the animation
        animatorSet.start()
    }

    private fun popupBounceAnimationListener(
        animatorSet: AnimatorSet,
        layout: LinearLayout,
        originalY: Float,
        animationEndCallback: (Boolean) -> Unit
    ) {
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isPopupBounceFadeAnimationRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // Reset state for future reuse
                layout.translationY = originalY
                // Leaves the popup at its original position but fully transparent, ready for the
                // next call.
                layout.alpha = 0f
                isPopupBounceFadeAnimationRunning = false
                animationEndCallback(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                // Handle any cleanup if the animation is canceled
                isPopupBounceFadeAnimationRunning = false
                animationEndCallback(true)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    const val apngFolderName = "apng_images/"

}
