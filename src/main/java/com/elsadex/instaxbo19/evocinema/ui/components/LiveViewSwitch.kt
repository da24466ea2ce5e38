/*
 * A custom on/off switch that slides a knob across a track and swaps the switch background and the
 * On/Off labels. A click toggles the stored state only when the attached MyCustomViewListener
 * reports a connected camera. It then animates the knob and reports the new state back to that
 * listener. changeTheToggle redraws the whole switch from switchState, while changeToggleState
 * only moves the knob, with no animation, and leaves the stored state unchanged.
 */
package com.elsadex.instaxbo19.evocinema.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.elsadex.instaxbo19.databinding.CustomLiveViewSwitchViewBinding
import com.elsadex.instaxbo19.evocinema.utility.AnimationUtil
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class LiveViewSwitch(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Starts as off; only a permitted click or updateToggleSwitch changes it.
     */
    private var switchState = false
    private val binding: CustomLiveViewSwitchViewBinding
    /**
     * While this is null, the check below compares null with true, so every click is ignored.
     */
    private var switchChangeListener: MyCustomViewListener? = null

    init {
        binding =
            CustomLiveViewSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)
        changeTheToggle()
        // The click handler is set on the whole FrameLayout, so a tap anywhere on the switch
        // counts.
        setSafeOnClickListener {
            if (switchChangeListener?.checkIsCameraConnected() == true) {
                switchState = !switchState
                binding.buttonSwitch.background = background

                animateButtonToggle(checkedId = switchState)

                if (switchState) {
                    binding.buttonSwitch.background =
                        ContextCompat.getDrawable(context, 2131231000)
                    AnimationUtil.fadeVisibility(binding.textOff, binding.textOn)
                } else {
                    binding.buttonSwitch.background =
                        ContextCompat.getDrawable(context, 2131230999)
                    AnimationUtil.fadeVisibility(binding.textOn, binding.textOff)
                }

                switchChangeListener?.onSwitchChangeListener(switchState)
            }
        }
    }

    private fun animateButtonToggle(checkedId: Boolean, shouldAnimate: Boolean = true) {
        // The knob travels the free width of the track. For example, a 120px track with a 56px
        // knob gives a 64px slide.
        val translationXGap =
            (binding.toggleTrack.width - binding.buttonToggle.width).toFloat()
        // Before layout, both widths are 0, so the gap is 0 and nothing moves. This is why
        // changeTheToggle posts its call.
        if (translationXGap != 0F) {
            val animator = if (checkedId) {
                // The start values are fixed at 0 or at the gap, not read from the current
                // translation. A click during a running animation therefore jumps the knob to the
                // start end.
                ObjectAnimator.ofFloat(binding.buttonToggle, "translationX", 0F, translationXGap)
            } else {
                ObjectAnimator.ofFloat(binding.buttonToggle, "translationX", translationXGap, 0F)
            }

            if (shouldAnimate) {
                // Configure and start the translation animation
                animator.apply {
                    duration = 300 // Duration in milliseconds
                    interpolator = AccelerateInterpolator()
                    start()
                }
            } else {
                //immediately move to on or off
                binding.buttonToggle.clearAnimation()
                binding.buttonToggle.translationX =
                    if (checkedId) translationXGap else 0f
                binding.buttonToggle.requestLayout()

                this.show()
            }
        }
    }

    private fun changeTheToggle() {
        binding.buttonSwitch.background = background
        // post() delays the knob update until after layout, when the widths, and so the gap, are
        // known.
        binding.buttonToggle.post { animateButtonToggle(checkedId = switchState) }
        if (switchState) {
            binding.buttonSwitch.background =
                ContextCompat.getDrawable(context, 2131231000)
            AnimationUtil.fadeVisibility(binding.textOff, binding.textOn)
        } else {
            binding.buttonSwitch.background =
                ContextCompat.getDrawable(context, 2131230999)
            AnimationUtil.fadeVisibility(binding.textOn, binding.textOff)
        }
    }

    /**
     * Places the knob at once; switchState, the background and the labels stay as they were, so
     * the next click flips from the stored switchState.
     */
    fun changeToggleState(isChecked: Boolean = true){
        animateButtonToggle(checkedId = isChecked, shouldAnimate = false)
    }

    fun setOnSwitchStateChangeListener(listener: MyCustomViewListener) {
        switchChangeListener = listener
    }

    /**
     * Forces the off state and redraws the background, labels and knob to match.
     */
    fun updateToggleSwitch() {
        switchState = false
        changeTheToggle()
    }
}
