/*
 * Card view for template editing that inflates its own layout and hands its parts to callers. It
 * mirrors the cinema card, except that it exposes a ConstraintLayout view editor instead of a text
 * editor area. Images enter and leave through the image holder, and the guideline, magnifier and
 * loading indicator are controlled from outside.
 */
package com.elsadex.instaxbo19.evocinema.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsadex.instaxbo19.databinding.InstaxMiniCardCinemaTemplateLayoutBinding
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.GuidelineView
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class InstaxMiniCardViewCinemaTemplateEdit
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    // Inflated and attached to this view at construction, so every getter below returns views that
    // already exist.
    private val binding = InstaxMiniCardCinemaTemplateLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun addImage(view: View) {
        binding.imageHolder.addView(view)
    }

    fun getGuidelineView(): GuidelineView = binding.guidelineView

    fun getImageHolder(): RelativeLayout = binding.imageHolder

    fun getImageMagnifier(): RelativeLayout = binding.viewImageMagnifier

    fun getViewEditor(): ConstraintLayout = binding.viewEditor

    // Only children of the image holder are affected; a view added anywhere else stays where it
    // is.
    fun removeImage(view: View) {
        binding.imageHolder.removeView(view)
    }

    fun showLoadingIndicator(showLoadingIndicator: Boolean) {
        if (showLoadingIndicator) binding.loadingIndicator.show() else binding.loadingIndicator.gone()
    }
}
