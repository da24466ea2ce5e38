/*
 * Custom ConstraintLayout that wraps an inflated touch-bar layout and lets callers set the bar
 * height and thumb width at run time.
 */
package com.elsadex.instaxbo19.evocinema.utility

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsadex.instaxbo19.databinding.EcCustomTouchbarBinding

class TouchBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is created on first access, so the first setContentHeight call triggers
     * inflation.
     */
    private val binding: EcCustomTouchbarBinding by lazy(TouchBarBindingInflater(context, this))

    fun setContentHeight(height: Int, width: Int) {
        binding.customTouchbar.apply {
            // The params are changed in place, reassigned and followed by requestLayout so the new
            // size applies on the next layout pass.
            layoutParams = layoutParams.also {
                it.height = height
            }
            requestLayout()
        }

        binding.thumbNormal.apply {
            layoutParams = layoutParams.also {
                it.width = width
            }
            requestLayout()
        }
    }
}
