/*
 * A generic RecyclerView adapter that inflates one layout per item and hands binding and clicks to
 * a BaseAdapterCallback, while tracking one selected position. onBindModel gets the item view, its
 * model, the position and whether that position is selected. onClickedAt gets the adapter itself,
 * so the callback can call setSelectedItem, which rebinds every row.
 */
package com.elsadex.instaxbo19.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BaseSelectableAdapter<T>(
        private val itemList: ArrayList<T>,
        private val layoutId: Int,
        private val recyclerView: RecyclerView,
        private val numberOfRows: Int = 0,
        private val hasFixedNoOfRows: Boolean = false,

        val callback: BaseAdapterCallback<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is selected, so isSelected is false for every real position.
     */
    private var selectedItemPosition: Int = -1
    private var rowHeightInPx: Int = 0

    init {
        selectedItemPosition = -1
        if (numberOfRows > 0 && hasFixedNoOfRows && recyclerView.measuredHeight > 0) {
            // For example, a 900px-tall list with 3 rows gives 300px per row. If the list is not
            // yet measured at construction, this stays 0 and rows keep their layout's own height.
            rowHeightInPx = (recyclerView.measuredHeight.toFloat() / numberOfRows).toInt()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)

        if (rowHeightInPx > 0 && hasFixedNoOfRows) {
            val layoutParams = (view.layoutParams as RecyclerView.LayoutParams)
            layoutParams.height = rowHeightInPx
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }

        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        callback.onBindModel(holder.itemView, itemList[position], position, position == selectedItemPosition)
        // The click listener captures the position from bind time and is replaced each time the
        // row is rebound.
        holder.itemView.setOnClickListener { callback.onClickedAt(position, this, holder) }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setSelectedItem(position: Int) {
        this.selectedItemPosition = position
        notifyDataSetChanged()
    }

    fun isSelected(position: Int): Boolean {
        return position == selectedItemPosition
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface BaseAdapterCallback<T> {
        fun onClickedAt(position: Int, adapter: BaseSelectableAdapter<T>, holder: RecyclerView.ViewHolder)
        fun onBindModel(itemView: View, model: T, position: Int, isSelected: Boolean)
    }
}
