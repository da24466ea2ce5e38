package com.elsadex.instaxbo19.evocinema.ui.selectivetransfer

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsadex.instaxbo19.databinding.EcThumbnailItemViewBinding
import com.elsadex.instaxbo19.evocinema.data.model.SelectiveTransferListModel
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.hide
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show

/**
 * MediaListAdapter
 *
 * A RecyclerView adapter for displaying video thumbnails in a grid layout.
 * This adapter converts SelectiveTransferListModel objects into visual grid items
 * with thumbnails, status badges, and click listeners.
 *
 * Features:
 * - Display video thumbnails using Glide library
 * - Show video duration badge
 * - Show download pending indicators
 * - Show selected badge for selected videos
 * - Click handling through the click callback
 * - List updates with automatic UI refresh
 * - Deselect all functionality for selection mode
 *
 * Data Source: ArrayList<SelectiveTransferListModel>
 */
class MediaListAdapter(
    private val context: Context,                                  // Context for Glide loading
    private val clickCallback: (SelectiveTransferListModel) -> Unit   // Callback when video thumbnail clicked
) :
    RecyclerView.Adapter<MediaListAdapter.VideoListViewHolder>() {

    /**
     * This holds the same model objects as the caller's list, so isSelected changes made by
     * deselectAll are seen through every reference to them.
     */
    private var videoList: ArrayList<SelectiveTransferListModel> = ArrayList()

    class VideoListViewHolder(
        val binding: EcThumbnailItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoListViewHolder {
        val binding = EcThumbnailItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoListViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VideoListViewHolder, position: Int) {
        val binding = holder.binding
        val videoModel = videoList[position]

        Glide.with(context)
            .load(videoModel.thumbnail)
            .into(binding.thumbnailImage)

        // Every badge and icon is set on each bind because holders are recycled. A skipped branch
        // would leave the previous item's state showing.
        handleViewsOnSelectionMode(videoModel, holder)

        // A duration of zero or less hides the badge. For example, 12 is shown as "12s".
        if (videoModel.duration > 0) {
            holder.binding.videoDuration.text = "${videoModel.duration}s"
            holder.binding.videoDuration.show()
        } else {
            holder.binding.videoDuration.gone()
        }

        // The listener captures this position's model. It is replaced on every bind, so a recycled
        // view reports its new item.
        binding.root.setOnClickListener {
            clickCallback.invoke(videoModel)
        }
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    fun updateList(newList: List<SelectiveTransferListModel>) {
        videoList.clear()
        videoList.addAll(newList)
        // The whole list is swapped with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    private fun handleViewsOnSelectionMode(videoModel: SelectiveTransferListModel, holder: VideoListViewHolder) {
        val binding = holder.binding
        // This hide does not last, because the isSelected branch below sets the badge either way.
        binding.selectedBadge.hide()

        if (videoModel.transferPending) {
            binding.downloadIcon.show()
        } else {
            binding.downloadIcon.hide()
        }
        if (videoModel.isSelected) {
            binding.selectButton.hide()
            binding.selectedBadge.show()
        } else {
            binding.selectedBadge.hide()
            binding.selectButton.show()
        }
    }

    fun deselectAll() {
        // The shared model objects are changed in place, and then all rows are rebound.
        videoList.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }
}
