/*
 * Zero-argument action that, on each invoke call, replaces the wrapped ImageView's current image
 * with the white background icon drawable resource.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.widget.ImageView

import com.elsadex.instaxbo19.R

/**
 * Sets the icon of the given ImageView.
 */
class SetWhiteBgIconAction(private val imageView: ImageView) : () -> Unit {
    override fun invoke() { applyIcon() }
    private fun applyIcon() {
        imageView.setImageResource(R.drawable.ec_icons_white_bg)
    }
}
