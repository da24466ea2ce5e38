package com.elsadex.instaxbo19.evocinema.ui.era.adapter

import android.view.LayoutInflater
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.show
import com.elsadex.instaxbo19.util.extensions.ViewExtensions.gone
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.databinding.ItemYearBarChartBinding
import com.elsadex.instaxbo19.evocinema.data.local.ActivityDataItem
import com.elsadex.instaxbo19.evocinema.ui.era.listener.BarChartAdapterListener
import com.elsadex.instaxbo19.util.extensions.ViewExtensions
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class YearBarChartAdapter(

    private var itemList: List<ActivityDataItem>

) : RecyclerView.Adapter<YearBarChartAdapter.ViewHolder>() {

    /**
     * -1 means no bar is selected.
     */
    private var selectedPosition: Int = -1
    private var listener: BarChartAdapterListener? = null
    private var isChartDataReset = false

    class ViewHolder(val binding: ItemYearBarChartBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemYearBarChartBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Full bind on initial load
        bindFull(holder, position)
    }

    /**
     * The line styling runs on both partial and full binds: the last bar gets a solid vertical
     * line, the others a dotted one.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val binding = holder.binding

        // Handle last item vertical line visibility
        val isLastItem = position == itemList.size - 1
        if (isLastItem) {
            binding.dottedVerticalLine.gone()
            binding.verticalLine.show()
        } else {
            binding.dottedVerticalLine.show()
            binding.verticalLine.gone()
        }

        // A selection payload only toggles the center line and skips the height update and click
        // rebinding. Without a payload, it falls through to a full bind.
        if (payloads.contains("selection_changed")) {
            // Just handle selection visibility
            if (position == selectedPosition) {
                binding.viewCenterLine.show()
            } else {
                binding.viewCenterLine.gone()
            }
        } else {
            // Normal full bind if data changed
            bindFull(holder, position)
        }
    }

    private fun bindFull(holder: ViewHolder, position: Int) {
        val item = itemList[position]

        // Year label
        holder.binding.tvYear.text = item.year.era

        // Height update
        updateBarHeight(holder.binding.greenBar, item.progressValueBarChart)

        // Show start line for first item
        if (position == 0) {
            holder.binding.viewStartLine.show()
        } else {
            holder.binding.viewStartLine.gone()
        }

        // Selection visibility
        if (position == selectedPosition) {
            holder.binding.viewCenterLine.show()
        } else {
            holder.binding.viewCenterLine.gone()
        }

        // Image resource
        val imageResource = item.resourceId
        holder.binding.imgvImage.setBackgroundResource(imageResource)

        // Click listeners
        holder.binding.imgvImage.setSafeOnClickListener {
            handleImageAndBarClick(holder, item, position)
        }
        holder.binding.root.setSafeOnClickListener {
            handleImageAndBarClick(holder, item, position)
        }

    }

    private fun handleImageAndBarClick(holder: ViewHolder, item: ActivityDataItem, position: Int) {
        // Remember the previous selection
        val previousPosition = selectedPosition

        // Update selected position for the current item
        selectedPosition = position

        // Get the on-screen x position of the current bar
        val location = IntArray(2)
        // The bar's on-screen x position goes to the listener along with the position and year
        // value.
        holder.binding.greenBar.getLocationOnScreen(location)
        val barX = location[0]

        // Notify listener
        listener?.onImageAndBarClick(position, item.year.value, barX.toFloat())

        // Update selection visibility
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition, "selection_changed")
        }
        notifyItemChanged(selectedPosition, "selection_changed")
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun updateBarHeight(bar: View, progress: Float) {
        val parentView = bar.parent as View

        // Posting waits until the parent has been laid out, so its height is known. For example,
        // progress 40 in a 200 px parent gives an 80 px bar.
        parentView.post {
            val parentHeight = parentView.height
            val newHeight = ((progress / 100f) * parentHeight).toInt()

            val layoutParams = bar.layoutParams
            layoutParams.height = newHeight
            bar.layoutParams = layoutParams
        }
    }

    fun setListener(listener: BarChartAdapterListener) {
        this.listener = listener
    }

    // Reset selection
    fun resetSelectedPosition() {
        // The refresh is queued before the position is cleared, so that row rebinds with its
        // center line hidden.
        notifyItemChanged(selectedPosition, "selection_changed") // This will update the previously selected item
        selectedPosition = -1
    }

    // Data update
    fun updateActivityData(
        data: List<ActivityDataItem>,
        isDataReset: Boolean = false,
        onComplete: () -> Unit
    ) {
        // On reset, the current rows are removed and reported removed, and onComplete runs. In
        // that branch data is not stored.
        if (isDataReset) {
            val itemCount = itemList.size
            // Clear the previous item(s) with the adapter update
            itemList = emptyList()
            notifyItemRangeRemoved(0, itemCount) // Remove old data
        }
        if (isDataReset) onComplete()
        else {
            this.itemList = data
            this.isChartDataReset = isDataReset
            notifyDataSetChanged() // Refresh adapter
        }
    }
}
