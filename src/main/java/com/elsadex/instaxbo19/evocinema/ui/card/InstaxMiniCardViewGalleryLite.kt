/*
 * Minimal gallery card that inflates its layout into itself and shows a single image, loaded by
 * Glide from a path.
 */
package com.elsadex.instaxbo19.evocinema.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.databinding.InstaxMiniCardGalleryLiteLayoutBinding

class InstaxMiniCardViewGalleryLite
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private val binding = InstaxMiniCardGalleryLiteLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    // Glide.with(view) ties the request to the lifecycle of that view's host.
    fun loadImage(imagePath: String?) {
        Glide.with(binding.ivCard)
            .load(imagePath)
            .into(binding.ivCard)
    }
}
