/*
 * Turns a fixed list of media items into gallery cards, mapping each item kind to its own view
 * type, layout and holder. Card size is computed from screen width when the adapter attaches, and
 * it is passed to the holders on every bind. The single selected position lives here; changing it
 * notifies the affected rows, so their rebind redraws the selection. The click listener and the
 * optional player are only handed through to the holders.
 */
package com.elsadex.instaxbo19.evocinema.ui.top.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView

import com.elsadex.instaxbo19.databinding.ItemEmptyMediaBinding
import com.elsadex.instaxbo19.databinding.ItemImageMediaBinding
import com.elsadex.instaxbo19.databinding.ItemProgressMediaBinding
import com.elsadex.instaxbo19.databinding.ItemVideoMediaBinding
import com.elsadex.instaxbo19.evocinema.data.local.GalleryCardSize
import com.elsadex.instaxbo19.evocinema.data.local.MediaItem
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder.EmptyViewHolder
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder.ImageViewHolder
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder.PlayerMaster
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder.ProgressViewHolder
import com.elsadex.instaxbo19.evocinema.ui.top.adapter.viewholder.VideoViewHolder
import com.elsadex.instaxbo19.evocinema.utility.DisplayUtils

class TopGalleryAdapter(
    private val mediaItems: List<MediaItem>,
    val playerMaster: PlayerMaster?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clickListener: GalleryClickListener? = null
    /**
     * onBindViewHolder compares every position to this value, so -1 matches none and no card
     * appears selected.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION // Initially, no item is selected
    private var itemWidth = 0
    /**
     * Used until onAttachedToRecyclerView replaces it with a size of the same 80:124 ratio.
     */
    private var galleryCardSize: GalleryCardSize =
        GalleryCardSize(width = 80, height = 124)


    /**
     * Codes shared by getItemViewType and onCreateViewHolder; any other code makes holder creation
     * throw.
     */
    companion object {
        private const val VIEW_TYPE_IMAGE = 1
        private const val VIEW_TYPE_VIDEO = 2
        private const val VIEW_TYPE_PROGRESS = 3
        private const val VIEW_TYPE_EMPTY = 4
    }

    override fun getItemCount(): Int {
        return mediaItems.size
    }

    override fun getItemId(position: Int): Long {
        // Hashing the video signature or the image uid keeps an item's ID stable across list
        // changes; other kinds use their own hashCode. RecyclerView reads these IDs only when
        // stable IDs are enabled.
        return when (val item = mediaItems[position]) {
            is MediaItem.VideoItem -> item.videoSignature.hashCode().toLong()
            is MediaItem.ImageItem -> item.uid.hashCode().toLong()
            else -> item.hashCode().toLong()

        }
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because these four cases cover every MediaItem kind.
        return when (mediaItems[position]) {
            is MediaItem.ImageItem -> VIEW_TYPE_IMAGE
            is MediaItem.VideoItem -> VIEW_TYPE_VIDEO
            is MediaItem.ProgressItem -> VIEW_TYPE_PROGRESS
            is MediaItem.EmptyItem -> VIEW_TYPE_EMPTY
        }
    }

    /**
     * Returns -1 (NO_POSITION) when nothing is selected.
     */
    fun getSelectedItemIndex(): Int {
        return selectedPosition
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The width left after total spacing is divided by 4.5, so four and a half cards fill it.
        val displayWidth = recyclerView.context.resources.displayMetrics.widthPixels.minus(
            DisplayUtils.calculateTotalSpacing()
        )
        itemWidth = (displayWidth / 4.5f).toInt()
        // Example: if widthPixels is 1080 and calculateTotalSpacing returns 60, then 1020 / 4.5
        // gives a width of 226, and 226 * 124 / 80 gives a height of 350 after integer division.
        val itemHeight = itemWidth * 124 / 80
        galleryCardSize =
            GalleryCardSize(width = itemWidth, height = itemHeight)
    }


    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only image and video holders receive this as isSelected; progress and empty holders get
        // no selection state.
        val isCheckable = position == selectedPosition
        // The casts rely on onCreateViewHolder having built the holder from this position's view
        // type, so the holder class and the item kind agree.
        when (holder) {
            is ImageViewHolder -> {
                holder.bind(
                    item = mediaItems[position] as MediaItem.ImageItem,
                    isSelected = isCheckable,
                    galleryCardSize = galleryCardSize,
                    clickListener = clickListener
                )
            }

            is VideoViewHolder -> {
                holder.bind(
                    item = mediaItems[position] as MediaItem.VideoItem,
                    isSelected = isCheckable,
                    galleryCardSize = galleryCardSize,
                    clickListener = clickListener
                )

            }

            is ProgressViewHolder -> {
                holder.bind(
                    item = mediaItems[position] as MediaItem.ProgressItem,
                    galleryCardSize = galleryCardSize
                )
            }

            is EmptyViewHolder -> {
                holder.bind(
                    item = mediaItems[position] as MediaItem.EmptyItem,
                    galleryCardSize = galleryCardSize,
                    clickListener = clickListener
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            VIEW_TYPE_IMAGE -> {
                val binding = ItemImageMediaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageViewHolder(binding)
            }

            VIEW_TYPE_VIDEO -> {
                val binding = ItemVideoMediaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Every video holder shares the adapter's playerMaster, which may be null.
                VideoViewHolder(binding, playerMaster)
            }

            VIEW_TYPE_PROGRESS -> {
                val binding = ItemProgressMediaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProgressViewHolder(binding)
            }

            VIEW_TYPE_EMPTY -> {
                val binding = ItemEmptyMediaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Fires only when an empty holder is created, not on bind, and only if a listener
                // is already set; reused empty holders skip it.
                clickListener?.highlightItemPosition(0)
                EmptyViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
        return holder
    }

    /**
     * With loaderAdded, it refreshes the row one past the old selection if that row lies before
     * the last row: an old selection of 2 in 6 items refreshes row 3, and an old selection of 4 in
     * 6 refreshes none. Otherwise it refreshes the old row.
     */
    fun resetSelectedPosition(loaderAdded: Boolean = false) {
        val previousItem = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        if (loaderAdded) {
            when {
                previousItem + 1 < itemCount - 1 -> {
                    notifyItemChanged(previousItem + 1)
                }
            }
        } else {
            notifyItemChanged(previousItem)
        }

    }

    /**
     * The listener reaches holders only through later binds and through the creation of empty
     * holders.
     */
    fun setClickListener(listener: GalleryClickListener) {
        clickListener = listener
    }

    /**
     * An unchanged position is ignored; otherwise the old row, if any, and the new row are
     * refreshed. For example, moving from 1 to 3 notifies rows 1 and 3.
     */
    fun updateSelectedPosition(newPosition: Int) {
        if (newPosition != selectedPosition) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = newPosition
            if (previousSelectedPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(previousSelectedPosition)
            }
            notifyItemChanged(selectedPosition)
        }
    }

}
