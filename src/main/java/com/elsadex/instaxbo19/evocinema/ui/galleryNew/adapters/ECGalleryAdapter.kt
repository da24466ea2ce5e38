/*
 * Shows gallery items in a RecyclerView, with one row layout for the printed tab and another for
 * every other tab, and each cell forced to cellHeight. A full bind loads the thumbnail. A bind
 * carrying the selection-mode payload skips image loading and only refreshes badges and icons;
 * single-item updates and multi-select toggles both send that payload. Each bind attaches click
 * handlers built from the adapter, the item and its position. updateData replaces the whole list
 * and chooses range or full change notifications by comparing sizes.
 */
package com.elsadex.instaxbo19.evocinema.ui.galleryNew.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.elsadex.instaxbo19.database.entity.evocinema.ECGalleryItem
import com.elsadex.instaxbo19.databinding.ItemEcGalleryBinding
import com.elsadex.instaxbo19.databinding.ItemPrintEcGalleryBinding
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.gallery.ECGalleryFileUtil
import com.elsadex.instaxbo19.util.ECGalleryItemType
import com.elsadex.instaxbo19.util.ECGalleryTab
import com.elsadex.instaxbo19.util.ECPrintType
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECGalleryAdapter(
    private var galleryItems: ArrayList<ECGalleryItem>,
    private var isMultiSelectEnabled: Boolean,
    private val ecGalleryTab: ECGalleryTab,
    private val cellHeight: Int,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var listener: PrintItemClickListener? = null
    /**
     * Payload tag that marks a bind as a selection-state refresh; onBindViewHolder looks for it
     * and then skips reloading thumbnails.
     */
    private val selectionModePayload = "SELECTION_MODE_PAYLOAD"

    /**
     * Replaces the item at position, which must be a valid index of the current list, and notifies
     * with the payload so only badges and icons are rebound, not the image.
     */
    fun updateData(upDatedGalleryItem: ECGalleryItem, position: Int) {
        galleryItems[position] = upDatedGalleryItem
        notifyItemChanged(position, selectionModePayload)
    }

    fun updateData(newGalleryItems: ArrayList<ECGalleryItem>) {
        // A list that is not smaller gets a range change over the old size and an insert for the
        // items past it; a smaller one needs a full refresh so positions past its end go away.
        if (newGalleryItems.size >= galleryItems.size) {
            val oldSize = galleryItems.size
            galleryItems = newGalleryItems
            notifyItemRangeChanged(0, oldSize)
            // Example: going from 5 to 8 items rebinds positions 0 to 4 and inserts 5 to 7; equal
            // sizes insert a count of zero.
            notifyItemRangeInserted(oldSize, galleryItems.size - oldSize)
        } else {
            galleryItems = newGalleryItems
            this.notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on the tab, so every row in one adapter shares a layout: 0 for
        // PRINTED, 1 otherwise. onCreateViewHolder and bindData both rely on this pairing.
        return if (ecGalleryTab != ECGalleryTab.PRINTED) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Inflate ItemPrintEcGalleryBinding for the first view type
                val binding = ItemPrintEcGalleryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                PrintItemViewHolder(binding)
            }

            1 -> {
                // Inflate ItemEcGalleryBinding for the second view type
                val binding = ItemEcGalleryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                MediaItemViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    private fun bindData(holder: RecyclerView.ViewHolder, position: Int, selectionModeChanged: Boolean = false) {
        // Every bind overwrites the height with cellHeight, because recycled views keep whatever
        // params they had before.
        val layoutParam: ViewGroup.LayoutParams = holder.itemView.layoutParams
        layoutParam.height = cellHeight
        holder.itemView.layoutParams = layoutParam

        val item = galleryItems[position]
        // This cast matches getItemViewType, which also keys off the tab, so the holder is always
        // of the expected class.
        if (ecGalleryTab == ECGalleryTab.PRINTED) {
            (holder as PrintItemViewHolder).bind(item, position, selectionModeChanged)
        } else {
            (holder as MediaItemViewHolder).bind(item, position, selectionModeChanged)
        }
    }

    fun setListener(listener: PrintItemClickListener) {
        this.listener = listener
    }

    /**
     * onBindViewHolder(with payloads) method is called with payloads when updating item with [notifyItemChanged(selectionModePayload)]
     * and [notifyItemRangeChanged(0, itemCount, selectionModePayload)].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads can arrive batched. Any list containing the tag takes the light path; anything
        // else, including an empty list, becomes a full bind.
        if (payloads.contains(selectionModePayload)) {
            bindData(holder, position, true)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindData(holder, position)
    }

    override fun getItemCount(): Int {
        return galleryItems.size
    }
    fun updateMultiSelectionStatus(isMultiSelect: Boolean) {
        isMultiSelectEnabled = isMultiSelect
        // Leaving multi-select clears every item's isSelected, so entering it again starts with
        // nothing selected.
        if (!isMultiSelect) {
            galleryItems.forEach { galleryItem ->
                galleryItem.isSelected = false
            }
        }
        // Rebinds all rows with the payload, since badge visibility and the upload icon both
        // depend on isMultiSelectEnabled; images are not reloaded.
        notifyItemRangeChanged(0, itemCount, selectionModePayload)
    }

    private fun handleSelectionToggleButton(tbSelectionBadge: ToggleButton, isSelected: Boolean){
        // The checked state is set even while the badge is hidden, so it is already correct when
        // multi-select shows it.
        tbSelectionBadge.isChecked = isSelected
        if(isMultiSelectEnabled) tbSelectionBadge.show()
        else tbSelectionBadge.gone()
    }

    inner class PrintItemViewHolder(val binding: ItemPrintEcGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(printData: ECGalleryItem, position: Int, selectionModeChanged: Boolean = false) {
            binding.instaxCardView.show()

            if (!selectionModeChanged){
                // The card image loads only on a full bind; payload rebinds leave the current
                // image in place.
                binding.instaxCardView.loadImage(getMediaThumbnail(printData, binding.root.context))
            }

            /**
             * Show / Hide `iv_favourite_icon` if item is marked as favourite or not
             */
            if (printData.isFavorite == true) binding.ivFavouriteIcon.show()
            else binding.ivFavouriteIcon.gone()

            /**
             * Show / Hide `iv_upload_failed_icon` if cloud data not uploaded and multi-select is off.
             */
            if (printData.isQRCodeUploadPending == true && !isMultiSelectEnabled) binding.ivUploadFailedIcon.show()
            else binding.ivUploadFailedIcon.gone()

            // Any type other than IMAGE shows the video marker.
            if (printData.galleryItemType == ECGalleryItemType.IMAGE.value) binding.ivQRVideoIcon.gone() else binding.ivQRVideoIcon.show()

            handleSelectionToggleButton(binding.tbSelectionBadge, printData.isSelected)

            // Handlers are rebuilt on every bind with the current item and position, so a click
            // acts on what the row shows now.
            binding.ltContainer.setSafeOnClickListener(500, PrintItemClickHandler(this@ECGalleryAdapter, printData, position))

            binding.ivUploadFailedIcon.setSafeOnClickListener(
                PrintItemCloudUploadClickHandler(
                    this@ECGalleryAdapter,
                    printData,
                    position
                )
            )
        }
    }

    inner class MediaItemViewHolder(val binding: ItemEcGalleryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mediaData: ECGalleryItem, position: Int, selectionModeChanged: Boolean = false) {
            if (!selectionModeChanged) {
                // For items with video info, the key is the first entry's insertDate; otherwise it
                // is the item's insertDate. Either falls back to uid when the date is null.
                val signatureKey = when {
                    !mediaData.videoInfo.isNullOrEmpty() -> {
                        mediaData.videoInfo!!.map { it.insertDate }.first() ?: mediaData.uid
                    }
                    else -> {
                        mediaData.insertDate ?: mediaData.uid
                    }
                }

                // The key is passed as a Glide signature, so a changed date yields a new cache
                // entry rather than a stale thumbnail. Reusing the current drawable as the
                // placeholder, with no animation, keeps the old image visible until the new one
                // arrives.
                Glide.with(binding.root.context)
                    .load(getMediaThumbnail(mediaData, binding.root.context))
                    .placeholder(binding.ivThumbnail.drawable)
                    .dontAnimate()
                    .signature(ObjectKey(signatureKey.toString()))
                    .into(binding.ivThumbnail)
            }

            /**
             * Show / Hide `iv_favorite_icon` if item is marked as favourite or not
             */
            if (mediaData.isFavorite == true) binding.ivFavoriteIcon.show()
            else binding.ivFavoriteIcon.gone()

            /**
             * Show / Hide `iv_upload_failed_icon` if cloud data not uploaded and multi-select is off.
             */
            if (mediaData.isQRCodeUploadPending == true && !isMultiSelectEnabled) binding.ivUploadFailedIcon.show()
            else binding.ivUploadFailedIcon.gone()

            /**
             * Show / Hide `iv_printed_icon` if item is printed or not
             */
            if (mediaData.printType != ECPrintType.DEFAULT.value) binding.ivPrintedIcon.show()
            else binding.ivPrintedIcon.gone()

            if (mediaData.galleryItemType == ECGalleryItemType.IMAGE.value){
                binding.ivVideoIcon.gone()
                binding.tvVideoDuration.gone()
            }else{
                mediaData.videoInfo?.let { videoInfo ->
                    binding.ivVideoIcon.show()
                    binding.tvVideoDuration.show()

                    // Sums every clip's duration and counts null as 0; clips of 12 and 8 give
                    // 20.0, which ECHelper.modifyVideoDuration formats for the label.
                    var totalDuration = 0.0

                    videoInfo.forEach {
                        totalDuration += (it.videoDuration ?: 0).toDouble()
                    }
                    binding.tvVideoDuration.text = ECHelper.modifyVideoDuration(totalDuration)
                }
            }

            handleSelectionToggleButton(binding.tbSelectionBadge, mediaData.isSelected)

            binding.root.setSafeOnClickListener(500, MediaItemClickHandler(this@ECGalleryAdapter, mediaData, position))

            binding.ivUploadFailedIcon.setSafeOnClickListener(
                MediaItemCloudUploadClickHandler(
                    this@ECGalleryAdapter,
                    mediaData,
                    position
                )
            )
        }
    }

    /**
     * Picks the transferred image file for IMAGE items and the video thumbnail file otherwise,
     * both looked up by uid, which must be non-null. The result is cast to String for Glide and
     * the card view.
     */
    private fun getMediaThumbnail(data: ECGalleryItem, context: Context): String {
        return (if (data.galleryItemType == ECGalleryItemType.IMAGE.value) ECGalleryFileUtil.getTransferredGalleryImage(
            context,
            data.uid!!
        )
        else ECGalleryFileUtil.getTransferredGalleryVideoThumbnail(context, data.uid!!)) as String
    }
}
