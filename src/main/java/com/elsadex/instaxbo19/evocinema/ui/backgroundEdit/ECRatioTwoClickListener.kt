/*
 * Switches the background editor to RATIO_TWO when its button is tapped. It uses the guideline34
 * pair and enables tvTextTemplate2, with templates 1 and 3 faded to the text opacity. It then
 * resets the display section's dimension ratio. After the next measure pass, it refreshes the
 * image view's dimensions, re-enables bound animation and reapplies the previous matrix around the
 * center captured earlier.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundEdit

import android.graphics.PointF
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.elsadex.instaxbo19.databinding.ActivityEcBackgroundEditBinding
import com.elsadex.instaxbo19.evocinema.ui.backgroundEdit.util.ECBackgroundEditHelper
import com.elsadex.instaxbo19.util.ImageDisplayRatio
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

internal class ECRatioTwoClickListener(private val activity: ECBackgroundEditActivity, private val binding: ActivityEcBackgroundEditBinding) : (View) -> Unit {

    override fun invoke(view: View) {
        // The listener does nothing when RATIO_TWO is already current or buttons are disabled,
        // which avoids a needless relayout.
        if (activity.currentRatio != ImageDisplayRatio.RATIO_TWO && !activity.disableButton)
            applyRatioTemplate(activity, binding)
    }

    private fun applyRatioTemplate(activity: ECBackgroundEditActivity, binding: ActivityEcBackgroundEditBinding) {
        if(activity.isBgImageAdded) {
            // The call is skipped when no background image has been added.
            activity.setCustomImageBackgroundColor(0)
        }

        // Image center before the ratio change, used to reposition the image afterwards
        val currentImageCenter = PointF(activity.customImageView.imageView.width / 2f, activity.customImageView.imageView.height / 2f)
        // The flag is raised before the guidelines and size change, so rotation callbacks fired by
        // the relayout are ignored in ECImageEditingCallback.
        activity.isRatioChange = true
        ECBackgroundEditHelper.changeGuidelines(binding.guideline34Start.id, binding.guideline34End.id, activity.binding)
        activity.currentRatio = ImageDisplayRatio.RATIO_TWO
        activity.toggleImageRatio(activity.currentRatio.value)
        with(ViewExtensions) {
            binding.tvTextTemplate2.enable()
            binding.tvTextTemplate1.changeAlpha(activity.textOpacity)
            binding.tvTextTemplate3.changeAlpha(activity.textOpacity)
        }
        // This stays off until the pre-draw block has applied the new dimensions, which stops the
        // resize from animating.
        activity.customImageView.disableBoundAnimation()
        val layoutParam = activity.binding.imageDisplaySection.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.dimensionRatio = activity.currentRatio.value
        // Writing the params back triggers the layout that applies the new ratio.
        activity.binding.imageDisplaySection.layoutParams = layoutParam
        // The block runs once, after layout and before the first draw, so the measured sizes
        // already reflect RATIO_TWO.
        activity.customImageView.doOnPreDraw {
            activity.customImageView.updateImageDimensions(activity.customImageView.imageView.measuredWidth.toFloat(), activity.customImageView.imageView.measuredHeight.toFloat())
            activity.customImageView.enableBoundAnimation()
            // When previousMatrix is null, the image keeps the position the new layout gives it.
            activity.previousMatrix?.let {
                activity.reloadAspectRatioImage(it, currentImageCenter)
            }
        }
    }
}
