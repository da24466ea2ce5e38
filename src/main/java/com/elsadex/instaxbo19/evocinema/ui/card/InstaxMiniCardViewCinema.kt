/*
 * Card view that inflates its own layout and exposes that layout's parts to outside code. Images
 * are added to or removed from an image holder. The guideline, magnifier and text editor areas are
 * handed out directly so callers can place and drive them. A loading indicator can be switched on
 * and off over the card.
 */
package com.elsadex.instaxbo19.evocinema.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.elsadex.instaxbo19.databinding.InstaxMiniCardCinemaLayoutBinding
import com.elsadex.instaxbo19.evocinema.ui.components.textEdit.components.GuidelineView
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

class InstaxMiniCardViewCinema
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    // Inflated with attachToParent true, so the layout root becomes a child of this FrameLayout
    // during construction, before any getter can be called.
    private val binding = InstaxMiniCardCinemaLayoutBinding.inflate(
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

    fun getTextEditor(): RelativeLayout = binding.viewTextEditor

    fun removeImage(view: View) {
        binding.imageHolder.removeView(view)
    }

    // True shows the indicator; false hides it with gone().
    fun showLoadingIndicator(showLoadingIndicator: Boolean) {
        if (showLoadingIndicator) binding.loadingIndicator.show() else binding.loadingIndicator.gone()
    }
}
