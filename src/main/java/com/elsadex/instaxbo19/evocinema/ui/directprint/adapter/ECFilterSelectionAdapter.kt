/*
 * Shows each filter from a list with a localized title and an icon, outlines the row at
 * selectedPosition, and passes taps to filterSelectedCallback. Each row's width comes from the
 * screen width and a phone or tablet item count. A tap sets both currentSelectedPosition and
 * selectedPosition, rebinds every row so the outline moves, and then calls the callback.
 * currentSelectedPosition lets a second tap on the current choice be ignored. The host can set
 * both positions through updateSelectedPosition.
 */
package com.elsadex.instaxbo19.evocinema.ui.directprint.adapter

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsadex.instaxbo19.R
import com.elsadex.instaxbo19.databinding.ListItemImageFilterBinding
import com.elsadex.instaxbo19.evocinema.data.model.ECEffectModel
import com.elsadex.instaxbo19.evocinema.utility.ECHelper
import com.elsadex.instaxbo19.evocinema.utility.ECImageUtil
import com.elsadex.instaxbo19.evocinema.utility.ImageUtility
import kotlin.math.roundToInt
import com.elsadex.instaxbo19.evocinema.utility.setSafeOnClickListener

class ECFilterSelectionAdapter(
    private val filters: List<ECEffectModel>,
    var selectedPosition: Int = -1,
    val filterSelectedCallback: (
        ECImageUtil.LiveFilters,
        filterParams: String?,
    ) -> Unit,
) : RecyclerView.Adapter<ECFilterSelectionAdapter.FilterViewHolder>() {

    inner class FilterViewHolder(val binding: ListItemImageFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Prevent a double tap. */
    var lastClickTime = 0L

    /**
     * Inflates the filter item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ListItemImageFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return FilterViewHolder(binding)
    }

    /**
     * Binds the filter at [position] and highlights the one at [selectedPosition].
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = filters[position]
        val context = holder.itemView.context

        with(holder.binding) {
            configureItemWidth(holder)

            if (position == selectedPosition) {
                selectedFilterOutlineImage.alpha = 1.0f
            } else {
                selectedFilterOutlineImage.alpha = 0.0f
            }

            // filterName is the name of a string resource, looked up through R.string. If it is
            // null the title is left as it was, so a recycled holder keeps the text of the row it
            // showed before; the same holds for filterIcon below.
            item.filterName?.let {
                filterTitle.text = context.getString(
                    ECHelper.getResId(
                        it,
                        R.string::class.java,
                    ),
                )
            }

            item.filterIcon?.let {
                val drawableId = ECHelper.getDrawableIdFromName(context, it)
                filterImage.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
            }

            ImageUtility.removeJaggedEdges(filterImage)
            filterImage.setSafeOnClickListener(500) {
                val currentTime = System.currentTimeMillis()
                // Taps that come within 500 ms of the last accepted tap are dropped.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // currentSelectedPosition starts at 0, so a tap on the first item is ignored
                    // until updateSelectedPosition or a tap on another item changes it.
                    if (currentSelectedPosition == holder.adapterPosition) {
                        return@setSafeOnClickListener
                    }
                    currentSelectedPosition = holder.adapterPosition
                    selectedPosition = holder.adapterPosition
                    // Rebinds every row, which sets the old outline's alpha to 0 and the new one's
                    // to 1.
                    notifyDataSetChanged()

                    // The adapter position, not the item, is parsed into a LiveFilters value, so
                    // the filter kind depends on the item's index in filters.
                    filterSelectedCallback(
                        ECImageUtil.LiveFilters.parse(selectedPosition),
                        item.filterParams,
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = filters.size

    var currentSelectedPosition: Int = 0

    /**
     * Sets both positions without notifying the adapter, so the outline changes only when rows are
     * next bound.
     */
    fun updateSelectedPosition(selectedPosition: Int) {
        this.currentSelectedPosition = selectedPosition
        this.selectedPosition = selectedPosition
    }

    /**
     * Configure the width of the layout based on the screen size. This way, on tablets, more
     * items are shown at once.
     */
    private fun configureItemWidth(holder: FilterViewHolder) {
        val context = holder.itemView.context
        val displayMetrics = context.resources.displayMetrics
        val totalScreenWidth = displayMetrics.widthPixels.toFloat()

        val itemPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            14f,
            displayMetrics,
        )
        val edgePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            27f,
            displayMetrics,
        )
        // The divisor counts the padding gaps between items and leaves out the two edge paddings.
        // Example at density 3 on a 1080 px phone: item padding is 42 px and edge padding is 81
        // px, so (1080 − 162 − 3.5·42) / 4.5 = 171.3, which rounds to 171 px.
        val itemsPerScreen = if (isTablet(context)) 5.5f else 4.5f
        val itemWidth = (totalScreenWidth - 2 * edgePadding - (itemsPerScreen - 1) * itemPadding) / itemsPerScreen

        val params = holder.itemView.layoutParams
        params.width = itemWidth.roundToInt()
        holder.itemView.layoutParams = params
    }

    /**
     * The masked size bucket counts as a tablet when it is large or extra large.
     */
    private fun isTablet(context: Context): Boolean {
        return (context.resources.configuration.screenLayout
            and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }
}
