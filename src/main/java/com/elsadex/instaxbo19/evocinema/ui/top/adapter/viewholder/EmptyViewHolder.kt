/*
 * Lays out a placeholder card in the gallery grid. It resizes the card to the given
 * GalleryCardSize and sends taps to an EmptyCardClickHandler built around the optional listener.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.databinding.ItemEmptyMediaBinding
import com.elsadex.instaxbo19.evocinema.data.local.GalleryCardSize
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.GalleryClickListener
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class EmptyViewHolder(val binding: ItemEmptyMediaBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MediaItem.EmptyItem, galleryCardSize: GalleryCardSize, clickListener: GalleryClickListener?) {

        // Both dimensions are written into the existing layout params, so the root must already
        // have params when bind runs.
        binding.root.layoutParams.width = galleryCardSize.width
        binding.root.layoutParams.height = galleryCardSize.height

        // Set a safe click listener to handle the item click
        binding.root.setSafeOnClickListener {
            // A new handler wraps the listener captured at bind time, so rebinding with another
            // listener changes where taps go.
            EmptyCardClickHandler(clickListener).invoke(it) // Use handler to manage the click
        }
    }
}
