/*
 * Generic RecyclerView adapter that inflates the same layout for every row and hands binding and
 * clicks to a caller-supplied callback. getItemCount and onBindViewHolder read the caller's
 * ArrayList directly. After changing that list, the caller must issue the usual notify calls.
 */
package com.elsadex.instaxbo19.evocinema.ui.bluetooth.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BluetoothAdapter<T>(
    val array: ArrayList<T>,
    private val layoutId: Int,
    val callback: BaseAdapterCallback<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onBindModel fills one row's views for its item, and onClickedAt receives the row's index.
     */
    interface BaseAdapterCallback<T> {
        fun onBindModel(itemView: View, model: T, position: Int)
        fun onClickedAt(position: Int)
    }

    /**
     * Passing false to inflate leaves attaching the row to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BaseViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Pass item view for binding
        callback.onBindModel(holder.itemView, array[position], position)
        // Each bind replaces the row's listener. The reported index is therefore the position from
        // the latest bind of that view.
        holder.itemView.setOnClickListener {
            callback.onClickedAt(position)
        }

    }

    /**
     * Holds only the item view; it caches no child views.
     */
    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
