/*
 * Zero-argument action that, when invoked, puts the black background icon drawable into the
 * wrapped ImageView.
 */
package com.elsadex.instaxbo19.evocinema.ui.backgroundVideoEdit

import android.widget.ImageView

import com.elsadex.instaxbo19.R

class SetBlackBgIconAction(private val imageView: ImageView) : () -> Unit {
    override fun invoke() { applyIcon() }
    private fun applyIcon() {
        imageView.setImageResource(R.drawable.ec_icons_black_bg)
    }
}
