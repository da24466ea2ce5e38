/*
 * Shows a loading card while media is being prepared. bind sizes the root to the card size, paints
 * the progress background color, starts the LOADING_UI APNG animation on the loader view and then
 * makes that view visible.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ItemProgressMediaBinding
import com.elsadex.instaxbo19.evocinema.data.local.GalleryCardSize
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.utility.ApngAnimationHandler
import com.elsadex.instaxbo19.util.ApngAnimationType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions

class ProgressViewHolder(val binding: ItemProgressMediaBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun showLoadingAnimation() {

        binding.viewBgColor.setBackgroundColor(binding.root.context.getColor(R.color.gallery_progress_bg_color))

        // The animation starts before the loader is shown, so the first visible frame already
        // comes from the APNG.
        ApngAnimationHandler.startApngAnimation(binding.root.context, ApngAnimationType.LOADING_UI, binding.imgvLoader )

        with(ViewExtensions) {
            binding.imgvLoader.show()
        }

    }


    fun bind(item: MediaItem.ProgressItem, galleryCardSize: GalleryCardSize) {

        binding.root.layoutParams.width = galleryCardSize.width
        binding.root.layoutParams.height = galleryCardSize.height
        // The animation restarts on every bind, including when a recycled holder is bound again.
        showLoadingAnimation()

    }
}
