/*
 * Lists the chosen gallery items as thumbnails, each with a close button. The three updateData
 * overloads keep the backing list and the RecyclerView in step. One replaces the item at a
 * position, one appends an item, and one swaps in a whole new list. Each is followed by the
 * matching notify call.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ItemEcSelectedVideosBinding
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECSelectedVideosAdapter(private var galleryItems: ArrayList<ECGalleryItem>,val onItemClicked: (ECGalleryItem) -> Unit) :
    RecyclerView.Adapter<ECSelectedVideosAdapter.ViewHolder>() {

    /**
     * position must be inside the current list, or the assignment throws.
     */
    fun updateData(upDatedGalleryItem: ECGalleryItem, position: Int) {

        galleryItems[position] = upDatedGalleryItem
        this.notifyItemChanged(position)
    }

    fun updateData(item: ECGalleryItem) {

        galleryItems.add(item)
        this.notifyItemInserted(galleryItems.size - 1)
    }

    /**
     * The adapter keeps the passed list itself, so changes the caller later makes to it show after
     * the next notify.
     */
    fun updateData(data: ArrayList<ECGalleryItem>) {
        this.galleryItems = data
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemEcSelectedVideosBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = galleryItems[position]

        holder.binding.let {
            // uid!! throws when the item has no uid, so every item shown here needs one.
            ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(
                it.root.context,
                data.uid!!
            ).let {
                Glide.with(holder.binding.root.context)
                    .load(it)
                    .into(holder.binding.ivThumbnail)
            }
        }

        /**
         * The close button gets a listener built from this adapter and the bound item.
         */
        holder.binding.ivClose.setSafeOnClickListener(SelectedVideoClickListener(this,data))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemEcSelectedVideosBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = galleryItems.size

}
