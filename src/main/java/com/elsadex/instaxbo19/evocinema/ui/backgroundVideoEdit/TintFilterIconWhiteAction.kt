/*
 * Zero-argument action that, when invoked, tints the wrapped ImageView's icon with the white
 * foreground color resource.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.elsadex.instaxbo19.R

/**
 * Tints the icon of the given ImageView.
 */
class TintFilterIconWhiteAction(private val imageView: ImageView) : () -> Unit {
    override fun invoke() { applyTint() }
    private fun applyTint() {
        // The color resource is resolved through the ImageView's own context at invoke time, not
        // at construction.
        val context = imageView.context
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorFgWhite), PorterDuff.Mode.SRC_IN)
    }
}
