/*
 * Shows the cut videos of one gallery item as rows, each with a thumbnail and an on/off selection
 * icon. Tapping the icon flips the clip's isSelected flag in place and redraws the icon. It then
 * passes the whole clip list to the modifiedData callback. As a result, the caller receives every
 * clip with its current flags, not just the clip that changed.
 */
package com.elsadex.instaxbo19.evocinema.ui.project.selection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.database.entity.evocinema.ECVideoInfo
import com.elsadex.instaxbo19.databinding.ItemEcCutvideoSelectionBinding
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil

class ECCutVideoAdapter(private var uid: String?, private var galleryItems: List<ECVideoInfo>,private var modifiedData: (List<ECVideoInfo>) -> Unit) :
    RecyclerView.Adapter<ECCutVideoAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemEcCutvideoSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = galleryItems[position]
        val binding = holder.binding
        /**
         * The thumbnail path is looked up only when both the clip's file name and the uid are
         * present; otherwise pp stays null.
         */
        var pp = data.fileName?.let {
            uid?.let { it1 ->
                ECGalleryFileUtil.getSpecificTransferredGalleryVideoThumbnail(binding.root.context,
                    it1, it)
            }
        }
        /**
         * Glide loads the thumbnail only when a path was found.
         */
        if (pp != null)  binding.ivThumbnail.let {
            Glide.with(binding.root.context)
                .load(pp)
                .into(binding.ivThumbnail)
        };
        changeButtonUI(binding, data)
        /**
         * The listener captures this row's clip, and rebinding a recycled holder replaces it with
         * the new clip.
         */
        binding.ivSelectionIcon.setOnClickListener {
            toggleSelection(binding, data)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(ItemEcCutvideoSelectionBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }
    private fun changeButtonUI(binding: ItemEcCutvideoSelectionBinding, data: ECVideoInfo) {
        if (data.isSelected) binding.ivSelectionIcon.setImageResource(R.drawable.on_btn) else binding.ivSelectionIcon.setImageResource(R.drawable.off_btn)
    }

    private fun toggleSelection(binding: ItemEcCutvideoSelectionBinding, data: ECVideoInfo) {
        data.isSelected = !data.isSelected
        changeButtonUI(binding, data)
        modifiedData(galleryItems)
    }

    override fun getItemCount(): Int = galleryItems.size
}
