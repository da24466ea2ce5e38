/*
 * Shows gallery videos as square cells for selection, each with a thumbnail, a summed duration and
 * badges for selection and favorite state. Binding loads the thumbnail by the item's uid through
 * Glide and totals its clip durations, then sets the icons from the item flags. Taps on the cell
 * and on the scissor icon go to the two constructor callbacks. The two updateData overloads swap
 * either one row or the whole list and notify the view.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ItemEcVideoSelectionBinding
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECVideoSelectionAdapter(
    private var galleryItems: ArrayList<ECGalleryItem>,
    private val onItemClicked: (ECGalleryItem, Int) -> Unit,
    private val onEditClicked: (ECGalleryItem) -> Unit
) :
    RecyclerView.Adapter<ECVideoSelectionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemEcVideoSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the live list the adapter holds, so changes a caller makes through it show up only
     * after the next notify.
     */
    fun getData() = this.galleryItems

    override fun getItemCount(): Int = galleryItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ecGalleryItem = galleryItems[position]
        configureAdapterUI(data = ecGalleryItem, binding = holder.binding)
        aligningGalleryItems(holder)
        holder.binding.apply {
            tvVideoDuration.show()
            tbSelectionBadge.show()
            // The scissor icon is visible only for selected items, so onEditClicked can only fire
            // for a selected item.
            tbSelectionBadge.isChecked = ecGalleryItem.isSelected
            // isFavorite is nullable, and null is treated as not favorite.
            if (ecGalleryItem.isFavorite == true) ivFavoriteIcon.show() else ivFavoriteIcon.gone()
            if (ecGalleryItem.isSelected) ivScissorIcon.show() else ivScissorIcon.gone()
            root.setSafeOnClickListener(500) {
                // Passes the position captured at bind time, which callers can hand back to
                // updateData(item, position).
                onItemClicked(ecGalleryItem, position)
            }
            ivScissorIcon.setSafeOnClickListener(500) {
                onEditClicked(ecGalleryItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemEcVideoSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun updateData(upDatedGalleryItem: ECGalleryItem, position: Int) {
        // position must be inside the list, or the set throws; only that row is rebound.
        galleryItems[position] = upDatedGalleryItem
        notifyItemChanged(position)
    }

    fun updateData(newGalleryItems: ArrayList<ECGalleryItem>) {
        // Keeps the caller's list reference rather than a copy and rebinds every row.
        this.galleryItems = newGalleryItems
        notifyDataSetChanged()
    }

    // makes each cell square once its width is known
    private fun aligningGalleryItems(holder: ViewHolder) {
        // Posting defers the read until after layout, when width is measured, so height can match
        // it.
        holder.itemView.post {
            val width = holder.itemView.width
            holder.itemView.layoutParams.height = width
            holder.itemView.requestLayout()
        }
    }

    private fun calculateVideoDuration(
        data: ECGalleryItem,
        binding: ItemEcVideoSelectionBinding
    ) {
        // Sums every non-null videoDuration, for example 12 and 3.5 give 15.5; a null videoInfo
        // gives 0.0.
        var videoDuration = 0.0
        data.videoInfo?.forEach {
            val duration = it.videoDuration
            if (duration != null) videoDuration += duration.toDouble()
        }
        binding.tvVideoDuration.text = ECHelper.modifyVideoDuration(videoDuration)
    }

    private fun configureAdapterUI(
        data: ECGalleryItem,
        binding: ItemEcVideoSelectionBinding
    ) {
        val thumbnail =
            ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(binding.root.context, data.uid!!)
        calculateVideoDuration(data, binding)
        binding.apply {
            ivThumbnail.show()
            Glide.with(binding.root.context).load(thumbnail).into(ivThumbnail)
        }
    }
}
