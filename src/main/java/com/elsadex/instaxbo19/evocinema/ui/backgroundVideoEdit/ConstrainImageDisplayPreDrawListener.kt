/*
 * Runs once, just before the next draw, to pin the image display section between the top bar and
 * the bottom of the parent through an animated constraint change. It then records the edit
 * selection layout's height on the activity. It also sets the display section's bottom margin to
 * that layout's measured height plus the navigation bar height, so the image sits above both.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.transition.TransitionManager
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintSet

import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundVideoEditBinding
import com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit.util.ECBackgroundVideoEditHelper

/**
 * OnPreDrawListener for constraining image display layout
 */
class ConstrainImageDisplayPreDrawListener(
    private val binding: ActivityEcBackgroundVideoEditBinding,
    private val activity: ECBackgroundVideoEditActivity
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // The listener is removed first so later draws do not repeat the layout change.
        binding.imageDisplaySection.viewTreeObserver.removeOnPreDrawListener(this)
        val set = ConstraintSet()
        set.clone(binding.backgroundEditMainConstraint)
        set.connect(
            binding.imageDisplaySection.id,
            ConstraintSet.TOP,
            binding.layoutTopBar.root.id,
            ConstraintSet.BOTTOM,
            0
        )
        set.connect(
            binding.imageDisplaySection.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        // The transition has to begin before applyTo for the constraint change to animate.
        TransitionManager.beginDelayedTransition(binding.backgroundEditMainConstraint)
        set.applyTo(binding.backgroundEditMainConstraint)

        activity.editSectionLayoutHeight = binding.editSelectionLayout.height
        val params = activity.binding.imageDisplaySection.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            0,
            0,
            0,
            binding.editSelectionLayout.measuredHeight + ECBackgroundVideoEditHelper.getNavigationBarHeight(
                activity.binding.imageDisplaySection
            )
        )
        activity.binding.imageDisplaySection.layoutParams = params

        return true
    }
}
