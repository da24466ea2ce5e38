/*
 * Shows an image card that has a plain and a selected look. bind sizes the root to the card size
 * and has Glide load the same URL into both ImageViews. isSelected then chooses which look is
 * visible. A selected card gets a fade-and-grow animation on its overlay each time it is bound.
 * Taps go to an ImageCardClickHandler that carries the bound item.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.databinding.ItemImageMediaBinding
import com.elsadex.instaxbo19.evocinema.data.local.GalleryCardSize
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.GalleryClickListener
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ImageViewHolder(val binding: ItemImageMediaBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Animates the view from 75% scale and fully transparent to full size and opaque over 300 ms,
     * easing in and out. A new animator starts on every call and earlier ones are not cancelled.
     */
    private fun applyScaleAndAlphaAnimation(view: View) {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0.75f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0.75f, 1f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)

        val animatorSet = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, alpha).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }

        animatorSet.start()
    }

    fun bind(item: MediaItem.ImageItem, isSelected: Boolean, galleryCardSize: GalleryCardSize, clickListener: GalleryClickListener?) {

        binding.root.layoutParams.width = galleryCardSize.width
        binding.root.layoutParams.height = galleryCardSize.height

        // Load image into the ImageView using Glide
        Glide.with(itemView.context)
            .load(item.imageUrl)
            .into(binding.imgPic)

        // The highlighted copy loads even when the card is not selected, so both views always hold
        // the current item's picture.
        Glide.with(itemView.context)
            .load(item.imageUrl)
            .into(binding.imgHighlightedPic)

        // Show the selected overlay or the plain picture
        if (isSelected) {

            // Apply the scale and alpha animation
            applyScaleAndAlphaAnimation(binding.selectedView)

            // show and gone are members of ViewExtensions, so they can only be called inside this
            // scope.
            with(ViewExtensions) {
                binding.selectedView.show()
                binding.imgPic.gone()
            }

        } else {
            with(ViewExtensions) {
                binding.selectedView.gone()

                binding.imgPic.show()
            }
        }

        // Set a safe click listener to handle the item click
        binding.root.setSafeOnClickListener {
            // Passing the item lets the handler tell the listener which image was tapped.
            ImageCardClickHandler(clickListener, item).invoke(it) // Use handler to manage the click
        }
    }
}
