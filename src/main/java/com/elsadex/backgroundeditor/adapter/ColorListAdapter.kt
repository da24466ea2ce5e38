package com.elsadex.backgroundeditor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.adapter.ColorClickListener

/**
 * List adapter of the background editor's colour grid: inflates [layoutId] for each item, lets
 * [adapterCallback] bind it and keeps one selected position, which [setSelectedItem] moves.
 */
class ColorListAdapter<T>(
    val items: List<T>,
    val layoutId: Int,
    val recyclerView: RecyclerView,
    initialSelectedIndex: Int,
    val defaultSelectionAllowed: Boolean,
    val adapterCallback: BaseAdapterCallback<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedIndex: Int = if (defaultSelectionAllowed) initialSelectedIndex else RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        adapterCallback.onBindModel(holder.itemView, items[position], position, position == selectedIndex)
        holder.itemView.setOnClickListener(ColorClickListener(position, this, holder))
    }

    fun setSelectedItem(pos: Int) {
        val previous = selectedIndex
        selectedIndex = pos
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(pos)
    }

    abstract class BaseAdapterCallback<T> {
        abstract fun onClickedAt(pos: Int, clickedAdapter: ColorListAdapter<T>, holder: RecyclerView.ViewHolder)
        abstract fun onBindModel(itemView: View, model: T, pos: Int, isItemSelected: Boolean)
    }

    companion object {
        @JvmStatic
        fun <T> handleItemClick(adapter: ColorListAdapter<T>, position: Int, viewHolder: RecyclerView.ViewHolder, v: View?) {
            adapter.adapterCallback.onClickedAt(position, adapter, viewHolder)
        }
    }
}
